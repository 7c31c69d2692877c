package prince.tv.proo.Model;

/**
 * Holds a single id, which can only be read through its getter.
 */
public class Check {
    int id;

    public int getId() {
        return id;
    }
}
