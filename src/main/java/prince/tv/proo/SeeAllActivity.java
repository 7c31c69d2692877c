/*
 * Shows every film or series in one category as a grid, choosing between them from the saved
 * "movie_or_series" preference. onCreate reads the category id and name from the intent, sets the
 * title and loads the module parts. It then starts exactly one request, getAllFilmsCategorie or
 * getAllSeriesCategorie. The search button opens SearchFilmActivity with the category id as a
 * string and is hidden for id 0. Requests follow the same path as the search screen: JSON fields
 * str1 to str6, then CryptR, BodyInfo and Retrofit, and the reply is decoded and parsed by Gson.
 * Each reply stores its item count in sizeoffilms, which dispatchKeyEvent reads to block D-pad
 * navigation while the grid is empty.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.SeeAllAdapter;
import prince.tv.proo.Adapter.SeeAllSerieAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Serie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SeeAllActivity extends AppCompatActivity {
    String nom_categorie, from, type, id_categorie_string;
    /**
     * Number of items in the last successful reply, for films or series. It stays 0 until a reply
     * arrives, and dispatchKeyEvent uses it to decide whether to block D-pad keys.
     */
    int sizeoffilms = 0;
    /**
     * Category from the "id_categorie" extra. It defaults to 0 when the extra is missing, and 0
     * selects the request variant that sends nbrsq 5.
     */
    int id_categorie;


    TextView txt_nom_categorie;
    Button btn_search;
    GridView listView;

    SeeAllAdapter adapter;

    SeeAllSerieAdapter SerieAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Same preferences file name as SearchFilmActivity, so search and browse share stored values.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";

    ArrayList<Film> lesfilms;
    ArrayList<Serie> lesSerie;
    int qualite;

    AppModule module = new AppModule();
    CheckUExp checkUExp;
    PercentRelativeLayout backlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_see_all);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        checkUExp = new CheckUExp(SeeAllActivity.this, sharedpreferences);

        qualite = sharedpreferences.getInt("qualite_player", 0);

        txt_nom_categorie = (TextView) findViewById(R.id.nom_categorie);
        listView = (GridView) findViewById(R.id.lesFilms);
        listView.setSoundEffectsEnabled(false);

        btn_search = (Button) findViewById(R.id.btn_search);
        // Plays the scale animations from setAnim when the button gains or loses focus.
        btn_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        type = sharedpreferences.getString("movie_or_series", "movie");

        Intent intent = getIntent();
        id_categorie = intent.getIntExtra("id_categorie", 0);
        nom_categorie = intent.getStringExtra("nom_categorie");


        // Example: nom_categorie "Action" with type "movie" gives the title "Movies / Action".
        if (type.equals("movie"))
            txt_nom_categorie.setText("Movies / " + nom_categorie);
        else
            txt_nom_categorie.setText("Series / " + nom_categorie);


        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SeeAllActivity.this, SearchFilmActivity.class);
                // The id is sent as a string, for example 5 becomes "5", because
                // SearchFilmActivity reads it with getStringExtra.
                i.putExtra("id_categorie_from", "" + id_categorie);
                startActivity(i);

            }
        });
        // Search is offered only for a real category. SearchFilmActivity also ignores input when
        // the id is "0".
        if (id_categorie == 0) btn_search.setVisibility(View.GONE);
        else btn_search.setVisibility(View.VISIBLE);
        
        // These parts must be set before the request below builds its module string and base URL.
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        // Only one of the two loaders runs, chosen by the type read above.
        if (type.equals("movie"))
            getAllFilmsCategorie(id_categorie);
        else
            getAllSeriesCategorie(id_categorie);

    }

    /**
     * Consumes D-pad presses while the grid is empty. This includes the time before the first
     * reply arrives and after a failed request.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // Only key-down events are stopped. Key-up events and every other key still reach the
        // normal handling.
        if (sizeoffilms == 0 && action == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_UP:
                    Toast.makeText(SeeAllActivity.this, "Nothing here now...", Toast.LENGTH_SHORT).show();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Loads all films of category id and installs them in the grid. The reply also sets
     * sizeoffilms, which unlocks D-pad navigation when at least one film arrives.
     */
    public void getAllFilmsCategorie(int id) {

        int idU = sharedpreferences.getInt("id_user", 0);
        int nbrsq;
        // Example: category 4 sends str1 "4" and str2 "2", while id 0 sends str1 "0" and str2 "5".
        if (id != 0) nbrsq = 2;
        else nbrsq = 5;

        String favoris;

        // onCreate calls this method only when type is "movie", so the favourites come from
        // favorisFilm on that path.
        if (type.equals("movie"))
            favoris = sharedpreferences.getString("favorisFilm", "");
        else
            favoris = sharedpreferences.getString("favorisSerie", "");

        CryptR cryptR = new CryptR(sharedpreferences);

        // Create JSON object
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + id);
            jsonData.put("str2", "" + nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", "" + idU);
            // The saved favourites string is sent unchanged as str5.
            jsonData.put("str5", favoris);
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);

        String moduleString = module.toStringModule(7);
        String baseUrl = module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        ACCClient service = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = service.GetFilmsByCategorie(moduleString, "Prince-TV-Pro", body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A non-success HTTP status leaves the grid empty and sizeoffilms at 0.
                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // Without data, the empty string is passed on to Gson.
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Film>>() {
                    }.getType();
                    List<Film> list = gson.fromJson(encryptedJsonString, listType);
                    // Gson yields null for an empty payload
                    if (list == null) list = new ArrayList<>();
                    // Set before the adapter is installed, so D-pad keys are released as soon as
                    // at least one film is shown.
                    sizeoffilms = list.size();
                    lesfilms = new ArrayList<>(list);
                    // Built on the application context, whereas the series adapter uses the
                    // activity.
                    adapter = new SeeAllAdapter(getApplicationContext(), lesfilms);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            Intent to = new Intent(SeeAllActivity.this, FilmActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Position i indexes lesfilms, the same list the adapter was built
                            // from.
                            to.putExtra("film", lesfilms.get(i));
                            startActivity(to);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // On network failure nothing is shown in the grid and sizeoffilms stays 0, so
                // D-pad presses keep showing the toast.
                AlertDialog alertDialog = new AlertDialog.Builder(SeeAllActivity.this).create();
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

    /**
     * Series counterpart of getAllFilmsCategorie. It sends the saved "codeUser" as str3 and an
     * empty str4 instead of the user id, and uses module part 8.
     */
    public void getAllSeriesCategorie(int id) {
        
        int nbrsq;
        if (id != 0) nbrsq = 2;
        else nbrsq = 5;

        String favoris;
        // Reached from onCreate only when type is not "movie", so favorisSerie is read on that
        // path.
        if (type.equals("movie"))
            favoris = sharedpreferences.getString("favorisFilm", "");
        else
            favoris = sharedpreferences.getString("favorisSerie", "");

        CryptR cryptR = new CryptR(sharedpreferences);

        // Create JSON object
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + id);
            jsonData.put("str2", "" + nbrsq);
            // The stored codeUser takes the place of the search text used by other requests.
            jsonData.put("str3", "" + sharedpreferences.getString("codeUser", ""));
            jsonData.put("str4", "");
            jsonData.put("str5", favoris);
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);

        String moduleString = module.toStringModule(8);
        String baseUrl = module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        ACCClient service = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = service.GetSeriesByCategorie(moduleString, "Prince-TV-Pro", body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {

                    String encryptedJsonString = "";

                    DataReturn data = response.body();
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Serie>>() {
                    }.getType();
                    List<Serie> list = gson.fromJson(encryptedJsonString, listType);
                    // Gson yields null for an empty payload
                    if (list == null) list = new ArrayList<>();
                    // Same role as in the film loader: a non-empty list releases the D-pad block.
                    sizeoffilms = list.size();
                    lesSerie = new ArrayList<>(list);


                    // Uses the same item layout that SearchFilmActivity uses for series.
                    SerieAdapter = new SeeAllSerieAdapter(SeeAllActivity.this, R.layout.item_film_in_recycle, lesSerie);
                    listView.setAdapter(SerieAdapter);

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent to = new Intent(SeeAllActivity.this, SerieActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("serie", lesSerie.get(i));
                            startActivity(to);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                AlertDialog alertDialog = new AlertDialog.Builder(SeeAllActivity.this).create();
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

    /**
     * Scales the view up on focus and back down when focus is lost. Fill-after keeps the end scale
     * of each animation, so the button stays enlarged while it is focused.
     */
    public void setAnim(View v, boolean hasFocus) {
        if (hasFocus) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }


}
