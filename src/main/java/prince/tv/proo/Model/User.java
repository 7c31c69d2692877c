/*
 * Mutable record of a user: numeric id, name, code, android_id, and expiry and creation dates.
 * Everything is stored exactly as given, with no validation.
 */
package prince.tv.proo.Model;

public class User {

    int id;
    String userName;
    String code;
    String android_id;
    /**
     * Both dates are plain strings in whatever format the caller supplies; nothing here parses or
     * compares them.
     */
    String exp_date;
    String cre_date;

    public User() {
    }

    /**
     * exp_date comes before cre_date and both are Strings, so swapping them compiles and silently
     * inverts the dates.
     */
    public User(int id, String userName, String code, String android_id, String exp_date, String cre_date) {
        this.id = id;
        this.userName = userName;
        this.code = code;
        this.android_id = android_id;
        this.exp_date = exp_date;
        this.cre_date = cre_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getCre_date() {
        return cre_date;
    }

    public void setCre_date(String cre_date) {
        this.cre_date = cre_date;
    }
}
