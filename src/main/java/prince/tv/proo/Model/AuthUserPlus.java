/*
 * Holds one string payload in its data field, set through the constructor, with no getters or
 * setters.
 */
package prince.tv.proo.Model;

public class AuthUserPlus {
    String data;

    public AuthUserPlus(String data) {
        this.data = data;
    }

    public AuthUserPlus() {
    }
}
