package prince.tv.proo.Model;

import java.io.Serializable;

/**
 * Describes one series for SerieActivity, which receives it as the Serializable extra "serie" and
 * shows its fields. That screen also uses id for the favourites and history lists and for the
 * GetInfoSerie request. Unlike Film, backdrop_path here is a single string, not an array.
 */
public class Serie implements Serializable {
    int id;
    String title;
    int category_id;
    String cover_big;
    String cover;
    String genre;
    String plot;
    String rating;
    String director;
    String releaseDate;
    String backdrop_path;
    String youtube_trailer;
    String tmdb_id;
    String filterAnnee;

    /**
     * The constructor leaves tmdb_id and filterAnnee null; only filterAnnee can be set later,
     * through its setter.
     */
    public Serie(int id, String title, int category_id, String cover_big, String cover, String genre, String plot, String rating, String director, String releaseDate, String backdrop_path, String youtube_trailer) {
        this.id = id;
        this.title = title;
        this.category_id = category_id;
        this.cover_big = cover_big;
        this.cover = cover;
        this.genre = genre;
        this.plot = plot;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.backdrop_path = backdrop_path;
        this.youtube_trailer = youtube_trailer;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCover_big() {
        return cover_big;
    }

    public String getCover() {
        return cover;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getDirector() {
        return director;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getFilterAnnee() {
        return filterAnnee;
    }

    /**
     * The class's only setter; every other field keeps its constructor value unless code in this
     * package changes it.
     */
    public void setFilterAnnee(String filterAnnee) {
        this.filterAnnee = filterAnnee;
    }
}
