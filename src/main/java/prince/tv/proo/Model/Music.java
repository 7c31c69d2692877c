package prince.tv.proo.Model;

/**
 * A track's name, image and path; AudioAdapter shows the name and the image.
 */
public class Music {
    String name;
    String image;
    String path;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }
}
