package prince.tv.proo.Model;

/**
 * A resource's name, path and role plus an int active value, each read through a getter.
 */
public class ObjResource {
    String name;
    String path;
    String role;
    int active;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getRole() {
        return role;
    }

    public int getActive() {
        return active;
    }
}
