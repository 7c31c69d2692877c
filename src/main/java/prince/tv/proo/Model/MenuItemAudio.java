package prince.tv.proo.Model;

/**
 * Stores an icon and a name, but only the name has a getter.
 */
public class MenuItemAudio {
    String icon;
    String name;

    public MenuItemAudio(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
