/*
 * Carries the same category fields and flags as Categorie, plus the list of LiveTv channels that
 * belongs to the category. The fields and their accessor names match Categorie, so code can copy
 * values from one to the other field by field. The channel list is exposed as getChannels and
 * setChannels, even though the field is called list_channels.
 */
package prince.tv.proo.Model;

import java.util.List;

public class CategorieWithChannels {
    int id;
    String category_name;
    int cat_order;
    int id_bouquet;
    boolean is_in_deplacement,is_hide;

    /**
     * Neither constructor sets this, so it stays null until setChannels is called; callers should
     * check for null before iterating.
     */
    List<LiveTv> list_channels;

    public CategorieWithChannels() {
    }

    public CategorieWithChannels(int id, String name, int order, int id_bouquet) {
        this.id = id;
        this.category_name = name;
        this.cat_order = order;
        this.id_bouquet=id_bouquet;
        // Both flags start false, just as in Categorie's four-argument constructor.
        this.is_in_deplacement=false;
        this.is_hide=false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return category_name;
    }

    public void setName(String name) {
        this.category_name = name;
    }

    public int getOrder() {
        return cat_order;
    }

    public void setOrder(int order) {
        this.cat_order = order;
    }

    public int getId_bouquet() {
        return id_bouquet;
    }

    public void setId_bouquet(int id_bouquet) {
        this.id_bouquet = id_bouquet;
    }

    public boolean isIs_in_deplacement() {
        return is_in_deplacement;
    }

    public void setIs_in_deplacement(boolean is_in_deplacement) {
        this.is_in_deplacement = is_in_deplacement;
    }

    public boolean isIs_hide() {
        return is_hide;
    }

    public void setIs_hide(boolean is_hide) {
        this.is_hide = is_hide;
    }

    public List<LiveTv> getChannels() {
        return list_channels;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here as well.
     */
    public void setChannels(List<LiveTv> channels) {
        this.list_channels = channels;
    }
}
