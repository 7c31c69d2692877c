/*
 * Shows the user's bouquets in an infinite horizontal carousel that is driven by the D-pad. On
 * creation it loads a background image, reads the hide, rank and favourite settings from the
 * MyPrefsPr preferences, and starts two independent Retrofit calls. The first fetches the bouquet
 * list, reorders and filters it, and builds the adapter. The second replaces a stored list of
 * bouquet ids kept under the keys b0, b1 and so on. Request bodies and response data both pass
 * through cryptR.encryptDecrypt. currentPosition and maxPosition are shared by the list callback,
 * onResume and dispatchKeyEvent, and they only matter once the list response has built the
 * adapter.
 */
package prince.tv.proo;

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

import com.google.android.gms.common.util.ArrayUtils;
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

import prince.tv.proo.Adapter.BouquetAdapter;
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

public class BouquetActivity extends AppCompatActivity {
    /**
     * Opened in onCreate with mode 0 (MODE_PRIVATE). Every setting, request parameter and stored
     * bouquet code in this activity is read from or written to it.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefsPr";
    TextView time, datejour;
    CarouselView carouselView;
    PercentRelativeLayout backlayout;
    CheckUExp checkUExp;
    boolean isAndroidTV;
    AppModule module = new AppModule();
    DateSys dateSys = new DateSys();
    int lanc = 0;
    ModuleResource moduleResource = new ModuleResource();
    int sizeofbouquet = 0;
    /**
     * Index of the selected carousel item. The D-pad keys change it, and onResume shifts it when
     * the item count changes.
     */
    int currentPosition = 0;
    /**
     * Number of adapter items, counting the Favorites entry when there is one. It is 0 until the
     * list response arrives.
     */
    int maxPosition = 0;
    boolean is_smartphone = false;
    /**
     * Kept in a field because Picasso holds its Target only weakly. A Target held in a local
     * variable could be garbage collected before onBitmapLoaded runs.
     */
    Target backTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_bouquet);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, 0);
        checkUExp = new CheckUExp(BouquetActivity.this, sharedpreferences);
        time = (TextView) findViewById(R.id.time);
        datejour = (TextView) findViewById(R.id.datejour);
        carouselView = findViewById(R.id.carousel);
        backlayout = findViewById(R.id.backlayout);


        // An empty value skips the image load entirely, leaving the layout's own background in
        // place.
        String backUrl = sharedpreferences.getString("Backback_live", "") ;

        if (!backUrl.isEmpty())
        Picasso.get().load(backUrl).into(backTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    // Failed or pending loads have empty callbacks, so the background changes only
                    // when a bitmap actually arrives.
                    backlayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                }
            }
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) { }
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) { }
        });



        dateSys.startTimeAndDate(time, datejour);

        // The leanback feature marks an Android TV device. This flag only picks the
        // extra-visible-children setting for the carousel.
        isAndroidTV = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        // Physical screen size in centimetres decides the smartphone layout
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Converts dots per inch to pixels per centimetre. For example, at 320 dpi this gives
        // about 126 px/cm, so a 1080-pixel real height is about 8.6 cm and is not treated as a
        // smartphone.
        float dpcm = dm.densityDpi/2.54f;
        float heightCm = dm.heightPixels / dpcm;
        if(heightCm > 8)
            is_smartphone = false;
        else
            is_smartphone = true;
        // The module values must be set before showListCategorie, because that call builds its URL
        // and path from them.
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));
        showListCategorie();

        // Likewise, moduleResource must be filled before getBouquetCode reads its path and base
        // URL.
        moduleResource.setAp(sharedpreferences.getString("r1", ""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));
        getBouquetCode();
    }



    BouquetAdapter bouquetAdapter;
    LinearLayoutManager HorizontalLayout;

    @Override
    public void onResume() {
        // The replace keeps the string length, so this test is true only when favChannel is empty.
        if (sharedpreferences.getString("favChannel", "").replace(",", "@").length() == 0) {
            // bouquetAdapter stays null until the bouquet list response has been handled, so these
            // updates do nothing before then.
            if (bouquetAdapter != null)
                bouquetAdapter.UpdateFav(false);
        } else {
            if (bouquetAdapter != null)
                bouquetAdapter.UpdateFav(true);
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
        int action = event.getAction();
        // sizeofbouquet stays 0 until a non-empty list arrives. In that state every D-pad
        // direction and the centre key are consumed with a toast, so focus navigation never
        // reaches the empty carousel.
        if(sizeofbouquet == 0)
        {
            if(action == KeyEvent.ACTION_DOWN)
            {
                int keyCode = event.getKeyCode();

                switch (keyCode)
                {

                    case KeyEvent.KEYCODE_DPAD_UP :
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_DOWN :
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_LEFT :
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT :
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_CENTER :
                        Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                        return  true;

                }
            }
        }else{
            // Only ACTION_DOWN is handled. Key-up events and any other keys fall through to the
            // default dispatch.
            if(action == KeyEvent.ACTION_DOWN)
            {
                int keyCode = event.getKeyCode();

                switch (keyCode)
                {


                    case KeyEvent.KEYCODE_DPAD_LEFT :
                        currentPosition--;
                        // Wraps around to match the infinite carousel. For example, with
                        // maxPosition 6, pressing left at 0 selects 5.
                        if(currentPosition < 0) //If current position is lower than 0
                            currentPosition = maxPosition-1; //Reset position to max size

                        carouselView.scrollToPosition(currentPosition);
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT :
                        currentPosition++;
                        if(currentPosition >= maxPosition) //If current position is higher than max size
                            currentPosition = 0; //Reset position to 0
                        carouselView.scrollToPosition(currentPosition);
                        return  true;

                    case KeyEvent.KEYCODE_DPAD_CENTER :
                        // The adapter is given the activity so that it can act on the selected
                        // index.
                        if(bouquetAdapter!=null)
                            bouquetAdapter.clickitem(currentPosition,BouquetActivity.this);
                        return  true;

                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void setAnim(View v, boolean hasFocus) {
        if (hasFocus == true) {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale_in_button);
            v.startAnimation(anim);
            // Fill-after keeps the view at its end scale once the animation finishes, so a focused
            // view stays enlarged until the scale-out animation runs.
            anim.setFillAfter(true);
        } else {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }

    public void showListCategorie() {
        String id = sharedpreferences.getString("codeUser", "");
        String bqhide=sharedpreferences.getString("hideBouquet","");
        String bqrank=sharedpreferences.getString("rankBouquet","");
        String favChannel=sharedpreferences.getString("favChannel","");
        // Both settings are comma-separated id lists. split drops trailing empty pieces, and an
        // empty piece in the middle leaves a 0 in its slot. A non-numeric piece makes
        // Integer.parseInt throw NumberFormatException.
        String[] ids=bqhide.split(",");
        String[] rank=bqrank.split(",");

        int[] idsint=new int[ids.length];
        int[] rankids=new int[rank.length];

        // This check is needed because splitting an empty string yields one empty element, not an
        // empty array.
        if (!bqhide.isEmpty() &&  ids.length>0){
            for (int i=0;i<ids.length; i++){
                if (ids[i]!=null && !ids[i].isEmpty()){idsint[i]=Integer.parseInt(ids[i]);}
            }}
        if (!bqrank.isEmpty() && rank.length>0){
            for (int i=0;i<rank.length; i++){
                if (rank[i]!=null && !rank[i].isEmpty()){rankids[i]=Integer.parseInt(rank[i]);}
            }
        }
        CryptR cryptR=new CryptR(sharedpreferences);
        // Only the user code carries data. The other three fields are sent as empty strings.
        JSONObject jsonObject = new JSONObject();
        try {
            // Put data into the JSON object
            jsonObject.put("code", id+"");
            jsonObject.put("macW", "");
            jsonObject.put("macE", "");
            jsonObject.put("android_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonObject.toString();

        // The JSON text is passed through encryptDecrypt before being wrapped in AuthUser. The
        // response data goes through the same call to get JSON back.
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        AuthUser userInfo=new AuthUser(encryptedJsonString);
        String stt=module.toStringModule(3);
        String base_url=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(base_url);
        ACCClient accClient = retrofit.create(ACCClient.class);
        // The endpoint path comes from module.toStringModule(3) and the base URL from
        // toStringBModle, both built from the m1, m2 and m4 values.
        Call<DataReturn> cats = accClient.ListBouquet(stt,"Prince-TV-Pro",userInfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A response that is not successful, has a null body or has no data leaves the
                // carousel empty and sizeofbouquet at 0.
                if (response.isSuccessful()) {
                    DataReturn data = response.body();
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    String encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Bouquet>>() {
                    }.getType();
                    List<Bouquet> listBouquet = gson.fromJson(encryptedJsonString, listType);
                    if (listBouquet == null || listBouquet.size() == 0) { //no bouquet available
                        return;
                    }
                    List<Bouquet> listBouquetF= new ArrayList<>();

                    // This counts the server's entries before hiding and before any Favorites
                    // entry, so it only signals whether the list was non-empty for
                    // dispatchKeyEvent.
                    sizeofbouquet = listBouquet.size();
                    List<Bouquet> favBouquets = new ArrayList<>();
                    // Put the ranked bouquets first, then the rest in server order
                    if (!bqrank.isEmpty() && rankids.length>0){
                        for (int i=0; i<rankids.length; i++){
                            for (int j=0; j<listBouquet.size(); j++){
                                if (listBouquet.get(j).getId() == rankids[i]){
                                    listBouquetF.add(listBouquet.get(j));
                                }
                            }
                        }
                        for (int j=0; j<listBouquet.size(); j++){
                            // contains compares against bouquets already placed, so ranked items
                            // are not added a second time.
                            if (!listBouquetF.contains(listBouquet.get(j))){
                                listBouquetF.add(listBouquet.get(j));
                            }
                        }
                        listBouquet.clear();
                        listBouquet.addAll(listBouquetF);
                        // Clearing listBouquetF here matters because the hide step below reuses it
                        // as its output list.
                        listBouquetF.clear();
                    }
                    // Drop the hidden bouquets
                    if (!bqhide.isEmpty() && idsint.length>0){
                        for (int i=0; i<listBouquet.size(); i++){
                            if (!ArrayUtils.contains(idsint,listBouquet.get(i).getId())){
                                listBouquetF.add(listBouquet.get(i));
                            }
                        }
                        listBouquet.clear();
                        listBouquet.addAll(listBouquetF);
                    }
                    // When favourites exist, a synthetic bouquet and category, both with id -1,
                    // are inserted at index 0. In the example this gives Favorites,3,1, and
                    // maxPosition becomes 3.
                    if (favChannel.length() > 0) {
                        Bouquet favB = new Bouquet();
                        favB.setId(-1);
                        favB.setBouquet_name("Favorites");
                        Categorie c = new Categorie();
                        c.setId_bouquet(-1);
                        c.setId(-1);
                        c.setName("Favorites");
                        favB.setCategorie(c);
                        listBouquet.add(0, favB);
                    }
                    maxPosition = listBouquet.size();
                    bouquetAdapter = new BouquetAdapter(listBouquet,BouquetActivity.this,sharedpreferences);

                    HorizontalLayout
                            = new LinearLayoutManager(
                            BouquetActivity.this,
                            LinearLayoutManager.HORIZONTAL,
                            false);

                    FlatMerryGoRoundTransformer modernTransformer = new FlatMerryGoRoundTransformer();
                    modernTransformer.setFarAlpha(0.2);
                    if (is_smartphone) {
                        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) carouselView.getLayoutParams();
                        // This is a negative top margin in pixels that pulls the carousel upward
                        // on small screens.
                        layoutParams.setMargins(0, -80, 0, 0);
                        carouselView.setLayoutParams(layoutParams);
                    }

                    // Small screens shrink distant items much more (0.2 against 0.8) and use a
                    // wider horizontal viewport (0.8 against 0.65).
                    if (is_smartphone) {
                        modernTransformer.setFarScale(0.2);
                    } else {
                        modernTransformer.setFarScale(0.8);
                    }

                    if (is_smartphone) {
                        modernTransformer.setHorizontalViewPort(0.8);
                    } else {
                        modernTransformer.setHorizontalViewPort(0.65);
                    }
                    modernTransformer.setViewPerspective(0.01);
                    carouselView.setGravity(Gravity.CENTER);
                    carouselView.setInfinite(true);
                    if (isAndroidTV) {
                        carouselView.setExtraVisibleChilds(-1);
                    } else {
                        if (is_smartphone) {
                            carouselView.setExtraVisibleChilds(-1);
                        } else {
                            carouselView.setExtraVisibleChilds(-1);
                        }
                    }
                    carouselView.setTransformer(modernTransformer);
                    // The adapter is attached last, after the transformer and the layout settings
                    // are configured.
                    carouselView.setAdapter(bouquetAdapter);
                    lanc = 1;
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // On a network failure the user only gets a dismissable dialog. The carousel stays
                // empty and the D-pad keeps showing the toast.
                AlertDialog alertDialog = new AlertDialog.Builder(BouquetActivity.this).create();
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



    public void getBouquetCode(){
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonObject = new JSONObject();
        try {
            // Put data into the JSON object
            jsonObject.put("str1", "");
            jsonObject.put("str2", "");
            jsonObject.put("str3", "");
            jsonObject.put("str4", "");
            jsonObject.put("str5", "");
            jsonObject.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonObject.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyinfo = new BodyInfo(encryptedJsonString);
        // The path comes from moduleResource.AP(2) and the base URL from moduleResource.B(), using
        // the r1 to r3 values set in onCreate.
        String stt=moduleResource.AP(2);
        String base_url=moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(base_url);
        ACCClient accClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = accClient.getBCode(stt,"Prince-TV-Pro",bodyinfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    String encryptedJsonString="";
                    DataReturn data = response.body();
                    // If there is no data, the string stays empty. Gson then returns null for it,
                    // and the null check below turns that into an empty list.
                    if (data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<BouquetWithCode>>() {}.getType();
                    List<BouquetWithCode> listBouquet = gson.fromJson(encryptedJsonString, listType);
                    if (listBouquet == null) {
                        listBouquet = new ArrayList<>();
                    }
                    // Replace the stored bouquet codes with the new ones
                    int n=sharedpreferences.getInt("nbr_b_code",0);
                    for (int i=0;i<n;i++){
                        sharedpreferences.edit().remove("b"+i).commit();
                    }
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The new count and all the ids are written through one editor and saved
                    // together by a single commit.
                    editor.putInt("nbr_b_code", listBouquet.size());
                    for (int i=0;i<listBouquet.size();i++){
                        editor.putInt("b"+i,listBouquet.get(i).getId_bouquet());
                    }
                    editor.commit();
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // This dialog is the same as the one shown when the list request fails. The stored
                // codes stay as they were.
                AlertDialog alertDialog = new AlertDialog.Builder(BouquetActivity.this).create();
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
