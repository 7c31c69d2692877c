/*
 * Live search screen: each edit of the search field sends the current text to the server as a film
 * or series query and fills the grid with the reply. Films or series are chosen from the saved
 * "movie_or_series" preference, read once in onCreate. onCreate also reads the category id from
 * the launching intent and loads three module parts from shared preferences, which must be set
 * before any request is built. getFilm and getSeries follow the same path: put the query into a
 * JSONObject under keys str1 to str6, pass its text through CryptR.encryptDecrypt, wrap it in
 * BodyInfo and post it with Retrofit. The reply's data goes through encryptDecrypt again and is
 * parsed by Gson into the list behind the grid. Both methods overwrite the shared list, adapter
 * and click listener, so the last accepted reply decides what is shown and where a tap leads.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Serie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchFilmActivity extends AppCompatActivity {
    /**
     * Name of the shared preferences file. SeeAllActivity uses the same name, so both screens read
     * the same user, module and favourites values.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    EditText search;
    /**
     * Category id as a string, taken from the "id_categorie_from" extra. The value "0" turns
     * searching off, and "All" changes the value sent as str1 and str2.
     */
    String id_categorie;
    GridView listView;
    SeeAllAdapter adapter;
    SeeAllSerieAdapter seriesAdapter;
    /**
     * Film results behind the grid. The item click listener reads this field when the user taps,
     * so it always indexes the latest list.
     */
    ArrayList<Film> lesfilms;
    ArrayList<Serie> lesSeries;
    SharedPreferences sharedpreferences;
    RelativeLayout backlayout;
    /**
     * "movie" or any other value from preferences. Any value other than "movie" makes every search
     * a series search.
     */
    String type;
    /**
     * Holds the module parts that build both the module string and the base URL for every request
     * on this screen.
     */
    AppModule module = new AppModule();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system navigation bar for this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_search_film);
        search = (EditText) findViewById(R.id.search);
        listView = (GridView) findViewById(R.id.lesFilms);
        // Turns off the click sound when a grid item is chosen.
        listView.setSoundEffectsEnabled(false);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        type = sharedpreferences.getString("movie_or_series", "movie");
        // The extra must be present, because onTextChanged calls equals on this value.
        id_categorie = getIntent().getStringExtra("id_categorie_from");
        backlayout = (RelativeLayout) findViewById(R.id.backlayout);
        
        // Only parts 1, 2 and 4 are filled here. getFilm and getSeries depend on them through
        // toStringModule and toStringBModle.
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));


        // Fires on every keystroke with no delay, so typing "abc" sends three requests. onResponse
        // drops any reply whose query no longer matches the field.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Category "0" disables search entirely. SeeAllActivity hides its search button
                // for that id, so this case is reached only through another caller.
                if (!(id_categorie.equals("0"))) {
                    if (type.equals("movie")) {
                        getFilm(search.getText().toString(), id_categorie);
                    } else {
                        getSeries(search.getText().toString(), id_categorie);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Runs a film search for strsearch in category id. Empty text clears the grid locally; any
     * other text starts an asynchronous request whose reply replaces lesfilms and the adapter.
     */
    public void getFilm(String strsearch, String id) {

        // No request for empty text: the old list and adapter are emptied, and a fresh adapter
        // over the same list is installed so the grid shows nothing.
        if (strsearch.length() == 0) {
            if (lesfilms != null) lesfilms.clear();
            if(adapter!=null) adapter.clear();
            adapter = new SeeAllAdapter(getApplicationContext(), lesfilms);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {

            // Defaults to 0 when no user id has been saved.
            int idU = sharedpreferences.getInt("id_user", 0);
            int nbrsq;
            // Example: id "All" gives 3, and any other category such as "12" gives 6. The same
            // number is sent as both str1 and str2.
            if (id.equals("All")) nbrsq = 3;
            else nbrsq = 6;


            // The same CryptR instance handles the outgoing JSON and the reply data.
            CryptR cryptR = new CryptR(sharedpreferences);


            // Create JSON object
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("str1", "" + nbrsq);
                jsonData.put("str2", "" + nbrsq);
                // str3 carries the raw search text, str4 the user id, str5 is left empty and str6
                // the category id.
                jsonData.put("str3", strsearch);
                jsonData.put("str4", "" + idU);
                jsonData.put("str5", "");
                jsonData.put("str6", id);

            } catch (JSONException e) {
                // A JSONException here stops the app instead of sending a partial request.
                throw new RuntimeException(e);
            }
            String jsonString = jsonData.toString();
            // The whole JSON text is passed through encryptDecrypt before it is wrapped in
            // BodyInfo.
            String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
            BodyInfo body = new BodyInfo(encryptedJsonString);

            // Module part 7 is used for film requests and part 8 for series requests. The base URL
            // comes from the same module.
            String moduleString = module.toStringModule(7);
            String baseUrl = module.toStringBModle();

            // Builds a new Retrofit client for every search.
            Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
            ACCClient service = retrofit.create(ACCClient.class);

            Call<DataReturn> cats = service.GetFilms(moduleString, "Prince-TV-Pro",body);
            // The call is asynchronous. Several searches can be in flight at once, and their
            // replies may arrive in any order.
            cats.enqueue(new Callback<DataReturn>() {
                @Override
                public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                    // Replies for text that is no longer in the field are ignored.
                    if (!strsearch.equals(search.getText().toString())) return;
                    // A non-success HTTP status is ignored without a message, so the grid keeps
                    // its previous results.
                    if (response.isSuccessful()){
                        DataReturn data=response.body();

                        // A successful reply without data shows a connection dialog and leaves the
                        // grid unchanged.
                        if (data.getData() == null) {
                            AlertDialog alertDialog = new AlertDialog.Builder(SearchFilmActivity.this).create();
                            alertDialog.setTitle("Erreur du serveur");
                            alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        else {

                            // encryptDecrypt is applied again to reverse the reply payload.
                            // Despite its name, the variable holds the JSON text that Gson parses.
                            String encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Film>>() {
                            }.getType();
                            List<Film> list = gson.fromJson(encryptedJsonString, listType);
                            if (lesfilms != null) lesfilms.clear();
                            // Replaces the field with a copy of the parsed list, so the adapter
                            // and the click listener both see the new results.
                            lesfilms = new ArrayList<>(list);
                            if(adapter!=null) adapter.clear();
                            adapter = new SeeAllAdapter(getApplicationContext(), lesfilms);
                            listView.setAdapter(adapter);
                            // The listener is reinstalled on each result. Position i indexes
                            // lesfilms, which matches the adapter built just above.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent to =new Intent(SearchFilmActivity.this,FilmActivity.class);
                                    // NEW_TASK is set on the intent before starting FilmActivity.
                                    to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The Film object itself travels as an extra, so Film must be
                                    // usable as a Serializable or Parcelable extra.
                                    to.putExtra("film",lesfilms.get(i));
                                    startActivity(to);

                                }
                            });
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DataReturn> call, Throwable t) {
                    AlertDialog alertDialog = new AlertDialog.Builder(SearchFilmActivity.this).create();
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

    }

    /**
     * Series counterpart of getFilm, with the same request fields. It uses module part 8, parses
     * Serie items into SeeAllSerieAdapter and opens SerieActivity on tap.
     */
    public void getSeries(String strsearch, String id) {
        int idU = sharedpreferences.getInt("id_user", 0);

        // Clears the grid for empty text, as getFilm does, using the series list and adapter.
        if(strsearch.length()==0){
            if (lesSeries != null) lesSeries.clear();
            if (seriesAdapter != null) seriesAdapter.clear();
            seriesAdapter = new SeeAllSerieAdapter(getApplicationContext(), R.layout.item_film_in_recycle, lesSeries);
            listView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();
        }
        else {
            int nbrsq;
            if (id.equals("All")) nbrsq = 3;
            else nbrsq = 6;

            CryptR cryptR = new CryptR(sharedpreferences);

            // Create JSON object
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("str1", "" + nbrsq);
                jsonData.put("str2", "" + nbrsq);
                jsonData.put("str3", ""+strsearch);
                jsonData.put("str4", "" + idU);
                jsonData.put("str5", "");
                jsonData.put("str6", id);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String jsonString = jsonData.toString();
            String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
            BodyInfo body = new BodyInfo(encryptedJsonString);

            // Part 8 of the module selects the series request, where getFilm uses part 7.
            String moduleString = module.toStringModule(8);
            String baseUrl = module.toStringBModle();

            Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
            ACCClient service = retrofit.create(ACCClient.class);

            Call<DataReturn> cats = service.GetSeries(moduleString, "Prince-TV-Pro",body);
            cats.enqueue(new Callback<DataReturn>() {
                @Override
                public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                    // Drops replies for text the user has since changed, so only the latest query
                    // fills the grid.
                    if (!strsearch.equals(search.getText().toString())) return;
                    if (response.isSuccessful()) {
                        DataReturn data = response.body();

                        if (data.getData() == null) {
                            AlertDialog alertDialog = new AlertDialog.Builder(SearchFilmActivity.this).create();
                            alertDialog.setTitle("Erreur du serveur");
                            alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {
                            String encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<Serie>>() {
                            }.getType();
                            List<Serie> list = gson.fromJson(encryptedJsonString, listType);
                            if (lesSeries != null) lesSeries.clear();
                            lesSeries = new ArrayList<>(list);
                            if (seriesAdapter != null) seriesAdapter.clear();
                            seriesAdapter = new SeeAllSerieAdapter(getApplicationContext(), R.layout.item_film_in_recycle, lesSeries);
                            listView.setAdapter(seriesAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent to = new Intent(SearchFilmActivity.this, SerieActivity.class);
                                    to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    to.putExtra("serie", lesSeries.get(i));
                                    startActivity(to);
                                }
                            });
                            seriesAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(Call<DataReturn> call, Throwable t) {
                    AlertDialog alertDialog = new AlertDialog.Builder(SearchFilmActivity.this).create();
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
    }
}
