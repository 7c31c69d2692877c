package prince.tv.proo.Model;

/**
 * Holds one str string, which can only be read through its getter.
 */
public class StringRep {
    String str;

    public String getStr() {
        return str;
    }
}
