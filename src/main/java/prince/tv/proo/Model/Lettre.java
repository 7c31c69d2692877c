/*
 * Returns single characters as one-character strings from fixed getters: uppercase and lowercase
 * letters, digits 0 to 9, and a slash. The class holds no state, and each getter returns the same
 * literal on every call, so any instance gives identical results.
 */
package prince.tv.proo.Model;

/**
 * Has no fields or constructor logic, so a fresh new Lettre() behaves exactly like any shared
 * instance.
 */
public class  Lettre {

    /**
     * Uppercase getters end in the capital letter they return.
     */
    public String getA() {
        return "A";
    }

    public String getB() {
        return "B";
    }

    public String getC() {
        return "C";
    }

    public String getD() {
        return "D";
    }

    public String getE() {
        return "E";
    }

    public String getF() {
        return "F";
    }

    public String getG() {
        return "G";
    }

    public String getH() {
        return "H";
    }

    public String getI() {
        return "I";
    }
    public String getJ() {
        return "J";
    }

    public String getK() {
        return "K";
    }

    public String getL() {
        return "L";
    }

    public String getM() {
        return "M";
    }

    public String getN() {
        return "N";
    }

    public String getO() {
        return "O";
    }

    public String getP() {
        return "P";
    }
    public String getQ() {
        return "Q";
    }

    public String getR() {
        return "R";
    }

    public String getS() {
        return "S";
    }

    public String getT() {
        return "T";
    }

    public String getU() {
        return "U";
    }

    public String getV() {
        return "V";
    }

    public String getW() {
        return "W";
    }

    public String getX() {
        return "X";
    }

    public String getY() {
        return "Y";
    }
    public String getZ() {
        return "Z";
    }

    /**
     * Lowercase getters differ from the uppercase ones only in the case of the last letter. geta
     * returns "a" while getA returns "A", so choosing the wrong one changes the text built.
     */
    public String geta() {
        return "a";
    }

    public String getb() {
        return "b";
    }

    public String getc() {
        return "c";
    }

    public String getd() {
        return "d";
    }

    public String gete() {
        return "e";
    }

    public String getf() {
        return "f";
    }

    public String getg() {
        return "g";
    }

    public String geth() {
        return "h";
    }

    public String geti() {
        return "i";
    }
    public String getj() {
        return "j";
    }

    public String getk() {
        return "k";
    }

    public String getl() {
        return "l";
    }

    public String getm() {
        return "m";
    }

    public String getn() {
        return "n";
    }

    public String geto() {
        return "o";
    }

    public String getp() {
        return "p";
    }
    public String getq() {
        return "q";
    }

    public String getr() {
        return "r";
    }

    public String gets() {
        return "s";
    }

    public String gett() {
        return "t";
    }

    public String getu() {
        return "u";
    }

    public String getv() {
        return "v";
    }

    public String getw() {
        return "w";
    }

    public String getx() {
        return "x";
    }

    public String gety() {
        return "y";
    }
    public String getz() {
        return "z";
    }
    /**
     * Digits come back as strings, not ints, so concatenating get1() and get2() gives "12" rather
     * than 3.
     */
    public String get0() {
        return "0";
    }
    public String get1() {
        return "1";
    }
    public String get2() {
        return "2";
    }
    public String get3() {
        return "3";
    }
    public String get4() {
        return "4";
    }
    public String get5() {
        return "5";
    }
    public String get6() {
        return "6";
    }
    public String get7() {
        return "7";
    }
    public String get8() {
        return "8";
    }
    public String get9() {
        return "9";
    }
    /**
     * The only getter that returns a character other than a letter or digit.
     */
    public String getSLS() { return "/"; }

}
