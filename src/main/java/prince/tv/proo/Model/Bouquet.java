/*
 * Describes a bouquet by id, name and order, linked to one Categorie, with plain getters and
 * setters for each field.
 */
package prince.tv.proo.Model;

public class Bouquet {
    int id;
    String bouquet_name;
    /**
     * Kept as a String, unlike the int order in Categorie, so compare or sort it as text unless it
     * is parsed first.
     */
    String bouquet_order;
    /**
     * Null after the no-argument constructor until setCategorie is called.
     */
    Categorie categorie;

    public Bouquet() {
    }

    public Bouquet(int id, String bouquet_name, String bouquet_order, Categorie categorie) {
        this.id = id;
        this.bouquet_name = bouquet_name;
        this.bouquet_order = bouquet_order;
        this.categorie = categorie;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBouquet_name() {
        return bouquet_name;
    }

    public void setBouquet_name(String bouquet_name) {
        this.bouquet_name = bouquet_name;
    }

    public String getBouquet_order() {
        return bouquet_order;
    }

    public void setBouquet_order(String bouquet_order) {
        this.bouquet_order = bouquet_order;
    }

    public Categorie getCategorie() {
        return categorie;
    }

    public void setCategorie(Categorie categorie) {
        this.categorie = categorie;
    }
}
