/*
 * Shows one Film taken from the intent and wires its buttons. onCreate fills the text views, loads
 * the poster and backdrop with Picasso, and splits the actors string for the horizontal
 * ActorAdapter list. Play opens the player picked by the player_vod preference and then records
 * the film in the history list. The favourite button goes through toggleFav and showFav.
 * SerieActivity also uses loadBackground, playTrailer, toggleFav, showFav and notEmpty, and
 * reaches withoutId through toggleFav, so a change to any of them affects both screens.
 */
package prince.tv.proo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import prince.tv.proo.Model.Film;

/**
 * Detail screen of one film (extra "film"): its fields, actors, and the play, trailer and
 * favourite buttons. Play and favourite write "historiqueFilm" and "favorisFilm" as "id," lists.
 */
public class FilmActivity extends AppCompatActivity {
    /**
     * The preferences file name that the other screens opening "MyPrefsPr" share.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    Film film;

    PercentRelativeLayout main_layout;
    TextView titre_film, Cat_name, description, casting, rate, release_date, time_film;
    ImageView logo_film;
    RecyclerView lst_actor_movie;
    MaterialButton btn_play, trailer, fav;
    /** Kept in a field: Picasso holds a Target only weakly. */
    Target backTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_film);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The extra must hold a Film; every line below reads it without a null check.
        film = (Film) getIntent().getSerializableExtra("film");

        main_layout = findViewById(R.id.main_layout);
        titre_film = findViewById(R.id.titre_film);
        Cat_name = findViewById(R.id.Cat_name);
        description = findViewById(R.id.description);
        casting = findViewById(R.id.casting);
        rate = findViewById(R.id.rate);
        release_date = findViewById(R.id.release_date);
        time_film = findViewById(R.id.time_film);
        logo_film = findViewById(R.id.logo_film);
        lst_actor_movie = findViewById(R.id.lst_actor_movie);
        btn_play = findViewById(R.id.btn_play);
        trailer = findViewById(R.id.trailer);
        fav = findViewById(R.id.fav);

        titre_film.setText(film.getStream_display_name());
        Cat_name.setText(film.getGenre());
        // The plot is preferred; the description is shown only when the plot is null or empty.
        description.setText(notEmpty(film.getPlot()) ? film.getPlot() : film.getDescription());
        String cast = "";
        if (notEmpty(film.getDirector())) cast = "Réalisateur : " + film.getDirector();
        // The newline goes in only after a director line: director "A" with actors "B" gives
        // "Réalisateur : A\nActeurs : B", and actors alone give just "Acteurs : B".
        if (notEmpty(film.getActors())) cast += (cast.isEmpty() ? "" : "\n") + "Acteurs : " + film.getActors();
        casting.setText(cast);
        rate.setText(film.getRating());
        release_date.setText(film.getReleasedate());
        time_film.setText(film.getDuration());

        // Poster order is cover_big, then movie_image, then stream_icon. The last one is taken
        // even when empty, and the check below then skips loading.
        String logo = notEmpty(film.getCover_big()) ? film.getCover_big()
                : notEmpty(film.getMovie_image()) ? film.getMovie_image() : film.getStream_icon();
        if (notEmpty(logo)) {
            Picasso.get().load(logo).placeholder(R.drawable.default_back_film).into(logo_film);
        }
        // Only the first backdrop is used. A null or empty array, or an empty first entry, leaves
        // the layout's own background.
        if (film.getBackdrop_path() != null && film.getBackdrop_path().length > 0 && notEmpty(film.getBackdrop_path()[0])) {
            backTarget = loadBackground(main_layout, film.getBackdrop_path()[0]);
        }

        ArrayList<String> actors = new ArrayList<>();
        if (notEmpty(film.getActors())) {
            // Names are trimmed and empty pieces dropped, so "A, B,,C " gives A, B and C.
            for (String a : film.getActors().split(",")) {
                if (!a.trim().isEmpty()) actors.add(a.trim());
            }
        }
        lst_actor_movie.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lst_actor_movie.setAdapter(new ActorAdapter(actors));

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a stored value of 1 picks VlcplayerActivity. The default 0, used when
                // nothing is stored, and any other value pick PlayFilmActivity.
                Intent i = new Intent(FilmActivity.this, sharedpreferences.getInt("player_vod", 0) == 1 ? VlcplayerActivity.class : PlayFilmActivity.class);
                i.putExtra("source", film.getStream_source());
                i.putExtra("action", "film");
                i.putExtra("name", film.getStream_display_name());
                i.putExtra("sous_name", film.getGenre());
                i.putExtra("film", film);
                startActivity(i);
                // History is a list of "id," entries, newest last.
                String his = sharedpreferences.getString("historiqueFilm", "");
                // A comma is put in front so each stored id is matched whole: in "12,34," id 4 is
                // not found but id 34 is. A film already listed is not added again, so it keeps
                // its place.
                if (!("," + his).contains("," + film.getId() + ",")) {
                    sharedpreferences.edit().putString("historiqueFilm", his + film.getId() + ",").commit();
                }
            }
        });

        // Without a trailer id the button is hidden rather than left inactive.
        if (notEmpty(film.getYoutube_trailer())) {
            trailer.setOnClickListener(view -> playTrailer(this, film.getYoutube_trailer(), film.getStream_display_name()));
        } else {
            trailer.setVisibility(View.GONE);
        }

        // Sets the button text from the stored list before any click, so it is right when the
        // screen opens.
        showFav(fav, sharedpreferences, "favorisFilm", film.getId());
        fav.setOnClickListener(view -> toggleFav(fav, sharedpreferences, "favorisFilm", film.getId()));
    }

    /** Loads the backdrop at url as the layout's background; the caller keeps the target. */
    static Target loadBackground(View layout, String url) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Set only on success; a failed load keeps whatever background the layout had.
                layout.setBackground(new BitmapDrawable(layout.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.get().load(url).into(target);
        return target;
    }

    /** A trailer plays in PlayFilmActivity: any action other than film or serie is one. */
    static void playTrailer(Activity activity, String youtubeId, String name) {
        // Always PlayFilmActivity here, whatever player the preferences pick, and the source
        // passed is the YouTube id rather than a stream address.
        Intent i = new Intent(activity, PlayFilmActivity.class);
        i.putExtra("source", youtubeId);
        i.putExtra("action", "trailer");
        i.putExtra("name", name);
        i.putExtra("sous_name", "Trailer");
        activity.startActivity(i);
    }

    /** A stored id list ("12,34,": each id followed by a comma) without the whole id. */
    static String withoutId(String ids, int id) {
        // With "12,34," and id 34, ",12,34," becomes ",12," and the leading comma is cut, giving
        // "12,". With id 3 nothing matches and the list comes back unchanged.
        return ("," + ids).replace("," + id + ",", ",").substring(1);
    }

    /** Adds or removes "id," in the favourites list under key, and shows the button's new text. */
    static void toggleFav(Button fav, SharedPreferences prefs, String key, int id) {
        String favoris = prefs.getString(key, "");
        // Uses the same whole-id match as showFav, so adding and removing agree on what is listed.
        if (("," + favoris).contains("," + id + ",")) {
            favoris = withoutId(favoris, id);
        } else {
            // New ids go at the end, with the trailing comma every entry needs.
            favoris = favoris + id + ",";
        }
        prefs.edit().putString(key, favoris).commit();
        // The text is read back from the stored string, so it reflects what was saved.
        showFav(fav, prefs, key, id);
    }

    static void showFav(Button fav, SharedPreferences prefs, String key, int id) {
        boolean isFav = ("," + prefs.getString(key, "")).contains("," + id + ",");
        fav.setText(isFav ? "Retirer de Ma Liste" : "Ajouter à Ma Liste");
    }

    static boolean notEmpty(String s) {
        // Only null and "" count as empty; a string of spaces is shown or loaded as it is.
        return s != null && !s.isEmpty();
    }

    /** Rows of item_actor: the names from the film's comma-separated actors. */
    class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {
        /**
         * The adapter keeps the list it was given; onCreate has already trimmed the names.
         */
        ArrayList<String> list;

        ActorAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.name.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name_actor);
            }
        }
    }
}
