/*
 * Describes a category by id, name, order and owning bouquet id, plus two boolean flags. The
 * getters and setters expose category_name and cat_order under the shorter names getName and
 * getOrder.
 */
package prince.tv.proo.Model;

public class Categorie {
    int id;
    String category_name;
    int cat_order;
    int id_bouquet;
    /**
     * Both flags start false in either constructor: the four-argument one sets them explicitly,
     * and fields default to false.
     */
    boolean is_in_deplacement,is_hide;

    public Categorie() {
    }

    public Categorie(int id, String name, int order, int id_bouquet) {
        this.id = id;
        this.category_name = name;
        this.cat_order = order;
        this.id_bouquet=id_bouquet;
        this.is_in_deplacement=false;
        this.is_hide=false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns category_name; setName writes the same field.
     */
    public String getName() {
        return category_name;
    }

    public void setName(String name) {
        this.category_name = name;
    }

    /**
     * Reads cat_order; it is an int here, while Bouquet keeps its order as a String.
     */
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
}
