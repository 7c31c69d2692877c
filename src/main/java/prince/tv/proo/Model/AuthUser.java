/*
 * Holds one string payload in its data field, set through the constructor; there are no accessors.
 */
package prince.tv.proo.Model;

public class AuthUser {
    String data;

    public AuthUser(String data) {
        this.data = data;
    }
    public AuthUser(){}
}
