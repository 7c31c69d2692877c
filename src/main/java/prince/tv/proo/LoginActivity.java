/*
 * Shows a login screen for a subscription tied to the device. onCreate reads the device's MAC
 * addresses and Android ID, saves them to the "MyPrefsPr" preferences, loads the stored module
 * settings and calls getPackages. When getPackages gets a usable reply it sets pk and
 * recharge_package, which unlocks both buttons. loginUser sends the typed code and checkUser sends
 * no code; both also send the stored device identifiers and pk. Both read the reply id the same
 * way: -2, -1 and 0 show a message, and any other id is stored before MainActivity opens in a
 * cleared task.
 */
package prince.tv.proo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.AuthUserPlus;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.StringRep;
import prince.tv.proo.Model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {
    Button btn_login,btn_restore;
    ImageView logo_login_page;
    /**
     * Created with the activity but never read by any method here.
     */
    DateSys dateSys=new DateSys();
    /**
     * Name of the private preferences file that holds the device identifiers, module settings and
     * login results read and written throughout this class.
     */
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    SharedPreferences sharedpreferences;
    User user;
    EditText code_login;
    TextInputLayout txt_code;
    /**
     * Filled from the preference keys m1, m2 and m4 in onCreate; it supplies the header value and
     * base URL for the login and restore requests.
     */
    AppModule module;
    /**
     * Filled from r1 to r3 in onCreate; only getPackages reads it, for its header value and base
     * URL.
     */
    ModuleResource moduleResource=new ModuleResource();
    TextView mace,macw,android_id;
    PercentRelativeLayout backlayout;
    /**
     * Copy of the stored nbr_connection value. Both success paths write 1, so any nonzero value
     * means a login has already succeeded on this device.
     */
    int newLogin;

    /**
     * Becomes true only after getPackages receives a non-null data field. Until then both button
     * listeners return without sending anything, so neither request can go out before pk is set.
     */
    boolean recharge_package=false;
    /**
     * Taken from the getPackages reply and sent as plus_1 in every login and restore body.
     */
    String pk="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the system navigation bar while this screen is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_login);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        code_login=findViewById(R.id.code);
        btn_login=findViewById(R.id.btn_login);
        btn_restore=findViewById(R.id.btn_restore);
        backlayout= findViewById(R.id.backlayout);
        txt_code = findViewById(R.id.filledTextField);
        macw=findViewById(R.id.macw);
        mace=findViewById(R.id.mace);
        android_id=findViewById(R.id.android_id);
        txt_code.setHint("entrez votre Code");
        code_login.setHint("entrez votre Code");
        code_login.requestFocus();
        user= new User();
        module=new AppModule();

        String mac_e = "";
        String mac_w = "";
        // The Ethernet MAC is used when it is neither empty nor "0"; otherwise getDeviceMac
        // supplies it. getMacAddress is called again for each test and use. The null test comes
        // last, but "".equals(null) and "0".equals(null) return false rather than throwing, so a
        // null value still falls through to the fallback.
        if(!"".equals(UtilsClient.getMacAddress("eth0"))&&!"0".equals(UtilsClient.getMacAddress("eth0"))&&UtilsClient.getMacAddress("eth0")!=null){
            mace.setText("Mac (Eth) : "+UtilsClient.getMacAddress("eth0"));
            mac_e=UtilsClient.getMacAddress("eth0");
        }else {
            mace.setText("Mac (Eth) : "+UtilsClient.getDeviceMac(this.getApplicationContext()));
            mac_e=UtilsClient.getDeviceMac(this.getApplicationContext());
        }
        // The Wi-Fi MAC has no fallback. When eth-style checks fail, mac_w stays "" and the label
        // shows "-", so an empty string is what gets stored and sent as macW.
        if(!"".equals(UtilsClient.getMacAddress("wlan0"))&&!"0".equals(UtilsClient.getMacAddress("wlan0"))&&UtilsClient.getMacAddress("wlan0")!=null){
            macw.setText("Mac (Wifi) : "+UtilsClient.getMacAddress("wlan0"));
            mac_w=UtilsClient.getMacAddress("wlan0");
        }else {
            macw.setText("Mac (Wifi) : -");
        }

        android_id.setText("Android ID : "+UtilsClient.getAndroidId(this));

        // Defaults to 0 when no login has ever been stored.
        newLogin = sharedpreferences.getInt("nbr_connection", 0);

        // A returning device jumps straight to MainActivity. This activity is not finished, so the
        // rest of onCreate still runs: identifiers are rewritten and getPackages still fires.
        if(newLogin!=0 ){
            Intent to = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(to);
        }


        // The identifiers are saved before any request is made because loginUser and checkUser
        // read macW, macE and android_id back from these preferences, not from the locals above.
        // commit writes synchronously, so the values are in place when a button is pressed.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("serial_number",UtilsClient.getSerialNumber());
        editor.putString("mac_wifi",mac_w);
        editor.putString("mac_eth",mac_e);
        editor.putString("model",UtilsClient.getModel());
        editor.putString("language",UtilsClient.getDefaultLanguage());
        editor.putString("android_id",UtilsClient.getAndroidId(this));
        editor.commit();

        //geting module resurce acces
        module.setS1(sharedpreferences.getString("m1",""));
        // Keys that were never saved produce empty strings.
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));

        // r1 to r3 configure moduleResource, which getPackages reads right below, so these setters
        // must run before that call.
        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));

        // Runs asynchronously; the buttons stay inert until its reply sets recharge_package.
        getPackages();


        // Restore asks the server by device identifiers alone, with no code typed.
        btn_restore.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (recharge_package){
                    checkUser();
                }
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (recharge_package){
                    loginUser();
                }
            }
        });
    }

    /**
     * Left empty, so the Back key cannot close the login screen.
     */
    @Override
    public void onBackPressed() {
    }



    /**
     * Sends six empty fields, str1 to str6, through cryptR.encryptDecrypt inside a BodyInfo. The
     * header value comes from moduleResource.AP(7) and the base URL from moduleResource.B(). It
     * then waits for the reply that supplies pk.
     */
    public void getPackages(){
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1","");
            jsonData.put("str2","");
            jsonData.put("str3","");
            jsonData.put("str4","");
            jsonData.put("str5","");
            jsonData.put("str6","");
        } catch (JSONException e) {
            // JSONObject.put declares a checked exception, so it is rethrown unchecked here.
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body= new BodyInfo(encryptedJsonString);
        String yek=moduleResource.AP(7);
        String urlBase=moduleResource.B();
        Retrofit retrofit= ACCService.ConfRetrofit(urlBase);
        Call<DataReturn> rep = retrofit.create(ACCClient.class).GetPK(yek,"Prince-TV-Pro",body);
        // The call runs off the main thread, and Retrofit on Android delivers these callbacks on
        // the main thread, so the dialogs below can be shown directly.
        rep.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A non-2xx status shows nothing and leaves recharge_package false, so the buttons
                // stay inactive until getPackages runs again on a new onCreate.
                if (response.isSuccessful()){
                    DataReturn data=response.body();
                    // A reply with a null data field counts as a connection error for the user.
                    if (data.getData() == null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();
                                    }});
                        alertDialog.show();
                    }else{
                        // The reply goes through the same encryptDecrypt call that prepared the
                        // request, and is then parsed as JSON into StringRep. Its str value
                        // becomes pk, and only after that is recharge_package set.
                        String dt=cryptR.encryptDecrypt(data.getData());
                        Gson gsonPK = new Gson();
                        Type listTypePK = new TypeToken<StringRep>(){}.getType();
                        StringRep stringRep = gsonPK.fromJson(dt, listTypePK);
                        pk=stringRep.getStr();
                        recharge_package=true;
                    }
                }
            }

            // On a network failure nothing is shown, and the buttons stay inactive.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });
    }


    // restore time user
    public void checkUser(){
        // Uses its own CryptR on the same preferences to prepare the body and read the reply.
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so the restore body carries no
            // code field at all.
            jsonData.put("code", null);
            // These keys were written in onCreate, so the null defaults apply only if that save
            // never happened.
            jsonData.put("macW",sharedpreferences.getString("mac_wifi",null));
            jsonData.put("macE",sharedpreferences.getString("mac_eth",null));
            jsonData.put("android_id",sharedpreferences.getString("android_id",null));
            jsonData.put("plus_1",pk);
            jsonData.put("plus_2","");
            jsonData.put("plus_3","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        AuthUserPlus authUser= new AuthUserPlus(encryptedJsonString);
        // Restore uses module.toStringModule(1) as its header value, while loginUser uses 2; both
        // share module's base URL.
        String yek=module.toStringModule(1);
        String url=module.toStringBModle();
        Retrofit retrofit=ACCService.ConfRetrofit(url);
        Call<DataReturn> rep = retrofit.create(ACCClient.class).restore(yek,"Prince-TV-Pro",authUser);
        rep.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    DataReturn data=response.body();
                    if (data.getData() == null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();
                                    }});
                        alertDialog.show();
                    }else{
                        String dt=cryptR.encryptDecrypt(data.getData());

                        Gson gsonPack = new Gson();
                        Type listTypePack = new TypeToken<User>(){}.getType();
                        User userg =gsonPack.fromJson(dt, listTypePack);
                        // The reply id also encodes the outcome: -2 means the subscription is
                        // bound to another device, -1 means it has expired, 0 means there is no
                        // subscription, and any other id counts as success.
                        if (userg.getId()==-2){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Votre Abonnement est accosier à un autre appareil");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else if(userg.getId()==-1){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Votre Abonnement à été expiré");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else if(userg.getId()==0){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Vous n'avez pas d'abonnement");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else{
                            // Success stores the id, expiry date, user name, code and the player
                            // choice "EXO". It also sets nbr_connection to 1, which makes the next
                            // onCreate skip straight to MainActivity.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putInt("id_user",userg.getId());
                            editor.putString("date_exp",userg.getExp_date());
                            editor.putString("codeUser",userg.getUserName());
                            editor.putString("PW",userg.getCode());
                            editor.putInt("nbr_connection",1);
                            editor.putString("player","EXO");
                            editor.commit();


                            // NEW_TASK with CLEAR_TASK empties the task before MainActivity
                            // starts, so Back from there cannot return to this screen.
                            Intent to = new Intent(getApplicationContext(),MainActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }
                    }
                }
            }

            // Transport failures, such as no network or a timeout, land here and get a generic
            // server-error dialog. HTTP error statuses instead go to onResponse and are ignored
            // there.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

                AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }});
                alertDialog.show();
            }
        });
    }


    /**
     * Mirrors checkUser but sends the typed code, uses module.toStringModule(2) as the header
     * value and calls the login endpoint. The field text is sent as is, so a blank field goes out
     * as "" and the server's reply decides the result.
     */
    public void loginUser(){
        String cp=code_login.getText().toString();
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("code",cp);
            jsonData.put("macW",sharedpreferences.getString("mac_wifi",null));
            jsonData.put("macE",sharedpreferences.getString("mac_eth",null));
            jsonData.put("android_id",sharedpreferences.getString("android_id",null));
            // pk is non-empty here only because the click listener requires recharge_package
            // first.
            jsonData.put("plus_1",pk);
            jsonData.put("plus_2","");
            jsonData.put("plus_3","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        AuthUserPlus authUser= new AuthUserPlus(encryptedJsonString);
        String yek=module.toStringModule(2);
        String url=module.toStringBModle();
        Retrofit retrofit=ACCService.ConfRetrofit(url);
        Call<DataReturn> rep = retrofit.create(ACCClient.class).login(yek,"Prince-TV-Pro",authUser);
        rep.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    DataReturn data=response.body();
                    if (data.getData() == null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                        alertDialog.setTitle("Erreur du serveur");
                        alertDialog.setMessage("Erreur de connexion (Verifier votre connexion internet).");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();
                                    }});
                        alertDialog.show();
                    }else{
                        String dt=cryptR.encryptDecrypt(data.getData());

                        Gson gsonPack = new Gson();
                        Type listTypePack = new TypeToken<User>(){}.getType();
                        User userg =gsonPack.fromJson(dt, listTypePack);
                        // Same id scheme as in checkUser, except that 0 here is reported as a
                        // wrong code.
                        if (userg.getId()==-2){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Votre Abonnement est accosier à un autre appareil");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else if(userg.getId()==-1){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Votre Abonnement à été expiré");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else if(userg.getId()==0){
                            AlertDialog al = new AlertDialog.Builder(LoginActivity.this).create();
                            al.setTitle("Message");
                            al.setMessage("Code Incorrect");
                            al.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }});
                            al.show();
                        }else{
                            // Writes the same keys as the restore success path, so later screens
                            // cannot tell which path logged the user in.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putInt("id_user",userg.getId());
                            editor.putString("date_exp",userg.getExp_date());
                            editor.putString("codeUser",userg.getUserName());
                            editor.putString("PW",userg.getCode());
                            editor.putInt("nbr_connection",1);
                            editor.putString("player","EXO");
                            editor.commit();


                            // Uses the activity as context where checkUser uses the application
                            // context; NEW_TASK is set either way, so both start MainActivity the
                            // same way.
                            Intent to = new Intent(LoginActivity.this,MainActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(to);
                        }
                    }
                }




            }

            // Reached on transport failures only; the user can simply press login again, since
            // recharge_package stays true.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }});
                alertDialog.show();
            }
        });
    }




}
