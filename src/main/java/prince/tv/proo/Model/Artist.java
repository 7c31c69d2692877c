package prince.tv.proo.Model;

/**
 * Holds an artist's name and image, with getters only.
 */
public class Artist {
    String name;
    String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
