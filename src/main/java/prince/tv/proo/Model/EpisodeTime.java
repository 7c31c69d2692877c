package prince.tv.proo.Model;

/**
 * Holds an id that can be set but not read back, plus pos and duree with getters and setters.
 */
public class EpisodeTime {
    int id;
    int pos;
    int duree;

    public void setId(int id) {
        this.id = id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getDuree() {
        return duree;
    }

    public void setDuree(int duree) {
        this.duree = duree;
    }
}
