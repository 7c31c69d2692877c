/*
 * Runs the launch screen: it builds the panel address, asks the panel for an encrypted
 * configuration, and then uses that configuration to fetch the resource catalogue, the active menu
 * flags and the latest app version, storing the results in the "MyPrefsPr" preferences. Every
 * request body is a six-field JSON object passed through CryptR.encryptDecrypt, and each reply's
 * data field goes through the same call before Gson parses it. getI must succeed before the other
 * three calls, because they read their addresses from moduleResource and only getI fills it.
 * LoadResourceApp sets six completion flags, and loadIntro plays the cached or bundled intro video
 * once all six are set. Finishing or tapping the video opens LoginActivity or MainActivity,
 * depending on the stored connection count.
 */
package prince.tv.proo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.AppInfo;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Fb;
import prince.tv.proo.Model.Lettre;
import prince.tv.proo.Model.LoadResource;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.ObjResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashActivity extends AppCompatActivity {
    /**
     * Preference file used by every step of this screen; each CryptR is built from it, and the key
     * is written into it before any request is made.
     */
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    SharedPreferences sharedpreferences;
    TextView txt_progress;
    VideoView videoView;
    /**
     * Percentage shown in txt_progress, raised by pas for each stored resource entry; it starts at
     * 0 on every launch because it is never read from preferences.
     */
    float progressStatus;
    /**
     * Step per resource entry: 100 divided by the number of entries the catalogue returns. For
     * example, 8 entries give 12.5, so the text reads 12.5%, 25% and so on.
     */
    float pas;
    int ResourceDownload;
    AppModule module=new AppModule();
    /**
     * Filled from getI's reply; later requests take their Retrofit base from B() and their
     * endpoint from AP(n), and the catalogue uses F(), M(), Back() and I() as file prefixes.
     */
    ModuleResource moduleResource=new ModuleResource();
    /**
     * Completion gates for loadIntro(), one per resource group. The intro plays only once all six
     * are true.
     */
    boolean bouquetsDone=false,radiosDone=false;
    boolean categoriesDone=false,mainDone=false,introDone=false,backDone=false;
    /**
     * Total entries across all six catalogue groups; it is computed once per catalogue reply and
     * used only to derive pas.
     */
    int TotaleRToD=0;
    Handler handler = new Handler();
    /**
     * Stored connection count; 0 sends the user to LoginActivity after the intro, and any other
     * value sends them to MainActivity.
     */
    int nbr_connection;
    /**
     * First-run marker read from preferences: it stays 0 until loadIntro stores 1 after the first
     * complete resource load, and it is sent as str1 to the catalogue and version requests.
     */
    int resourceLouded=0;
    float incre_bar=0;
    boolean skip=false;
    /**
     * Supplies the single characters from which onCreate assembles baseUrl and fbUrl.
     */
    Lettre lettre=new Lettre();
    /**
     * Used as the Retrofit base only for the getI request; later requests take their base from
     * moduleResource.B().
     */
    String baseUrl="";
    String fbUrl="",urlVideoIntro=null;
    Context context;
    RelativeLayout layout_loading;
    private static final int STORAGE_PERMISSION_CODE = 180;
    /**
     * Written under "kXeXy" in onCreate on every launch, before the first CryptR is constructed in
     * getI.
     */
    String key="YOUR_CRYPT_KEY";
    AppModule app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar before the layout is set; the full-screen flag is added further
        // down, and only when storage access is available.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        videoView = (VideoView) findViewById(R.id.videoSplash);
        layout_loading= findViewById(R.id.layout_loading);
        txt_progress= (TextView) findViewById(R.id.txt_progress);
        // Builds baseUrl from single-character Lettre getters as a scheme, "://" and a dotted
        // host, with no trailing slash, so fbUrl adds its own "/".
        baseUrl+= lettre.geth()+lettre.gett()+lettre.gett()+lettre.getp() + "://";
        baseUrl+= lettre.getp() + lettre.geta() + lettre.getn() + lettre.gete() + lettre.getl() + "." +
                lettre.getp() + lettre.getr() + lettre.geti() + lettre.getn() + lettre.getc() + lettre.gete() + lettre.get4()
                + lettre.getk() + "." + lettre.getc() + lettre.geto() + lettre.getm();
        context=this;
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The key is stored before the permission check, so it is in place even on a pass that
        // only requests permissions.
        SharedPreferences.Editor editor2 = sharedpreferences.edit();
        editor2.putString("kXeXy", key);
        editor2.commit();
        // Without storage access nothing is loaded on this pass; the permission result starts a
        // new SplashActivity, which runs onCreate again.
        if (checkStoragePermissions()) {
            resourceLouded=sharedpreferences.getInt("resourceLouded",0);
            // First run: shows the loading overlay, which also blocks the tap and centre-key
            // shortcuts until loadIntro hides it, and writes the default player and remote
            // settings.
            if(resourceLouded==0){
                layout_loading.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("kXeXy", key);
                editor.putInt("player_tv",0);
                editor.putInt("player_vod",1);
                editor.putInt("player_series",1);
                editor.putInt("remote",0);
                editor.commit();
            }
            nbr_connection=sharedpreferences.getInt("nbr_connection",0);
            ResourceDownload=sharedpreferences.getInt("ResourceDownload",0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Appends the configuration endpoint path and query to baseUrl; ACCClient.GetFB
            // receives this string as the full request URL.
            fbUrl=baseUrl+"/"+ lettre.getP() + lettre.geta() + lettre.getn() + lettre.gete() + lettre.getl() +
                    lettre.getA() + lettre.getn() + lettre.getd() + lettre.getP() + lettre.getr() + lettre.geti() + lettre.getn() +
                    lettre.getc() + lettre.gete() + "V3/" + lettre.getA() + lettre.getP() + lettre.getI() +  "." +
                    lettre.getp() + lettre.geth()  + lettre.getp() + "?" + lettre.getm() + lettre.gete() + lettre.gett() +
                    lettre.geth() + lettre.geto() + lettre.getd() + lettre.gete() +"=5";
            // Starts the network chain asynchronously; the video listeners below are attached
            // while the reply is still pending, and playback begins only when loadIntro runs.
            getI();
            MediaController mediaController;
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            // Any playback error, including an unreadable intro file, goes straight to
            // MainActivity without checking nbr_connection, and the error is reported as handled.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Intent to = new Intent(getApplicationContext(), MainActivity.class);
                    to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(to);
                    return true;
                }
            });
            // A tap skips the intro only while the loading overlay is not visible, and it picks
            // the destination the same way the completion listener does.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(layout_loading.getVisibility()!=View.VISIBLE){
                        if(nbr_connection==0){
                            Intent to = new Intent(getApplicationContext(),LoginActivity.class);
                            to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }else{
                            Intent to = new Intent(getApplicationContext(),MainActivity.class);
                            to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }
                    }
                }
            });
            // Starts playback as soon as the video is prepared, in addition to the start call in
            // loadIntro.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                }
            });
            // When the intro ends, a connection count of 0 opens LoginActivity and any other count
            // opens MainActivity; both clear the task, so the splash cannot be returned to.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if(nbr_connection==0){
                        Intent to = new Intent(getApplicationContext(),LoginActivity.class);
                        to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(to);
                    }else{
                        Intent to = new Intent(getApplicationContext(),MainActivity.class);
                        to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(to);
                    }
                }
            });
        } else {
            requestForStoragePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean writeFiles=false;
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                writeFiles = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readFiles = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // Only the first grant result, the write permission, decides the outcome; on
                // success a new SplashActivity is started so that loading runs with access.
                if (writeFiles) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    public boolean checkStoragePermissions() {
        boolean writeFiles=false;
        // From Android 11 (API 30) on, the check always passes, so these devices go straight to
        // loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            writeFiles=true;
        } else {
            // Below API 30, both the read and the write permission must be granted.
            int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
            writeFiles =  result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
        return writeFiles;
    }
    private void requestForStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Nothing to request on Android 11 and above
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
            }, STORAGE_PERMISSION_CODE);
        }
    }

    private ActivityResultLauncher<Intent> storageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()){
                            Intent intent=new Intent(SplashActivity.this,SplashActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SplashActivity.this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
    );
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if(action == KeyEvent.ACTION_DOWN&&videoView.isPlaying()) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if(layout_loading.getVisibility()!=View.VISIBLE) {
                        if(nbr_connection==0){
                            Intent to = new Intent(getApplicationContext(),LoginActivity.class);
                            to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }else{
                            Intent to = new Intent(getApplicationContext(),MainActivity.class);
                            to.setFlags(to.FLAG_ACTIVITY_NEW_TASK | to.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Called after each group finishes and once more at the end of the catalogue reply; it acts
     * only when all six flags are true, so whichever call completes the last group starts
     * playback.
     */
    public void loadIntro(){
        if(bouquetsDone&&radiosDone&&categoriesDone&&mainDone&&introDone&&backDone){
            int resourceLouded=sharedpreferences.getInt("resourceLouded",0);
            // Reads the stored marker rather than the field, so the first-run overlay is hidden
            // and the marker is set to 1 only on the first complete load.
            if(resourceLouded==0){
                layout_loading.setVisibility(View.GONE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("resourceLouded",1);
                editor.commit();
            }
            try{
                // The stored intro name is resolved inside the cache directory; a missing name, a
                // path outside that directory, or a file that is absent falls through to the
                // bundled raw video.
                File video=resolveCacheFile(sharedpreferences.getString("intro",""));
                if(video==null||!video.isFile()){throw new IOException("intro not cached");}
                videoView.setVideoPath(video.getPath());
            }catch (Exception e){
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
                videoView.setVideoURI(uri);
            }
            videoView.start();
        }
    }
    /**
     * Advances the percentage by pas and shows it with at most two decimals. For example, with 3
     * entries the float steps of 33.333332 display as 33.33%, 66.67% and 100%.
     */
    public void add_load_in_progress(){
        progressStatus=progressStatus+pas;
        DecimalFormat df = new DecimalFormat("#.##");
        String percentText=df.format(progressStatus)+"%";
        txt_progress.setText(percentText);
    }
    //******************** recuperation de cle Fb ***************************
    public void getI(){
        // The body is a JSON object with keys str1 to str6, encrypted as one string; here str1
        // carries a fixed value and the other keys are empty.
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "1447");
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {throw new RuntimeException(e);}
        String jsonString = jsonData.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo=new BodyInfo(encryptedJsonString);
        Retrofit retrofit= ACCService.ConfRetrofit(baseUrl);
        ACCClient fbClient=retrofit.create(ACCClient.class);
        // Posts to the full fbUrl; the second argument is the same fixed client string that every
        // request in this class sends.
        Call<DataReturn> inf=fbClient.GetFB(fbUrl,"Prince-TV-Pro",bodyInfo);
        inf.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A successful reply with a null data field shows a connection dialog and stops
                // the chain there, leaving the splash on screen with no video.
                if(response.isSuccessful()){
                    DataReturn data=response.body();
                    if(data.getData()==null){
                        AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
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
                        // The same encryptDecrypt call turns the reply data back into JSON for
                        // Gson.
                        String encryptedJsonString=cryptR.encryptDecrypt(data.getData());
                        Gson gson= new Gson();
                        Type listType = new TypeToken<Fb>(){}.getType();
                        Fb f= gson.fromJson(encryptedJsonString,listType);
                        // Copies the decoded fields into moduleResource and module, then persists
                        // the module values, the EPG address and three resource addresses for
                        // other screens.
                        moduleResource.setAp(f.getStr7());
                        moduleResource.setBa(f.getStr8());
                        moduleResource.setFl(f.getStr9());
                        moduleResource.setMe(f.getStr12());
                        moduleResource.setMa(f.getStr11());
                        moduleResource.setIn(f.getStr10());
                        moduleResource.setPo(f.getStr13());
                        module.setS1(f.getStr1());
                        module.setS2(f.getStr2());
                        module.setS4(f.getStr0());
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("m1", module.getS1());
                        editor.putString("m2", module.getS2());
                        editor.putString("m4", module.getS4());
                        editor.putString("XMLEPG", f.getStr3());
                        editor.putString("r1", moduleResource.getAp());
                        editor.putString("r2", moduleResource.getBa());
                        editor.putString("r3", moduleResource.getPo());//pochete
                        editor.commit();
                        // The three follow-up requests start only after moduleResource is filled;
                        // they run independently, and only LoadResourceApp drives the intro.
                        getMenuActive();
                        LoadResourceApp();
                        getLastVersion();
                    }
                }else{
                    // Non-2xx replies reuse the failure path, so they show the same server error
                    // dialog as network errors.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                showServerError();
            }
        });
    }
    public void LoadResourceApp(){
        // str2 carries the catalogue date stored from the previous successful reply, alongside the
        // first-run marker in str1.
        String date=sharedpreferences.getString("last_update_resource","");
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", resourceLouded+"");
            jsonData.put("str2", date);
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {throw new RuntimeException(e);}
        String jsonString = jsonData.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo body=new BodyInfo(encryptedJsonString);
        // Endpoint AP(1) on base B(); getLastVersion and getMenuActive use AP(4) and AP(8) on the
        // same base.
        String u=moduleResource.AP(1);
        String B=moduleResource.B();
        Retrofit retrofit= ACCService.ConfRetrofit(B);
        ACCClient resClient=retrofit.create(ACCClient.class);
        Call<DataReturn> cats=resClient.LoadResource(u,"Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    DataReturn data=response.body();
                    if(data.getData()==null){
                        AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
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
                        String encryptedJsonString=cryptR.encryptDecrypt(data.getData());
                        Gson gson= new Gson();
                        Type listType = new TypeToken<LoadResource>(){}.getType();
                        LoadResource loadResource= gson.fromJson(encryptedJsonString,listType);
                        List<ObjResource> bou= loadResource.getBou();
                        List<ObjResource> intro= loadResource.getIntro();
                        List<ObjResource> main= loadResource.getMain();
                        List<ObjResource> cat= loadResource.getCat();
                        List<ObjResource> rad= loadResource.getRad();
                        List<ObjResource> back= loadResource.getBack();
                        String dateNew=loadResource.getDate();
                        // For example, 2 bouquets, 1 radio, 3 categories, 1 main entry, 1 intro
                        // and 0 backgrounds give 8 entries and a pas of 12.5; with 0 entries pas
                        // stays 0 and the text never moves.
                        TotaleRToD=bou.size()+main.size()+cat.size()+rad.size()+intro.size()+back.size();
                        DecimalFormat df = new DecimalFormat("#.##");
                        if(TotaleRToD==0){pas=0;
                        }else {pas = 100f / TotaleRToD;}
                        // Empty groups are marked done at once, so they never hold loadIntro back;
                        // non-empty groups are marked done at their last entry.
                        if(bou.size()==0){bouquetsDone=true;}
                        if(rad.size()==0){radiosDone=true;}
                        if(cat.size()==0){categoriesDone=true;}
                        if(main.size()==0){mainDone=true;}
                        if(intro.size()==0){introDone=true;}
                        if(back.size()==0){backDone=true;}
                        // Each entry is stored under the group prefix plus its name, with the file
                        // prefix plus its path as the value. For example, name "A" and path
                        // "a.png" give key "bouA" holding F()+"/a.png". Each commit writes
                        // synchronously.
                        for(int i=0;i<bou.size();i++){
                            SharedPreferences.Editor editor2 = sharedpreferences.edit();
                            editor2.putString("bou"+bou.get(i).getName(), moduleResource.F()+"/"+bou.get(i).getPath());
                            editor2.commit();
                            add_load_in_progress();
                            if(i+1==bou.size()){
                                bouquetsDone=true;
                                loadIntro();
                            }
                        }
                        for(int i=0;i<rad.size();i++){
                            SharedPreferences.Editor editor2 = sharedpreferences.edit();
                            editor2.putString("Rad"+rad.get(i).getName(), moduleResource.F()+"/"+rad.get(i).getPath());
                            editor2.commit();
                            add_load_in_progress();
                            if(i+1==rad.size()){
                                radiosDone=true;
                                loadIntro();
                            }
                    }
                        for(int i=0;i<cat.size();i++){
                            SharedPreferences.Editor editor2 = sharedpreferences.edit();
                            editor2.putString("cat"+cat.get(i).getName(), moduleResource.F()+"/"+cat.get(i).getPath());
                            editor2.commit();
                            add_load_in_progress();
                            if(i+1==cat.size()){
                                categoriesDone=true;
                                loadIntro();
                            }
                        }
                        // Main entries are keyed by role instead of name and use the M() prefix.
                        for(int i=0;i<main.size();i++){
                            SharedPreferences.Editor editor2 = sharedpreferences.edit();
                            editor2.putString("Main"+main.get(i).getRole(), moduleResource.M()+"/"+main.get(i).getPath());
                            editor2.commit();
                            add_load_in_progress();
                            if(i+1==main.size()){
                                mainDone=true;
                                loadIntro();
                            }
                        }
                        // Background entries use the Back() prefix plus a fixed "/Back/" segment,
                        // and they do not call add_load_in_progress.
                        for(int i=0;i<back.size();i++){
                            SharedPreferences.Editor editor2 = sharedpreferences.edit();
                            editor2.putString("Back"+back.get(i).getName(), moduleResource.Back()+"/Back/"+back.get(i).getPath());
                            editor2.commit();
                            if(i+1==back.size()){
                                backDone=true;
                                loadIntro();
                            }
                        }
                        // Only the first intro entry is used; its path names both the download and
                        // the cache file the download is copied to.
                        if(intro.size()>0){
                            final File file=resolveCacheFile(intro.get(0).getPath());
                            // A path that resolves outside the cache directory skips the download
                            // and counts the intro as done; loadIntro then plays whatever the
                            // stored "intro" name still points to, or the bundled video.
                            if(file==null){
                                introDone=true;
                            }else{
                            // The old copy is removed before downloading, so a failed copy cannot
                            // leave a stale intro to be played.
                            if(file.exists()){
                                file.delete();
                            }
                            RequestOptions cacheOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                            // Glide downloads the intro as a File, and onResourceReady copies it
                            // into the app cache. introDone is set only in this asynchronous
                            // callback.
                            Glide.with(SplashActivity.this).asFile().load(moduleResource.I()+"/"+intro.get(0).getPath()).into(new CustomTarget<File>() {
                                @Override
                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                    try {
                                        SharedPreferences.Editor editor2 = sharedpreferences.edit();
                                        // The name is stored before the copy; if the copy fails,
                                        // the catch deletes the file, and loadIntro's isFile check
                                        // then falls back to the bundled video.
                                        editor2.putString("intro", intro.get(0).getPath());
                                        editor2.commit();
                                        try (FileInputStream in=new FileInputStream(resource);
                                             FileOutputStream fos = new FileOutputStream(file)) {
                                            // The whole download is read into one buffer sized
                                            // from the file length and written out in a single
                                            // call.
                                            byte[] buffer = new byte[(int) resource.length()];
                                            in.read(buffer);
                                            fos.write(buffer);
                                        }
                                        // introDone is set here once the copy succeeds. If the copy
                                        // throws, the catch removes the partial file and sets it,
                                        // so loadIntro() plays the bundled video instead.
                                        introDone=true;
                                        loadIntro();
                                    }catch (IOException e){
                                        e.printStackTrace();
                                        file.delete();
                                        introDone=true;
                                        loadIntro();
                                    }
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {}
                            });
                            }
                        }
                        // Stores the new catalogue date and calls loadIntro once more; when every
                        // group is empty, this is the call that starts playback.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("last_update_resource", dateNew);
                        editor.commit();
                        loadIntro();
                    }
                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                showServerError();
            }
        });
    }
    /** The dialog getI and LoadResourceApp show when the panel cannot be reached. */
    private void showServerError() {
        AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this).create();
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
    /**
     * Returns a canonical file strictly inside the cache directory, or null. For example,
     * "intro.mp4" resolves under the cache directory, while "../x" resolves to its parent and
     * gives null; an IO error during resolution also gives null.
     */
    private File resolveCacheFile(String name) {
        try {
            File base = getCacheDir().getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            // Appending the separator stops a sibling such as "cache2" from passing the prefix
            // test, and it rejects the cache directory itself.
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    //******************** recuperation last version ***************************
    public void getLastVersion(){
        // Sends the first-run marker to endpoint AP(4) and stores the reported version code under
        // "last_version_app"; failures and error replies are ignored.
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1",resourceLouded+"");
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {throw new RuntimeException(e);}
        String jsonString = jsonData.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo body=new BodyInfo(encryptedJsonString);
        String u=moduleResource.AP(4);
        String B=moduleResource.B();
        Retrofit retrofit= ACCService.ConfRetrofit(B);
        ACCClient catClient=retrofit.create(ACCClient.class);
        Call<DataReturn> info=catClient.getLastVersion(u,"Prince-TV-Pro",body);
        info.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                    if(response.isSuccessful()){
                        String encryptedJsonString="";
                        DataReturn data=response.body();
                        // With no data field, the empty string is parsed instead, Gson yields
                        // null, and nothing is stored.
                        if(data.getData()!=null){ encryptedJsonString=cryptR.encryptDecrypt(data.getData());}
                        Gson gson= new Gson();
                        Type listType = new TypeToken<AppInfo>(){}.getType();
                        AppInfo app= gson.fromJson(encryptedJsonString,listType);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        if(app!=null){ editor.putInt("last_version_app",app.getVersion_code()); }
                        editor.commit();
                    }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
            }
        });
    }
    //******************** recuperation Menu Active ***************************
    public void getMenuActive(){
        // Sends an all-empty body to AP(8) and stores each returned active value under a 1-based
        // key; failures and error replies are ignored.
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "");
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {throw new RuntimeException(e);}
        String jsonString = jsonData.toString();
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo body=new BodyInfo(encryptedJsonString);
        String u=moduleResource.AP(8);
        String B=moduleResource.B();
        Retrofit retrofit= ACCService.ConfRetrofit(B);
        ACCClient catClient=retrofit.create(ACCClient.class);
        Call<DataReturn> info=catClient.getMenuActive(u,"Prince-TV-Pro",body);
        info.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    if(data.getData()!=null){ encryptedJsonString=cryptR.encryptDecrypt(data.getData());}
                    Gson gson= new Gson();
                    Type listType = new TypeToken<List<ObjResource>>(){}.getType();
                    List<ObjResource> app= gson.fromJson(encryptedJsonString,listType);
                    // For example, a reply of three entries writes active_add_1, active_add_2 and
                    // active_add_3; keys beyond the returned list keep their earlier values.
                    for(int i=0;app!=null&&i<app.size();i++) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putInt("active_add_" + (i + (1)), app.get(i).getActive());
                        editor.commit();
                    }
                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
            }
        });
    }

}
