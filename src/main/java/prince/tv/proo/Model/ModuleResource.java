/*
 * Holds seven string parts and builds strings by joining them in a fixed order. Every builder
 * starts with ba + po. Most then append me plus one of fl, ma or in, while AP appends ap and a
 * numeric id.
 */
package prince.tv.proo.Model;

public class ModuleResource {
    String ap;
    String ba;
    String fl;
    String in;
    String ma;
    String me;
    String po;

    public ModuleResource() {
    }

    public ModuleResource(String ap, String ba, String fl, String in, String ma, String me, String po) {
        this.ap = ap;
        this.ba = ba;
        this.fl = fl;
        this.in = in;
        this.ma = ma;
        this.me = me;
        this.po = po;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getBa() {
        return ba;
    }

    public void setBa(String ba) {
        this.ba = ba;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getMa() {
        return ma;
    }

    public void setMa(String ma) {
        this.ma = ma;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getPo() {
        return po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    /**
     * A null part is concatenated as "null", so ba "x" with po null gives "xnull".
     */
    public String B() {
        return ba + po;
    }

    /**
     * The int is appended in decimal. With ba "h/", po "p/" and ap "a", AP(12) gives "h/p/a12".
     */
    public String AP(int id) {
        return ba + po + ap + id;
    }

    public String F() {
        return ba + po + me + fl;
    }

    public String M() {
        return ba + po + me + ma;
    }

    /**
     * Returns the prefix shared by F, M and I.
     */
    public String Back() {
        return ba + po + me;
    }

    public String I() {
        return ba + po + me + in;
    }
}
