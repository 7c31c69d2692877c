/*
 * Holds six lists of ObjResource together with a date string, as a plain container with no logic.
 */
package prince.tv.proo.Model;

import java.util.List;

public class LoadResource {
    List<ObjResource> bou;
    List<ObjResource> intro;
    List<ObjResource> cat;
    List<ObjResource> rad;
    List<ObjResource> back;
    List<ObjResource> main;
    /**
     * Kept as the raw string given; nothing here parses or checks it.
     */
    String date;

    public LoadResource() {
    }

    /**
     * The parameter order (bou, intro, main, cat, rad, back) differs from the field order (bou,
     * intro, cat, rad, back, main). Passing lists in field order would silently put cat into main,
     * rad into cat, back into rad and main into back.
     */
    public LoadResource(List<ObjResource> bou, List<ObjResource> intro, List<ObjResource> main, List<ObjResource> cat, List<ObjResource> rad, List<ObjResource> back, String date) {
        this.bou = bou;
        this.intro = intro;
        this.main = main;
        this.cat = cat;
        this.date = date;
        this.rad = rad;
        this.back = back;
    }

    /**
     * Getters return the stored lists themselves, or null after the no-argument constructor.
     */
    public List<ObjResource> getBou() {
        return bou;
    }

    public void setBou(List<ObjResource> bou) {
        this.bou = bou;
    }

    public List<ObjResource> getIntro() {
        return intro;
    }

    public void setIntro(List<ObjResource> intro) {
        this.intro = intro;
    }

    public List<ObjResource> getMain() {
        return main;
    }

    public void setMain(List<ObjResource> main) {
        this.main = main;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ObjResource> getCat() {
        return cat;
    }

    public void setCat(List<ObjResource> cat) {
        this.cat = cat;
    }

    public List<ObjResource> getRad() {
        return rad;
    }

    public void setRad(List<ObjResource> rad) {
        this.rad = rad;
    }

    public List<ObjResource> getBack() {
        return back;
    }

    public void setBack(List<ObjResource> back) {
        this.back = back;
    }
}
