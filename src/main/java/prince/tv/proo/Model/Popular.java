package prince.tv.proo.Model;

import java.util.List;

/**
 * Three lists, of LiveTv, Film and Serie, each read through its own getter.
 */
public class Popular {
    List<LiveTv> streams;
    List<Film> movies;
    List<Serie> series;

    public List<LiveTv> getStreams() {
        return streams;
    }

    public List<Film> getMovies() {
        return movies;
    }

    public List<Serie> getSeries() {
        return series;
    }
}
