package prince.tv.proo.Model;

/**
 * A menu entry whose name, icon and les_categorie are set once by the constructor and read back
 * through getters.
 */
public class Menu {
    String name;
    String icon;
    String les_categorie;

    public Menu(String name, String icon, String les_categorie) {
        this.name = name;
        this.icon = icon;
        this.les_categorie = les_categorie;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLes_categorie() {
        return les_categorie;
    }
}
