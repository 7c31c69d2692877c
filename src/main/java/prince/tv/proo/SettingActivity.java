/*
 * Builds a five-page settings screen: a side list of menu entries switches which of five page
 * layouts is visible, and each page is wired up once in onCreate against the "MyPrefsPr"
 * preferences. The account page shows the saved user code and expiry, computes the days left, and
 * its logout button removes the session keys and restarts at the login screen. The player page
 * stores one player index per content type, the update page hands off to checkUpdate, the speed
 * page runs GetInfoNetwork and prints its result, and the DNS page saves a custom domain.
 * dispatchKeyEvent moves remote-control focus from the menu into the visible page.
 */
package prince.tv.proo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import prince.tv.proo.Adapter.RankingAdapter;
import prince.tv.proo.Api.checkUpdate;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.Bouquet;
import prince.tv.proo.Model.GetInfoNetwork;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.Rank;

public class SettingActivity extends AppCompatActivity {

    AlertDialog dialog;
    DateSys dateSys = new DateSys();


    RankingAdapter adapter;

    ItemTouchHelper itemTouchHelper;

    TextView txt_code, txt_date_exp, txt_statut, txt_nbr_jours, datejour, time,
            android_id, mac_wifi, mac_eth,
            version, serial;
    Button btn_logout, check_update;
    checkUpdate CheckUpdate;

    AlertDialog alertDialog;
    Dialog dialogBouquet;

    ListView settings_items;

    RecyclerView listBouquetRec;
    RankingAdapter adapterChannel;
    Dialog dialogChannel;
    PercentRelativeLayout backlayout;
    ArrayList<String> lesBouquet =new ArrayList<>();
    ArrayList<String> lesBouquetHide =new ArrayList<>();

    boolean isshoweddialog;
    boolean isshoweddialogChannel;

    AppModule module= new AppModule();
    String[] listPlayer,listStyleMenuLive;
    Spinner spinnerTv,spinnerVod,spinnerSerie;


    //speed test
    Button speed_test;
    TextView txt_test_speed,txt_test_speed_res;
    GetInfoNetwork infoNetwork;

    //DNS
    EditText nom_domaine;
    Button  btn_dns;
    TextView  txt_dns_utiliser;


    RelativeLayout page_0,page_1,page_2,page_3,page_4;


    List<Bouquet> listBouquet;
    ArrayList<Rank> listRank = new ArrayList<>();
    ArrayList<Rank> listRankChannel = new ArrayList<>();

    ArrayList<LiveTv> listChannel = new ArrayList<>();


    int selectedItem = -1 ;
    int selectedItemChannel = -1 ;


