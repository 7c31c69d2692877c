/*
 * Shows movie or series categories in a carousel and, below it, a grid of the titles in the
 * selected category. onCreate picks a phone or TV layout from the screen's physical height, loads
 * a background image, and starts two independent requests: showListCategorie and getBouquetCode.
 * When the category response arrives, it fills the carousel and asks getSevenFilmsSerieCategorie
 * for the first category's grid; each later carousel selection asks again, and a request counter
 * keeps only the newest grid response. getBouquetCode only rewrites a list of ids in
 * SharedPreferences, and dispatchKeyEvent steers the carousel with the D-pad using the position
 * fields that the category response sets.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer;
import com.gtomato.android.ui.widget.CarouselView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.BVSAdapter;
import prince.tv.proo.Adapter.SeeAllRecAdapter;
import prince.tv.proo.Adapter.SeeAllSerieRecAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.BouquetWithCode;
import prince.tv.proo.Model.Categorie;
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

public class FilmCatActivity extends AppCompatActivity {

    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    LinearLayoutManager HorizontalLayout;
    RecyclerView recyclerView;
    SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file used for every read and write here: user code, movie/series
     * mode, background URLs, module strings and the stored id list.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    CarouselView carouselView;
    TextView title;
    TextView datejour;
    TextView time;
    /**
     * Supplies the endpoint path and base URL for the category and grid requests; onCreate fills
     * it from preferences before the first request is built.
     */
    AppModule module = new AppModule();
    DateSys dateSys = new DateSys();
    CheckUExp u;
    BVSAdapter bvsAdapter;
    GridView lesFilmsView;
    SeeAllRecAdapter seeAllRecAdapter;
    SeeAllSerieRecAdapter seeAllSerieRecAdapter;
    ArrayList<Film> lesfilms;
    ArrayList<Serie> lesseries;
    PercentRelativeLayout backlayout;
    TextView film_serie_txt;
    boolean isAndroidTV;
    int lanc = 0;
    /**
     * Supplies the path and base URL for getBouquetCode only; its values are set in onCreate
     * before that call.
     */
    ModuleResource moduleResource = new ModuleResource();
    /**
     * Stays zero until a non-empty category list arrives; while it is zero, dispatchKeyEvent
     * swallows the D-pad keys and shows a toast.
     */
    int sizeofbouquet=0;
    /**
     * Carousel index moved by the D-pad; it wraps within 0 to maxPosition - 1 and is the index
     * passed to the adapter's clickitem on centre press.
     */
    int currentPosition = 0;
    int maxPosition = 0;
    boolean is_smartphone=false;
    /**
     * Taken from the intent extra "bouquet" (0 if absent) and sent as str3 in both the category
     * request and the id-list request.
     */
    int id_cat=0;
    /**
     * Last grid cell reported by the grid's selection listener, with its index in posFocus; both
     * are cleared (null and -1) when nothing is selected.
     */
    View currentview;
    /**
     * Picasso holds Target objects only weakly, so keeping it in a field stops the background
     * callback from being collected before the bitmap arrives.
     */
    Target backTarget;
    /**
     * Counts grid requests; each response compares its captured number against this value and is
     * applied only if no newer request was sent after it.
     */
    int gridRequest = 0;

    int posFocus=-1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar for this window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, so the height used below does not depend
        // on bars or decorations.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // Physical screen height in cm decides between phone and TV layout
        float dpcm = (metrics.densityDpi / 2.54f);
        // densityDpi / 2.54 gives pixels per centimetre. At 320 dpi (about 126 px/cm), 1080 px is
        // about 8.6 cm, which is over 8, so the TV layout is used; 720 px is about 5.7 cm, so the
        // phone layout is used.
        float hcm = metrics.heightPixels / dpcm;
        if (hcm > 8 ) {
            is_smartphone=false;
        } else {
            is_smartphone=true;
        }

        // Both layouts must contain every view id looked up below, or findViewById returns null
        // and the later calls fail.
        if(is_smartphone)
        {
            setContentView(R.layout.activity_film_cat_phone);
        }
        else
        {
            setContentView(R.layout.activity_film_cat);
        }
        lesFilmsView = findViewById(R.id.lesFilmsRec);
        film_serie_txt=findViewById(R.id.film_serie_txt);
        lesFilmsView.setSoundEffectsEnabled(false);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(FilmCatActivity.this, sharedpreferences);
        backlayout = (PercentRelativeLayout) findViewById(R.id.backlayout);
        Intent in = getIntent();
        id_cat= in.getIntExtra("bouquet", 0);
        // The "movie" / other mode chosen here selects the heading, the background key, the
        // carousel title and, later, the endpoint and model type for the grid.
        String type = sharedpreferences.getString("movie_or_series", "movie");
        if (type.equals("movie")) {
            film_serie_txt.setText("Nouveaux Films");
            String Bac = sharedpreferences.getString("Backback_vod", "");
            // An empty URL is skipped because Picasso's load throws on an empty path; without an
            // image, the layout keeps its own background.
            if (!Bac.isEmpty())
            Picasso.get().load(Bac).into(backTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Only a successful load replaces the background; failure and placeholder
                    // callbacks leave the layout unchanged.
                    if (bitmap != null) {
                        backlayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });




        } else {
            // Series branch: same image handling from a different key; film_serie_txt keeps
            // whatever text the layout gives it.
            String Bac = sharedpreferences.getString("Backback_series", "");
            if (!Bac.isEmpty())
            Picasso.get().load(Bac).into(backTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (bitmap != null) {
                        backlayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });
        }
        carouselView = (CarouselView) findViewById(R.id.carouselvod);
        title = (TextView) findViewById(R.id.title);
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
       // The leanback feature check reports whether the device declares TV support; it is read
       // only during carousel setup.
       isAndroidTV = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);

        if (type.equals("movie")) {
            title.setText("VOD");
        } else {
            title.setText("Series");
        }
        // These module values must be set before showListCategorie, because that method builds its
        // URL and path from module right away.
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));
        showListCategorie();
        // moduleResource is filled after the category request has started but before
        // getBouquetCode reads it; the two requests then run independently.
        moduleResource.setAp(sharedpreferences.getString("r1", ""));
        moduleResource.setBa(sharedpreferences.getString("r2", ""));
        moduleResource.setPo(sharedpreferences.getString("r3", ""));
        getBouquetCode();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();

        // Before categories load, or when the list came back empty, D-pad presses are consumed so
        // focus never moves into empty views.
        if (sizeofbouquet == 0) {
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return true;
                }
            }
        } else {
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                // When the grid lacks focus, left, right and centre drive the carousel; up, down
                // and all keys while the grid is focused go to the default handling, which lets
                // focus move into and around the grid.
                if(!lesFilmsView.isFocused())
                {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // With maxPosition 5, left from 0 wraps to 4, and right from 4 wraps
                            // to 0.
                            currentPosition--;
                            if (currentPosition < 0) {
                                currentPosition = maxPosition - 1;
                            }
                            carouselView.scrollToPosition(currentPosition);
                            return true;

                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            currentPosition++;
                            if (currentPosition >= maxPosition) {
                                currentPosition = 0;
                            }
                            carouselView.scrollToPosition(currentPosition);
                            return true;

                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            if (bvsAdapter != null) {
                                // The centre press is handled by the carousel adapter for the
                                // current index; the key is consumed even if the adapter does not
                                // exist yet.
                                bvsAdapter.clickitem(currentPosition, this);
                            }
                            return true;
                    }
                }

            }
        }

        return super.dispatchKeyEvent(event);
    }

    public void showListCategorie() {
        // The request body is a JSON object with fixed keys str1 to str6: user code, mode,
        // category id, then three empty strings.
        String id = sharedpreferences.getString("codeUser", "");
        String type = sharedpreferences.getString("movie_or_series", "movie");
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + id);
            jsonData.put("str2", type);
            jsonData.put("str3", "" + id_cat);
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");

        } catch (JSONException e) {
            // put with string values is not expected to fail; if it does, the error surfaces as an
            // unchecked exception instead of sending a partial body.
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();

        // The serialized JSON goes through CryptR.encryptDecrypt before being wrapped in BodyInfo;
        // the same call is applied to the response data before parsing.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String u = module.toStringModule(22);

        String baseUrl = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        // The call takes the module path, a fixed client string and the body; enqueue runs it off
        // the main thread and delivers the callbacks on it.
        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetCategorieFilms(u, "Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A non-success HTTP status is ignored with no dialog, so the carousel stays empty
                // and the keys stay blocked.
                if (response.isSuccessful()) {
                    DataReturn data = response.body();
                    // A success with no data shows a connection error and builds nothing, so
                    // sizeofbouquet stays zero.
                    if (data.getData() == null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(FilmCatActivity.this).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    } else {
                        String encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CategorieFilms>>() {
                        }.getType();
                        // The converted text is parsed as a JSON array of CategorieFilms, in
                        // server order.
                        List<CategorieFilms> listCats = gson.fromJson(encryptedJsonString, listType);
                        List<Bouquet> listBouquet = new ArrayList<Bouquet>();
                        for (int i = 0; i < listCats.size(); i++) {
                            // Each category becomes a Bouquet holding its id, name, order as a
                            // string and an empty Categorie.
                            Bouquet b = new Bouquet(listCats.get(i).getId(), listCats.get(i).getCategory_name(), "" + listCats.get(i).getCat_order(), new Categorie());
                            listBouquet.add(b);
                        }
                      bvsAdapter = new BVSAdapter(listBouquet, FilmCatActivity.this,sharedpreferences,is_smartphone);
                        HorizontalLayout
                                = new LinearLayoutManager(
                                FilmCatActivity.this,
                                LinearLayoutManager.HORIZONTAL,
                                false);
                        // Both counters take the category count; maxPosition bounds the D-pad
                        // wrap, and a non-zero sizeofbouquet turns on carousel key handling.
                        maxPosition = listCats.size();
                        sizeofbouquet = listCats.size();
                        FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                        flatMerryGoRoundTransformer.setFarAlpha(0.2);
                        if (is_smartphone) {
                            PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) carouselView.getLayoutParams();
                            // On phones the carousel is pulled up by a negative top margin of 50
                            // pixels.
                            params.setMargins(0,-50,0,0);
                            carouselView.setLayoutParams(params);

                        }

                        if (is_smartphone) {
                            // Phones use a smaller far scale and a wider horizontal viewport than
                            // TVs, so side items shrink more and spread wider.
                            flatMerryGoRoundTransformer.setFarScale(0.2);
                        } else {
                            flatMerryGoRoundTransformer.setFarScale(0.8);
                        }
                        if (is_smartphone) {
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        } else {
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.65);
                        }

                        flatMerryGoRoundTransformer.setViewPerspective(0.01);
                        carouselView.setGravity(Gravity.TOP);
                        // Not infinite, so the carousel stops at its ends; the D-pad wrap above is
                        // done by the key handler.
                        carouselView.setInfinite(false);
                        if (isAndroidTV) {
                            carouselView.setExtraVisibleChilds(-1);
                        } else if (is_smartphone) {
                            carouselView.setExtraVisibleChilds(-1);
                        } else {
                            carouselView.setExtraVisibleChilds(-1);
                        }

                        carouselView.setTransformer(flatMerryGoRoundTransformer);
                        carouselView.setAdapter(bvsAdapter);
                        carouselView.setOnItemSelectedListener(new CarouselView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(CarouselView carouselView, int position, int oldPosition, RecyclerView.Adapter adapter) {

                                // Each newly selected category sends a new grid request. Only the
                                // response to the latest request is applied to the grid.
                                getSevenFilmsSerieCategorie(listCats.get(position).getId(),type);

                            }

                            @Override
                            public void onItemDeselected(CarouselView carouselView, int position, int oldPosition, RecyclerView.Adapter adapter) {

                            }
                        });
                        // Loads the first category's grid at once; an empty list sends no grid
                        // request.
                        if (!listCats.isEmpty()) {
                            getSevenFilmsSerieCategorie(listCats.get(0).getId(),type);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                AlertDialog alertDialog = new AlertDialog.Builder(FilmCatActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();

            }
        });
    }

    public void getBouquetCode() {
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // Only str3 carries data here (the category id); the other five keys are sent as empty
            // strings.
            jsonData.put("str1", "");
            jsonData.put("str2", "");
            jsonData.put("str3","" + id_cat);
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();

        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);


        // Path and base URL come from moduleResource, not from module as in the other two
        // requests.
        String u = moduleResource.AP(2);

        String baseUrl = moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        Call<DataReturn> cats = retrofit.create(ACCClient.class).getBCode(u, "Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    DataReturn data = response.body();
                    // With no data the text stays empty; Gson returns null for empty input, which
                    // the check below turns into an empty list, so the stored count becomes 0.
                    String encryptedJsonString ="";
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<BouquetWithCode>>() {
                    }.getType();
                    List<BouquetWithCode> listBouquet = gson.fromJson(encryptedJsonString, listType);
                    if (listBouquet == null) {
                        listBouquet = new ArrayList<BouquetWithCode>();
                    }
                    // Old keys b0 to b(n-1) are removed first so that a shorter new list leaves no
                    // stale entries. With 5 old and 3 new, b3 and b4 are removed and b0 to b2 are
                    // rewritten.
                    int n = sharedpreferences.getInt("nbr_b_code", 0);
                    for (int i = 0; i < n; i++) {
                        sharedpreferences.edit().remove("b" + i).commit();
                    }
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The count and the ids go into one editor and a single synchronous commit, so
                    // readers see the new count together with its ids.
                    editor.putInt("nbr_b_code", listBouquet.size());
                    for (int i = 0; i < listBouquet.size(); i++) {
                        editor.putInt("b" + i, listBouquet.get(i).getId_bouquet());
                    }
                    editor.commit();


                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // The failure dialog is the only visible result of this request; the preferences
                // are left as they were.
                AlertDialog alertDialog = new AlertDialog.Builder(FilmCatActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();

            }
        });

    }




    public void getSevenFilmsSerieCategorie(int id, String type) {



        // The grid request body has three keys: category id, user code and mode.
        String idU = sharedpreferences.getString("codeUser", "");
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" + id);
            jsonData.put("str2", "" + idU);
            jsonData.put("str3", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();

        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String u;
        // The endpoint path depends on the mode, so movies and series are fetched from different
        // paths on the same base URL.
        if (type.equals("movie")) {
            u = module.toStringModule(24);
        } else {
            u = module.toStringModule(25);
        }

        String baseUrl = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).GetFilmsByCategorie(u, "Prince-TV-Pro",body);
        // The number is captured before enqueue, so the callback knows which request it answers.
        final int req = ++gridRequest;
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // If category A is selected (request 1) and then B (request 2), A's late response
                // has req 1 while gridRequest is 2, so it is dropped and B's grid is kept.
                if (response.isSuccessful() && req == gridRequest) {
                    DataReturn data = response.body();
                    // Null data leaves empty text; Gson then yields null, which becomes an empty
                    // list and an empty grid.
                    String encryptedJsonString="";
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();

                    if (type.equals("movie")) {
                        Type listType = new TypeToken<List<Film>>() {
                        }.getType();
                        List<Film> list = gson.fromJson(encryptedJsonString, listType);
                        if (list == null) {
                            list = new ArrayList<Film>();
                        }


                        // The list goes into a field because the click listener reads lesfilms at
                        // click time; the position maps straight to the adapter's list.
                        lesfilms = new ArrayList<Film>(list);

                        // A new adapter is built for every applied response, so the grid shows
                        // only the newest category.
                        seeAllRecAdapter = new SeeAllRecAdapter(FilmCatActivity.this,lesfilms);
                        lesFilmsView.setAdapter(seeAllRecAdapter);
                        seeAllRecAdapter.notifyDataSetChanged();

                        // The click and selection listeners are replaced on every response, so
                        // they always point at the current mode's list.
                        lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent to = new Intent(FilmCatActivity.this, FilmActivity.class);
                                // NEW_TASK is set on the intent that opens the detail screen.
                                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Passing the Film as an extra requires it to be Serializable or
                                // Parcelable.
                                to.putExtra("film", lesfilms.get(position));
                                startActivity(to);
                            }
                        });

                        lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                // A null view is ignored, so the last real selection is kept.
                                if(view!=null)
                                {
                                    currentview=view;
                                    posFocus=position;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent)
                            {
                                currentview=null;
                                posFocus=-1;
                            }
                        });


                    } else {
                        // The series branch mirrors the movie branch with Serie, a given item
                        // layout, and SerieActivity as the target.
                        Type listType = new TypeToken<List<Serie>>() {
                        }.getType();
                        List<Serie> list = gson.fromJson(encryptedJsonString, listType);
                        if (list == null) {
                            list = new ArrayList<Serie>();
                        }


                        lesseries = new ArrayList<Serie>(list);

                        seeAllSerieRecAdapter = new SeeAllSerieRecAdapter(FilmCatActivity.this,R.layout.item_film_in_recycle_rec,lesseries);
                        lesFilmsView.setAdapter(seeAllSerieRecAdapter);
                        seeAllSerieRecAdapter.notifyDataSetChanged();


                        lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent to = new Intent(FilmCatActivity.this, SerieActivity.class);
                                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The chosen Serie goes to SerieActivity under the "serie" key.
                                to.putExtra("serie", lesseries.get(position));
                                startActivity(to);
                            }
                        });
                        lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                            {
                                if(view!=null)
                                {
                                    currentview=view;
                                    posFocus=position;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent)
                            {
                                currentview=null;
                                posFocus=-1;
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Any failed grid request shows this dialog, including one already replaced by a
                // newer request, because the counter is checked only on success.
                AlertDialog alertDialog = new AlertDialog.Builder(FilmCatActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();

            }
        });
    }
}
