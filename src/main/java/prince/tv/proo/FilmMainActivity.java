/*
 * Shows a grid of either movies or series for one category chosen on the previous screen. onCreate
 * reads the mode from shared preferences and the category id from the launching intent, loads the
 * module values, then calls one of two fetch methods. Each fetch builds a JSON request, passes it
 * through CryptR, posts it with Retrofit, and on success passes the reply's data through the same
 * CryptR call before Gson parses it into the list behind the grid. Item clicks open a detail
 * screen for the chosen entry, and sizeoffilms, set by the reply, decides whether arrow keys reach
 * the grid or only show a toast.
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
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.CategorieFilmListViewAdapter;
import prince.tv.proo.Adapter.CategorieFilmsAdapter;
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
import prince.tv.proo.Model.Serie;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FilmMainActivity extends AppCompatActivity {

    AppModule module= new AppModule();
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that supplies the mode, the user code, the favourites,
     * the module values and the CryptR input; any code opening this same name reads the same
     * stored data.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    CategorieFilmsAdapter categoriesAdapter;
    List<CategorieFilms> listCats_init;
    ArrayList<CategorieFilms> listCat;
    String type;
    RelativeLayout backlayout;
    CategorieFilmListViewAdapter adapter;
    GridView lesFilmsView;
    ArrayList<Film> lesfilms;
    ArrayList<Serie> lesseries;
    SeeAllAdapter seeAllAdapter;
    SeeAllSerieAdapter seeAllSerieAdapter;
    /**
     * Index of the selected grid item, or -1 when nothing is selected; the selection listeners
     * keep it in step with currentview.
     */
    int posFocus=-1;
    TextView txt_Movies;
    String categorie_name;
    /**
     * Item count from the last successful reply, for movies or series alike. It stays 0 until a
     * reply arrives, and also after an empty one, so dispatchKeyEvent blocks arrow keys in both
     * cases.
     */
    int sizeoffilms=0;
    View currentview;
    int sortid=0;
    int id_cat;
    CheckUExp u;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_film_main);
        lesFilmsView=(GridView)findViewById(R.id.lesFilms);
        lesFilmsView.setSoundEffectsEnabled(false);
        backlayout=(RelativeLayout)findViewById(R.id.backlayout);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Only the exact value "movie" takes the movie path; any other stored value, including an
        // unexpected one, loads series.
        type=sharedpreferences.getString("movie_or_series","movie");
        txt_Movies=(TextView)findViewById(R.id.txt_Movies);
        Intent mIntent = getIntent();
        // When the extra is missing, the id is 0, and 0 gets the default request count of 2 in the
        // fetch methods.
        id_cat= mIntent.getIntExtra("bouquet",0);
        categorie_name=mIntent.getStringExtra("categorie_name");
        u=new CheckUExp(this,sharedpreferences);
        if(type.equals("movie"))
            txt_Movies.setText("Movies  "+categorie_name);
        else
            txt_Movies.setText("Series  "+categorie_name);

        // These are set before the fetch below, which asks this same module for the request path
        // and the base URL.
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));
        if(type.equals("movie"))
            getAllFilmsCategorie(id_cat);
        else
            getAllSeriesCategorie(id_cat);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();


        // Only key-down events are checked, so a press shows one toast and is not counted again on
        // release.
        if ((sizeoffilms==0) && (action == KeyEvent.ACTION_DOWN)) {

            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                    Toast.makeText(this, "Nothing here now...",Toast.LENGTH_SHORT).show();
                    // Returning true consumes the key, so the empty grid never receives the focus
                    // move.
                    return true;
                default:
                    break;
            }
        }


        // Once items are loaded, or for any other key or action, the normal dispatch moves focus
        // in the grid.
        return super.dispatchKeyEvent(event);
    }
    /**
     * Plays the scale-in animation when ok is true and the scale-out one otherwise, on the given
     * view.
     */
    public void setAnim(View v,boolean ok) {

        if(ok) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in_button);
            v.startAnimation(anim);
            // Fill-after keeps the view at the animation's final scale instead of snapping back
            // when it ends.
            anim.setFillAfter(true);
        }
        else
        {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);

        }
    }
    /**
     * Requests the films of one category and, on success, replaces the grid's adapter and
     * listeners with ones built over the parsed list.
     */
    public void getAllFilmsCategorie(int id) {
        String idU=sharedpreferences.getString("codeUser","");
        // The second request value depends on the id: id 2 sends 5, id 1 sends 7, and every other
        // id, such as 0 or 3, sends 2.
        int nbrsq=2;
        if(id==2)
            nbrsq=5;
        else if(id==1)
            nbrsq=7;

        String favoris="";
        // onCreate calls this method only when type is "movie", so favorisFilm is the key read on
        // that path.
        if(type.equals("movie"))
            favoris=sharedpreferences.getString("favorisFilm","");
        else
            favoris=sharedpreferences.getString("favorisSerie","");
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("str1","" + id);
            jsondata.put("str2","" + nbrsq);
            jsondata.put("str3",""+idU);
            // The film request repeats the user code here, while the series request sends an empty
            // string in this slot.
            jsondata.put("str4","" + idU);
            jsondata.put("str5",favoris);
            jsondata.put("str6","");
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a failure while building the request ends
            // the activity instead of sending a partial body.
            throw new RuntimeException(e);
        }
        String response = jsondata.toString();
        // The whole JSON text goes through CryptR before it is wrapped in the request body; the
        // reply is later passed through the same method.
        String cryptedR = cryptR.encryptDecrypt(response);
        BodyInfo body = new BodyInfo(cryptedR);
        String m= module.toStringModule(7);
        String baseUrl=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        ACCClient uc = retrofit.create(ACCClient.class);
        Call<DataReturn> cats=uc.GetFilmsByCategorie(m,"Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A reply with an error status does nothing: the grid stays as it was and
                // sizeoffilms keeps its old value.
                if (response.isSuccessful()) {
                    DataReturn dr = response.body();
                    String dataencript="";
                    // When the data is null, the text stays empty; Gson returns null for empty
                    // input, and the next line turns that into an empty list.
                    if(dr.getData()!=null) {
                        dataencript = dr.getData();
                        dataencript = cryptR.encryptDecrypt(dataencript);
                    }
                    Gson gson = new Gson();
                    Type userListType = new TypeToken<List<Film>>() { }.getType();
                    List<Film> lists = gson.fromJson(dataencript, userListType);
                    lesfilms = lists != null ? new ArrayList<>(lists) : new ArrayList<>();
                    // This count takes effect in dispatchKeyEvent at once, so arrow keys unlock as
                    // soon as a non-empty list is parsed.
                    sizeoffilms=lesfilms.size();
                    seeAllAdapter=new SeeAllAdapter(FilmMainActivity.this,lesfilms);
                    // A new adapter is set on each reply, so a later reply replaces the grid
                    // contents instead of adding to them.
                    lesFilmsView.setAdapter(seeAllAdapter);
                    seeAllAdapter.notifyDataSetChanged();
                    lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            Intent to=new Intent(FilmMainActivity.this,FilmActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The clicked position indexes lesfilms, which is the same list the
                            // adapter was built from, so the grid position and the list entry
                            // match.
                            to.putExtra("film",lesfilms.get(position));
                            startActivity(to);

                        }
                    });
                    lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // A null view leaves the previous selection in place.
                            if(view!=null) {

                                if (posFocus != -1) {

                                }

                                currentview = view;
                                posFocus = i;
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            for(int i=0;i<adapterView.getCount();i++)
                            {

                            }
                            currentview=null;
                            posFocus=-1;

                        }
                    });


                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Runs on network or conversion failure, not on error status codes, which arrive
                // in onResponse.
                AlertDialog alertDialog = new AlertDialog.Builder(FilmMainActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // The reply may come after the user has left; a finished screen shows no dialog.
                if (!isFinishing()) alertDialog.show();
            }
        });



    }
    /**
     * Same request flow as the film fetch, but it sends an empty fourth value, calls the series
     * endpoint and fills the grid with Serie items.
     */
    public void getAllSeriesCategorie(int id) {
        String idU=sharedpreferences.getString("codeUser","");
        int nbrsq=2;
        if(id==2)
            nbrsq=5;
        else if(id==1)
            nbrsq=7;

        String favoris="";
        // onCreate calls this method only when type is not "movie", so favorisSerie is the key
        // read on that path.
        if(type.equals("movie"))
            favoris=sharedpreferences.getString("favorisFilm","");
        else
            favoris=sharedpreferences.getString("favorisSerie","");
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("str1","" + id);
            jsondata.put("str2","" + nbrsq);
            jsondata.put("str3",""+idU);
            jsondata.put("str4","");
            jsondata.put("str5",favoris);
            jsondata.put("str6","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String response = jsondata.toString();
        String cryptedR = cryptR.encryptDecrypt(response);
        BodyInfo body = new BodyInfo(cryptedR);
        String m= module.toStringModule(8);
        String baseUrl=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        ACCClient uc = retrofit.create(ACCClient.class);
        Call<DataReturn> cats=uc.GetSeriesByCategorie(m,"Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    DataReturn dr = response.body();
                    String dataencript="";
                    if(dr.getData()!=null) {
                        dataencript = dr.getData();
                        dataencript = cryptR.encryptDecrypt(dataencript);
                    }
                    Gson gson = new Gson();



                    Type userListType = new TypeToken<List<Serie>>() { }.getType();
                    List<Serie> lists = gson.fromJson(dataencript, userListType);
                    lesseries = lists != null ? new ArrayList<>(lists) : new ArrayList<>();
                    sizeoffilms=lesseries.size();
                    // Unlike the film adapter, this one is given the item layout explicitly.
                    seeAllSerieAdapter=new SeeAllSerieAdapter(FilmMainActivity.this, R.layout.item_film_in_recycle,lesseries);
                    lesFilmsView.setAdapter(seeAllSerieAdapter);
                    seeAllSerieAdapter.notifyDataSetChanged();
                    lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            Intent to=new Intent(FilmMainActivity.this,SerieActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The Serie at the clicked position is passed to SerieActivity under
                            // the "serie" key.
                            to.putExtra("serie",lesseries.get(position));
                            startActivity(to);
                        }
                    });
                    lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            if(view!=null) {

                                if (posFocus != -1) {

                                }
                                currentview = view;
                                posFocus = i;
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            // With nothing selected, the saved view and index are cleared to -1.
                            currentview=null;
                            posFocus=-1;

                        }
                    });


                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                AlertDialog alertDialog = new AlertDialog.Builder(FilmMainActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // As in the film fetch, no dialog is shown once the activity is finishing.
                if (!isFinishing()) alertDialog.show();
            }
        });



    }
    /**
     * Orders strings with "Annee" and "Genre" first and all others in descending natural order.
     * For example, "Genre" against "2021" returns -1, so "Genre" comes first, and "2019" against
     * "2021" gives "2021".compareTo("2019"), which is positive, so "2021" comes before "2019".
     */
    static class CustomComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Vérifier si o1 ou o2 vaut "Annee" ou "Genre"
            if (o1.equals("Annee") || o1.equals("Genre")) {
                return -1; // Placer o1 avant o2
            } else if (o2.equals("Annee") || o2.equals("Genre")) {
                return 1; // Placer o2 avant o1
            } else {
                // Trier par ordre décroissant
                return o2.compareTo(o1);
            }
        }
    }



}
