package prince.tv.proo.Model;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a Season extra; SerieActivity keys saved progress by id_s
 * and passes source to the player.
 */
public class Episode implements Serializable {
    int id_s;
    String name;
    String source;
    String cover;

    public int getId_s() {
        return id_s;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getCover() {
        return cover;
    }
}
