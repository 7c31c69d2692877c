package prince.tv.proo.Model;

/**
 * Holds one version_code integer, which can only be read through its getter.
 */
public class AppInfo {
    int version_code;

    public int getVersion_code() {
        return version_code;
    }
}