    SharedPreferences sharedpreferences;
    /**
     * Preference file name; mp3Activity opens a file with the same name, so both activities read
     * and write one store.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar only. Without an immersive flag, the system shows the bar again
        // after the next user interaction.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_setting);


         sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        isshoweddialog = false;


        settings_items = findViewById(R.id.settings_items);
        page_0 = findViewById(R.id.page_0);
        txt_code = findViewById(R.id.code);
        txt_date_exp = findViewById(R.id.date_exp);
        txt_statut = findViewById(R.id.statut);
        txt_nbr_jours = findViewById(R.id.nbr_jours);
        btn_logout = findViewById(R.id.btn_logout);
        android_id = findViewById(R.id.android_id);
        mac_wifi = findViewById(R.id.mac_wifi);
        mac_eth = findViewById(R.id.mac_eth);

        page_1 = findViewById(R.id.page_1);
        spinnerTv = findViewById(R.id.player_tv);
        spinnerVod = findViewById(R.id.player_vod);
        spinnerSerie = findViewById(R.id.player_serie);

        page_2 = findViewById(R.id.page_2);
        version = findViewById(R.id.version);
        check_update = findViewById(R.id.check_update);
        serial = findViewById(R.id.serial);


        page_3 = findViewById(R.id.page_3);
        txt_test_speed = findViewById(R.id.txt_test_speed);
        speed_test = findViewById(R.id.test_speed);
        txt_test_speed_res = findViewById(R.id.txt_test_speed_res);


        page_4 = findViewById(R.id.page_4);
        nom_domaine = findViewById(R.id.nom_domaine);
        btn_dns = findViewById(R.id.btn_dns);
        txt_dns_utiliser = findViewById(R.id.txt_dns_utiliser);

        // Create menu list for settings
        String[] menuItems = new String[]{
                "Account",
                "Player",
                "Check Update",
                "Test Debit",
                "DNS"
        };
        // Menu positions 0 to 4 map one to one onto page_0 to page_4 in loadPage, so reordering
        // menuItems means changing that switch too.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuItems);
        settings_items.setAdapter(adapter);

        // Handle item click event for settings_items
        settings_items.setOnItemClickListener((parent, view, position, id) -> {
            // Load the page based on the selected menu item
            loadPage(position);
        });


        // Missing keys give empty strings. module is later handed to each GetInfoNetwork run by
        // the speed test.
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        // Only listPlayer feeds the spinners, so the index stored under player_tv, player_vod and
        // player_series is 0 for the first entry and 1 for the second.
        listPlayer = new String[2];
        listStyleMenuLive = new String[2];
        listPlayer[0] = "ExoPlayer";
        listPlayer[1] = "VLC Player";

        listStyleMenuLive[0] = "Style 1 (Des Boulles)";
        listStyleMenuLive[1] = "Style 2 (Simple)";


        txt_code.setText(sharedpreferences.getString("codeUser", "Code"));
        // "0-0-0" is shown when no expiry has been saved yet.
        txt_date_exp.setText(sharedpreferences.getString("date_exp", "0-0-0"));
        txt_statut.setText("ACTIVE");

        // Nombres de Jours Restants
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String Date_exp = sharedpreferences.getString("date_exp", "");
        Date date = new Date();
        String Date_now = myFormat.format(date);

        Date date2;
        Date date1;
        long diff;
        try {
            date1 = myFormat.parse(Date_now);
            // Slashes in the stored expiry become dashes so that a value saved as dd/MM/yyyy HH:mm
            // also matches the pattern.
            date2 = myFormat.parse(Date_exp.replace("/", "-"));
            diff = date2.getTime() - date1.getTime();
            // TimeUnit truncates toward zero. A difference of 36 hours (129,600,000 ms) shows 1, a
            // difference of 23 hours shows 0, and after expiry the count goes negative: -36 hours
            // shows -1.
            txt_nbr_jours.setText("" + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));

        } catch (ParseException e) {
            e.printStackTrace();
        }




        //logout from user
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the four session keys are removed. Player choices, custom_dns and the other
                // keys survive logout, and each commit writes to disk before returning.
                sharedpreferences.edit().remove("id_user").commit();
                sharedpreferences.edit().remove("date_exp").commit();
                sharedpreferences.edit().remove("codeUser").commit();
                sharedpreferences.edit().remove("nbr_connection").commit();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // Starting the login screen in a new, cleared task removes this activity from the
                // stack, so Back from login cannot return to the settings.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        // Interface names are passed as they stand. A null, empty or "0" result is treated as "no
        // address" and shown as "-".
        String macW = UtilsClient.getMacAddress("wlan0");
        String macE = UtilsClient.getMacAddress("eth0");

        if (macW != null &&
                !macW.equals("0") &&
                !macW.equals("")) {
            mac_wifi.setText(macW);
        } else {
            mac_wifi.setText("-");
        }
        if (macE != null &&
                !macE.equals("0") &&
                !macE.equals("")) {
            mac_eth.setText(macE);
        } else {
            mac_eth.setText("-");
        }

        // The id is fetched twice: once for the null test and once for the text.
        if (UtilsClient.getAndroidId(this) != null) {
            android_id.setText(UtilsClient.getAndroidId(this));

        } else {
            android_id.setText("-");
        }

            serial.setText(UtilsClient.getSerialNumber());




        // One adapter is shared by all three spinners. Each spinner's saved index is restored
        // before its listener is attached, and it defaults to 0 when nothing was stored.
        ArrayAdapter<String> adapter_s = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, listPlayer);

        spinnerTv.setAdapter(adapter_s);
        spinnerVod.setAdapter(adapter_s);
        spinnerSerie.setAdapter(adapter_s);

        spinnerTv.setSelection(sharedpreferences.getInt("player_tv", 0));
        spinnerVod.setSelection(sharedpreferences.getInt("player_vod", 0));
        spinnerSerie.setSelection(sharedpreferences.getInt("player_series", 0));


        // Each listener commits the chosen position immediately under its own key, so the three
        // content types keep independent player choices.
        spinnerTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("player_tv", i);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerVod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("player_vod", i);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerSerie.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putInt("player_series", i);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });





        // The checker gets the last saved version code, or 0 if none was saved. The version label
        // below is fixed text and is not read from that value.
        CheckUpdate = new checkUpdate(SettingActivity.this, sharedpreferences.getInt("last_version_app", 0));
        version.setText("3.0");

        check_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckUpdate.checkUpdateAppMessageSettings();

            }
        });

        String ip = UtilsClient.getIPAddress(true);
        String Country = UtilsClient.getUserCountry(getApplicationContext());
        String NetworkOperator = UtilsClient.NameNetwork(getApplicationContext());

        String username = sharedpreferences.getString("codeUser", "");
        // A single ProgressDialog is reused for every tap. Because it is non-cancelable, it covers
        // the screen until onSpeedTestCompleted dismisses it.
        ProgressDialog dialog = new ProgressDialog(SettingActivity.this);

        speed_test.setOnClickListener(v -> {
            dialog.setMessage("Testing speed...");
            dialog.setCancelable(false);
            dialog.show();

            // Call the speed testing task
            infoNetwork = new GetInfoNetwork(this, UtilsClient.getIPAddress(true), sharedpreferences, module);
            infoNetwork.setC(username);
            infoNetwork.setOnSpeedTestListener(new GetInfoNetwork.OnSpeedTestListener() {
                @Override
                public void onSpeedTestCompleted(float speed) {
                    dialog.dismiss();
                    // The speed float is printed as it arrives, with no rounding.
                    txt_test_speed_res.setText("Download Debit : "+speed +" /Mbps");
                }
            });

            infoNetwork.execute();
        });

        // DNS
        String custom_dns = sharedpreferences.getString("custom_dns", "");

        if (custom_dns.isEmpty()) {
            txt_dns_utiliser.setText("Nom de Domaine Utilisé : (Par défaut)");
        }else {
            txt_dns_utiliser.setText("Nom de Domaine Utilisé : "+custom_dns);
            nom_domaine.setText(custom_dns);
        }
        
        btn_dns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String new_domain = nom_domaine.getText().toString();

                // If the domain doesn't contain "http", add it
                if (!new_domain.isEmpty() && !new_domain.contains("http")) {
                    new_domain = "http://" + new_domain;
                }

                // Store the new domain in SharedPreferences
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("custom_dns", new_domain);
                editor.commit();

                // Update the TextView with the new domain
                txt_dns_utiliser.setText("Nom de Domaine Utilisé : " + (new_domain.isEmpty() ? "(Par défaut)" : new_domain));
            }
        });


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Hides the other four pages and shows the one matching the menu position. A position outside
     * 0 to 4 leaves every page's visibility as it was.
     */
    private void loadPage(int position) {
        // Show the page matching the selected menu position
        switch (position) {
            case 0: // Account
                page_1.setVisibility(View.GONE);
                page_2.setVisibility(View.GONE);
                page_3.setVisibility(View.GONE);
                page_4.setVisibility(View.GONE);
                page_0.setVisibility(View.VISIBLE);
                break;
            case 1: // Player
                page_0.setVisibility(View.GONE);
                page_2.setVisibility(View.GONE);
                page_3.setVisibility(View.GONE);
                page_4.setVisibility(View.GONE);
                page_1.setVisibility(View.VISIBLE);
                break;
            case 2: // Check Update
                page_0.setVisibility(View.GONE);
                page_1.setVisibility(View.GONE);
                page_3.setVisibility(View.GONE);
                page_4.setVisibility(View.GONE);
                page_2.setVisibility(View.VISIBLE);
                break;
            case 3: // Test Debit
                page_0.setVisibility(View.GONE);
                page_1.setVisibility(View.GONE);
                page_2.setVisibility(View.GONE);
                page_4.setVisibility(View.GONE);
                page_3.setVisibility(View.VISIBLE);
                break;
            case 4: // DNS
                page_0.setVisibility(View.GONE);
                page_1.setVisibility(View.GONE);
                page_2.setVisibility(View.GONE);
                page_3.setVisibility(View.GONE);
                page_4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (action == KeyEvent.ACTION_DOWN) {
                    if (page_1.getVisibility()  == View.VISIBLE) {
                        spinnerTv.requestFocus();
                        return true;
                    }else if (page_4.getVisibility()  == View.VISIBLE) {
                        nom_domaine.requestFocus();
                        return true;
                    }else if (page_3.getVisibility()  == View.VISIBLE) {
                        speed_test.requestFocus();
                        return true;
                    } else {
                        return super.dispatchKeyEvent(event);
                    }


                }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * true plays scale_in and false plays scale_out. Fill-after keeps the view at the animation's
     * final scale instead of snapping back to its original size when the animation ends.
     */
    public void setAnimBtn(View v, boolean b) {


        if (b) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_out);
            v.startAnimation(anim);
            anim.setFillAfter(true);

        }
    }
}
