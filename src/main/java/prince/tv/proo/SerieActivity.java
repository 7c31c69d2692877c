/*
 * Shows one Serie from the intent and fetches its seasons. onCreate fills the text views and
 * images, wires the continue, trailer and favourite buttons, then calls GetInfoSerie. Its callback
 * replaces seasons and opens the first one through showEpisodes. seasons and pos_season are shared
 * state: SeasonAdapter draws from them, and showEpisodes updates pos_season and builds a new
 * EpisodesSerieAdapter. playEpisode starts the player, and the result callback refreshes the
 * episode adapter so saved positions show. Until the reply arrives the season list is empty and
 * the continue button does nothing.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.EpisodesSerieAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Episode;
import prince.tv.proo.Model.Season;
import prince.tv.proo.Model.Serie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Detail screen of one series (extra "serie"). Its seasons come from the panel's GetInfoSerie,
 * endpoint 31, asked with str1 = the series id; the reply is a JSON array of Season with their
 * episodes. A season click lists its episodes; an episode click starts the chosen player.
 */
public class SerieActivity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    /**
     * Filled in onCreate from m1, m2 and m4 before any request is built.
     */
    AppModule module = new AppModule();
    EpisodesDB episodesDB;
    Serie serie;
    /**
     * Replaced as a whole by the GetInfoSerie reply. It is empty before that, so the adapters and
     * the continue button see no seasons until then.
     */
    ArrayList<Season> seasons = new ArrayList<>();
    /**
     * Index into seasons of the season whose episodes are listed; SeasonAdapter draws that row
     * fully opaque.
     */
    int pos_season = 0;

    PercentRelativeLayout main_layout;
    TextView titre_film, Cat_name, description, rate, release_date, season_nbr;
    ImageView logo_serie;
    RecyclerView season_list, episode_list;
    MaterialButton continuer, trailer, fav;
    SeasonAdapter seasonAdapter;
    EpisodesSerieAdapter episodesAdapter;
    /** Kept in a field: Picasso holds a Target only weakly. */
    Target backTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_serie);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        serie = (Serie) getIntent().getSerializableExtra("serie");
        // Holds the saved episode positions that the continue button reads.
        episodesDB = new EpisodesDB(this);

        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        main_layout = findViewById(R.id.main_layout);
        titre_film = findViewById(R.id.titre_film);
        Cat_name = findViewById(R.id.Cat_name);
        description = findViewById(R.id.description);
        rate = findViewById(R.id.rate);
        release_date = findViewById(R.id.release_date);
        season_nbr = findViewById(R.id.season_nbr);
        logo_serie = findViewById(R.id.logo_serie);
        season_list = findViewById(R.id.season_list);
        episode_list = findViewById(R.id.episode_list);
        continuer = findViewById(R.id.continuer);
        trailer = findViewById(R.id.trailer);
        fav = findViewById(R.id.fav);

        titre_film.setText(serie.getTitle());
        Cat_name.setText(serie.getGenre());
        description.setText(serie.getPlot());
        rate.setText(serie.getRating());
        release_date.setText(serie.getReleaseDate());

        // Here cover is tried before cover_big, the reverse of FilmActivity's poster order.
        String logo = FilmActivity.notEmpty(serie.getCover()) ? serie.getCover() : serie.getCover_big();
        if (FilmActivity.notEmpty(logo)) {
            Picasso.get().load(logo).placeholder(R.drawable.default_back_film).into(logo_serie);
        }
        // A series carries one backdrop string, not an array as a film does.
        if (FilmActivity.notEmpty(serie.getBackdrop_path())) {
            backTarget = FilmActivity.loadBackground(main_layout, serie.getBackdrop_path());
        }

        season_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episode_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        seasonAdapter = new SeasonAdapter();
        season_list.setAdapter(seasonAdapter);

        continuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing to resume before the seasons arrive, or when the first season
                // has no episodes.
                if (seasons.isEmpty() || episodesOf(0).length == 0) return;
                // The furthest episode with a saved position; the player resumes it from there.
                int s_last = 0, e_last = 0;
                // Walks every season and episode in order and keeps the last one with a saved
                // position. With progress on S1E3 and S2E1 it ends on s_last 1 and e_last 0; with
                // no progress at all it plays S1E1 (0, 0).
                for (int s = 0; s < seasons.size(); s++) {
                    for (int e = 0; e < episodesOf(s).length; e++) {
                        if (episodesDB.GetProgressEpisode(episodesOf(s)[e].getId_s()) != null) {
                            s_last = s;
                            e_last = e;
                        }
                    }
                }
                playEpisode(s_last, e_last);
            }
        });

        if (FilmActivity.notEmpty(serie.getYoutube_trailer())) {
            trailer.setOnClickListener(view -> FilmActivity.playTrailer(this, serie.getYoutube_trailer(), serie.getTitle()));
        } else {
            trailer.setVisibility(View.GONE);
        }

        // Same helpers as FilmActivity, but under "favorisSerie", so film and series favourites
        // are separate lists.
        FilmActivity.showFav(fav, sharedpreferences, "favorisSerie", serie.getId());
        fav.setOnClickListener(view -> FilmActivity.toggleFav(fav, sharedpreferences, "favorisSerie", serie.getId()));

        // Asynchronous: onCreate returns before the seasons exist.
        GetInfoSerie();
    }

    /**
     * Callers must pass a valid index; a null episodes array becomes an empty one so loops and
     * length checks hold.
     */
    Episode[] episodesOf(int s) {
        Episode[] episodes = seasons.get(s).getEpisodes();
        return episodes == null ? new Episode[0] : episodes;
    }

    public void GetInfoSerie() {
        CryptR cryptR = new CryptR(sharedpreferences);
        // All six keys are sent, but only str1, the series id as text, carries a value.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + serie.getId());
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither occurs here;
            // wrapping spares the method a checked exception.
            throw new RuntimeException(e);
        }
        // The whole JSON text goes through CryptR, the same call that later decodes the reply.
        BodyInfo body = new BodyInfo(cryptR.encryptDecrypt(jsonData.toString()));

        // The base is s1 + s2, and the call's address is s1 + s2 + s4 + "31", built by AppModule.
        Retrofit retrofit = ACCService.ConfRetrofit(module.toStringBModle());
        ACCClient service = retrofit.create(ACCClient.class);
        Call<DataReturn> call = service.GetInfoSerie(module.toStringModule(31), "Prince-TV-Pro", body);
        call.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A failed status, an empty body or null data leaves the screen as it was, with no
                // message.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    Type listType = new TypeToken<List<Season>>() {
                    }.getType();
                    // The reply is decoded with the same CryptR before Gson parses it into
                    // seasons.
                    List<Season> list = new Gson().fromJson(cryptR.encryptDecrypt(response.body().getData()), listType);
                    // Gson returns null for empty input; an empty list keeps the size checks below
                    // valid.
                    if (list == null) list = new ArrayList<>();
                    seasons = new ArrayList<>(list);
                    // One season gives "1 Saison", three give "3 Saisons", and zero gives "0
                    // Saison".
                    season_nbr.setText(seasons.size() + (seasons.size() > 1 ? " Saisons" : " Saison"));
                    // The first season opens automatically, and showEpisodes also refreshes the
                    // season rows.
                    if (!seasons.isEmpty()) showEpisodes(0);
                    // Still needed for an empty reply, when showEpisodes does not run and the old
                    // rows must go.
                    seasonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Only failures to get any reply land here; HTTP error codes arrive in onResponse.
                AlertDialog alertDialog = new AlertDialog.Builder(SerieActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }

    void showEpisodes(int s) {
        // Set before the refresh below so the chosen row becomes the opaque one.
        pos_season = s;
        // Each season gets a new adapter, built on a list copy of its episodes array.
        episodesAdapter = new EpisodesSerieAdapter(new ArrayList<>(Arrays.asList(episodesOf(s))), this, episode_list, serie);
        episodesAdapter.setOnItemClickListener(new EpisodesSerieAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // s is fixed when this season was opened, so each click plays from the season on
                // show.
                playEpisode(s, position);
            }
        });
        episode_list.setAdapter(episodesAdapter);
        seasonAdapter.notifyDataSetChanged();
    }

    void playEpisode(int s, int e) {
        // Only a "player_series" value of 1 picks VlcplayerActivity. Anything else, including the
        // default 0, picks PlayFilmActivity.
        Intent i = new Intent(this, sharedpreferences.getInt("player_series", 0) == 1 ? VlcplayerActivity.class : PlayFilmActivity.class);
        i.putExtra("action", "serie");
        // The receiver gets the whole season list along with the two indices, not just one
        // episode.
        i.putExtra("season", seasons);
        i.putExtra("pos_season", s);
        i.putExtra("pos_episode", e);
        i.putExtra("source", episodesOf(s)[e].getSource());
        i.putExtra("name", serie.getTitle());
        // Labels are 1-based: s 0 and e 2 give "Season 1 - Episode 3".
        i.putExtra("sous_name", "Season " + (s + 1) + " - Episode " + (e + 1));
        // Started for a result so onActivityResult can refresh the progress when the player
        // closes.
        startActivityForResult(i, 1);
        // History is a list of "id," entries, newest last.
        String his = sharedpreferences.getString("historiqueSerie", "");
        // History holds series ids, not episodes, matched whole in the same way as films.
        if (!("," + his).contains("," + serie.getId() + ",")) {
            sharedpreferences.edit().putString("historiqueSerie", his + serie.getId() + ",").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request and result codes are not checked, so any returning activity triggers the
        // refresh.
        super.onActivityResult(requestCode, resultCode, data);
        // The player saved the position: redraw the progress bars.
        if (episodesAdapter != null) episodesAdapter.notifyDataSetChanged();
    }

    /** Season rows (layout item_episode): the season's name and its episode count. */
    class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
            // The values are in pixels, which is how setPadding takes them.
            view.setPadding(24, 12, 24, 12);
            // Focusable and clickable, so the row can be reached and selected with key navigation
            // as well as touch.
            view.setFocusable(true);
            view.setClickable(true);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Season season = seasons.get(position);
            // An empty name falls back to the number: season_number 2 shows "Saison 2".
            holder.name.setText(FilmActivity.notEmpty(season.getName()) ? season.getName() : "Saison " + season.getSeason_number());
            // The count comes from episodesOf, so a null episodes array shows "0 épisodes".
            holder.nbr.setText(episodesOf(position).length + " épisodes");
            // Every row other than pos_season is dimmed to half opacity.
            holder.itemView.setAlpha(position == pos_season ? 1f : 0.5f);
            // A click opens that season's episodes and redraws these rows.
            holder.itemView.setOnClickListener(v -> showEpisodes(position));
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, nbr;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name_episode);
                nbr = itemView.findViewById(R.id.season_num);
            }
        }
    }
}
