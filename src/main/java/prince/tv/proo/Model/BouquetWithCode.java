/*
 * Holds one int; getId_bouquet and setId_bouquet read and write the field named id.
 */
package prince.tv.proo.Model;

public class BouquetWithCode {

    int id;

    public BouquetWithCode(int id_bouquet){
        this.id=id_bouquet;
    }
    public BouquetWithCode(){}

    public int getId_bouquet() {
        return id;
    }

    public void setId_bouquet(int id_bouquet) {
        this.id = id_bouquet;
    }
}
