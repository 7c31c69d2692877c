/*
 * Pairs two name strings, name and name_i, with one Episode. There is only the default
 * constructor, so all three fields start null until their setters are called.
 */
package prince.tv.proo.Model;

public class EpisodeLst {
    String name;
    String name_i;
    Episode episode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_i() {
        return name_i;
    }

    public void setName_i(String name_i) {
        this.name_i = name_i;
    }

    public Episode getEpisode() {
        return episode;
    }

    public void setEpisode(Episode episode) {
        this.episode = episode;
    }
}
