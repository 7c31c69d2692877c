package prince.tv.proo.Model;

/**
 * A category with an id, a category_name, a cat_order and a flag. The constructor sets all four
 * and getters read them back; the class has no setters.
 */
public class CategorieFilms {
    int id;
    String category_name;
    int cat_order;
    String flag;

    public CategorieFilms(int id, String category_name, int cat_order, String flag) {
        this.id = id;
        this.category_name = category_name;
        this.cat_order = cat_order;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCat_order() {
        return cat_order;
    }

    public String getFlag() {
        return flag;
    }
}
