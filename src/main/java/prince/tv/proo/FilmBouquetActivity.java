/*
 * Shows a horizontal carousel of film or series bouquets, chosen by the "movie_or_series"
 * preference, over a background image loaded from a stored URL. onCreate reads preferences, starts
 * the clock views and measures the screen, then fires two independent asynchronous Retrofit calls.
 * One fetches the bouquet list, decodes it with CryptR, puts a "recently added" entry and, when
 * favorites exist, a "My List" entry in front, and binds the list to the carousel. The other
 * fetches a list of bouquet ids and stores it in preferences as a count plus indexed keys. The
 * list callback, onResume and dispatchKeyEvent share currentPosition and maxPosition to track the
 * selected carousel entry.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import prince.tv.proo.Adapter.BouquetFilmAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.AuthUser;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.BouquetWithCode;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.ModuleResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FilmBouquetActivity extends AppCompatActivity {

    TextView time,datejour  ;
    BouquetFilmAdapter bouquetAdapter;
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    SharedPreferences sharedpreferences;
    /**
     * Built in onCreate from this activity and the shared preferences.
     */
    CheckUExp u;
    CarouselView carouselView;
    LinearLayoutManager HorizontalLayout;
    /**
     * Set to 1 once the carousel has its adapter.
     */
    int lanc=0;
    ModuleResource moduleResource=new ModuleResource();
    /**
     * Number of carousel entries once the list has loaded; while it is 0, dispatchKeyEvent answers
     * D-pad keys with a toast instead of moving.
     */
    int sizeofbouquet=0;
    /**
     * Index of the selected carousel entry, kept in the range [0, maxPosition) by the key
     * handler's wrap-around.
     */
    int currentPosition=0;
    /**
     * Entry count last seen; it is the wrap bound for D-pad moves and lets onResume detect entries
     * inserted or removed at the front.
     */
    int maxPosition=0;
    boolean isAndroidTV;
    PercentRelativeLayout backlayout;
    boolean is_smartphone=false;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the anonymous target
     * and stops it from being collected before the image arrives.
     */
    Target backTarget;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar so the carousel can use the full screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_film_bouquet);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(this,sharedpreferences);


        time=(TextView) findViewById(R.id.time);
        datejour=(TextView) findViewById(R.id.datejour);
        carouselView=(CarouselView) findViewById(R.id.carouselBV);
        backlayout=(PercentRelativeLayout) findViewById(R.id.backlayout);

        // Movies and series keep separate background URLs; any value other than "movie" is treated
        // as series.
        String type=sharedpreferences.getString("movie_or_series","movie");
        if ( type.equals("movie")){
            String Bac =sharedpreferences.getString("Backback_vod", "");

            // With no stored URL nothing is loaded and the layout keeps its own background.
            if (!Bac.isEmpty())
            Picasso.get().load(Bac).into(backTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (bitmap != null) {
                        backlayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });
        }else{
            String Bac =sharedpreferences.getString("Backback_series", "");

            if (!Bac.isEmpty())
            Picasso.get().load(Bac).into(backTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (bitmap != null) {
                        backlayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });

        }

         // dateSys is a field initializer, so it already exists here although it is declared lower
         // in the class.
         dateSys.startTimeAndDate(time,datejour);

        // The leanback feature marks an Android TV device; the flag later chooses how many extra
        // carousel children are visible.
        isAndroidTV = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);


        // Screens less than 8 cm tall are treated as smartphones
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Converts dots per inch to dots per centimetre, e.g. 320 dpi gives about 126 dots/cm, so
        // 720 pixels of height is about 5.7 cm and counts as a smartphone, while 1080 pixels at
        // 160 dpi is about 17 cm and does not.
        float dpcm = displayMetrics.densityDpi / 2.54f;
        float heightCm = displayMetrics.heightPixels / dpcm;
        if (heightCm > 8.0f) {
            is_smartphone=false;
        } else {
            is_smartphone=true;
        }


        // These module parts must be set before showListCategorie runs, because that method builds
        // its endpoint and base URL from module.
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));

        showListCategorie();

        // The same holds here: moduleResource supplies the URL that getBouquetCode uses, so these
        // setters come first.
        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));
        getBouquetCode();
    }


    @Override
    public void onResume() {
        // Picks the favorites key for the current mode, the same way showListCategorie does.
        String favKey = sharedpreferences.getString("movie_or_series","movie").equals("movie") ? "favorisFilm" : "favorisSerie";
        // Replacing commas with '@' keeps the length, so this only tests whether the stored
        // favorites string is empty.
        if (sharedpreferences.getString(favKey,"").replace(",","@").length()==0){
            if (bouquetAdapter !=null) {
                bouquetAdapter.UpdateFav(false);
            }
        }else{
            if (bouquetAdapter !=null) {
                bouquetAdapter.UpdateFav(true);
            }
        }
        if (bouquetAdapter != null) {
            // The Favorites entry comes and goes at index 0, so the selection moves with the entries.
            currentPosition = Math.max(0, currentPosition + bouquetAdapter.getItemCount() - maxPosition);
            maxPosition = bouquetAdapter.getItemCount();
            carouselView.scrollToPosition(currentPosition);
        }
        super.onResume();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyAction = event.getAction();
        // Until the list arrives, D-pad presses are consumed with a toast; other keys such as Back
        // fall through to normal dispatch.
        if (sizeofbouquet == 0) {
            if (keyAction == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return true;
                }
            }
        }else{
            if (keyAction == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Wraps left past the first entry, e.g. with 4 entries, 0 becomes 3.
                        currentPosition--;
                        if (currentPosition < 0) {
                            currentPosition = maxPosition - 1;
                        }
                        carouselView.scrollToPosition(currentPosition);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        currentPosition++;
                        // Wraps right past the last entry, e.g. with 4 entries, 3 becomes 0.
                        if (currentPosition >= maxPosition) { currentPosition = 0; }
                        carouselView.scrollToPosition(currentPosition);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (bouquetAdapter !=null) {
                            // Hands the selected index and this activity to the adapter, which
                            // handles opening the entry.
                            bouquetAdapter.clickitem(currentPosition,this);
                        }
                        return true;
                }
            }
        }
        // Key-up events and unhandled keys get the default handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Scales a view up when it gains focus and back down when it loses it; fill-after keeps the
     * final scale. It is set right after the start, and it still takes effect because the
     * animation only runs on later frames.
     */
    public void setAnim(View v, boolean hasFocus){
        if (hasFocus){
            Animation anim = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.scale_in_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }else{
            Animation anim = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }

    DateSys dateSys=new DateSys();
    AppModule module=new AppModule();


    /**
     * Asks the server for the bouquet list of the current mode, sending the user code and the mode
     * encrypted inside an AuthUser body. On success it builds the carousel: adapter, transformer
     * and layout are all configured in the callback on the main thread.
     */
    public void showListCategorie()
    {
        String id =sharedpreferences.getString("codeUser", "");
        String type =sharedpreferences.getString("movie_or_series", "movie");
            CryptR cryptR =new CryptR(sharedpreferences);
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("code", "" + id);
                jsonData.put("macW", type + "");
                jsonData.put("macE", "");
                jsonData.put("android_id", "");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String jsonString = jsonData.toString();

        // The same encryptDecrypt call also turns the server's reply back into JSON in onResponse.
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        AuthUser authUser=new AuthUser(encryptedJsonString);

            // The endpoint path and base URL come from module, whose parts were set in onCreate
            // from preferences.
            String u = module.toStringModule(21);
            String baseUrl = module.toStringBModle();
            Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
            ACCClient client = retrofit.create(ACCClient.class);
            Call<DataReturn> cats = client.ListBouquet(u, "Prince-TV-Pro", authUser);
            cats.enqueue(new Callback<DataReturn>() {
                @Override
                public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                    // A non-success HTTP status does nothing, leaving the carousel empty and
                    // sizeofbouquet at 0.
                    if (response.isSuccessful()) {
                        DataReturn data = response.body();
                        // A missing body or payload also returns early, with the same empty
                        // result.
                        if (data == null || data.getData() == null) {
                            return;
                        }

                        String encryptedJsonString=cryptR.encryptDecrypt(data.getData());
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Bouquet>>() {}.getType();
                        List<Bouquet> listBouquet = gson.fromJson(encryptedJsonString, listType);
                        // This is the same list object, not a copy; the entries below are inserted
                        // into the list Gson returned.
                        List<Bouquet> listBouquetF = listBouquet;

                        String favoris="";
                        if (type.equals("movie")){
                            favoris=sharedpreferences.getString("favorisFilm","");
                        }else{
                            favoris=sharedpreferences.getString("favorisSerie","");
                        }
                         Bouquet mybou=new Bouquet(2,"My List","0",new Categorie(2,"My LIST",0,2));
                         Bouquet recemment_ajoute=new Bouquet(1,"récemment ajouté","0",new Categorie(1,"My LIST",0,1));

                        // Insertion order matters: "recently added" goes to index 0 first, then
                        // "My List" is pushed in front of it. For example, 3 server bouquets plus
                        // favorites give My List, recently added, then the 3 bouquets, 5 entries
                        // in all.
                        listBouquetF.add(0,recemment_ajoute);

                        if (favoris.length()>0) {
                            listBouquetF.add(0,mybou);
                        }

                        // currentPosition is not reset here; it keeps whatever value it had before
                        // the list arrived.
                        sizeofbouquet=listBouquetF.size();
                        maxPosition = listBouquetF.size();
                        bouquetAdapter = new BouquetFilmAdapter(listBouquetF ,FilmBouquetActivity.this,sharedpreferences);
                        HorizontalLayout = new LinearLayoutManager(FilmBouquetActivity.this,LinearLayoutManager.HORIZONTAL,false);

                        FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                        flatMerryGoRoundTransformer.setFarAlpha(0.2);


                        carouselView.setInfinite(true);

                        if(is_smartphone){
                            // On small screens the carousel is pulled up by 80 pixels through a
                            // negative top margin.
                            PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) carouselView.getLayoutParams();
                            layoutParams.setMargins(
                                    0, -80, 0, 0);
                            carouselView.setLayoutParams(layoutParams);
                        }

                        // Entries far from the centre shrink to 0.2 on small screens and 0.4
                        // elsewhere.
                        if(is_smartphone){
                            flatMerryGoRoundTransformer.setFarScale(0.2);
                        }else{
                            flatMerryGoRoundTransformer.setFarScale(0.4);
                        }
                        // Both branches set the same horizontal viewport of 0.8.
                        if(is_smartphone){
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        }else{
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        }

                        flatMerryGoRoundTransformer.setViewPerspective(0.01);
                        carouselView.setGravity(Gravity.CENTER);
                        // This later setInfinite(false) is the value in force when the adapter is
                        // attached; wrap-around for D-pad moves comes from dispatchKeyEvent.
                        carouselView.setInfinite(false);

                        // TVs and large screens use -1 extra visible children, small phones 0.
                        if (isAndroidTV) {
                            carouselView.setExtraVisibleChilds(-1);
                        }else {
                            if(is_smartphone){
                                carouselView.setExtraVisibleChilds(0);
                            }else{
                                carouselView.setExtraVisibleChilds(-1);
                            }
                        }
                        // The transformer and adapter are attached last, so the first layout uses
                        // all the settings above.
                        carouselView.setTransformer(flatMerryGoRoundTransformer);
                        carouselView.setAdapter(bouquetAdapter);
                        lanc=1;
                    }
                }
                @Override
                public void onFailure(Call<DataReturn> call, Throwable t) {
                    // Only a transport failure shows this dialog; error statuses were ignored
                    // above.
                    AlertDialog alertDialog = new AlertDialog.Builder(FilmBouquetActivity.this).create();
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

    /**
     * Requests the list of bouquet ids with a body of six empty fields, encrypted like the list
     * request, and replaces the "b"-indexed ids stored in preferences with the result.
     */
    public void getBouquetCode() {

        CryptR cryptR =new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "" );
            jsonData.put("str2", "" );
            jsonData.put("str3", "" );
            jsonData.put("str4", "" );
            jsonData.put("str5", "" );
            jsonData.put("str6", "" );
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);
        String u = moduleResource.AP(2);
        String baseUrl = moduleResource.B();

        Retrofit retrofit = ACCService.ConfRetrofit(baseUrl);
        ACCClient client = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = client.getBCode(u, "Prince-TV-Pro" , body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                if (response.isSuccessful()) {
                    DataReturn data = response.body();
                    String encryptedJsonString="";

                    // A missing payload leaves the string empty; Gson returns null for empty
                    // input, and the check below turns that into an empty list.
                    if (data.getData()!=null) {
                        encryptedJsonString= cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<BouquetWithCode>>() {}.getType();
                    List<BouquetWithCode> listBouquet = gson.fromJson(encryptedJsonString, listType);
                    if (listBouquet == null) {
                        listBouquet = new ArrayList<>();
                    }

                    // Removes every id from the previous run before writing the new ones. For
                    // example, with 5 stored ids and 3 new ones, the stale keys b3 and b4 would
                    // otherwise survive.
                    int n=sharedpreferences.getInt("nbr_b_code",0);
                    for (int i=0;i<n;i++) {
                        sharedpreferences.edit().remove("b" + i).commit();
                    }

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // Stores the new count and the ids in server order under b0, b1 and so on,
                    // committed together in one edit.
                    editor.putInt("nbr_b_code" , listBouquet.size());
                    for (int i=0;i<listBouquet.size();i++) {
                        editor.putInt("b"+i , listBouquet.get(i).getId_bouquet());
                    }
                    editor.commit();

                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Network failures show the same dismissible server-error dialog as the list
                // request.
                AlertDialog alertDialog = new AlertDialog.Builder(FilmBouquetActivity.this).create();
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
