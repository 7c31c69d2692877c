package prince.tv.proo;

/**
 * The panel's addresses, from the s1/s2/s4 parts that SplashActivity stores as m1/m2/m4:
 * the Retrofit base is s1 + s2 and endpoint n is s1 + s2 + s4 + n.
 */
public class AppModule {
    String s1;
    String s2;
    String s4;

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getS4() {
        return s4;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public String toStringBModle() {
        return s1 + s2;
    }

    public String toStringModule(int id) {
        return s1 + s2 + s4 + id;
    }
}
