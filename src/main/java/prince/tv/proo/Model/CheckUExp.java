/*
 * Asks a remote service whether the stored user's subscription still holds and, if it does not,
 * tells the user and returns them to login. The constructor loads settings into an AppModule from
 * SharedPreferences and starts the check at once, so creating an instance is enough to run it.
 * Check builds a JSON object from the user code and device identifiers, passes it through CryptR,
 * wraps it in a BodyInfo and posts it with Retrofit. The reply is passed through CryptR again and
 * parsed as a Check. An id of -1 shows an expiry notice and -2 a moved-to-another-device notice;
 * both clear the same login keys and restart LoginActivity.
 */
package prince.tv.proo.Model;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.AppModule;
import prince.tv.proo.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckUExp {
    Activity activity;
    AppModule module;
    SharedPreferences sharedPreferences;

    /**
     * Missing preference keys fall back to empty strings, and the network call is queued
     * asynchronously, so the constructor returns before any reply arrives.
     */
    public CheckUExp(Activity act,SharedPreferences sharedPreferences){
        activity=act;
        module=new AppModule();
        this.sharedPreferences=sharedPreferences;
        // These are loaded before Check is called, because Check asks module for the header and
        // base URL right after building the body.
        module.setS1(this.sharedPreferences.getString("m1", ""));
        module.setS2(this.sharedPreferences.getString("m2", ""));
        module.setS4(this.sharedPreferences.getString("m4", ""));
        String mw=sharedPreferences.getString("mac_wifi", "");
        String me=sharedPreferences.getString("mac_eth", "");
        String androidId=sharedPreferences.getString("android_id", "");

        Check(sharedPreferences.getString("codeUser", ""),mw ,me ,androidId);

    }

    public void Check(String id_u,String mw ,String me ,String androidId) {
        CryptR cryptR=new CryptR(sharedPreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // Concatenating with "" turns a null into the text "null"; the preference reads
            // default to "", so missing values arrive here as empty strings.
            jsonData.put("str1", ""+id_u);
            jsonData.put("str2", ""+mw);
            jsonData.put("str3", ""+me);
            jsonData.put("str4", ""+androidId);
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it reaches the caller of Check instead of
            // being dropped.
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        // The same encryptDecrypt call is applied again to the server's reply below.
        String encryptedJsonString=cryptR.encryptDecrypt(jsonString);
        BodyInfo body=new BodyInfo(encryptedJsonString);

        String header=module.toStringModule(16);
        String baseUrl=module.toStringBModle();

        // A new Retrofit instance and client are built on every check, using the base URL read
        // from module.
        Retrofit retrofit= ACCService.ConfRetrofit(baseUrl);
        ACCClient repository = retrofit.create(ACCClient.class);

        Call<DataReturn> rep = repository.CheckUser(header,"Prince-TV-Pro",body);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // which the AlertDialog below requires.
        rep.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // Non-success HTTP responses fall through without any action.
                if(response.isSuccessful()){
                    String newList="";
                    DataReturn data= response.body();
                    // When data is null, newList stays empty; Gson returns null for empty input,
                    // and the act null check below stops there.
                    if(data.getData()!=null){
                        newList=cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<Check>() {}.getType();
                    Check act= gson.fromJson(newList, listType);
                    if(act==null){
                        return;
                    }

                    // Only -1 and -2 act; any other id leaves the stored session untouched.
                    if(act.getId()==-1) {

                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle("Abonnement Exipré");
                        // The dialog cannot be cancelled, so the user has to press OK, which runs
                        // the cleanup.
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Votre Abonnement à été exipré .");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Each removal uses commit, which writes synchronously, so
                                        // the keys are gone before LoginActivity starts and reads
                                        // the preferences.
                                        sharedPreferences.edit().remove("id_user").commit();
                                        sharedPreferences.edit().remove("date_exp").commit();
                                        sharedPreferences.edit().remove("codeUser").commit();
                                        sharedPreferences.edit().remove("nbr_connection").commit();
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        // NEW_TASK with CLEAR_TASK replaces the current task, so
                                        // Back cannot return to the screen that ran the check.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(intent);
                                    }
                                });
                        alertDialog.show();
                    }else if(act.getId()==-2){

                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle("Abonnement Reset");
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Votre abonnement est désormais associé à un autre appareil.");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        sharedPreferences.edit().remove("id_user").commit();
                                        sharedPreferences.edit().remove("date_exp").commit();
                                        sharedPreferences.edit().remove("codeUser").commit();
                                        sharedPreferences.edit().remove("nbr_connection").commit();
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(intent);
                                    }
                                });
                        alertDialog.show();
                    }
                }
            }

            // Network failures are ignored, so the user stays logged in whenever the service
            // cannot be reached.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });
    }

}
