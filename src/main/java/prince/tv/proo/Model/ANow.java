/*
 * Holds one string identifier that is read and written through a plain getter and setter.
 */
package prince.tv.proo.Model;

public class ANow {
    String id;

    public ANow(String id) {
        this.id = id;
    }
    public ANow(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
