/*
 * Records a channel's position within a category as three ints. The fields are public, so setters
 * are not the only path for changes.
 */
package prince.tv.proo.Model;

public class OrderChannels {
    public int id_channel;
    public int id_cat;
    public int position;

    /**
     * All three arguments are int, so passing them in the wrong order still compiles and silently
     * stores swapped values.
     */
    public OrderChannels(int id_channel, int id_cat, int position) {
        this.id_channel = id_channel;
        this.id_cat = id_cat;
        this.position = position;
    }

    public int getId_channel() {
        return id_channel;
    }

    public void setId_channel(int id_channel) {
        this.id_channel = id_channel;
    }

    public int getId_cat() {
        return id_cat;
    }

    public void setId_cat(int id_cat) {
        this.id_cat = id_cat;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
