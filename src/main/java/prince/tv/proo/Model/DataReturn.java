package prince.tv.proo.Model;

/**
 * Wraps a reply's data string, which SerieActivity decodes with CryptR.
 */
public class DataReturn {
    String data;

    public String getData() {
        return data;
    }
}
