package prince.tv.proo.Model;

/**
 * An entry with an id, a name and a logo, with getters only.
 */
public class Rank {
    int id;
    String name;
    String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
