/*
 * Holds the details of one film: stream name, source and icon, category id, artwork, release date,
 * trailer, credits, text descriptions, country, genre, backdrop paths, duration, rating and
 * container. It also carries two filter fields, a year and a list of genres. It implements
 * Serializable, so a Film can be written whole with Java serialization, for example into an Intent
 * extra or a Bundle. Apart from the two constructors, every member is a plain getter or setter
 * over one field.
 */
package prince.tv.proo.Model;

import java.io.Serializable;

public class Film implements Serializable {
    int id;
    String stream_display_name;
    String stream_source;
    String stream_icon;
    /**
     * An int, while every other descriptive value except id is kept as a String.
     */
    int category_id;
    String cover_big;
    String movie_image;
    /**
     * Release date, duration and rating are kept as Strings, so they must be parsed before any
     * date or number arithmetic or numeric sorting.
     */
    String releasedate;
    String youtube_trailer;
    String director;
    String actors;
    String description;
    String plot;
    String country;
    String genre;
    /**
     * An array, so the number of backdrop images can vary from film to film; it may also be null.
     */
    String[] backdrop_path;
    String duration;
    String rating;
    String target_container;
    /**
     * The constructors never set filterAnnee or filterGenere, so they stay null until their
     * setters are called.
     */
    String filterAnnee;
    String[] filterGenere;


    /**
     * Leaves every field at its default, null for objects and 0 for ints, so that fields can be
     * filled in one at a time through the setters.
     */
    public Film(){

    }
    /**
     * Takes 19 values in a fixed order, and many neighbouring parameters are Strings, so swapping
     * two of them still compiles but stores wrong data; the filter fields are not among them.
     */
    public Film(int id, String stream_display_name, String stream_source, String stream_icon, int category_id, String cover_big, String movie_image, String releasedate, String youtube_trailer, String director, String actors, String description, String plot, String country, String genre,  String[] backdrop_path, String duration, String rating, String target_container) {
        this.id = id;
        this.stream_display_name = stream_display_name;
        this.stream_source = stream_source;
        this.stream_icon = stream_icon;
        this.category_id = category_id;
        this.cover_big = cover_big;
        this.movie_image = movie_image;
        this.releasedate = releasedate;
        this.youtube_trailer = youtube_trailer;
        this.director = director;
        this.actors = actors;
        this.description = description;
        this.plot = plot;
        this.country = country;
        this.genre = genre;
        this.backdrop_path = backdrop_path;
        this.duration = duration;
        this.rating = rating;
        this.target_container = target_container;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStream_display_name() {
        return stream_display_name;
    }

    public void setStream_display_name(String stream_display_name) {
        this.stream_display_name = stream_display_name;
    }

    public String getStream_source() {
        return stream_source;
    }

    public void setStream_source(String stream_source) {
        this.stream_source = stream_source;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCover_big() {
        return cover_big;
    }

    public void setCover_big(String cover_big) {
        this.cover_big = cover_big;
    }

    public String getMovie_image() {
        return movie_image;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }


    /**
     * Returns the stored array itself, so writing into it changes this Film.
     */
    public String[] getBackdrop_path() {
        return backdrop_path;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up in this Film.
     */
    public void setBackdrop_path(String[] backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getTarget_container() {
        return target_container;
    }

    public void setTarget_container(String target_container) {
        this.target_container = target_container;
    }

    public String getFilterAnnee() {
        return filterAnnee;
    }

    /**
     * Holds a year filter value as text; Film does not derive it from releasedate.
     */
    public void setFilterAnnee(String filterAnnee) {
        this.filterAnnee = filterAnnee;
    }

    /**
     * Like getBackdrop_path, returns the stored array itself rather than a copy.
     */
    public String[] getFilterGenere() {
        return filterGenere;
    }

    /**
     * Stores the given array reference as is; the array and its elements may be null.
     */
    public void setFilterGenere(String[] filterGenere) {
        this.filterGenere = filterGenere;
    }
}
