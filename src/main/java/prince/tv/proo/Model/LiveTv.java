/*
 * Mutable record for one live channel: ids, display name, source, icon, category, EPG link and two
 * flags. The two constructors differ only in epg_id and channel_id, which stay 0 and null under
 * the shorter one. Both flags start false because no constructor takes them.
 */
package prince.tv.proo.Model;

public class LiveTv {

    int id;
    String stream_display_name;
    String stream_source;
    String stream_icon;
    int category_id;
    String category_name;
    int epg_id;
    String channel_id;
    /**
     * Both flags change only through their setters.
     */
    boolean isfav;
    boolean is_in_deplacement;

    public LiveTv() {
    }

    /**
     * epg_id stays 0 and channel_id stays null with this constructor.
     */
    public LiveTv(int id, String stream_display_name, String stream_source, String stream_icon, int category_id, String category_name) {
        this.id = id;
        this.stream_display_name = stream_display_name;
        this.stream_source = stream_source;
        this.stream_icon = stream_icon;
        this.category_id = category_id;
        this.category_name = category_name;
    }

    public LiveTv(int id, String stream_display_name, String stream_source, String stream_icon, int category_id, String category_name, int epg_id, String channel_id) {
        this.id = id;
        this.stream_display_name = stream_display_name;
        this.stream_source = stream_source;
        this.stream_icon = stream_icon;
        this.category_id = category_id;
        this.category_name = category_name;
        this.epg_id = epg_id;
        this.channel_id = channel_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStream_display_name() {
        return stream_display_name;
    }

    public void setStream_display_name(String stream_display_name) {
        this.stream_display_name = stream_display_name;
    }

    public String getStream_source() {
        return stream_source;
    }

    public void setStream_source(String stream_source) {
        this.stream_source = stream_source;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * getCategorie_name and setCategorie_name act on the same category_name field as
     * getCategory_name and setCategory_name. A write through either pair is seen by both.
     */
    public String getCategorie_name() {
        return category_name;
    }

    public void setCategorie_name(String categorie_name) {
        this.category_name = categorie_name;
    }

    /**
     * Returns the same value as getCategorie_name.
     */
    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getEpg_id() {
        return epg_id;
    }

    public void setEpg_id(int epg_id) {
        this.epg_id = epg_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public boolean isIsfav() {
        return isfav;
    }

    public void setIsfav(boolean isfav) {
        this.isfav = isfav;
    }

    public boolean isIs_in_deplacement() {
        return is_in_deplacement;
    }

    public void setIs_in_deplacement(boolean is_in_deplacement) {
        this.is_in_deplacement = is_in_deplacement;
    }
}
