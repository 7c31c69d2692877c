package prince.tv.proo.Model;

public class Music {
    int id;
    String name;
    String image;
    String path;

    public int getId() {
        return id;
    }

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
