/*
 * Shows a horizontal carousel of categories for live TV, kids content or radio, chosen by the
 * stored "tv_or_radio" preference. onCreate reads preferences and measures the screen to tell a
 * phone from a larger display. It then calls one of three loaders and starts an optional
 * background image download. Each loader builds a small JSON request, passes it through
 * CryptR.encryptDecrypt and posts it with Retrofit; on success it runs the reply data back through
 * the same call, parses it with Gson and installs an adapter and a FlatMerryGoRoundTransformer on
 * the carousel. The loaders set sizeofbouquet, maxPosition and the adapter fields, which
 * dispatchKeyEvent later reads to move through and open items with a D-pad.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer;
import com.gtomato.android.ui.widget.CarouselView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.CategorieTvAdapter;
import prince.tv.proo.Adapter.CategorieTvAdapterType;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.AuthUser;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CategorieWithType;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the preference handle, the carousel and the D-pad cursor state that the network callbacks
 * and the key handling share; Retrofit delivers its callbacks on the main thread, so all of this
 * state is read and written there.
 */
public class CategorieTvActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file behind every read here, including the module strings,
     * the user code and the background URLs.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    CheckUExp u;
    CarouselView carousel_cat;
    /**
     * Adapter for the TV and radio lists; a D-pad centre press checks it first, which is why the
     * kids loader sets it to null.
     */
    CategorieTvAdapter categorieTvAdapter;
    /**
     * Set only by the kids loader; dispatchKeyEvent uses it when categorieTvAdapter is null.
     */
    CategorieTvAdapterType categorieTvAdapterType;
    LinearLayoutManager HorizontalLayout;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    TextView time, datejour;
    AppModule module = new AppModule();
    DateSys dateSys = new DateSys();
    /**
     * sizeofbouquet stays 0 until a non-empty list arrives, and that switches the key handling
     * from the empty-list toast to carousel navigation; currentPosition is the D-pad cursor, which
     * the wrap logic keeps between 0 and maxPosition - 1; lanc is set to 1 once an adapter is
     * installed.
     */
    int lanc = 0, id_bouquet, sizeofbouquet = 0, currentPosition = 0;
    /**
     * Wrap bound for the cursor; each loader sets it equal to sizeofbouquet.
     */
    int maxPosition = 0;
    View ChildView;
    int RecyclerViewItemPosition;
    /**
     * Comes from the leanback feature flag and only changes how many extra carousel children are
     * requested.
     */
    boolean isAndroidTV;
    /**
     * True when the screen's vertical extent is 8 cm or less; it selects the tighter carousel
     * settings and the negative top margin.
     */
    boolean is_smartphone;
    PercentRelativeLayout backlayout;
    // Picasso keeps its targets only weakly, so the background target is held here.
    Target backTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar; without an immersive flag Android shows the bar again on the
        // next touch, so this lasts only until the user interacts.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_categorie_tv);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(CategorieTvActivity.this, sharedpreferences);

        carousel_cat = (CarouselView) findViewById(R.id.carousel_cat);
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());

        // Initialize Views with ids.
        time = (TextView) findViewById(R.id.time);
        datejour = (TextView) findViewById(R.id.datejour);
        dateSys.startTimeAndDate(time, datejour);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, system bars included, and heightPixels is the
        // vertical side in the current orientation, so a landscape screen reports its shorter
        // side.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        // Screen size in centimetres, used to tell phones from larger screens
        float dpcm = displayMetrics.densityDpi / 2.54f;

        float heightInPx = displayMetrics.heightPixels;

        // This value is pixels divided by dots per centimetre, so it holds centimetres. For
        // example, densityDpi 420 gives dpcm 165.35, and 1080 px divided by that is about 6.5.
        float heightCm = heightInPx / dpcm;

        // Leanback is the system feature that Android TV devices declare; it is checked apart from
        // screen size.
        isAndroidTV = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);

        // The threshold is 8 cm: for example, densityDpi 320 gives dpcm 125.98, and 1080 px /
        // 125.98 is about 8.57 cm, so that screen is not treated as a phone.
        if(heightCm > 8.0){
            is_smartphone = false;
        }else{
            is_smartphone = true;
        }

        // Each branch below may replace this layout's background once its image download finishes.
        backlayout = (PercentRelativeLayout) findViewById(R.id.backlayout);


        // Bouquet id from the launching intent, or 0 when the extra is missing; only the TV loader
        // sends it to the server.
        id_bouquet = getIntent().getIntExtra("bouquet", 0);

        // These stored strings feed AppModule, which the loaders turn into the call's first
        // argument and into the value given to ACCService.ConfRetrofit, so they must be set before
        // any loader runs.
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        // Picks the content kind; any other value, a missing one included, falls through to the
        // radio list.
        String type = sharedpreferences.getString("tv_or_radio", "");
        if(type.equals("tv")){
            // The loader is asynchronous, so the background download below runs at the same time
            // and either may finish first.
            showListCategorie();
            String Bac = sharedpreferences.getString("Backback_live", "");
            // A blank URL skips the download and keeps the layout's own background; a loaded
            // bitmap becomes the background, and a failed load changes nothing.
            if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if(bitmap != null){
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
        }else if(type.equals("kids")){
            showKidsList();
            // kids_or_sh picks which of four stored background URLs to use; any other value leaves
            // the background unchanged, but the kids list still loads.
            String stype = sharedpreferences.getString("kids_or_sh", "");
            if(stype.equals("item1")){
                String Bac = sharedpreferences.getString("Backback_item_1", "");
                if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if(bitmap != null){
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
            }else if(stype.equals("item2")){
                String Bac = sharedpreferences.getString("Backback_item_2", "");
                if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if(bitmap != null){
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
            } else if(stype.equals("item3")){
                String Bac = sharedpreferences.getString("Backback_item_3", "");
                if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if(bitmap != null){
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
            }else if(stype.equals("item4")){
                String Bac = sharedpreferences.getString("Backback_item_4", "");
                if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if(bitmap != null){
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
        }else{
            // Radio is the default branch and uses its own stored background URL.
            showRadioList();
            String Bac = sharedpreferences.getString("Backback_radio", "");
            if(!Bac.trim().isEmpty()) Picasso.get().load(Bac).into(backTarget = new com.squareup.picasso.Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if(bitmap != null){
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

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Intercepts D-pad keys before the view focus system sees them, so that a cursor kept in this
     * class, not view focus, drives the carousel.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        final int action = event.getAction();
        // Until a non-empty list arrives, the five D-pad keys show a toast and are consumed; other
        // keys, such as Back, still reach the default dispatch.
        if (sizeofbouquet == 0) {
            if(action == KeyEvent.ACTION_DOWN) {
                final int keyCode = event.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        Toast.makeText(CategorieTvActivity.this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return true;
                    default:

                        break;
                }
            }
        }else{
            // Only ACTION_DOWN is handled, so each press moves once and auto-repeat while a key is
            // held keeps moving; key-up events go to the default dispatch.
            if(action == KeyEvent.ACTION_DOWN) {
                final int keyCode = event.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Right wraps past the end: with maxPosition 5, position 4 becomes 5,
                        // reaches the bound and resets to 0.
                        currentPosition++;
                        if (currentPosition >= maxPosition) {
                            currentPosition = 0;
                        }
                        carousel_cat.scrollToPosition(currentPosition);

                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Left wraps the other way: with maxPosition 5, position 0 becomes -1 and
                        // is set to 4.
                        currentPosition--;
                        if (currentPosition < 0) {
                            currentPosition = maxPosition - 1;
                        }
                        carousel_cat.scrollToPosition(currentPosition);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:

                        // The TV and radio adapter comes first, and the kids loader nulls it so
                        // that its typed adapter gets the click; currentPosition is passed as the
                        // item index, so it must match the item the carousel shows.
                        if(categorieTvAdapter != null){
                            categorieTvAdapter.clickitem(currentPosition, CategorieTvActivity.this);
                        }else if(categorieTvAdapterType != null){
                            categorieTvAdapterType.clickitem(currentPosition, CategorieTvActivity.this);
                        }

                        return true;
                    // UP and DOWN are not consumed in this branch and fall to the default
                    // dispatch.
                    default:

                        break;
                }
            }
        }


        return super.dispatchKeyEvent(event);
    }







    /**
     * Plays a scale-up animation when v gains focus and a scale-down one when it loses focus;
     * fill-after keeps the view at the end scale instead of snapping back.
     */
    public void setAnim(View v, boolean hasFocus){
        if(hasFocus){
            Animation anim = AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    R.anim.scale_in_button
            );
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }else{
            Animation anim = AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    R.anim.scale_out_button
            );
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }




    /**
     * Loads the live TV categories for id_bouquet. The request JSON carries the bouquet id as a
     * string and "live" in macW, and it is passed through encryptDecrypt and wrapped in AuthUser;
     * the reply data goes through the same call before Gson parses it as a list of Categorie.
     */
    public void showListCategorie(){

        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            // String concatenation turns the int into text, so id 0 is sent as "0".
            jsonData.put("code", ""+id_bouquet);
            jsonData.put("macW", "live");
            jsonData.put("macE", "");
            jsonData.put("android_id", "");
        } catch (JSONException e) {
            // The checked exception is rethrown as an unchecked one, so it ends the call instead
            // of being ignored.
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();

        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        AuthUser authUser = new AuthUser(encryptedJsonString);

        // Both strings come from the values set in onCreate; the first becomes the call's first
        // argument and the second configures the Retrofit client.
        String u = module.toStringModule(4);
        String B = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).ListCategorie(u, "Prince-TV-Pro", authUser);
        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks back on the main thread, so the views can be changed directly.
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                // A reply with an error status does nothing: no dialog and no adapter, so
                // sizeofbouquet stays 0 and the D-pad keeps showing the empty-list toast.
                if(response.isSuccessful()) {
                    DataReturn data = response.body();
                    // Only this loader treats missing data as an error and shows a dialog; the
                    // radio and kids loaders return without one.
                    if(data.getData() == null){
                        final AlertDialog alertDialog = new AlertDialog.Builder(CategorieTvActivity.this).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }else {
                        // The same encryptDecrypt call that encoded the request turns the reply
                        // back into the JSON array text that Gson reads next.
                        String encryptedJsonString = cryptR.encryptDecrypt(data.getData());

                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Categorie>>() {
                        }.getType();
                        List<Categorie> listCats = gson.fromJson(encryptedJsonString, listType);
                        // An empty array gives size 0, which keeps the screen in empty-list key
                        // mode even though an adapter is installed.
                        sizeofbouquet = listCats.size();

                        categorieTvAdapter = new CategorieTvAdapter(listCats, getApplicationContext(), id_bouquet, sharedpreferences);
                        HorizontalLayout = new LinearLayoutManager(CategorieTvActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        // Setting maxPosition to the list size keeps the D-pad wrap inside the
                        // adapter's items.
                        maxPosition = sizeofbouquet;

                        final FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                        flatMerryGoRoundTransformer.setFarAlpha(0.2);

                        // On phones the carousel moves up by 80 px; setMargins takes pixels, so
                        // the visible shift depends on screen density.
                        if(is_smartphone) {
                            PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) carousel_cat.getLayoutParams();
                            layoutParams.setMargins(0, -80, 0, 0);
                            carousel_cat.setLayoutParams(layoutParams);
                        }

                        // Phones get a far scale of 0.2 and larger screens 0.4; the horizontal
                        // viewport is 0.8 on both, and all get far alpha 0.2 and perspective 0.01.
                        if(is_smartphone) {
                            flatMerryGoRoundTransformer.setFarScale(0.2);
                        }else{
                            flatMerryGoRoundTransformer.setFarScale(0.4);
                        }

                        if(is_smartphone) {
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        } else {
                            flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        }
                        flatMerryGoRoundTransformer.setViewPerspective(0.01);
                        carousel_cat.setGravity(Gravity.CENTER);

                        // Only a phone that is not Android TV gets 0; a TV device gets -1 even
                        // when its screen measures as a phone.
                        if(isAndroidTV){
                            carousel_cat.setExtraVisibleChilds(-1);
                        }else {
                            if (is_smartphone) {
                                carousel_cat.setExtraVisibleChilds(0);
                            } else {
                                carousel_cat.setExtraVisibleChilds(-1);
                            }
                        }
                        carousel_cat.setTransformer(flatMerryGoRoundTransformer);

                        // The adapter is installed last, so the transformer and the gravity are
                        // already in place for the first layout.
                        carousel_cat.setAdapter(categorieTvAdapter);
                        lanc=1;
                    }
                }

            }

            // Network errors and failures to convert the reply land here; a reply with an error
            // status goes to onResponse instead.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CategorieTvActivity.this).create();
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
     * Loads the radio categories. The request code is the stored codeUser and macW is empty; the
     * reply is parsed into the same Categorie model and adapter as the TV list, with 50 passed
     * where the TV list passes the bouquet id.
     */
    public void showRadioList(){

        String idU = sharedpreferences.getString("codeUser","");
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("code", ""+idU);
            jsonData.put("macW", "");
            jsonData.put("macE", "");
            jsonData.put("android_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();

        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        AuthUser authUser = new AuthUser(encryptedJsonString);

        String u = module.toStringModule(13);
        String B = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).ListCategorieRadio(u, "Prince-TV-Pro", authUser);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                if(response.isSuccessful()) {
                    // Starting from an empty string means missing data reaches Gson as empty
                    // input, for which Gson returns null, and the check below catches that.
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Categorie>>(){}.getType();
                    List<Categorie> listCats = gson.fromJson(encryptedJsonString, listType);
                    // A null list returns before sizeofbouquet changes, so the screen stays in
                    // empty-list mode and shows no dialog.
                    if(listCats == null){
                        return;
                    }
                    sizeofbouquet = listCats.size();

                    categorieTvAdapter = new CategorieTvAdapter(listCats, getApplicationContext(), 50, sharedpreferences);
                    HorizontalLayout = new LinearLayoutManager(CategorieTvActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    maxPosition = sizeofbouquet;

                    // The carousel setup matches the TV list: far scale 0.2 or 0.4, viewport 0.8,
                    // and 0 extra children only on phones that are not Android TV.
                    final FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                    flatMerryGoRoundTransformer.setFarAlpha(0.2);

                    if(is_smartphone) {
                        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) carousel_cat.getLayoutParams();
                        layoutParams.setMargins(0, -80, 0, 0);
                        carousel_cat.setLayoutParams(layoutParams);
                    }

                    if(is_smartphone) {
                        flatMerryGoRoundTransformer.setFarScale(0.2);
                    }else{
                        flatMerryGoRoundTransformer.setFarScale(0.4);
                    }

                    if(is_smartphone) {
                        flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                    } else {
                        flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                    }
                    flatMerryGoRoundTransformer.setViewPerspective(0.01);
                    carousel_cat.setGravity(Gravity.CENTER);

                    if(isAndroidTV){
                        carousel_cat.setExtraVisibleChilds(-1);
                    }else {
                        if (is_smartphone) {
                            carousel_cat.setExtraVisibleChilds(0);
                        } else {
                            carousel_cat.setExtraVisibleChilds(-1);
                        }
                    }
                    carousel_cat.setTransformer(flatMerryGoRoundTransformer);

                    carousel_cat.setAdapter(categorieTvAdapter);

                    lanc=1;
                }

            }

            // Shows the same connection-error dialog as the TV list.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CategorieTvActivity.this).create();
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
     * Loads the kids categories as CategorieWithType items. The body, wrapped in BodyInfo, carries
     * the stored lesCategories string in str1 and codeUser in str2, with the other fields empty,
     * and it goes through the same encryptDecrypt round trip as the other loaders.
     */
    public void showKidsList(){

        String idU = sharedpreferences.getString("codeUser","");
        String c = sharedpreferences.getString("lesCategories","");
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", c);
            jsonData.put("str2", "" +idU);
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();

        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo authUser = new BodyInfo(encryptedJsonString);

        String u = module.toStringModule(19);
        String B = module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn> cats = retrofit.create(ACCClient.class).getcatKMType(u, "Prince-TV-Pro", authUser);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {

                if(response.isSuccessful()) {
                    // Starting from an empty string makes Gson return null when data is missing,
                    // and the check below handles that.
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CategorieWithType>>(){}.getType();
                    List<CategorieWithType> listCats = gson.fromJson(encryptedJsonString, listType);
                    if(listCats == null){
                        return;
                    }
                    // Clearing the plain adapter sends centre presses in dispatchKeyEvent to
                    // categorieTvAdapterType; if it stayed set, it would take the click first.
                    categorieTvAdapter = null;
                    sizeofbouquet = listCats.size();

                    // The typed adapter is passed 40 in the place where the TV list passes the
                    // bouquet id.
                    categorieTvAdapterType = new CategorieTvAdapterType(listCats, getApplicationContext(), 40, sharedpreferences);
                    HorizontalLayout = new LinearLayoutManager(CategorieTvActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    maxPosition = sizeofbouquet;

                    final FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                    flatMerryGoRoundTransformer.setFarAlpha(0.2);

                    if(is_smartphone) {
                        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) carousel_cat.getLayoutParams();
                        layoutParams.setMargins(0, -80, 0, 0);
                        carousel_cat.setLayoutParams(layoutParams);
                    }

                    // Larger screens here get a far scale of 0.8 and a viewport of 0.4, while the
                    // other lists use 0.4 and 0.8; phones keep 0.2 and 0.8.
                    if(is_smartphone) {
                        flatMerryGoRoundTransformer.setFarScale(0.2);
                    }else{
                        flatMerryGoRoundTransformer.setFarScale(0.8);
                    }

                    if(is_smartphone) {
                        flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                    } else {
                        flatMerryGoRoundTransformer.setHorizontalViewPort(0.4);
                    }
                    flatMerryGoRoundTransformer.setViewPerspective(0.01);
                    carousel_cat.setGravity(Gravity.CENTER);

                    // Every branch requests -1 extra children, so here phones do not get the 0
                    // that the other lists give them.
                    if(isAndroidTV){
                        carousel_cat.setExtraVisibleChilds(-1);
                    }else {
                        if (is_smartphone) {
                            carousel_cat.setExtraVisibleChilds(-1);
                        } else {
                            carousel_cat.setExtraVisibleChilds(-1);
                        }
                    }
                    carousel_cat.setTransformer(flatMerryGoRoundTransformer);

                    carousel_cat.setAdapter(categorieTvAdapterType);

                    lanc=1;
                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                final AlertDialog alertDialog = new AlertDialog.Builder(CategorieTvActivity.this).create();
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

    public void showMangaList(){

    }

}
