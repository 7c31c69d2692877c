package prince.tv.proo.Model;

public class Album {
    int id;
    String name;
    String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
