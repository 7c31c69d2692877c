/*
 * Describes a category like Categorie does but adds an int type and drops the two boolean flags.
 * The getters and setters expose category_name and cat_order under the names getName and getOrder.
 */
package prince.tv.proo.Model;

public class CategorieWithType {

    int id;
    String category_name;
    int cat_order;
    int id_bouquet;
    /**
     * Defaults to 0 after the no-argument constructor until setType is called.
     */
    int type;

    public CategorieWithType() {
    }

    public CategorieWithType(int id, String name, int order, int id_bouquet,int type) {
        this.id = id;
        this.category_name = name;
        this.cat_order = order;
        this.id_bouquet=id_bouquet;
        this.type=type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
