/*
 * Pairs one Bouquet with a list of ListDesCategories groups, with no logic beyond getters and
 * setters.
 */
package prince.tv.proo.Model;

import java.util.List;

public class ListDesBouquets {
    Bouquet Bouquets;
    List<ListDesCategories> LesCategorie;

    public ListDesBouquets() {
    }

    /**
     * Leaves the category list explicitly null, so callers of getLesCategorie must handle null.
     */
    public ListDesBouquets(Bouquet bouquets) {
        Bouquets = bouquets;
        LesCategorie = null;
    }

    public ListDesBouquets(Bouquet bouquets, List<ListDesCategories> lesCategorie) {
        Bouquets = bouquets;
        LesCategorie = lesCategorie;
    }

    public Bouquet getBouquets() {
        return Bouquets;
    }

    public void setBouquets(Bouquet bouquets) {
        Bouquets = bouquets;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<ListDesCategories> getLesCategorie() {
        return LesCategorie;
    }

    public void setLesCategorie(List<ListDesCategories> lesCategorie) {
        LesCategorie = lesCategorie;
    }
}
