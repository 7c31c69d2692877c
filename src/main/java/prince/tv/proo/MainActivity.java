/*
 * Runs the app's home screen. It shows a horizontal main menu, rows of popular live streams,
 * series and movies, an optional row of recently watched streams, and an overlay panel holding
 * either a category carousel or a time-shift channel grid. onCreate reads settings from
 * SharedPreferences and fills the two module objects, then starts asynchronous Retrofit requests;
 * their callbacks build adapters and wire clicks that write choices to preferences before starting
 * other activities. Every request body and response payload passes through CryptR.encryptDecrypt,
 * and the menu and popular rows fall back to SaveRecement copies when a request fails.
 * dispatchKeyEvent moves D-pad focus between rows and panels using position fields that the
 * loaders and resetOtherMenu keep in step.
 */
package prince.tv.proo;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer;
import com.gtomato.android.ui.widget.CarouselView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.CategorieTvAdapter;
import prince.tv.proo.Adapter.CategorieTvAdapterType;
import prince.tv.proo.Adapter.FilmsMenuAdapter;
import prince.tv.proo.Adapter.MenuAdapter;
import prince.tv.proo.Adapter.SerieMenuAdapter;
import prince.tv.proo.Adapter.StreamMenuAdapter;
import prince.tv.proo.Adapter.TimeShiftAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Api.checkUpdate;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Loading.SaveCategorie;
import prince.tv.proo.Loading.SaveRecement;
import prince.tv.proo.Model.AuthUser;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CategorieWithType;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.Menu;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.Popular;
import prince.tv.proo.Model.Serie;
import prince.tv.proo.Model.StringRep;
import prince.tv.proo.epg.EpgRepository;
import prince.tv.proo.epg.EpgViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fields below are shared by onCreate, the Retrofit callbacks and dispatchKeyEvent. Retrofit's
 * enqueue delivers callbacks on the Android main thread, so all of them are read and written on
 * that one thread.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set by the first Back press made while the overlay is hidden, and cleared again 2000 ms
     * later by a Handler. A second press while it is still true ends the process.
     */
    boolean doubleBackToExitPressedOnce = false;
    String str2 = "6996578";
    /**
     * Supplies the u and base strings for getpopular, showRadioList, showOtherMenuCategorie and
     * showTimeShiftChannel. onCreate fills it from preferences m1, m2 and m4 before any of those
     * requests is built.
     */
    AppModule module=new AppModule();
    /**
     * Supplies the u and base strings for ChargeMenu and GetCatMenu. onCreate fills it from
     * preferences r1 to r3 before ChargeMenu runs.
     */
    ModuleResource moduleResource=new ModuleResource();
    DateSys dateSys=new DateSys();
    String str1="31595639";
    /**
     * Name of the preference file that every read and write in this class uses. onCreate opens it
     * with MODE_PRIVATE.
     */
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    SharedPreferences sharedpreferences;
    /**
     * txtdaysleft receives the day count that onCreate computes from the stored date_exp.
     */
    TextView time, datejour,txtdaysleft;
    ArrayList<Menu> listMenu;
    /**
     * listStreams is replaced on every getpopular result. listStreamsWatched is rebuilt from
     * saveRecement on each chargeRecWatched call, including the one in every onResume.
     */
    ArrayList<LiveTv> listStreams,listStreamsWatched;
    ArrayList<Film> listFilms;
    ArrayList<Serie> listSeries;
    MenuAdapter menuAdapter;
    FilmsMenuAdapter filmsMenuAdapter;
    SerieMenuAdapter serieMenuAdapter;
    StreamMenuAdapter streamMenuAdapter,streamWatchedMenuAdapter;
    /**
     * D-pad UP and DOWN move focus between these rows in this vertical order: menuPrincipal,
     * menuStreamWatched (skipped when GONE), menuStream, menuSeries, menuFilms.
     */
    RecyclerView menuPrincipal,menuSeries,menuFilms,menuStream,menuStreamWatched;
    /**
     * img_layout_1 and img_layout_2 take turns as the visible background. currentBg and nextBg
     * hold the outgoing and incoming views of the most recent changeBackground call.
     */
    ImageView img_layout_1, img_layout_2, currentBg, nextBg ;
    RelativeLayout layout_other_menu;
    /**
     * isBg1Active starts true because changeBackgroundFirst always loads the first image into
     * img_layout_1. changeBackground flips it on each swap.
     */
    boolean isAndroidTV,isBg1Active=true;
    /**
     * Selection index and item count of the category carousel. The D-pad handler keeps
     * currentPosition within 0 to maxPosition-1 by wrapping at both ends.
     */
    int currentPosition = 0, maxPosition = 0;
    GridView timeShiftView;
    CheckUExp u ;
    checkUpdate CheckUpdate ;
    /**
     * True when the screen is at most 8 cm tall. It picks the carousel's negative top margin, its
     * far scale and its count of extra visible children.
     */
    boolean is_smartphone=false;
    CategorieTvAdapter categorieTvAdapter ;
    CategorieTvAdapterType categorieTvAdapterType;
    LinearLayoutManager HorizontalLayout;
    CarouselView carousel_cat;
    /**
     * sizeofbouquet is the carousel item count, and while it is 0 every D-pad key on the carousel
     * only shows a toast. lanc becomes 1 once an overlay list has loaded and goes back to 0 in
     * resetOtherMenu.
     */
    int sizeofbouquet=0,lanc=0;
    UtilsClient utilsClient;
    SaveRecement saveRecement;
    SaveCategorie saveCategorie;
    /**
     * Null until the first successful showTimeShiftChannel response. The RIGHT and CENTER grid
     * handlers check for that before indexing it.
     */
    ArrayList<LiveTv> listStreamsTimeShift;
    TimeShiftAdapter timeShiftAdapter;
    /**
     * True from the moment showWatchDialog opens until its Cancel button is pressed. While true,
     * grid keys go to super.dispatchKeyEvent, so the dialog's own views get them.
     */
    boolean is_alert_showed=false;
    TextView txt_rec_channel;
    PercentRelativeLayout backlayout;
    EpisodesDB episodesDB;
    /**
     * Index of the focused item in the main, live, recently watched, film and series rows. LEFT
     * and RIGHT compare these against 0 and the list size to stop at the ends, and each is reset
     * to 0 when focus leaves its row vertically.
     */
    int posMenu=0,poschannelsmenu=0,poschannelWatchsmenu=0,posfilmmenu=0,posseriemenu=0,style_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar. The system shows it again as soon as the user touches the
        // screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_main);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The progress dialog cannot be cancelled. Only the callback passed to
        // saveCategorie.LoadCategorie at the end of onCreate dismisses it, so it covers the screen
        // until the categories have loaded.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // densityDpi / 2.54 is dots per centimetre, so heightCm holds centimetres. For example,
        // 1080 px at 420 dpi gives 1080 / 165.35 ≈ 6.5, so a screen 8 cm tall or less counts as a
        // smartphone. heightPixels follows the current orientation.
        float dpcm = displayMetrics.densityDpi / 2.54f;
        float heightCm = displayMetrics.heightPixels / dpcm;
        // The leanback feature marks a TV device. Carousel setup tests this separately from
        // is_smartphone, and checks it first.
        isAndroidTV = this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        // Example: a 6.5 cm tall screen makes is_smartphone true, while a 10 cm screen makes it
        // false.
        if (heightCm > 8) {
            is_smartphone = false;
        }
        else {
            is_smartphone = true;
        }

        // One-element array for loadEpgData. The stored XMLEPG template has "!1!" replaced by the
        // stored codeUser and "!2!" by the stored PW; a missing key yields "" for that part.
        String[] parts = {sharedpreferences.getString("XMLEPG","").replace("!1!",sharedpreferences.getString("codeUser", "")).replace("!2!",sharedpreferences.getString("PW", ""))};
        EpgViewModel epgViewModel = new EpgViewModel(this,sharedpreferences);
        EpgRepository epgRepository = new EpgRepository(epgViewModel);
        epgRepository.loadEpgData(parts);

        u = new CheckUExp(this,sharedpreferences);

        // last_version_app is 0 when it has never been stored.
        CheckUpdate = new checkUpdate(MainActivity.this, sharedpreferences.getInt("last_version_app", 0));
        CheckUpdate.checkUpdateAppMessage();

        String s=str1+str2;
        time = (TextView) findViewById(R.id.time);
        datejour = (TextView) findViewById(R.id.datejour);
        menuPrincipal = (RecyclerView) findViewById(R.id.menuPrincipal);
        img_layout_1 = (ImageView) findViewById(R.id.img_layout_1);
        img_layout_2 = (ImageView) findViewById(R.id.img_layout_2);
        menuStream=(RecyclerView) findViewById(R.id.menuChannels);
        menuFilms=(RecyclerView) findViewById(R.id.menuMovies);
        menuSeries =(RecyclerView) findViewById(R.id.menuSeries);
        layout_other_menu=(RelativeLayout)findViewById(R.id.lyout_of_cat);
        carousel_cat=(CarouselView)findViewById(R.id.carousel_cat);
        timeShiftView=(GridView)findViewById(R.id.timeShiftView);
        txt_rec_channel=(TextView)findViewById(R.id.txt_rec_channel);
        menuStreamWatched=(RecyclerView) findViewById(R.id.menuChannelsRec);
        txtdaysleft=(TextView)findViewById(R.id.txtdaysleft);
        // These six setters must run before ChargeMenu on the next lines, because every request
        // builder reads its u and base strings from these two objects.
        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));
        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));
        String CodeU=sharedpreferences.getString("codeUser","");

        // saveRecement has to exist before the three loaders below. chargeRecWatched reads it at
        // once, and the failure paths of ChargeMenu and getpopular read their cached lists from
        // it.
        saveRecement=new SaveRecement(this,sharedpreferences,CodeU,module);
        // ChargeMenu and getpopular only queue requests and return at once, so their rows fill in
        // later from the callbacks. chargeRecWatched fills its row synchronously from saved data.
        ChargeMenu();
        getpopular();
        chargeRecWatched();
        dateSys.startTimeAndDate(time,datejour);

        backlayout=(PercentRelativeLayout)findViewById(R.id.backlayout);
        // Path of a cached background image inside the cache directory, named by the back_main
        // preference.
        String Bac=getCacheDir()+"/"+sharedpreferences.getString("back_main","");
        Bitmap mbitmapBac = BitmapFactory.decodeFile(Bac);
        // decodeFile returns null when the file is missing or cannot be decoded. In that case the
        // layout keeps the background set in XML.
        if(mbitmapBac != null) {
            Drawable drawable = new BitmapDrawable(getResources(), mbitmapBac);
            backlayout.setBackground(drawable);
        }

        // Day-month-year with hours and minutes, formatted and parsed in the device's default
        // locale because no Locale is given.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String Date_exp=sharedpreferences.getString("date_exp","");
        Date date = new Date();
        // Formatting the current time and then parsing it back drops the seconds, so both dates
        // below carry minute precision.
        String Date_now = myFormat.format(date);
        try {
            java.util.Date date1 = myFormat.parse(Date_now);
            // Slashes in the stored expiry date become dashes so it matches the pattern. A value
            // already using dashes passes through unchanged.
            java.util.Date date2 = myFormat.parse(Date_exp.replace("/","-"));
            long diff = date2.getTime() - date1.getTime();
            // TimeUnit.DAYS.convert truncates toward zero. Example: 36 hours remaining gives
            // 129600000 ms and shows "1 jours"; 12 hours past expiry gives -43200000 ms and shows
            // "0 jours".
            txtdaysleft.setText(new StringBuilder().append(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)).append(" jours").toString());
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        style_menu=sharedpreferences.getInt("style_menu",0);
        saveCategorie=new SaveCategorie(this,sharedpreferences,CodeU,module);
        // The lambda passed to LoadCategorie is the only place that dismisses the loading dialog.
        saveCategorie.LoadCategorie(() -> pDialog.dismiss());
        episodesDB=new EpisodesDB(this);
    }


    @Override
    public void onBackPressed() {
        // While the overlay is open, Back only closes it and resets its state. The exit check
        // below runs only when the overlay is hidden.
        if(layout_other_menu.getVisibility()==View.VISIBLE){
            layout_other_menu.setVisibility(View.GONE);
            resetOtherMenu();
        } else {
            // Reached on a second press within 2000 ms of the first. killProcess ends this app's
            // own process.
            if (doubleBackToExitPressedOnce) {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                this.finish();
                System.exit(0);
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Handler() binds to the main looper, and after 2000 ms it clears the flag, so a
            // slower second press starts the countdown again.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }

    }

    /**
     * Keys are checked in this order: the carousel overlay, then the time-shift grid overlay, then
     * whichever home row has focus. A key that none of these consumes, such as any ACTION_UP,
     * falls through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        int action = e.getAction();
        // The carousel branch runs only while the overlay and the carousel are both VISIBLE.
        // showRadioList and showOtherMenuCategorie set that state.
        if(layout_other_menu.getVisibility()==View.VISIBLE && carousel_cat.getVisibility() == View.VISIBLE){
            // sizeofbouquet is 0 before a carousel response arrives and after resetOtherMenu.
            // D-pad presses are then swallowed with a toast so they do not reach the views behind
            // the overlay.
            if(sizeofbouquet==0){
                if (action == KeyEvent.ACTION_DOWN) {
                    switch (e.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            Toast.makeText(this, "Nothing here now ...", Toast.LENGTH_SHORT).show();
                            return true;
                    }
                }
            }
            else{
                if (action == KeyEvent.ACTION_DOWN) {
                    switch (e.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Input de 3 --> viens au 0
                            currentPosition++;
                            if (currentPosition >= maxPosition) {
                                currentPosition = 0;
                            }
                            carousel_cat.scrollToPosition(currentPosition);
                            return true;

                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Wraps at the left end too. Example: with maxPosition 3, LEFT from 0
                            // gives -1, which becomes 2.
                            currentPosition--;
                            if (currentPosition < 0) {
                                currentPosition = maxPosition-1;
                            }
                            carousel_cat.scrollToPosition(currentPosition);
                            return true;

                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            // categorieTvAdapter takes precedence. showOtherMenuCategorie sets it
                            // to null when it loads, so after a typed category load the
                            // CategorieTvAdapterType receives the click instead.
                            if (categorieTvAdapter != null) {
                                categorieTvAdapter.clickitem(currentPosition,MainActivity.this);
                            } else if (categorieTvAdapterType != null) {
                                categorieTvAdapterType.clickitem(currentPosition,MainActivity.this);
                            }
                            return true;

                    }
                }
            }
        } else if (layout_other_menu.getVisibility() == View.VISIBLE && timeShiftView.getVisibility() == View.VISIBLE) {
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = e.getKeyCode();
                int pos = timeShiftView.getSelectedItemPosition();
                int numColumns = timeShiftView.getNumColumns();
                int totalItems = timeShiftView.getCount();
                // Row count rounded up. Example: 10 items in 4 columns gives (10 + 3) / 4 = 3
                // rows.
                int totalRows = (totalItems + numColumns - 1) / numColumns;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // While the watch dialog is open, the key goes to normal dispatch so it
                        // reaches the dialog.
                        if (is_alert_showed) {
                            return super.dispatchKeyEvent(e);
                        }{
                            // Moves up one row and clamps at the first item. Example: with 4
                            // columns, position 2 gives -2, which becomes 0.
                            pos=pos-numColumns;
                            if (pos < 0) pos = 0;
                            timeShiftView.setSelection(pos);
                            return true;
                        }
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        if (is_alert_showed) {
                            return super.dispatchKeyEvent(e);
                        }else{
                            // With a single row there is nowhere to move down, so the key is
                            // consumed and nothing changes.
                            if (totalRows <= 1) return true;
                            pos += numColumns;
                            // Clamps to the last item of a partial final row. Example: 10 items in
                            // 4 columns, position 7 plus 4 is 11, which becomes 9.
                            if (pos >= listStreamsTimeShift.size()) pos = listStreamsTimeShift.size() - 1;
                            timeShiftView.setSelection(pos);
                            return true;
                        }

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (is_alert_showed) {
                            return super.dispatchKeyEvent(e);
                        }else{
                            // At the first item the key is consumed and the selection stays, so
                            // focus cannot leave the grid to the left.
                            if (( pos - 1) < 0) {
                                pos = pos -1;
                                return true;
                            }else{
                                pos = pos -1;
                                timeShiftView.setSelection(pos);
                                return true;
                            }
                        }

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (is_alert_showed) {
                            return super.dispatchKeyEvent(e);
                        }else{
                            // Consumes the key until the time-shift list has been loaded and is
                            // non-empty.
                            if (listStreamsTimeShift == null || listStreamsTimeShift.isEmpty()) return true;
                            // At the last item the key is consumed and the selection stays put.
                            if((pos + 1) >= listStreamsTimeShift.size()){
                                pos = pos+1;
                                return true;
                            }else{
                                pos = pos+1;
                                timeShiftView.setSelection(pos);
                                return true;
                            }
                        }

                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (is_alert_showed) {
                            return super.dispatchKeyEvent(e);
                        }else{
                            // pos is the grid selection. The key is consumed without action until
                            // listStreamsTimeShift is filled and an item is selected.
                            if (listStreamsTimeShift == null || pos < 0 || pos >= listStreamsTimeShift.size()) return true;
                            showWatchDialog(listStreamsTimeShift.get(pos).getId());
                            return true;
                        }

                }
            }

        }

        // Home-row navigation. LEFT and RIGHT either return true at a row's end or update the
        // row's index and break, which lets super move focus to the neighbouring item.
        if (menuPrincipal.hasFocus()) {
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = e.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Leaving the main menu resets posMenu to 0, so its index starts from the
                        // left again when focus comes back at item 0.
                        posMenu=0;
                        if(menuStreamWatched.getVisibility()==View.VISIBLE){
                            menuStreamWatched.scrollToPosition(0);
                            // scrollToPosition takes effect on the next layout pass.
                            // findViewByPosition returns null before that pass, so the focus
                            // request is posted to run after it; if the view still does not exist,
                            // focus stays where it was.
                            menuStreamWatched.post(() -> {
                                View firstItem = menuStreamWatched.getLayoutManager().findViewByPosition(0);
                                if (firstItem != null) {
                                    firstItem.requestFocus();
                                }
                            });
                        }else{
                            menuStream.scrollToPosition(0);
                            menuStream.post(() -> {
                                View firstItem = menuStream.getLayoutManager().findViewByPosition(0);
                                if (firstItem != null) {
                                    firstItem.requestFocus();
                                }
                            });
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Returning true at index 0 keeps LEFT from moving focus out of the row.
                        if (posMenu <= 0) {
                            return true; // Bloque si on est déjà au début
                        }
                        posMenu--;
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Example: with 5 menu entries, RIGHT at index 4 is blocked because 4 + 1
                        // >= 5.
                        if ((posMenu + 1) >= listMenu.size()) {
                            return true; // Bloque si on est déjà à la fin
                        }
                        posMenu++;
                        break;
                }
            }
        }
        else if(menuStreamWatched.hasFocus()){
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = e.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Moving up from the recently watched row always lands on the main menu's
                        // first item.
                        poschannelWatchsmenu=0;
                        menuPrincipal.scrollToPosition(0);
                        menuPrincipal.post(() -> {
                            View firstItem = menuPrincipal.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (poschannelWatchsmenu <= 0) {
                            return true; // Bloque si on est déjà au début
                        }
                        poschannelWatchsmenu--;
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Reaches the end at the last entry of listStreamsWatched, the same list
                        // that chargeRecWatched builds the row from.
                        if ((poschannelWatchsmenu + 1) >= listStreamsWatched.size()) {
                            return true; // Bloque si on est déjà à la fin
                        }
                        poschannelWatchsmenu++;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        poschannelWatchsmenu=0;
                        menuStream.scrollToPosition(0);
                        menuStream.post(() -> {
                            View firstItem = menuStream.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;
                }
            }
        }
        else if (menuStream.hasFocus()) {
            if (action == KeyEvent.ACTION_DOWN) {
                int keyCode = e.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        poschannelsmenu=0;
                        menuSeries.scrollToPosition(0);
                        menuSeries.post(() -> {
                            View firstItem = menuSeries.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        poschannelsmenu=0;
                        // UP from the live row goes to the recently watched row when
                        // chargeRecWatched made it VISIBLE, and otherwise to the main menu.
                        if(menuStreamWatched.getVisibility()==View.VISIBLE){
                            menuStreamWatched.scrollToPosition(0);
                            menuStreamWatched.post(() -> {
                                View firstItem = menuStreamWatched.getLayoutManager().findViewByPosition(0);
                                if (firstItem != null) {
                                    firstItem.requestFocus();
                                }
                            });
                        }else{
                            menuPrincipal.scrollToPosition(0);
                            menuPrincipal.post(() -> {
                                View firstItem = menuPrincipal.getLayoutManager().findViewByPosition(0);
                                if (firstItem != null) {
                                    firstItem.requestFocus();
                                }
                            });
                        }
                        return true;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (poschannelsmenu <= 0) {
                            return true; // Bloque si on est déjà au début
                        }
                        poschannelsmenu--;
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Bounded by listStreams, the list that getpopular builds the live row's
                        // adapter from.
                        if ((poschannelsmenu + 1) >= listStreams.size()) {
                            return true; // Bloque si on est déjà à la fin
                        }
                        poschannelsmenu++;
                        break;


                }
            }
        }
        else if (menuSeries.hasFocus()){
            if (action == KeyEvent.ACTION_DOWN) {
                // For the series and film rows only the first ACTION_DOWN of a held key is
                // handled, so holding a direction moves one item at a time.
                if (e.getRepeatCount() > 0) {
                    return true; // bloque la répétition continue
                }

                int keyCode = e.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        posseriemenu=0;
                        menuFilms.scrollToPosition(0);
                        menuFilms.post(() -> {
                            View firstItem = menuFilms.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        posseriemenu=0;
                        menuStream.scrollToPosition(0);
                        menuStream.post(() -> {
                            View firstItem = menuStream.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Logs the current index and list size under the tag "clicked menu" before
                        // the bounds check.
                        Log.v("clicked menu",posseriemenu+" | "+listSeries.size());
                        if (posseriemenu <= 0) {
                            return true; // Bloque si on est déjà au début
                        }
                        posseriemenu--;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        Log.v("clicked menu",posseriemenu+" | "+listSeries.size());
                        if ((posseriemenu + 1) >= listSeries.size()) {
                            return true; // Bloque si on est déjà à la fin
                        }
                        posseriemenu++;
                        break;
                }
            }
        }
        else if (menuFilms.hasFocus()) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (e.getRepeatCount() > 0) {
                    return true; // bloque la répétition continue
                }
                int keyCode = e.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        posfilmmenu=0;
                        menuSeries.scrollToPosition(0);
                        menuSeries.post(() -> {
                            View firstItem = menuSeries.getLayoutManager().findViewByPosition(0);
                            if (firstItem != null) {
                                firstItem.requestFocus();
                            }
                        });
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (posfilmmenu <= 0) {
                            return true; // Bloque si on est déjà au début
                        }
                        posfilmmenu--;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if ((posfilmmenu + 1) >= listFilms.size()) {
                            return true; // Bloque si on est déjà à la fin
                        }
                        posfilmmenu++;
                        break;
                }
            }
        }
        // Also reached for keys that none of the branches above consume, which leaves ordinary
        // focus movement to the framework.
        return super.dispatchKeyEvent(e);
    }


    /**
     * Requests the category list for menu item i and opens CategorieTvActivity with it. The reply
     * arrives asynchronously; only a successful response whose payload parses starts the activity.
     */
    public void GetCatMenu(int i) {
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // Only str1 carries data, holding i as a string. str2 to str6 are sent as empty
            // strings.
            jsonData.put("str1",""+i);
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);
        // The index argument 3 selects which string moduleResource.AP returns for this endpoint; B
        // configures the Retrofit instance.
        String u=moduleResource.AP(3);
        String B=moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        // The literal "Prince-TV-Pro" is passed as the second argument to every endpoint call in
        // this class.
        Call<DataReturn> cats = authenticationHttpClient.getcatInMenu(u, "Prince-TV-Pro", body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    // When the payload is null, encryptedJsonString stays "". Gson returns null
                    // for empty input, so the null check below stops the callback.
                    if(data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<StringRep>() {}.getType();
                    StringRep cat = gson.fromJson(encryptedJsonString, listType);
                    if (cat == null) return;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("tv_or_radio","kids");
                    editor.putString("kids_or_sh","item"+i);
                    editor.putString("lesCategories",cat.getStr());
                    // commit writes synchronously, so these three values are stored before
                    // startActivity runs. tv_or_radio becomes "kids" and kids_or_sh becomes "item"
                    // followed by i; for example, i = 4 gives "item4".
                    editor.commit();
                    Intent to = new Intent(getApplicationContext(), CategorieTvActivity.class);
                    startActivity(to);
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Network failures only show a toast, and no activity starts.
                Toast.makeText(MainActivity.this, "Erreur de connexion au serveur", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies mbitmap into a new bitmap of the same size and config by drawing it through a clamped
     * BitmapShader. With x = 0 the corner radius is zero, so the corners stay square.
     */
    public void setImage(ImageView image, Bitmap mbitmap) {
        Bitmap imageRounded = Bitmap.createBitmap(mbitmap.getWidth(), mbitmap.getHeight(), mbitmap.getConfig());
        Canvas canvas = new Canvas(imageRounded);
        Paint mpaint = new Paint();
        mpaint.setAntiAlias(true);
        mpaint.setShader(new BitmapShader(mbitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        int x = 0;
        canvas.drawRoundRect((new RectF(0, 0, mbitmap.getWidth(), mbitmap.getHeight())), x, x, mpaint);
        image.setImageBitmap(imageRounded);
    }

    /**
     * b true plays live_in on img, raises it to elevation 8, hides filter and switches btn to
     * back_kids_unfocus. b false plays live_out, drops the elevation to 0, shows filter and
     * restores back_kids.
     */
    public void setAnim(View view,boolean b,RelativeLayout layout,int action,Button btn,View filter,ImageView img){
        if(b){
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.live_in);
            btn.setBackgroundResource(R.drawable.back_kids_unfocus);
            img.startAnimation(anim);
            img.setElevation(8);
            filter.setVisibility(View.GONE);
        }else{
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.live_out);
            btn.setBackgroundResource(R.drawable.back_kids);
            img.startAnimation(anim);
            img.setElevation(0);
            filter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays scale_in when b is true and scale_out otherwise. setFillAfter keeps the view at the
     * animation's final scale instead of snapping back.
     */
    public void setAnimBtn(View v,boolean b){
        if(b){
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_in);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }else{
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_out);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }

    /**
     * Loads the main menu list and then calls afterchargeMenu. Only a non-successful HTTP response
     * leaves the menu unbuilt; a null parse or a network failure both fall back to the list stored
     * by saveRecement.
     */
    public void ChargeMenu() {
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "");
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);
        // Index 13 selects this endpoint's string from moduleResource.
        String u=moduleResource.AP(13);
        String B=moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        Call<DataReturn> info=authenticationHttpClient.getMenuActive(u, "Prince-TV-Pro", body);
        info.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    if(data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Menu>>() {}.getType();
                    // Gson returns null here for an empty payload. In that case the stored menu is
                    // used, and then saved again on the next lines.
                    ArrayList<Menu> newlistMenu = gson.fromJson(encryptedJsonString, listType);
                    if(newlistMenu==null){
                        newlistMenu=new ArrayList<>(saveRecement.GetMenu());
                    }
                    listMenu=new ArrayList<>();
                    listMenu.addAll(newlistMenu);
                    // Only a successful response saves the menu, so the failure path below always
                    // reads the last list saved here.
                    saveRecement.SaveMenu(listMenu);
                    afterchargeMenu();
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Offline start: the menu is built from the stored copy, without saving.
                listMenu=new ArrayList<>();
                List<Menu> newlistMenu=saveRecement.GetMenu();
                listMenu.addAll(newlistMenu);
                afterchargeMenu();
            }
        });
    }
    /**
     * Attaches listMenu to the main row and registers its focus and click listeners. It is called
     * from both ChargeMenu callbacks.
     */
    public void afterchargeMenu(){
        menuAdapter = new MenuAdapter(listMenu, getApplicationContext());
        menuPrincipal.setAdapter(menuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        menuPrincipal.setLayoutManager(layoutManager);
        // Needs at least one menu entry, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The first icon becomes the initial background in
        // img_layout_1.
        changeBackgroundFirst(listMenu.get(0).getIcon());
        chargeAllBack();
        menuPrincipal.requestFocus(0);

        // Each item that gains focus swaps the background to that item's icon. hasFocus is not
        // checked, so the swap runs whenever the adapter reports a focus change.
        menuAdapter.setOnFocusChangeListener(new MenuAdapter.OnFocusChangeListener() {
            @Override
            public void onItemFocused(int position, boolean hasFocus) {
                changeBackground(listMenu.get(position).getIcon());
            }
        });

        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The match is on the upper-cased category name, so "live" and "Live" both open
                // the live screen. Any name outside the six listed cases is treated as a category
                // key for the carousel.
                switch (listMenu.get(position).getLes_categorie().toUpperCase()){
                    case "LIVE":
                        editor.putString("tv_or_radio","tv");
                        // LIVE sets default_select to false. A click on a live stream row sets it
                        // to true along with tvtostart and tvtostartcat.
                        editor.putBoolean("default_select",false);
                        editor.commit();
                        Intent to = new Intent(getApplicationContext(), LiveTVNewStyleActivity.class);
                        startActivity(to);
                        break;
                    case "RADIO":
                        // For RADIO the overlay is made visible before showRadioList queues its
                        // request, so the carousel shows its empty state until the response
                        // arrives.
                        layout_other_menu.setVisibility(View.VISIBLE);
                        showRadioList();
                        break;
                    case "TIMESHIFT":
                        showTimeShiftChannel();
                        layout_other_menu.setVisibility(View.VISIBLE);
                        break;
                    case "SERIES":
                        Intent to2 = new Intent(getApplicationContext(), NewSeriesListActivity.class);
                        // SERIES and MOVIE open the same activity and differ only in the
                        // movie_or_series value committed first.
                        editor.putString("movie_or_series","series");
                        editor.commit();
                        startActivity(to2);
                        break;
                    case "SETTINGS":
                        Intent to22 = new Intent(getApplicationContext(), SettingActivity.class);
                        startActivity(to22);
                        break;
                    case "MOVIE":
                        editor.putString("movie_or_series","movie");
                        editor.commit();
                        Intent to3 = new Intent(getApplicationContext(), NewSeriesListActivity.class);
                        startActivity(to3);
                        break;
                    default:
                        // The raw category string is passed on; showOtherMenuCategorie strips its
                        // square brackets before sending it.
                        showOtherMenuCategorie(listMenu.get(position).getLes_categorie());
                        layout_other_menu.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }



    /**
     * Cross-fades the background by loading the new image into the hidden ImageView. Glide loads
     * asynchronously, so the image may appear after the fade has started.
     */
    private void changeBackground(String imageUrl) {
        currentBg = isBg1Active ? img_layout_1 : img_layout_2;
        nextBg = isBg1Active ? img_layout_2 : img_layout_1;
        // Glide.with(this) ties the request to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(imageUrl)
                .into(nextBg);
        nextBg.setAlpha(0f);
        currentBg.animate().alpha(0f).setDuration(250).start();
        // The outgoing view is set GONE straight away, while the incoming one fades from alpha 0
        // to 1 over 250 ms.
        currentBg.setVisibility(View.GONE);
        nextBg.setVisibility(View.VISIBLE);
        nextBg.animate().alpha(1f).setDuration(250).start();

        // Flipping the flag swaps the two views' roles for the next call.
        isBg1Active = !isBg1Active;
    }

    /**
     * Shows the first menu icon in img_layout_1, which matches isBg1Active starting as true. It
     * then animates alpha to 1 over 500 ms.
     */
    public void changeBackgroundFirst(String imageUrl) {
        com.bumptech.glide.Glide.with(this)
                .load(imageUrl)
                .into(img_layout_1);
        img_layout_1.setVisibility(View.VISIBLE);
        img_layout_1.animate().alpha(1f).setDuration(500).start();
    }

    public void chargeAllBack() {
        // Each icon is preloaded into Glide's cache in turn, without binding it to any view, so
        // no request replaces another.
        for (int i=0;i<listMenu.size();i++){
            com.bumptech.glide.Glide.with(this)
                    .load(listMenu.get(i).getIcon())
                    .preload();
        }
    }
    /**
     * Fetches the popular streams, series and movies and builds their three rows. On success the
     * lists are saved; on a network failure the rows are rebuilt from the saved lists.
     */
    public void getpopular() {
        CryptR cryptR=new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // Unlike ChargeMenu, this request sends the stored codeUser as str1 and draws its
            // strings from module, with index 29.
            jsonData.put("str1",sharedpreferences.getString("codeUser", ""));
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);
        String u=module.toStringModule(29);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = authenticationHttpClient.ListPopular(u, "Prince-TV-Pro", body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    if(data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Popular>() {}.getType();
                    Popular popular_lists = gson.fromJson(encryptedJsonString, listType);
                    // A null parse, for example from an empty payload, stops here and leaves the
                    // rows as they were.
                    if (popular_lists == null) return;
                    // Each list is created new rather than cleared, so adapters built earlier keep
                    // the lists they were given.
                    listStreams = new ArrayList<>();
                    listStreams.addAll(popular_lists.getStreams());
                    listFilms= new ArrayList<>();
                    listFilms.addAll(popular_lists.getMovies());
                    listSeries = new ArrayList<>();
                    listSeries.addAll(popular_lists.getSeries());
                    streamMenuAdapter = new StreamMenuAdapter(listStreams, getApplicationContext());
                    menuStream.setAdapter(streamMenuAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    menuStream.setLayoutManager(layoutManager);
                    // Each row gets a new adapter and its own horizontal LinearLayoutManager; two
                    // RecyclerViews cannot share one layout manager.
                    streamMenuAdapter.setOnItemClickListener(new StreamMenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("tv_or_radio","tv");
                            // default_select true, together with tvtostart (stream id) and
                            // tvtostartcat (category id), is committed before
                            // LiveTVNewStyleActivity starts, so that activity can read them on
                            // launch.
                            editor.putBoolean("default_select",true);
                            editor.putInt("tvtostart",listStreams.get(position).getId());
                            editor.putInt("tvtostartcat",listStreams.get(position).getCategory_id());
                            editor.commit();
                            Intent to = new Intent(getApplicationContext(), LiveTVNewStyleActivity.class);
                            startActivity(to);
                        }
                    });

                    serieMenuAdapter = new SerieMenuAdapter(listSeries, getApplicationContext());
                    menuSeries.setAdapter(serieMenuAdapter);
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    menuSeries.setLayoutManager(layoutManager2);
                    serieMenuAdapter.setOnItemClickListener(new SerieMenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent to = new Intent(MainActivity.this, SerieActivity.class);
                            // The series and film clicks pass the item itself as an extra and
                            // start the activity with FLAG_ACTIVITY_NEW_TASK.
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("serie",listSeries.get(position));
                            startActivity(to);
                        }
                    });

                    filmsMenuAdapter = new FilmsMenuAdapter(listFilms, getApplicationContext());
                    menuFilms.setAdapter(filmsMenuAdapter);
                    LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    menuFilms.setLayoutManager(layoutManager3);
                    filmsMenuAdapter.setOnItemClickListener(new FilmsMenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent to = new Intent(MainActivity.this, FilmActivity.class);
                            to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("film",listFilms.get(position));
                            startActivity(to);
                        }
                    });



                    // Saving the three lists here is what the failure branch below reads back on a
                    // later run.
                    saveRecement.SaveRecementStream(listStreams);
                    saveRecement.SaveRecementSeries(listSeries);
                    saveRecement.SaveRecementMovies(listFilms);
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Network failure: the same three rows and click handlers are built from the saved
                // lists. A non-successful HTTP response reaches neither branch and leaves the rows
                // empty.
                listStreams = new ArrayList<>();
                List<LiveTv> liststream=saveRecement.GetRecementStream();
                listStreams.addAll(liststream);

                listFilms = new ArrayList<>();
                List<Film> listf=saveRecement.GetRecementMovies();
                listFilms.addAll(listf);

                listSeries= new ArrayList<>();
                List<Serie> listser =saveRecement.GetRecementSeries();
                listSeries.addAll(listser);

                streamMenuAdapter = new StreamMenuAdapter(listStreams, getApplicationContext());
                menuStream.setAdapter(streamMenuAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                menuStream.setLayoutManager(layoutManager);
                streamMenuAdapter.setOnItemClickListener(new StreamMenuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("tv_or_radio","tv");
                        editor.putBoolean("default_select",true);
                        editor.putInt("tvtostart",listStreams.get(position).getId());
                        editor.putInt("tvtostartcat",listStreams.get(position).getCategory_id());
                        editor.commit();
                        Intent to = new Intent(getApplicationContext(), LiveTVNewStyleActivity.class);
                        startActivity(to);
                    }
                });

                serieMenuAdapter = new SerieMenuAdapter(listSeries, getApplicationContext());
                menuSeries.setAdapter(serieMenuAdapter);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                menuSeries.setLayoutManager(layoutManager2);
                serieMenuAdapter.setOnItemClickListener(new SerieMenuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent to = new Intent(MainActivity.this, SerieActivity.class);
                        to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        to.putExtra("serie",listSeries.get(position));
                        startActivity(to);
                    }
                });

                filmsMenuAdapter = new FilmsMenuAdapter(listFilms, getApplicationContext());
                menuFilms.setAdapter(filmsMenuAdapter);
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                menuFilms.setLayoutManager(layoutManager3);
                filmsMenuAdapter.setOnItemClickListener(new FilmsMenuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent to = new Intent(MainActivity.this, FilmActivity.class);
                        to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        to.putExtra("film",listFilms.get(position));
                        startActivity(to);
                    }
                });
            }
        });
    }
    /**
     * Rebuilds the recently watched row from saveRecement. It is called in onCreate and again in
     * every onResume, so returning to this screen shows the current list.
     */
    public void chargeRecWatched(){
        listStreamsWatched= new ArrayList<>();
        List<LiveTv> liststream=saveRecement.GetRecementStreamWatched();
        listStreamsWatched.addAll(liststream);
        // With no saved entries, the row and its label are GONE. The D-pad handlers then skip this
        // row when moving between the main menu and the live row.
        if(liststream.size()>0){
            txt_rec_channel.setVisibility(View.VISIBLE);
            menuStreamWatched.setVisibility(View.VISIBLE);
            streamWatchedMenuAdapter = new StreamMenuAdapter(listStreamsWatched, getApplicationContext());
            menuStreamWatched.setAdapter(streamWatchedMenuAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            menuStreamWatched.setLayoutManager(layoutManager);
            streamWatchedMenuAdapter.setOnItemClickListener(new StreamMenuAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("tv_or_radio","tv");
                    editor.putBoolean("default_select",true);
                    editor.putInt("tvtostart",listStreamsWatched.get(position).getId());
                    editor.putInt("tvtostartcat",listStreamsWatched.get(position).getCategory_id());
                    editor.commit();
                    Intent to = new Intent(getApplicationContext(), LiveTVNewStyleActivity.class);
                    startActivity(to);
                }
            });
        }else{
            txt_rec_channel.setVisibility(View.GONE);
            menuStreamWatched.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the watched streams, so channels played in another activity appear here on
        // return.
        chargeRecWatched();
        Log.v("yes call","yes");
    }

    /**
     * Clears the overlay's content after it has been hidden. The time-shift grid and the carousel
     * each have their own reset path.
     */
    public void resetOtherMenu(){
        if(timeShiftView.getVisibility()==View.VISIBLE){
            // Removing the adapter empties the grid. The visibility of timeShiftView itself is not
            // changed here.
            timeShiftView.setAdapter(null);
            // Focus returns to the main menu at posMenu. The post waits for the scroll's layout
            // pass so findViewByPosition can find the view.
            menuPrincipal.requestFocus(posMenu);
            menuPrincipal.scrollToPosition(posMenu); // défile vers l'élément sélectionné
            menuPrincipal.post(() -> {
                View item = menuPrincipal.getLayoutManager().findViewByPosition(posMenu);
                if (item != null) {
                    item.requestFocus();
                }
            });
        }
        else{
            // Zeroing these makes the carousel D-pad handler show "Nothing here now ..." until the
            // next category list loads.
            currentPosition = 0;
            maxPosition = 0;
            sizeofbouquet=0;
            lanc=0;
            carousel_cat.scrollToPosition(0);
            carousel_cat.setAdapter(null);
        }

    }
    /**
     * Loads the radio categories into the carousel overlay. tv_or_radio is committed as "radio"
     * before the request, and the carousel is made visible with the grid hidden.
     */
    public void showRadioList(){
        String idU=sharedpreferences.getString("codeUser", "");
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("tv_or_radio","radio");
        editor.commit();
        CryptR cryptR=new CryptR(sharedpreferences);
        timeShiftView.setVisibility(View.GONE);
        carousel_cat.setVisibility(View.VISIBLE);

        JSONObject jsonData = new JSONObject();
        try {
            // This request uses a different body: an AuthUser built from fields code, macW, macE
            // and android_id, where only code carries the stored codeUser.
            jsonData.put("code",""+ idU);
            jsonData.put("macW", "");
            jsonData.put("macE", "");
            jsonData.put("android_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        AuthUser authUser = new AuthUser(encryptedJsonString);
        // Strings come from module with index 13 and are passed to ListCategorieRadio.
        String u=module.toStringModule(13);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = authenticationHttpClient.ListCategorieRadio(u, "Prince-TV-Pro", authUser);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    if(data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Categorie>>() {}.getType();
                    List<Categorie> listCats = gson.fromJson(encryptedJsonString, listType);
                    // A null parse stops here, leaving sizeofbouquet at 0, so the D-pad keeps
                    // showing the empty-state toast.
                    if(listCats==null) return;
                    // sizeofbouquet and maxPosition both take the list size, which is the wrap
                    // bound for LEFT and RIGHT.
                    sizeofbouquet=listCats.size();
                    categorieTvAdapter = new CategorieTvAdapter(listCats, getApplicationContext(),50, sharedpreferences);
                    HorizontalLayout = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    maxPosition =sizeofbouquet;
                    FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                    flatMerryGoRoundTransformer.setFarAlpha(0.2);
                    if(is_smartphone){
                        // On smartphones the carousel gets a top margin of -80 pixels, since
                        // setMargins takes pixels.
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) carousel_cat.getLayoutParams();
                        marginLayoutParams.setMargins(0, -80, 0, 0); // Définir les marges
                        carousel_cat.setLayoutParams(marginLayoutParams);
                    }
                    // Items far from the centre shrink to 0.1 on smartphones and 0.4 on larger
                    // screens, and fade to alpha 0.2 on both.
                    if(is_smartphone) flatMerryGoRoundTransformer.setFarScale(0.1);
                    else flatMerryGoRoundTransformer.setFarScale(0.4);
                    if(is_smartphone) flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                    else flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                    flatMerryGoRoundTransformer.setViewPerspective(0.01);
                    carousel_cat.setGravity(Gravity.CENTER);
                    // TV and non-smartphone devices get -1 extra visible children, smartphones get
                    // 0. The TV check comes first, so a TV device with a short screen still gets
                    // -1.
                    if(isAndroidTV) carousel_cat.setExtraVisibleChilds(-1);
                    else if(is_smartphone) carousel_cat.setExtraVisibleChilds(0);
                    else carousel_cat.setExtraVisibleChilds(-1);
                    carousel_cat.setTransformer(flatMerryGoRoundTransformer);
                    carousel_cat.setAdapter(categorieTvAdapter);
                    // The carousel adapter set in this callback is the one the D-pad CENTER
                    // handler uses, since categorieTvAdapter is checked before the typed adapter.
                    lanc = 1;
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Failures show a dialog with a single OK button that dismisses it. The overlay
                // stays open and empty until Back closes it.
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();                    }
                        });
                alertDialog.show();

            }
        });
    }
    /**
     * Loads the categories for a main-menu entry that none of the named cases matched, and shows
     * them in the carousel with the typed adapter. tv_or_radio is committed as "kids" first.
     */
    public void showOtherMenuCategorie(String c){
        String idU=sharedpreferences.getString("codeUser", "");
        // Square brackets are removed before sending. Example: "[a]" becomes "a", and a value
        // without brackets is unchanged.
        String s=c.replace("[","").replace("]","");
        CryptR cryptR=new CryptR(sharedpreferences);
        timeShiftView.setVisibility(View.GONE);
        carousel_cat.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("tv_or_radio","kids");
        editor.commit();

        JSONObject jsonData = new JSONObject();
        try {
            // str1 carries the cleaned category and str2 the stored codeUser. The endpoint string
            // comes from module with index 19.
            jsonData.put("str1",""+s);
            jsonData.put("str2", "" + idU);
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
        String u=module.toStringModule(19);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = authenticationHttpClient.getcatKMType(u, "Prince-TV-Pro", authUser);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                    if(response.isSuccessful()){
                        String encryptedJsonString="";
                        DataReturn data=response.body();
                        if(data.getData()!=null){
                            encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                        }
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CategorieWithType>>() {}.getType();
                        List<CategorieWithType> listCats = gson.fromJson(encryptedJsonString, listType);
                        if(listCats==null) return;
                        // Setting categorieTvAdapter to null makes the D-pad CENTER handler use
                        // categorieTvAdapterType for this list.
                        categorieTvAdapter=null;
                        sizeofbouquet=listCats.size();
                        // The typed adapter is given 40 where the radio list passes 50. On
                        // smartphones the far scale is 0.2 rather than the radio list's 0.1.
                        categorieTvAdapterType = new CategorieTvAdapterType(listCats, getApplicationContext(),40, sharedpreferences);
                        HorizontalLayout = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        maxPosition =sizeofbouquet;
                        FlatMerryGoRoundTransformer flatMerryGoRoundTransformer = new FlatMerryGoRoundTransformer();
                        flatMerryGoRoundTransformer.setFarAlpha(0.2);
                        if(is_smartphone){
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) carousel_cat.getLayoutParams();
                            marginLayoutParams.setMargins(0, -80, 0, 0); // Définir les marges
                            carousel_cat.setLayoutParams(marginLayoutParams);
                        }
                        if(is_smartphone) flatMerryGoRoundTransformer.setFarScale(0.2);
                        else flatMerryGoRoundTransformer.setFarScale(0.4);
                        if(is_smartphone) flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        else flatMerryGoRoundTransformer.setHorizontalViewPort(0.8);
                        flatMerryGoRoundTransformer.setViewPerspective(0.01);
                        carousel_cat.setGravity(Gravity.CENTER);
                        if(isAndroidTV) carousel_cat.setExtraVisibleChilds(-1);
                        else if(is_smartphone) carousel_cat.setExtraVisibleChilds(0);
                        else carousel_cat.setExtraVisibleChilds(-1);
                        carousel_cat.setTransformer(flatMerryGoRoundTransformer);
                        carousel_cat.setAdapter(categorieTvAdapterType);
                        lanc = 1;
                    }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                alertDialog.setTitle("Erreur du serveur");
                alertDialog.setMessage("Erreur de connexion au serveur");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();                    }
                        });
                alertDialog.show();

            }
        });
    }
    /**
     * Loads the channels available for time shift into the grid overlay. The grid is shown and the
     * carousel hidden before the request, so dispatchKeyEvent takes the grid branch at once.
     */
    public void showTimeShiftChannel(){
        CryptR cryptR=new CryptR(sharedpreferences);
        timeShiftView.setVisibility(View.VISIBLE);
        carousel_cat.setVisibility(View.GONE);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1",sharedpreferences.getString("codeUser", ""));
            jsonData.put("str2", "");
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo body = new BodyInfo(encryptedJsonString);

        // Uses the same ListPopular call as getpopular with index 30, and keeps only the streams
        // part of the Popular result.
        String u=module.toStringModule(30);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient authenticationHttpClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = authenticationHttpClient.ListPopular(u, "Prince-TV-Pro", body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if(response.isSuccessful()){
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    if(data.getData()!=null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<Popular>() {}.getType();
                    Popular popular_lists = gson.fromJson(encryptedJsonString, listType);
                    // A null parse leaves listStreamsTimeShift as it was, which is null on a first
                    // load, so the grid key handlers keep consuming keys without acting.
                    if (popular_lists == null) return;
                    listStreamsTimeShift = new ArrayList<>();
                    listStreamsTimeShift.addAll(popular_lists.getStreams());
                    timeShiftAdapter = new TimeShiftAdapter(getApplicationContext(), listStreamsTimeShift);
                    timeShiftView.setAdapter(timeShiftAdapter);
                    timeShiftView.requestFocus();
                    // While the overlay and grid are visible, any focus loss asks for focus again,
                    // which keeps D-pad focus inside the grid until resetOtherMenu or a Back press
                    // changes the state.
                    timeShiftView.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus && layout_other_menu.getVisibility() == View.VISIBLE && timeShiftView.getVisibility() == View.VISIBLE) {
                            timeShiftView.requestFocus();
                        }
                    });
                    timeShiftAdapter.setOnItemClickListener(new TimeShiftAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // A touch click and the CENTER key both open the watch dialog for the
                            // same stream id.
                            showWatchDialog(listStreamsTimeShift.get(position).getId());
                        }
                    });
                    lanc = 1;
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // On failure the overlay is closed and reset. The grid is still VISIBLE at this
                // point, so resetOtherMenu takes its grid path and returns focus to the main menu.
                layout_other_menu.setVisibility(View.GONE);
                resetOtherMenu();
                Toast.makeText(MainActivity.this, "Erreur de connexion au serveur", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Shows a non-cancellable dialog for choosing a past start time for stream_id. Watch validates
     * the choice and starts PlayTimeShiftActivity; Cancel closes the dialog.
     */
    private void showWatchDialog(int stream_id) {
        // This flag routes grid D-pad keys to the dialog until Cancel clears it.
        is_alert_showed=true;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_datetime, null);

        Button btnWatch = view.findViewById(R.id.btnWatch);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Spinner spDay = view.findViewById(R.id.spDay);
        Spinner spHour = view.findViewById(R.id.spHour);
        Spinner spMinute = view.findViewById(R.id.spMinute);
        TextView Error_msg = view.findViewById(R.id.Error_msg);

        // Setup hours list
        List<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // %02d pads to two digits, giving the hours "00" to "23" and the minutes "00" to "59"
            // below. Each spinner starts at index 0, which is "00".
            hourList.add(String.format("%02d", i));
        }
        ArrayAdapter<String> hourAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, hourList);
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHour.setAdapter(hourAdapter);

        // Setup minutes list
        List<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(String.format("%02d", i));
        }
        ArrayAdapter<String> minuteAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, minuteList);
        minuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMinute.setAdapter(minuteAdapter);

        // Setup days list
        Calendar today = Calendar.getInstance();
        List<Integer> daysList = new ArrayList<>();
        Set<Integer> monthsSet = new LinkedHashSet<>();
        Set<Integer> yearsSet = new LinkedHashSet<>();
        List<String> daycomp = new ArrayList<>();

        // Three day choices: today at index 0, then yesterday, then the day before. Calendar.add
        // rolls back across month and year boundaries.
        for (int i = 0; i < 3; i++) {
            Calendar cal = (Calendar) today.clone();
            cal.add(Calendar.DATE, -i);
            daysList.add(cal.get(Calendar.DAY_OF_MONTH));
            monthsSet.add(cal.get(Calendar.MONTH) + 1);
            yearsSet.add(cal.get(Calendar.YEAR));
            // Day text is year-month-day without zero padding, for example month 3 and day 5 end
            // in "-3-5". The parse pattern in the Watch handler accepts this form.
            daycomp.add(cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+ cal.get(Calendar.DAY_OF_MONTH));
        }
        List<Integer> monthsList = new ArrayList<>(monthsSet);
        List<Integer> yearsList = new ArrayList<>(yearsSet);

        String[] daySelected = {""};

        ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, daycomp);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDay.setAdapter(dayAdapter);

        // setCancelable(false) means Back does not close the dialog; only the Cancel button
        // dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        AlertDialog dialog1 = dialog;

        btnWatch.setOnClickListener(v -> {
            String day = spDay.getSelectedItem().toString(); // Format: yyyy-M-d
            String hour = spHour.getSelectedItem().toString(); // e.g., "04"
            String minute = spMinute.getSelectedItem().toString(); // e.g., "06"

            // Combine date and time
            String dateTimeStr = day + " " + hour + ":" + minute;

            // Parse using yyyy-M-d format
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.getDefault());

            Date now = new Date();
            Date selectedDate = null;
            try {
                // If parsing fails, selectedDate stays null and the click does nothing, without
                // showing the error message.
                selectedDate = sdf.parse(dateTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 2 * 24 * 60 * 60 * 1000 = 172800000 ms, which is 48 hours and well within int range
            // before widening to long.
            long millis48h = 2 * 24 * 60 * 60 * 1000;
            Date limitDate = new Date(now.getTime() - millis48h);

            if (selectedDate != null) {
                // Both bounds are exclusive. Example at 10:00 today: the day before yesterday at
                // 09:00 is 49 hours back and is rejected, at 11:00 is 47 hours back and is
                // accepted, and today at 10:30 is in the future and is rejected.
                if (selectedDate.after(limitDate) && selectedDate.before(now)) {
                    // Valid time
                    Error_msg.setVisibility(View.GONE);
                    // The start string joins day and hour with ":" and hour and minute with "-".
                    // Example: hour "04" and minute "06" give the day text followed by ":04-06".
                    String startDate = day + ":" + hour + "-" + minute;

                    Intent to = new Intent(getApplicationContext(), PlayTimeShiftActivity.class);
                    to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    to.putExtra("startDate", startDate);
                    to.putExtra("id_stream", stream_id);
                    startActivity(to);
                } else {
                    // Invalid time
                    Error_msg.setVisibility(View.VISIBLE);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before dismissing lets the grid handle D-pad keys again.
                is_alert_showed=false;
                dialog1.dismiss();
            }
        });

        dialog1.show();
    }

    /**
     * Opens a date picker followed by a time picker, both starting at the current moment. The
     * picked value is written to editText and to the first element of either startDateTime or
     * endDateTime.
     */
    private void pickDateTime(boolean isStart, EditText editText, String[] startDateTime, String[] endDateTime) {
        final Calendar calendar = Calendar.getInstance();

        // The time picker opens only after a date has been picked. Its trailing true selects
        // 24-hour mode.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) ->
                new TimePickerDialog(this, (timeView, hour, minute) -> {
                    // Produces "yyyy-MM-dd HH:mm" with zero padding. Calendar months are 0-based,
                    // so month + 1 turns January's 0 into "01".
                    String dateTime = year + "-" +
                            String.format("%02d", month + 1) + "-" +
                            String.format("%02d", day) + " " +
                            String.format("%02d", hour) + ":" +
                            String.format("%02d", minute);

                    editText.setText(dateTime);

                    // The one-element arrays let the lambda hand back its result, because a lambda
                    // cannot reassign captured local variables.
                    if (isStart) {
                        startDateTime[0] = dateTime;
                    } else {
                        endDateTime[0] = dateTime;
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }


}
