/*
 * Shows a category list beside a grid of films or series, picking films or series from the stored
 * "movie_or_series" preference. onCreate loads the stored settings and calls showListCategorie.
 * That method fetches the server categories, puts three local entries in front of them and loads
 * the first entry. Each category click calls getAllFilmsCategorie or getAllSeriesCategorie, which
 * replace the grid's list and keep a snapshot copy. Typed search text calls SearchFilms or
 * SearchSeries, which refill that same list in place and restore it from the snapshot once the
 * query is shorter than two characters.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.CategorieFilmsAdapter;
import prince.tv.proo.Adapter.RightListCatFilmStyleNew;
import prince.tv.proo.Adapter.SeeAllAdapter;
import prince.tv.proo.Adapter.SeeAllSerieAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CategorieFilms;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.Serie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewSeriesListActivity extends AppCompatActivity {
    /**
     * Left-hand category list; its row index is mapped back to the category list built in
     * showListCategorie.
     */
    ListView lstCategorie;
    /**
     * Grid that shows either films or series; its adapter is replaced on every category load.
     */
    GridView lesFilmsView;
    Spinner annee;
    RelativeLayout info_delete;
    TextView txt_Movies;
    EditText searchView;
    Button search;
    /**
     * List shown by the film grid; search and long-click change it in place, so
     * notifyDataSetChanged on seeAllAdapter shows the change.
     */
    ArrayList<Film> lesfilms;
    /**
     * List shown by the series grid; it plays the same role for series that lesfilms plays for
     * films.
     */
    ArrayList<Serie> lesseries;
    SeeAllAdapter seeAllAdapter;
    CategorieFilmsAdapter categoriesAdapter;
    View currentview;

    ArrayList<CategorieFilms> listCat;

    /**
     * Holds the module strings read from preferences m1, m2 and m4; the request path and base URL
     * for every call are built from it.
     */
    AppModule module = new AppModule();
    ModuleResource moduleResource = new ModuleResource();
    SharedPreferences sharedpreferences;

    /**
     * Read once in onCreate and used by the search watcher and by getAllSeriesCategorie; the other
     * loaders re-read the preference into a local variable.
     */
    String type;

    int posFocus = -1;
    int sizeoffilms = 0;
    ArrayList<Film> filterFilm = new ArrayList<Film>();
    /**
     * Copy of the last list loaded for a film category; SearchFilms puts it back into lesfilms
     * when the query drops below two characters.
     */
    ArrayList<Film> initialListFilm = new ArrayList<Film>();

    ArrayList<Serie> filterSerie = new ArrayList<Serie>();
    /**
     * Copy of the last list loaded for a series category; SearchSeries uses it the same way.
     */
    ArrayList<Serie> inisialListSerie = new ArrayList<Serie>();

    String genere = "Genere";
    boolean is_smartphone = false;

    /**
     * Set to false once the category adapter is attached in showListCategorie.
     */
    boolean isFirstLoad = true ;

    SeeAllSerieAdapter seeAllSerieAdapter;

    /**
     * Category list with the three local entries at the front, as it stood when the categories
     * were last loaded.
     */
    List<CategorieFilms> listCats_init;
    RightListCatFilmStyleNew adapter;
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    CheckUExp u ;
    boolean isAndroidTV;
    /**
     * True while the "Historique" category is shown; it enables removal by long-click and turns on
     * the reversed ordering.
     */
    boolean in_historique = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_new_series_list);
        lstCategorie = findViewById(R.id.lstCategorie);
        lesFilmsView = findViewById(R.id.lesFilms);
        searchView = findViewById(R.id.searchView);
        info_delete = findViewById(R.id.info_delete);
        lesFilmsView.setSoundEffectsEnabled(false);
        lstCategorie.setSoundEffectsEnabled(false);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(this,sharedpreferences);

        // Defaults to "movie", so any stored value other than "movie" is treated as series
        // everywhere in this class.
        type = sharedpreferences.getString("movie_or_series","movie");

        // Module and resource strings come from preferences saved elsewhere; an empty default
        // gives empty parts when the request paths are built.
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));

        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));

        // Starts the asynchronous category load before the search watcher is attached; the first
        // grid content arrives through that load's callback.
        showListCategorie();
        searchView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every single character change fires a search; the search methods themselves decide
            // whether to call the server or restore the snapshot.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type.equals("movie")) {
                    SearchFilms(searchView.getText().toString());
                } else {
                    SearchSeries(searchView.getText().toString());
                }


            }

            public void afterTextChanged(Editable s) {
            }
        });

    }
    /**
     * Fetches the category list, adds the local "Nouveaux", "Historique" and "Ma Liste" entries,
     * fills lstCategorie and loads the first category. A failed connection shows an error dialog,
     * and the list is left empty.
     */
    public void showListCategorie(){
        String id = sharedpreferences.getString("codeUser", "");
        // This local variable shadows the field but reads the same preference, so it holds the
        // same value as the field.
        String type = sharedpreferences.getString("movie_or_series","movie");
        CryptR cryptR = new CryptR(sharedpreferences);
        String jsonString;
        // The request carries the user code in str1 and the film/series type in str2; the
        // remaining keys are sent empty.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", id);
            jsonData.put("str2", type);
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            // JSONObject.put only throws for invalid values such as NaN, so the plain strings used
            // here are not expected to reach this line.
            throw new RuntimeException(e);
        }
        jsonString = jsonData.toString();

        // The same encryptDecrypt call is applied to the outgoing JSON here and to the response
        // data in the callback.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String u = module.toStringModule(26);
        String B= module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        // The call runs in the background through enqueue; Retrofit delivers onResponse and
        // onFailure on the main thread, so views can be changed there directly.
        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetCategorieFilms(u, "Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // When no data field comes back, the string stays empty; Gson then returns
                    // null, and the next steps turn that into an empty list.
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CategorieFilms>>() {
                        }.getType();
                        List<CategorieFilms> parsedCats = gson.fromJson(encryptedJsonString, listType);
                        List<CategorieFilms> listCats = parsedCats != null ? parsedCats : new ArrayList<CategorieFilms>();
                        // Counts only the categories from the server, before the three local
                        // entries are added.
                        sizeoffilms = listCats.size();

                        String favoris = "";
                        String his = "";
                        if (type.equals("movie")) {
                            favoris = sharedpreferences.getString("favorisFilm", "");
                            his = sharedpreferences.getString("historiqueFilm", "");
                        }else{
                            favoris = sharedpreferences.getString("favorisSerie", "");
                            his = sharedpreferences.getString("historiqueSerie", "");
                        }

                        // The local entries carry the stored favourites or history string as their
                        // last argument, chosen by type.
                        CategorieFilms mycat = new CategorieFilms(0,"Ma Liste",0,favoris);
                        CategorieFilms mycathis = new CategorieFilms(-2,"Historique",0,his);
                        CategorieFilms recemment_ajoute = new CategorieFilms(-1,"Nouveaux",0,"");
                        // Each insertion goes to index 0, so the final order is Nouveaux (id -1),
                        // Historique (-2), Ma Liste (0), followed by the server categories.
                        listCats.add(0,mycat);
                        listCats.add(0,mycathis);
                        listCats.add(0,recemment_ajoute);

                        listCats_init = listCats ;
                        // The size check always passes here because three entries were just added,
                        // so the first load is always the "Nouveaux" entry, id -1.
                        if (type.equals("movie")) {
                            if (listCats.size() > 0) {
                                getAllFilmsCategorie(listCats.get(0).getId());
                            }
                        } else {
                            if (listCats.size() > 0) {
                                getAllSeriesCategorie(listCats.get(0).getId());
                            }
                        }

                        // The adapter gets a copy in the same order, so row index i in the view
                        // still matches listCats.get(i) in the click listener.
                        ArrayList<CategorieFilms> arrayList = new ArrayList<>(listCats); // Convert List to ArrayList

                        adapter = new RightListCatFilmStyleNew(arrayList, NewSeriesListActivity.this,sharedpreferences,R.layout.item_right_cat_film_new,type);
                        lstCategorie.setAdapter(adapter);
                        // Checks and focuses the first row so that the highlight matches the
                        // category loaded just above.
                        lstCategorie.setItemChecked(0, true);
                        lstCategorie.requestFocus();
                        isFirstLoad = false;
                        // Each click starts a new request; responses that arrive out of order are
                        // applied in the order they arrive.
                        lstCategorie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (type.equals("movie")) {

                                    getAllFilmsCategorie(listCats.get(i).getId());
                                }

                                else {

                                    getAllSeriesCategorie(listCats.get(i).getId());
                                }


                            }
                        });

                    }
                }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // The dialog only tells the user about the error; the category list stays as it
                // was and no retry is made.
                AlertDialog alertDialog = new AlertDialog.Builder(NewSeriesListActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");

                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }

        });

    }
    /**
     * Loads the films of one category and shows them in the grid. Id 0 is "Ma Liste", -1 is
     * "Nouveaux" and -2 is "Historique", which is sent as id 0 with the history string in place of
     * the favourites. The method also lists the release years found in the results.
     */
    public void getAllFilmsCategorie(int id){

        String idU = sharedpreferences.getString("codeUser","");
        String type = sharedpreferences.getString("movie_or_series","movie");
        // Picks the value sent as str2 from the category id: 0 gives 5, -1 gives 7, -2 gives 5,
        // and any server category gives 2.
        int nbrsq;
        if (id == 0) {
            nbrsq = 5;
        } else if (id == -1) {
            nbrsq = 7;
        } else if (id == -2) {
            nbrsq = 5;
        } else {
            nbrsq = 2;
        }
        String favoris = "";
        String his = "";
        if (type.equals("movie")) {
            favoris = sharedpreferences.getString("favorisFilm", "");
            his = sharedpreferences.getString("historiqueFilm", "");
        }else{
            favoris = sharedpreferences.getString("favorisSerie", "");
            his = sharedpreferences.getString("historiqueSerie", "");

        }
        // History is requested the same way as "Ma Liste", with id 0, but with the history string
        // in str5. For example, id -2 is sent as str1 "0", str2 "5" and str5 set to the stored
        // history string.
        if (id == -2) {
            favoris = his;
            id = 0;
            // The info_delete view is shown only in history mode, where a long-click removes an
            // entry.
            info_delete.setVisibility(View.VISIBLE);
            in_historique = true;

        }else{
            info_delete.setVisibility(View.GONE);
            in_historique = false;
        }
        CryptR cryptR = new CryptR(sharedpreferences);
        String jsonString;
        JSONObject jsonData = new JSONObject();
        try {
            // The numeric values are sent as strings; here, unlike the series loader, the user
            // code goes into both str3 and str4.
            jsonData.put("str1", "" + id);
            jsonData.put("str2", "" + nbrsq);
            jsonData.put("str3", "" + idU);
            jsonData.put("str4", "" + idU);
            jsonData.put("str5",favoris);
            jsonData.put("str6", "");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        jsonString = jsonData.toString();


        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);
        String u = module.toStringModule(7);
        // Takes a snapshot of the history flag at request time, so the callback can restore the
        // matching value for this response.
        final boolean historique = in_historique;

        String B= module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(B);


        ACCClient accClient = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = accClient.GetFilmsByCategorie(u,"Prince-TV-Pro",body);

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
                    Type listType = new TypeToken<List<Film>>() {}.getType();
                    List<Film> list = gson.fromJson(encryptedJsonString, listType);



                    // A missing or unparsable response shows an empty grid and clears the
                    // snapshot, so clearing the search afterwards also shows nothing.
                    if(list == null){

                        lesfilms = new ArrayList<>();
                        initialListFilm.clear();
                        seeAllAdapter = new SeeAllAdapter(NewSeriesListActivity.this,lesfilms);
                        lesFilmsView.setAdapter(seeAllAdapter);
                        seeAllAdapter.notifyDataSetChanged();


                    }else{
                        lesfilms = new ArrayList<>(list);
                        // Restores the flag for this response, because another category click may
                        // have changed it while this request was in flight.
                        in_historique = historique;
                        // History is shown in reverse of the order received; for example, a
                        // response [A, B, C] is shown as [C, B, A].
                        if (in_historique) {
                            ArrayList<Film> serieRev = new ArrayList<>();
                            for (int jj = lesfilms.size() - 1 ;jj>=0 ;jj-- ) {
                                serieRev.add(lesfilms.get(jj));
                            }
                            lesfilms.clear();
                            lesfilms.addAll(serieRev);
                        }
                        filterFilm.addAll(lesfilms);
                        initialListFilm.clear();
                        initialListFilm.addAll(lesfilms);

                        // A new adapter is built around lesfilms each time, so the click listeners
                        // below and the search methods all work on the list being shown.
                        seeAllAdapter = new SeeAllAdapter(NewSeriesListActivity.this,lesfilms);
                        lesFilmsView.setAdapter(seeAllAdapter);
                        seeAllAdapter.notifyDataSetChanged();

                        lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent to = new Intent(NewSeriesListActivity.this, FilmActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is set on the detail intent before it is
                                // started from this activity.
                                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                to.putExtra("film",lesfilms.get(i));
                                startActivity(to);

                            }
                        });

                        lesFilmsView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

                                // Long-click only acts in history mode; everywhere else it still
                                // returns true, so the long press is consumed and no click
                                // follows.
                                if (in_historique) {
                                    String hist = sharedpreferences.getString("historiqueFilm", "");
                                    // The stored history string is replaced by the string that
                                    // FilmActivity.withoutId returns for this film's id.
                                    hist = FilmActivity.withoutId(hist, lesfilms.get(position).getId());
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("historiqueFilm", hist);
                                    // commit writes the preference synchronously before the grid
                                    // is updated, so a reload right after this sees the change.
                                    editor.commit();

                                    // The item is removed from the shown list only;
                                    // initialListFilm keeps its copy until the next category load.
                                    lesfilms.remove(lesfilms.get(position));
                                    seeAllAdapter.notifyDataSetChanged();

                                }

                                return true;
                            }
                        });


                        ArrayList<String> anneeList = new ArrayList<String>();
                        // "Annee" is put in first as a label, and the comparator keeps it at the
                        // front.
                        anneeList.add("Annee");
                        String[] anneeStrings;


                        // Goes through the response list, not the reversed copy; both hold the
                        // same Film objects, so each filter year set here also shows on the grid
                        // items.
                        for (int i = 0; i < list.size(); i++) {
                            Film f = list.get(i);

                            // A four-character release date is taken as the year unchanged, for
                            // example "2019".
                            if (f.getReleasedate().length() ==4){
                                if (!anneeList.contains(f.getReleasedate()))
                                    anneeList.add(f.getReleasedate());

                                list.get(i).setFilterAnnee(f.getReleasedate());
                            }else {

                                // Dates of three characters or more have "/" replaced by "-" and
                                // are tried against each format in turn. Anything shorter gets an
                                // empty filter year.
                                if (f.getReleasedate().length() > 2) {
                                    String d = f.getReleasedate().replace("/", "-");

                                    List<SimpleDateFormat> dateFormats = new ArrayList<>();
                                    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US));
                                    // Strict parsing makes the year-first format reject a
                                    // day-first date. For example, "03/05/2019" becomes
                                    // "03-05-2019", fails yyyy-MM-dd because day 2019 is out of
                                    // range, and then parses with dd-MM-yyyy as year 2019.
                                    dateFormats.get(0).setLenient(false);
                                    dateFormats.add(new SimpleDateFormat("dd-MM-yyyy", Locale.US));
                                    // The month-name formats try French, English and Arabic month
                                    // names, as in "3 mai 2019".
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("fr")));
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("en")));
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("ar")));

                                    for (SimpleDateFormat dateFormat : dateFormats) {
                                        try {
                                            Date yourDate = dateFormat.parse(d);
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(yourDate);

                                            // The year is read through a Calendar in the default
                                            // time zone; the first format that parses gives the
                                            // year and stops the loop.
                                            String y = String.valueOf(calendar.get(Calendar.YEAR));
                                            if (!anneeList.contains(y))
                                                anneeList.add(y);

                                            list.get(i).setFilterAnnee(y);
                                            break; // Successfully parsed, break out of the loop

                                        } catch (ParseException e) {
                                            // Move on to the next date format in the list
                                        }
                                    }

                                } else {
                                    list.get(i).setFilterAnnee("");
                                }
                            }

                        }


                        // Sorts the label first and then the years in descending string order; for
                        // example, [Annee, 2018, 2021, 2019] becomes [Annee, 2021, 2019, 2018].
                        Collections.sort(anneeList, new NewSeriesListActivity.CustomComparator());

                        anneeStrings = new String[anneeList.size()];
                        anneeStrings = anneeList.toArray(anneeStrings);
                    }


                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // A network failure shows a dialog and leaves the current grid and snapshot
                // unchanged.
                AlertDialog alertDialog = new AlertDialog.Builder(NewSeriesListActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");

                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });

    }
    /**
     * Loads the series of one category, with the same id rules as the film loader. It uses module
     * index 8 and sends an empty str4.
     */
    public void getAllSeriesCategorie(int id){

        String idU = sharedpreferences.getString("codeUser","");
        int nbrsq;
        // The same mapping as the film loader: 0 gives 5, -1 gives 7, -2 gives 5, and any other id
        // gives 2.
        if (id == 0) {
            nbrsq = 5;
        } else if (id == -1) {
            nbrsq = 7;
        } else if (id == -2) {
            nbrsq = 5;
        } else {
            nbrsq = 2;
        }
        String favoris = "";
        String his = "";
        // This uses the type field rather than re-reading the preference, so the favourites key
        // depends on the value read in onCreate.
        if (type.equals("movie")) {
            favoris = sharedpreferences.getString("favorisFilm", "");
            his = sharedpreferences.getString("historiqueFilm", "");
        }else{
            favoris = sharedpreferences.getString("favorisSerie", "");
            his = sharedpreferences.getString("historiqueSerie", "");
        }
        // History is sent as id 0 with the series history string in str5, and the history flag is
        // set at once.
        if (id == -2) {
            favoris = his;
            id = 0;
            info_delete.setVisibility(View.VISIBLE);
            in_historique = true;

        }else{
            info_delete.setVisibility(View.GONE);
            in_historique = false;
        }
        CryptR cryptR = new CryptR(sharedpreferences);
        String jsonString;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + id);
            jsonData.put("str2", "" + nbrsq);
            jsonData.put("str3", "" + idU);
            // Unlike the film request, str4 is left empty here and the user code is sent only in
            // str3.
            jsonData.put("str4", "");
            jsonData.put("str5", favoris);
            jsonData.put("str6", "");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        jsonString = jsonData.toString();


        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);
        String u = module.toStringModule(8);
        String B= module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetSeriesByCategorie(u,"Prince-TV-Pro",body);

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
                    Type listType = new TypeToken<List<Serie>>() {}.getType();
                    List<Serie> list = gson.fromJson(encryptedJsonString, listType);

                    // A missing or unparsable response shows an empty grid; inisialListSerie keeps
                    // the previous category's series.
                    if(list == null){

                        lesseries = new ArrayList<>();
                        seeAllSerieAdapter = new SeeAllSerieAdapter(NewSeriesListActivity.this,R.layout.item_film_in_recycle,lesseries);
                        lesFilmsView.setAdapter(seeAllSerieAdapter);
                    }else {
                        lesseries = new ArrayList<>(list);
                        // Reads the flag when the response arrives, not when the request was sent,
                        // and reverses the list when it is set. For example, [A, B, C] is shown as
                        // [C, B, A].
                        if (in_historique) {
                            ArrayList<Serie> serieRev = new ArrayList<>();
                            for (int jj = lesseries.size() - 1 ;jj>=0 ;jj-- ) {
                                serieRev.add(lesseries.get(jj));
                            }
                            lesseries.clear();
                            lesseries.addAll(serieRev);
                        }

                        filterSerie.addAll(lesseries);
                        inisialListSerie.clear();
                        inisialListSerie.addAll(lesseries);

                        // A new adapter with the item_film_in_recycle layout wraps lesseries, so
                        // later in-place changes show after notifyDataSetChanged.
                        seeAllSerieAdapter = new SeeAllSerieAdapter(NewSeriesListActivity.this, R.layout.item_film_in_recycle, lesseries);
                        lesFilmsView.setAdapter(seeAllSerieAdapter);
                        seeAllSerieAdapter.notifyDataSetChanged();

                        lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent to = new Intent(NewSeriesListActivity.this, SerieActivity.class);
                                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The tapped series is passed to the detail screen under the
                                // "serie" key.
                                to.putExtra("serie", lesseries.get(i));
                                startActivity(to);

                            }
                        });

                        lesFilmsView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

                                // In history mode, the series id is removed from the stored series
                                // history and the item is removed from the shown list.
                                if (in_historique) {
                                    String hist = sharedpreferences.getString("historiqueSerie", "");
                                    hist = FilmActivity.withoutId(hist, lesseries.get(position).getId());
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("historiqueSerie", hist);
                                    // The write is synchronous, so the preference is up to date
                                    // before the grid refreshes.
                                    editor.commit();

                                    lesseries.remove(lesseries.get(position));
                                    seeAllSerieAdapter.notifyDataSetChanged();

                                }

                                return true;
                            }
                        });

                        // Builds the year list with the label first, just as the film loader does.
                        ArrayList<String> anneeList = new ArrayList<String>();
                        anneeList.add("Annee");
                        String[] anneeStrings;



                        for (int i = 0; i < list.size(); i++) {
                            Serie f = list.get(i);

                            // A four-character release date is used directly as the filter year.
                            if (f.getReleaseDate().length() ==4){
                                if (!anneeList.contains(f.getReleaseDate()))
                                    anneeList.add(f.getReleaseDate());

                                list.get(i).setFilterAnnee(f.getReleaseDate());
                            }else {

                                // Dates longer than two characters have "/" replaced by "-" and
                                // are tried against each format in order; the first one that
                                // parses gives the year.
                                if (f.getReleaseDate().length() > 2) {
                                    String d = f.getReleaseDate().replace("/", "-");

                                    List<SimpleDateFormat> dateFormats = new ArrayList<>();
                                    // This year-first format keeps the default lenient parsing,
                                    // unlike the film loader, so out-of-range fields are rolled
                                    // over instead of rejected.
                                    dateFormats.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US));
                                    dateFormats.add(new SimpleDateFormat("dd/MM/yyyy", Locale.US));
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("fr")));
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("en")));
                                    dateFormats.add(new SimpleDateFormat("d MMMM yyyy", new Locale("ar")));

                                    for (SimpleDateFormat dateFormat : dateFormats) {
                                        try {
                                            Date yourDate = dateFormat.parse(d);
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(yourDate);

                                            String y = String.valueOf(calendar.get(Calendar.YEAR));
                                            if (!anneeList.contains(y))
                                                anneeList.add(y);

                                            list.get(i).setFilterAnnee(y);
                                            break; // Successfully parsed, break out of the loop

                                        } catch (ParseException e) {
                                            // Move on to the next date format in the list
                                        }
                                    }

                                } else {
                                    // Release dates of two characters or fewer get an empty filter
                                    // year.
                                    list.get(i).setFilterAnnee("");
                                }
                            }

                        }
                        // The label stays first and the years follow in descending string order.
                        Collections.sort(anneeList, new NewSeriesListActivity.CustomComparator());

                        anneeStrings = new String[anneeList.size()];
                    }

                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // A connection failure shows a dialog and leaves the grid as it is.
                AlertDialog alertDialog = new AlertDialog.Builder(NewSeriesListActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");

                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });

    }

    /**
     * Replaces the films shown in the grid with server search results for the given name. Queries
     * shorter than two characters restore the snapshot of the current category instead. Nothing
     * happens until a film category has been loaded.
     */
    public void SearchFilms(String name){
        if (lesfilms == null || seeAllAdapter == null) {
            return;
        }
        // For example, "a" or an empty field restores initialListFilm, while "ab" sends a request.
        if (name.length() < 2){
            lesfilms.clear();
            lesfilms.addAll(initialListFilm);
            seeAllAdapter.notifyDataSetChanged();
            return;
        }
        String idU = sharedpreferences.getString("codeUser","");

        // The same value, 3, is sent as both str1 and str2.
        int nbrsq = 3;

        CryptR cryptR = new CryptR(sharedpreferences);
        String jsonString;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + nbrsq);
            jsonData.put("str2", "" + nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", idU);
            jsonData.put("str5", "");
            // str6 is put as the number 0, not a string, so it appears as 0 without quotes in the
            // JSON.
            jsonData.put("str6", 0);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        jsonString = jsonData.toString();



        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        // The search text travels as a separate BodyInfo argument next to the processed JSON.
        BodyInfo body = new BodyInfo(encryptedJsonString,name);
        Log.v("search_string",name);
        String u = module.toStringModule(7);
        String B= module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetFilms(u, "Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // An empty data field ends the callback and leaves the grid unchanged.
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }else{
                        return;
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Film>>() {}.getType();
                    List<Film> list = gson.fromJson(encryptedJsonString, listType);

                    if(list == null){
                        return;
                    }else {
                        // Drops responses for text that is no longer in the field. For example, a
                        // reply for "ab" that arrives after the user has typed "abc" is ignored.
                        if (!name.equals(searchView.getText().toString())) {
                            return;
                        }
                        // The results replace the contents of lesfilms, which the current adapter
                        // shows; initialListFilm is not touched, so clearing the query brings the
                        // category back.
                        lesfilms.clear();
                        lesfilms.addAll(list);
                        seeAllAdapter.notifyDataSetChanged();
                    }

                }
            }

            // A failed search is ignored and the grid keeps its current contents.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });

    }

    /**
     * Searches series the same way SearchFilms searches films. It works even before any series
     * category has loaded, because it creates the list and the adapter check is done in the
     * callback.
     */
    public void SearchSeries(String name){
        String idU = sharedpreferences.getString("codeUser","");
        // Short queries restore inisialListSerie, creating lesseries first if no category has
        // loaded yet.
        if (name.length() < 2){
            if (lesseries != null) {
                lesseries.clear();
            }else{
                lesseries = new ArrayList<>();
            }
            lesseries.addAll(inisialListSerie);
            if (seeAllSerieAdapter != null) {
                seeAllSerieAdapter.notifyDataSetChanged();
            }
            return;
        }
        // 3 is sent in both str1 and str2; the user code goes in str4.
        int nbrsq = 3;

        CryptR cryptR = new CryptR(sharedpreferences);
        String jsonString;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + nbrsq);
            jsonData.put("str2", "" + nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", "" + idU);
            jsonData.put("str5", "");
            jsonData.put("str6", 0);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        jsonString = jsonData.toString();


        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        // The name is sent as the second BodyInfo argument, as in the film search.
        BodyInfo body = new BodyInfo(encryptedJsonString,name);

        // Uses module index 8, the same index as the series category loader.
        String u = module.toStringModule(8);
        String B= module.toStringBModle();

        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetSeries(u, "Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // Without a data field the response is ignored.
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }else{
                        return;
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Serie>>() {}.getType();
                    List<Serie> list = gson.fromJson(encryptedJsonString, listType);

                    if(list == null){
                        return;
                    }else {
                        // Responses are skipped until a series adapter exists or when the search
                        // text has changed since the request was sent.
                        if (seeAllSerieAdapter == null || !name.equals(searchView.getText().toString())) {
                            return;
                        }
                        // The shown list is replaced in place; the snapshot stays as it is for
                        // later restoring.
                        lesseries.clear();
                        lesseries.addAll(list);
                        seeAllSerieAdapter.notifyDataSetChanged();
                    }

                }
            }

            // Search failures are ignored without any message.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });

    }
    /**
     * Orders the year list: "Annee" or "Genre" sorts before any other value, and all other strings
     * follow in reverse natural order, so years go from newest to oldest.
     */
    static class CustomComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (o1.equals("Annee") || o1.equals("Genre"))
                return -1; // Labels always come first
            if (o2.equals("Annee") || o2.equals("Genre"))
                return 1; // Labels always come first

            // Comparing o2 to o1 reverses the order; for example, "2021" comes before "2019".
            return o2.compareTo(o1);
        }
    }
}
