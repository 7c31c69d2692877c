package prince.tv.proo.Model;

/**
 * Holds eleven string fields, str0 to str3 and str7 to str13, each exposed through a getter only.
 * There is no constructor or setter, so values arrive only by reflection or from code in this
 * package.
 */
public class Fb {
    String str0;
    String str1;
    String str2;
    String str3;
    String str7;
    String str8;
    String str9;
    String str10;
    String str11;
    String str12;
    String str13;

    public String getStr0() {
        return str0;
    }

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr7() {
        return str7;
    }

    public String getStr8() {
        return str8;
    }

    public String getStr9() {
        return str9;
    }

    public String getStr10() {
        return str10;
    }

    public String getStr11() {
        return str11;
    }

    public String getStr12() {
        return str12;
    }

    public String getStr13() {
        return str13;
    }
}
