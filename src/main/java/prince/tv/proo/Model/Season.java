package prince.tv.proo.Model;

import java.io.Serializable;

/**
 * Serializable so SerieActivity can put the season list in an intent; a null episodes array is
 * read there as empty.
 */
public class Season implements Serializable {
    int season_number;
    String name;
    Episode[] episodes;

    public int getSeason_number() {
        return season_number;
    }

    public String getName() {
        return name;
    }

    public Episode[] getEpisodes() {
        return episodes;
    }
}
