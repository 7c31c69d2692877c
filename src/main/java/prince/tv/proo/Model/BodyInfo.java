/*
 * Carries a data string and an optional search string, and CheckUExp sends one as its request
 * body; the one-argument constructor leaves search_string null.
 */
package prince.tv.proo.Model;

public class BodyInfo {
    String data;
    String search_string;

    public BodyInfo(String data){
        this.data=data;
    }
    public BodyInfo(){

    }

    public BodyInfo(String data, String search_string) {
        this.data = data;
        this.search_string = search_string;
    }
}
