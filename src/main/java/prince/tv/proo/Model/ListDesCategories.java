/*
 * Wraps a list of Categorie in one object, so it can be held as a single element, as in
 * ListDesBouquets.
 */
package prince.tv.proo.Model;

import java.util.List;

public class ListDesCategories {
    List<Categorie> LesCategorie;

    public ListDesCategories() {
    }

    public ListDesCategories(List<Categorie> lesCategorie) {
        LesCategorie = lesCategorie;
    }

    /**
     * Null when built with the no-argument constructor and never set.
     */
    public List<Categorie> getLesCategorie() {
        return LesCategorie;
    }

    public void setLesCategorie(List<Categorie> lesCategorie) {
        LesCategorie = lesCategorie;
    }
}
