/*
 * Pairs a category id with an order value. The fields are public, so they can change without going
 * through the setters.
 */
package prince.tv.proo.Model;

public class OrderCategorie {
   public int Cat_id;
   public int Order;

    public OrderCategorie(int cat_id, int order) {
        Cat_id = cat_id;
        Order = order;
    }

    public int getCat_id() {
        return Cat_id;
    }

    public void setCat_id(int cat_id) {
        Cat_id = cat_id;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }
}
