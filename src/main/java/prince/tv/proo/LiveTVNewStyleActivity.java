/*
 * Runs a TV-style live channel screen. A right-hand list shows either the categories or the
 * channels of the chosen category, and picking a channel plays its stream in a small video pane
 * next to an EPG list and seven day buttons. Categories and channels are read through
 * SaveCategorie, reordered by their saved positions, and filtered by hidden and favourite id lists
 * kept in shared preferences; listBouquetF and tv hold what the list adapters show. A preference
 * picks ExoPlayer or LibVLC once in onCreate, and setupVideoView feeds each stream to that player,
 * restarting it after long buffering, idle or end states. dispatchKeyEvent routes remote-control
 * keys by focus and by mode flags, which long-press colour buttons switch for moving, hiding or
 * favouriting items and for sorting.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.gms.common.util.ArrayUtils;
import com.squareup.picasso.Picasso;

import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import prince.tv.proo.Adapter.EpgAdapter;
import prince.tv.proo.Adapter.RightListCatTvStyleNew;
import prince.tv.proo.Adapter.RightListTvHorizentalAdapter;
import prince.tv.proo.Adapter.RightListTvNewAdapter;
import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Loading.SaveCategorie;
import prince.tv.proo.Loading.SaveRecement;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.OrderCategorie;
import prince.tv.proo.Model.OrderChannels;
import prince.tv.proo.epg.EPGString;
import prince.tv.proo.epg.GetEpg;

/**
 * Most of the screen's state lives in the fields below. The click listeners created in onCreate,
 * GetAllCats and startLiveFirstChannel share that state.
 */
public class LiveTVNewStyleActivity extends AppCompatActivity {

    CheckUExp u;
    AppModule module = new AppModule();
    SaveCategorie saveCategorie;
    SaveRecement saveRecement;
    List<Categorie> AllcatList;
    TrackSelector trackSelector;
    ExoPlayer exoPlayer;
    PlayerView exoPlayerView;
    /**
     * 0 builds ExoPlayer and shows the PlayerView in onCreate, and any other value takes the
     * LibVLC branch there. releaseAllPlayer, releaseVideoView and setupVideoView act only on 0 or
     * 1.
     */
    int player_tv = 0;
    /**
     * Posts and cancels prepareTimeoutRunnable from the ExoPlayer state listener.
     */
    private Handler prepareHandler;
    ExtractorsFactory extractorsFactory;
    /**
     * Static so the static setfoocusList and setfoocusListcat can reach them. The swap methods and
     * the category click keep one list visible and the other gone, and many key and button
     * branches test that visibility to know which list they act on.
     */
    static ListView listRightCats, listRightChannels;
    RightListCatTvStyleNew rightListCatsAdapter;
    RightListTvNewAdapter rightListTvAdapter;
    RightListTvHorizentalAdapter rightListTvHorizentalAdapter;
    /**
     * Id of the channel now playing, or -1 before any. A click on a channel with this id toggles
     * full screen instead of restarting the stream.
     */
    int idChannelsSelect = -1;
    /**
     * EPG channel id of the playing channel. The day buttons load their guide for it, so before
     * any channel is chosen they ask for an empty id.
     */
    String idChannelsSelectString = "";
    /**
     * Position passed to the last setupVideoView call. Retries reuse it.
     */
    int last_position_channel_select = 0;
    /**
     * Stream URL of the last setupVideoView call, after any custom host rewrite. Retries replay
     * it.
     */
    String last_string = "";
    /**
     * Index in tv of the current channel. next_channel and previous_channel step from it, and the
     * horizontal strip scrolls to it.
     */
    static int lastPosistion = -1;
    static int currentPosition = -1;
    /**
     * Id of the category whose channels are loaded. Clicking that category again only shows the
     * channel list instead of reloading it.
     */
    static int idCatSelect = -1;
    static int lastPosistionCat = -1;
    static int currentPositionCat = -1;
    static int currentPositionChannel = -1;
    DefaultDataSourceFactory dataSourceFactory;
    SurfaceView vlc;
    RelativeLayout video_layout_tv;
    /**
     * True while a player may be attached. onCreate sets it; releaseAllPlayer, onPause, onStop and
     * onDestroy clear it; setupVideoView reads it when called.
     */
    boolean inwindow = false;
    RelativeLayout video_layout, lyt_tv;
    LibVLC libvlc;
    MediaPlayer mediaPlayerVLC;
    Handler handler = new Handler();
    Handler listButtomHandler = new Handler();
    TextView name_channel, epg_1, epg_2;
    ImageView logo_channel, logo_big;
    int width, height; //video surface size
    int widthBig, heightBig; //full screen display size
    LinearLayout lyt_tv_list, layout_btn_mod, layout_epg, lyt_days;
    ViewGroup.LayoutParams originalLayoutParams;
    PercentRelativeLayout.LayoutParams paramsLayout;
    /**
     * toggleFullScreen reads this before flipping it at its end.
     */
    private boolean isFullScreen = false;
    RelativeLayout main, layout_mediacontrol_small;
    TextView clockTextView;
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    TextView name_cat, time, channel_name_big;
    ListView lst_epg;
    EpgAdapter epgAdapter;
    /**
     * Set in onCreate from the physical height of the display.
     */
    boolean is_smartphone;
    /**
     * All categories in display order, including hidden ones and the synthetic Favorites entry.
     * listBouquetF is rebuilt from it.
     */
    ArrayList<Categorie> listCats;
    /**
     * Channels of the loaded category, used by both the vertical and the horizontal list adapter.
     * The yellow sort reorders it in place, and positions reported by either list index into it.
     */
    static ArrayList<LiveTv> tv = new ArrayList<>();
    /**
     * Copy of the channel list as loaded and ordered, taken before any sort.
     */
    ArrayList<LiveTv> tvFix = new ArrayList<>();
    /**
     * Bouquet id and category id of the category last chosen. A categoryId of 0 means the
     * Favorites category.
     */
    int id_bouquet;
    int categoryId;
    int positionCatListSelected;
    /**
     * Becomes true once a category's channels are loaded. Until then, Right on the category list
     * does nothing.
     */
    boolean chargedchannel = false;
    Button btn_red, btn_green, btn_yellow, btn_blue, btn_epg_1, btn_epg_2, btn_epg_3, btn_epg_4, btn_epg_5, btn_epg_6, btn_epg_7;
    TextView txt_btn_top_green;
    RelativeLayout lyt_btn_colors, layout_mediacontrol_big, layout_horizental;
    RecyclerView horizental_list_tv;
    ImageView icon_channel_big;
    int btn_epg_active = 4;
    DateSys dateSys = new DateSys();
    GetEpg epg;
    /**
     * Tracks focus in the EPG list, because Up, Down and Left behave differently there.
     */
    boolean epg_list_focused = false;
    /**
     * True while the colour-button bar is shown. Left and Right stop at its end buttons, and Back
     * hides it.
     */
    Boolean layout_btn_mod_showed = false;
    /**
     * Move mode, switched by red. While it is on, item clicks pick up and drop an item.
     */
    Boolean btn_red_actived = false;
    /**
     * True between the click that picks an item and the click that drops it. Only then do Up and
     * Down swap the item with its neighbour.
     */
    Boolean btn_red_en_move = false;
    /**
     * Green's mode: hide mode if the category list was visible when green was pressed, favourite
     * mode if the channel list was.
     */
    Boolean btn_green_actived = false;
    Boolean btn_yellow_actived = false;
    Boolean btn_blue_actived = false;
    /**
     * Positions of the picked category and channel in move mode, or -1 when none is picked. Each
     * swap keeps these on the moved item.
     */
    int selectedItemCat = -1;
    int selectedItemChannel = -1;
    /**
     * Categories currently shown, the list given to the category adapter. It is only cleared and
     * refilled, never reassigned.
     */
    List<Categorie> listBouquetF = new ArrayList<>();
    SeekBar seekBar_epg;
    /**
     * Read from preferences. When set, start-up clicks the saved category and plays the saved
     * channel full screen; going back to the categories with Left or Back clears it.
     */
    Boolean with_default_select = false;
    int id_categorie_default = 0;
    int id_stream_default = 0;
    /**
     * Direction of the next yellow sort. It flips after each press and is shared by both lists, so
     * successive presses alternate between ascending and descending.
     */
    boolean asc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tvnew_style);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The saved start category and channel are read only when the default-select preference is
        // on. Otherwise both ids stay 0.
        if (sharedpreferences.getBoolean("default_select", false)) {
            with_default_select = true;
            id_categorie_default = sharedpreferences.getInt("tvtostartcat", 0);
            id_stream_default = sharedpreferences.getInt("tvtostart", 0);
        }
        name_cat = (TextView) findViewById(R.id.Cat_tv_name);
        listRightChannels = (ListView) findViewById(R.id.list_view_chaine);
        listRightCats = (ListView) findViewById(R.id.list_view_cat);
        exoPlayerView = (PlayerView) findViewById(R.id.live);
        vlc = (SurfaceView) findViewById(R.id.vlc);
        name_channel = (TextView) findViewById(R.id.name_channel);
        logo_channel = (ImageView) findViewById(R.id.barControllerLogo);
        logo_big = (ImageView) findViewById(R.id.logo_big);
        lyt_tv = (RelativeLayout) findViewById(R.id.lyt_tv);
        layout_epg = (LinearLayout) findViewById(R.id.layout_epg);
        lyt_tv_list = (LinearLayout) findViewById(R.id.lyt_tv_list);
        lyt_days = (LinearLayout) findViewById(R.id.lyt_days);
        video_layout = (RelativeLayout) findViewById(R.id.video_layout);
        main = (RelativeLayout) findViewById(R.id.main);
        clockTextView = findViewById(R.id.current_time);
        lst_epg = (ListView) findViewById(R.id.lst_view_epg);
        layout_btn_mod = (LinearLayout) findViewById(R.id.layout_btn_mod);
        lyt_btn_colors = (RelativeLayout) findViewById(R.id.lyt_btn_mod);
        btn_red = (Button) findViewById(R.id.btn_red);
        btn_green = (Button) findViewById(R.id.btn_green);
        btn_yellow = (Button) findViewById(R.id.btn_yellow);
        btn_blue = (Button) findViewById(R.id.btn_blue);
        txt_btn_top_green = (TextView) findViewById(R.id.txt_btn_top_green);
        layout_mediacontrol_small = (RelativeLayout) findViewById(R.id.layout_mediacontrol);
        layout_mediacontrol_big = (RelativeLayout) findViewById(R.id.layout_mediacontrol_big);
        icon_channel_big = (ImageView) findViewById(R.id.barControllerLogoBig);
        channel_name_big = (TextView) findViewById(R.id.name_channel_big);
        time = (TextView) findViewById(R.id.time);
        layout_horizental = (RelativeLayout) findViewById(R.id.layout_horizental);
        horizental_list_tv = (RecyclerView) findViewById(R.id.list_horizental_tv);
        epg_1 = (TextView) findViewById(R.id.epg_1);
        epg_2 = (TextView) findViewById(R.id.epg_2);
        seekBar_epg = (SeekBar) findViewById(R.id.seekbarepg);
        dateSys.startTimeWithSeconds(clockTextView);
        // load_epg_data shows placeholders while the helper's isLoaded returns false, so guide
        // rows can appear later than the channel list.
        epg = new GetEpg(getApplicationContext(), sharedpreferences);
        epg.SetEPG();
        load_epg_first();
        // EPG Btn Day
        btn_epg_1 = (Button) findViewById(R.id.btn_epg_1);
        btn_epg_2 = (Button) findViewById(R.id.btn_epg_2);
        btn_epg_3 = (Button) findViewById(R.id.btn_epg_3);
        btn_epg_4 = (Button) findViewById(R.id.btn_epg_4);
        btn_epg_5 = (Button) findViewById(R.id.btn_epg_5);
        btn_epg_6 = (Button) findViewById(R.id.btn_epg_6);
        btn_epg_7 = (Button) findViewById(R.id.btn_epg_7);
        handler = new Handler();
        btn_of_category();
        // Creation btn_epg days
        Locale frenchLocale = new Locale("fr", "FR");
        // Label for each day button: two-digit day of month, a line break, then the short French
        // weekday name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd\n EEE", frenchLocale);
        Calendar calendar = Calendar.getInstance();
        String today = dateFormat.format(calendar.getTime());
        btn_epg_4.setText(today);
        // Fills the other six buttons with the three days before and after today. i == 0 is
        // skipped because btn_epg_4 already holds today, so the row runs from today minus 3 on
        // btn_epg_1 to today plus 3 on btn_epg_7.
        for (int i = -3; i < 4; i++) {
            Calendar threeDaysAgoCal = (Calendar) calendar.clone();
            threeDaysAgoCal.add(Calendar.DAY_OF_MONTH, i);
            String day = dateFormat.format(threeDaysAgoCal.getTime());
            if (i == -3) {
                btn_epg_1.setText(day);
            } else if (i == -2) {
                btn_epg_2.setText(day);
            } else if (i == -1) {
                btn_epg_3.setText(day);
            } else if (i == 1) {
                btn_epg_5.setText(day);
            } else if (i == 2) {
                btn_epg_6.setText(day);
            } else if (i == 3) {
                btn_epg_7.setText(day);
            }
        }
        // end btn epg
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Dots per inch divided by 2.54 gives dots per cm. A 1080 px tall screen at 420 dpi gives
        // about 165.4 dots per cm, so about 6.5 cm and a smartphone; the same height at 160 dpi
        // gives about 17 cm and no smartphone.
        float dpcm = displayMetrics.densityDpi / 2.54f;
        float heightCm = displayMetrics.heightPixels / dpcm;
        if (heightCm > 8) {
            is_smartphone = false;
        } else {
            is_smartphone = true;
        }
        // Set before any stream starts, so the first setupVideoView call rebuilds ExoPlayer and
        // its posted attach runs.
        inwindow = true;
        originalLayoutParams = lyt_tv.getLayoutParams();
        u = new CheckUExp(this, sharedpreferences);
        player_tv = sharedpreferences.getInt("player_tv", 0);
        prepareHandler = new Handler();
        dateSys.startTime(time);
        name_cat.setText(sharedpreferences.getString("last_cat_name", "Categories"));
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));
        saveCategorie = new SaveCategorie(this, sharedpreferences, "", module);
        saveRecement = new SaveRecement(this, sharedpreferences, "", module);
        // Categories load before the players exist. With default select on, GetAllCats only posts
        // its click, and that runs after this method returns, when the player below is ready.
        GetAllCats();
        if (player_tv == 0) {
            exoPlayerView.setVisibility(View.VISIBLE);
            vlc.setVisibility(View.GONE);
            exoPlayerView.setUseController(false);
            // Forces the lowest-bitrate track when a stream offers several.
            DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder().setForceLowestBitrate(true).build();
            trackSelector = new DefaultTrackSelector(this, parameters);
            extractorsFactory = new DefaultExtractorsFactory()
                    .setConstantBitrateSeekingEnabled(true);
           // All four buffer thresholds are 5000 ms: minimum, maximum, before playback starts, and
           // after a rebuffer.
           DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(5000, 5000, 5000, 5000)
                    .build();
            // Extension renderers are preferred over platform decoders when both can play a
            // format.
            exoPlayer = new ExoPlayer.Builder(this)
                    .setRenderersFactory(new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build();
            dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayerView.setKeepScreenOn(true);
            PlayerControlView controlView = new PlayerControlView(this);
            controlView.setPlayer(exoPlayer);
        } else {
            exoPlayerView.setVisibility(View.GONE);
            vlc.setVisibility(View.VISIBLE);
            vlc.setKeepScreenOn(true);
            final SurfaceHolder vlcHolder = vlc.getHolder();
            vlcHolder.setFormat(PixelFormat.RGBX_8888);
            // The VLC output attaches only once the surface exists. surfaceCreated records the
            // pane size and the full display size that toggleFullScreen switches between.
            vlc.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    width = vlc.getWidth();
                    height = vlc.getHeight();
                    widthBig = displayMetrics.widthPixels;
                    heightBig = displayMetrics.heightPixels;
                    mediaPlayerVLC.getVLCVout().setVideoView(vlc);
                    mediaPlayerVLC.getVLCVout().attachViews();
                    // Starts at the small pane size, matching the non-full-screen start.
                    mediaPlayerVLC.getVLCVout().setWindowSize(width, height);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // Detaches when the surface goes away. A new surface reattaches through
                    // surfaceCreated.
                    mediaPlayerVLC.getVLCVout().detachViews();
                }
            });
            // Options: a 2500 ms network cache for live input, fast seeking, reconnection on
            // dropped HTTP connections, and any available hardware decoder.
            ArrayList<String> options = new ArrayList<>();
            options.add("--live-caching=2500");
            options.add("--input-fast-seek");
            options.add("--http-reconnect");
            options.add("--avcodec-hw=any");
         libvlc = new LibVLC(this, options);
         libvlc.setUserAgent("Prince TV Pro", "Prince TV Pro");
            // The player is built on this LibVLC instance. releaseAllPlayer and onDestroy release
            // the player before the instance.
            mediaPlayerVLC = new MediaPlayer(libvlc);
            mediaPlayerVLC.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    switch (event.type) {
                        case MediaPlayer.Event.Buffering:   // fit the video to the surface
                            // width and height come from surfaceCreated, so a 1280 by 720 pane
                            // gives the ratio "1280:720". Scale 0 lets VLC pick the scale for the
                            // window.
                            mediaPlayerVLC.setAspectRatio(width + ":" + height);
                            mediaPlayerVLC.setScale(0);
                            break;
                    }
                }
            });
        }
        // Today starts selected, matching the guide that channel choices load, which always uses
        // the current date.
        btn_epg_4.setSelected(true);
        btn_epg_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each day button computes its day from the current clock, selects only itself,
                // and reloads the guide for the playing channel. This one goes three days back.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -3);
                Date newdate = calendar.getTime();
                btn_epg_1.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        btn_epg_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                Date newdate = calendar.getTime();
                btn_epg_2.setSelected(true);
                btn_epg_1.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        btn_epg_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date newdate = calendar.getTime();
                btn_epg_3.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_1.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        btn_epg_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today uses the current instant directly instead of a shifted calendar.
                Date currentDate = new Date();
                btn_epg_4.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_1.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, currentDate);
            }
        });

        btn_epg_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date newdate = calendar.getTime();
                btn_epg_5.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_1.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        btn_epg_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 2);
                Date newdate = calendar.getTime();
                btn_epg_6.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_1.setSelected(false);
                btn_epg_7.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        btn_epg_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                Date newdate = calendar.getTime();
                btn_epg_7.setSelected(true);
                btn_epg_2.setSelected(false);
                btn_epg_3.setSelected(false);
                btn_epg_4.setSelected(false);
                btn_epg_5.setSelected(false);
                btn_epg_6.setSelected(false);
                btn_epg_1.setSelected(false);
                load_epg_data(idChannelsSelectString, newdate);
            }
        });

        video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the video pane switches between the small pane and full screen.
                toggleFullScreen();
            }
        });

        btn_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                // On categories, the first red press hides Favorites so it cannot be moved. The
                // second press copies the new order back into listCats and shows Favorites again.
                if (listRightCats.getVisibility() == View.VISIBLE) {
                    if (btn_red_actived) {
                        // The moves were made in listBouquetF, the shown categories: listCats takes their order.
                        for (int j = 0, k = 0; j < listCats.size(); j++) {
                            if (!listCats.get(j).isIs_hide()) listCats.set(j, listBouquetF.get(k++));
                        }
                        // Favorites is unhidden only after the copy because it was hidden while
                        // moving, so the loop skipped its slot and left it at index 0. For
                        // example, listCats [Favorites, A, B] with listBouquetF moved to [B, A]
                        // becomes [Favorites, B, A].
                        if (listCats.get(0).getId() == 0) {
                            listCats.get(0).setIs_hide(false);
                        }
                        rightListCatsAdapter.STOPALLshowhideUP();
                        only_refresh_list_cat();
                        btn_red_actived = false;
                        message = "Modification Enregistré";
                    } else {
                        if (listCats.get(0).getId() == 0) {
                            listCats.get(0).setIs_hide(true);
                        }
                        // only_refresh_list_cat does not write hideBouquet, so hiding Favorites
                        // here stays temporary.
                        only_refresh_list_cat();
                        btn_red_actived = true;
                        message = "Mode Déplacement Activé";
                    }
                } else if (listRightChannels.getVisibility() == View.VISIBLE) {
                    // Channel order is saved on each drop by the channel click listener, so this
                    // press only ends move mode.
                    if (btn_red_actived) {
                        rightListTvAdapter.STOPALLshowhideUP();
                        btn_red_actived = false;
                        message = "Modification Enregistré";
                    } else {
                        btn_red_actived = true;
                        message = "Mode Déplacement Activé";
                    }
                }
                // Every red or green press closes the menu. The confirmation dialog closes itself
                // after 2000 ms if it is still showing.
                lyt_btn_colors.setVisibility(View.GONE);
                layout_btn_mod_showed = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveTVNewStyleActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_layout, null);
                TextView txt = dialogView.findViewById(R.id.txt_message);
                txt.setText(message);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 2000);
            }
        });
        btn_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                if (listRightCats.getVisibility() == View.VISIBLE) {
                    // On categories, the first green press lists every category, hidden ones
                    // included, so each can be toggled. The second press writes the hidden ids and
                    // shows only the visible categories again.
                    if (btn_green_actived) {
                        btn_green_actived = false;
                        message = "Modification Enregistré";
                        rightListCatsAdapter.HideShowActive(false);
                        refresh_list_cat();
                    } else {
                        btn_green_actived = true;
                        message = "Hide/Show mode activé";
                        rightListCatsAdapter.HideShowActive(true);
                        show_all_list_tohide();
                    }
                } else if (listRightChannels.getVisibility() == View.VISIBLE) {
                    // Favourites are written to preferences on each click, so leaving the mode
                    // only redraws the list.
                    if (btn_green_actived) {
                        btn_green_actived = false;
                        message = "Modification Enregistré";
                        rightListTvAdapter.notifyDataSetChanged();
                    } else {
                        btn_green_actived = true;
                        message = "Favorite mode activé";
                    }
                }
                lyt_btn_colors.setVisibility(View.GONE);
                layout_btn_mod_showed = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveTVNewStyleActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_layout, null);
                TextView txt = dialogView.findViewById(R.id.txt_message);
                txt.setText(message);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 2000);
            }
        });

        btn_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyt_btn_colors.setVisibility(View.GONE);
                layout_btn_mod_showed = false;
                // The collator compares by the device locale's rules rather than by character
                // codes. Names are trimmed, and null names sort as empty strings.
                Collator collator = Collator.getInstance(Locale.getDefault());
                if (listRightCats.getVisibility() == View.VISIBLE) {
                    // Only the shown categories are sorted; listCats keeps its order.
                    Collections.sort(listBouquetF, (o1, o2) -> {
                        String n1 = o1.getName() == null ? "" : o1.getName().trim();
                        String n2 = o2.getName() == null ? "" : o2.getName().trim();
                        if (asc) return collator.compare(n1, n2);
                        else return collator.compare(n2, n1);
                    });
                    rightListCatsAdapter.notifyDataSetChanged();
                } else if (listRightChannels.getVisibility() == View.VISIBLE) {
                    Collections.sort(tv, (o1, o2) -> {
                        String n1 = o1.getStream_display_name() == null ? "" : o1.getStream_display_name().trim();
                        String n2 = o2.getStream_display_name() == null ? "" : o2.getStream_display_name().trim();
                        if (asc) return collator.compare(n1, n2);
                        else return collator.compare(n2, n1);
                    });
                    rightListTvAdapter.notifyDataSetChanged();
                    // Moves lastPosistion to the playing channel's new index so channel up and
                    // down continue from it. It stays unchanged if that channel is not in the
                    // list.
                    for (int i = 0; i < tv.size(); i++) {
                        if (tv.get(i).getId() == idChannelsSelect) lastPosistion = i;
                    }
                }
                asc=!asc;
            }
        });
        btn_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blue only closes the menu.
                lyt_btn_colors.setVisibility(View.GONE);
                layout_btn_mod_showed = false;
            }
        });
    }

    /**
     * Fills the EPG list, the two one-line EPG labels and the progress bar for one channel and
     * day. The list always gets at least three rows, so rows 0 and 1 used by the labels exist.
     */
    public void load_epg_data(String channel_id, Date currentDate) {
        if (epg.isLoaded()) {
            ArrayList<EPGString> rep;
            rep = epg.getEpgStringNowNew(channel_id, currentDate);
            // Pads with placeholder rows up to three, so a channel with a single programme gets
            // two placeholders.
            for (int i = rep.size(); i < 3; i++) {
                EPGString e = new EPGString("--:--:--", "", "Program not found");
                rep.add(e);
            }
            epgAdapter = new EpgAdapter(rep, getApplicationContext(), R.layout.item_epg_new);
            lst_epg.setAdapter(epgAdapter);
            // All three times go through HH:mm text, so they share one day and their differences
            // are minutes of that day. For 20:00 to 21:30 watched at 20:45, the bar gets max 90
            // and progress 45.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            try {
                Date start = sdf.parse(rep.get(0).getStartString());
                Date end = sdf.parse(rep.get(0).getEndString());
                Date now = sdf.parse(sdf.format(new Date()));
                long totalMillis = end.getTime() - start.getTime();
                long currentMillis = now.getTime() - start.getTime();
                int totalMinutes = (int) (totalMillis / (60 * 1000));
                int currentMinutes = (int) (currentMillis / (60 * 1000));
                // Clamps for a programme not yet started or already over. At 19:50, a programme
                // starting at 20:00 shows progress 0.
                if (currentMinutes < 0) currentMinutes = 0;
                if (currentMinutes > totalMinutes) currentMinutes = totalMinutes;
                seekBar_epg.setMax(totalMinutes);
                seekBar_epg.setProgress(currentMinutes);
            } catch (ParseException e) {
                Log.v("Error Time", "EPG");
            }
            epg_1.setText(rep.get(0).getStartString() + " - " + rep.get(0).getEndString() + " " + rep.get(0).getTitre());
            epg_2.setText(rep.get(1).getStartString() + " - " + rep.get(1).getEndString() + " " + rep.get(1).getTitre());
        } else {
            // Without loaded guide data, three placeholder rows are shown and the bar is reset to
            // 0.
            ArrayList<EPGString> rep = new ArrayList<>();
            EPGString e = new EPGString("--:--:--", "", "Program not found");
            for (int i = 0; i < 3; i++) rep.add(e);
            epgAdapter = new EpgAdapter(rep, getApplicationContext(), R.layout.item_epg_new);
            lst_epg.setAdapter(epgAdapter);
            epg_1.setText(rep.get(0).getStartString() + " - " + rep.get(0).getEndString() + " " + rep.get(0).getTitre());
            epg_2.setText(rep.get(1).getStartString() + " - " + rep.get(1).getEndString() + " " + rep.get(1).getTitre());
            seekBar_epg.setProgress(0);
        }
    }

    /**
     * Shows three placeholder rows before any channel is chosen. One placeholder object fills all
     * three rows.
     */
    public void load_epg_first() {
        ArrayList<EPGString> rep = new ArrayList<>();
        EPGString e = new EPGString("--:--:--", "", "Program not found");
        for (int i = 0; i < 3; i++) rep.add(e);
        epgAdapter = new EpgAdapter(rep, getApplicationContext(), R.layout.item_epg_new);
        lst_epg.setAdapter(epgAdapter);
    }

    /**
     * Handles key presses only; key releases and unlisted keys go to the default dispatch. Each
     * case tests its conditions in order and returns at the first match, so move-mode swaps run
     * before full-screen channel changes.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Home and Escape release the players and finish the activity before default
                // handling.
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_ESCAPE:
                    releaseAllPlayer();
                    super.dispatchKeyEvent(event);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // With the channel strip open in full screen, Down and Up only restart the
                    // strip's 5 s hide timer and are consumed.
                    if (isFullScreen && layout_horizental.getVisibility() == View.VISIBLE) {
                        ShowButtomList();
                        return true;
                    }
                    // In the small layout, Down from the video pane goes to the EPG list below it.
                    if (!isFullScreen && video_layout.hasFocus()) {
                        lst_epg.requestFocus();
                        epg_list_focused = true;
                        return true;
                    }
                    if (listRightCats.getVisibility() == View.VISIBLE) {
                        // Moving down stops at the last shown item. The picked position follows
                        // the swap, so the next press moves the same item again.
                        if (btn_red_actived && btn_red_en_move && selectedItemCat < listBouquetF.size() - 1) {
                            rightListCatsAdapter.swapItems(selectedItemCat, selectedItemCat + 1);
                            selectedItemCat = selectedItemCat + 1;
                            listRightCats.setSelection(selectedItemCat);
                            return true;
                        }
                    } else if (listRightChannels.getVisibility() == View.VISIBLE) {
                        if (btn_red_actived && btn_red_en_move && selectedItemChannel < tv.size() - 1) {
                            rightListTvAdapter.swapItems(selectedItemChannel, selectedItemChannel + 1);
                            selectedItemChannel = selectedItemChannel + 1;
                            listRightChannels.setSelection(selectedItemChannel);
                            return true;
                        }
                    }
                    // In full screen, Down steps to the previous channel and Up to the next.
                    if (isFullScreen) {
                        previous_channel();
                        return true;
                    }
                    return super.dispatchKeyEvent(event);
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (isFullScreen && layout_horizental.getVisibility() == View.VISIBLE) {
                        ShowButtomList();
                        return true;
                    }

                    if (epg_list_focused) {

                        // At the top row of the EPG list, or with no row selected (-1), Up returns
                        // focus to the video pane.
                        if (lst_epg.getSelectedItemPosition() < 1) {
                            video_layout.requestFocus();
                            epg_list_focused = false;
                            return true;
                        }
                        return super.dispatchKeyEvent(event);

                    }
                    // Moving up stops at row 0.
                    if (listRightCats.getVisibility() == View.VISIBLE && btn_red_actived && btn_red_en_move && selectedItemCat > 0) {
                        rightListCatsAdapter.swapItems(selectedItemCat, selectedItemCat - 1);
                        selectedItemCat = selectedItemCat - 1;
                        listRightCats.setSelection(selectedItemCat);
                        return true;
                    }

                    if (listRightChannels.getVisibility() == View.VISIBLE && btn_red_actived && btn_red_en_move && selectedItemChannel > 0) {
                        rightListTvAdapter.swapItems(selectedItemChannel, selectedItemChannel - 1);
                        selectedItemChannel = selectedItemChannel - 1;
                        listRightChannels.setSelection(selectedItemChannel);
                        return true;
                    }

                    // pos starts at 1, so Up is consumed below only when a focused list really
                    // sits at row 0.
                    int pos = 1;
                    if (listRightChannels.getVisibility() == View.VISIBLE && listRightChannels.isFocused()) {
                        pos = listRightChannels.getSelectedItemPosition();
                    } else if (listRightCats.getVisibility() == View.VISIBLE && listRightCats.isFocused()) {
                        pos = listRightCats.getSelectedItemPosition();
                    } else if (epg_list_focused) {
                        pos = lst_epg.getSelectedItemPosition();
                    } else if (btn_epg_1.hasFocus()) {
                        // Up from the first day button is swallowed.
                        return true;
                    }
                    if (isFullScreen) {
                        next_channel();
                        return true;
                    }
                    // Up on the first row of a list is consumed so focus does not leave the list.
                    if (pos == 0) {
                        return true;
                    }
                    return super.dispatchKeyEvent(event);

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left from the video pane in the small layout goes to the channel list.
                    if (!isFullScreen && video_layout.hasFocus()) {
                        listRightChannels.requestFocus();
                        return true;
                    }
                    // While move, hide or favourite mode is on, Left and Right are ignored so
                    // focus stays on the list being edited.
                    if (btn_red_actived || btn_green_actived) {
                        return true;
                    }
                    if (layout_btn_mod_showed) {
                        // Red is the leftmost menu button, so Left stops there.
                        if (btn_red.hasFocus()) {
                            return true;
                        } else {
                            return super.dispatchKeyEvent(event);
                        }
                    }
                    // Left from the EPG list returns to the channel list.
                    if (epg_list_focused) {
                        setfoocusList(last_position_channel_select, last_position_channel_select);
                        epg_list_focused = false;
                        return true;
                    }
                    // Left from any day button goes to the EPG list.
                    if (btn_epg_1.hasFocus() || btn_epg_2.hasFocus() || btn_epg_3.hasFocus() || btn_epg_4.hasFocus() || btn_epg_5.hasFocus() || btn_epg_6.hasFocus() || btn_epg_7.hasFocus()) {
                        lst_epg.requestFocus();
                        epg_list_focused = true;
                        return true;
                    }
                    // In full screen, Left or Right opens the channel strip, scrolls it to the
                    // current channel and focuses that item once the strip has laid it out. With
                    // the strip already open, the hide timer restarts and the key moves along the
                    // strip.
                    if (isFullScreen) {
                        if (layout_horizental.getVisibility() == View.VISIBLE) {
                            ShowButtomList();
                            return super.dispatchKeyEvent(event);
                        } else {
                            layout_horizental.setVisibility(View.VISIBLE);
                            ShowButtomList();
                            horizental_list_tv.scrollToPosition(lastPosistion);
                            horizental_list_tv.post(() -> {
                                View view = horizental_list_tv.getLayoutManager().findViewByPosition(lastPosistion);
                                if (view != null) view.requestFocus();
                            });
                            return true;
                        }
                    }
                    // Otherwise Left returns from channels to categories. Clearing
                    // with_default_select stops later channel loads from replaying the saved start
                    // channel.
                    swap_to_cat_right_list();
                    btn_of_category();
                    with_default_select = false;
                    setfoocusListcat(last_position_channel_select, last_position_channel_select);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (btn_red_actived || btn_green_actived) {
                        return true;
                    }
                    if (layout_btn_mod_showed) {
                        // Blue is the rightmost menu button, so Right stops there.
                        if (btn_blue.hasFocus()) {
                            return true;
                        } else {
                            return super.dispatchKeyEvent(event);
                        }
                    }
                    // Right moves from the channel list to the video pane, and from the video pane
                    // or the EPG list to today's button.
                    if (listRightChannels.hasFocus()) {
                        video_layout.requestFocus();
                        return true;
                    }
                    if (!isFullScreen && (video_layout.hasFocus() || lst_epg.hasFocus())) {
                        epg_list_focused = false;
                        btn_epg_4.requestFocus();
                        return true;
                    }
                    // Right on the day buttons is swallowed.
                    if (btn_epg_1.hasFocus() || btn_epg_2.hasFocus() || btn_epg_3.hasFocus() || btn_epg_4.hasFocus() || btn_epg_5.hasFocus() || btn_epg_6.hasFocus() || btn_epg_7.hasFocus()) {
                        return true;
                    }
                    if (isFullScreen) {
                        if (layout_horizental.getVisibility() == View.VISIBLE) {
                            ShowButtomList();
                            return super.dispatchKeyEvent(event);
                        } else {
                            layout_horizental.setVisibility(View.VISIBLE);
                            ShowButtomList();
                            horizental_list_tv.scrollToPosition(lastPosistion);
                            horizental_list_tv.post(() -> {
                                View view = horizental_list_tv.getLayoutManager().findViewByPosition(lastPosistion);
                                if (view != null) view.requestFocus();
                            });
                            return true;
                        }
                    }
                    // Right on categories shows the channel list only after some category's
                    // channels have been loaded.
                    if (chargedchannel) {
                        swap_to_tv_right_list();
                        btn_of_channels();
                        setfoocusList(last_position_channel_select, last_position_channel_select);
                    }
                    return true;

                // Page keys move ten rows and clamp to the list ends. Row 4 goes to 0 on Page Up;
                // row 25 of 30 channels goes to 29 on Page Down. Both keys are consumed even when
                // neither list is visible.
                case KeyEvent.KEYCODE_PAGE_UP:
                    if (listRightChannels.getVisibility() == View.VISIBLE) {
                        int pp = listRightChannels.getSelectedItemPosition();
                        pp = pp - 10;
                        if (pp < 0) {
                            pp = 0;
                        }
                        listRightChannels.setSelection(pp);
                        return true;
                    } else if (listRightCats.getVisibility() == View.VISIBLE) {
                        int pp = listRightCats.getSelectedItemPosition();
                        pp = pp - 10;
                        if (pp < 0) {
                            pp = 0;
                        }
                        listRightCats.setSelection(pp);
                        return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    if (listRightChannels.getVisibility() == View.VISIBLE) {
                        int pp = listRightChannels.getSelectedItemPosition();
                        pp = pp + 10;
                        if (pp > tv.size() - 1) {
                            pp = tv.size() - 1;
                        }
                        listRightChannels.setSelection(pp);
                        return true;
                    } else if (listRightCats.getVisibility() == View.VISIBLE) {
                        int pp = listRightCats.getSelectedItemPosition();
                        pp = pp + 10;
                        if (pp > listBouquetF.size() - 1) {
                            pp = listBouquetF.size() - 1;
                        }
                        listRightCats.setSelection(pp);
                        return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // With the strip open, Center goes to default handling and clicks the focused
                    // strip item. In full screen without the strip, Center leaves full screen.
                    if (layout_horizental.getVisibility() == View.VISIBLE) {
                        return super.dispatchKeyEvent(event);
                    }
                    if (isFullScreen) {
                        toggleFullScreen();
                        return true;
                    } else {
                        return super.dispatchKeyEvent(event);
                    }
                case KeyEvent.KEYCODE_BACK:
                    // Back unwinds one layer at a time: the strip, full screen, the colour menu,
                    // the channel list, and finally the categories.
                    if (isFullScreen) {
                        if (layout_horizental.getVisibility() == View.VISIBLE) {
                            layout_horizental.setVisibility(View.GONE);
                            return true;
                        }
                        toggleFullScreen();
                        return true;
                    } else if (layout_btn_mod_showed) {
                        lyt_btn_colors.setVisibility(View.GONE);
                        layout_btn_mod_showed = false;
                        return true;
                    } else if (listRightChannels.getVisibility() == View.VISIBLE) {
                        swap_to_cat_right_list();
                        btn_of_category();
                        with_default_select = false;
                        setfoocusListcat(last_position_channel_select, last_position_channel_select);
                        return true;
                    } else if (listRightCats.getVisibility() == View.VISIBLE) {
                        // Deep in the category list, Back jumps to the top first. From row 15 the
                        // first Back goes to row 0 and the next one finishes; at row 10 or less,
                        // Back finishes at once.
                        int pp = listRightCats.getSelectedItemPosition();
                        if (pp > 10) {
                            listRightCats.setSelection(0);
                            listRightCats.requestFocus();
                        } else {
                            releaseAllPlayer();
                            super.dispatchKeyEvent(event);
                        }
                    } else {
                        releaseAllPlayer();
                        super.dispatchKeyEvent(event);
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Green's label follows the visible list: "Hide" for categories, "Favorite" for channels.
     */
    public void btn_of_category() {
        btn_green.setText("Hide");
        txt_btn_top_green.setText("Hide");
    }

    public void btn_of_channels() {
        btn_green.setText("Favorite");
        txt_btn_top_green.setText("Favorite");
    }

    /**
     * Radio follows the player setting, like TV. For VLC, the media and the player are released before
     * the LibVLC instance they came from. The method ends with finish.
     */
    public void releaseAllPlayer() {
        // Cleared first, so any setupVideoView call made after this point attaches nothing.
        inwindow = false;
        if (player_tv == 0) {
            // The player is detached after release so the view keeps no released player.
            if (exoPlayerView.getPlayer() != null) {
                exoPlayerView.getPlayer().release();
                exoPlayerView.setPlayer(null);
            }
        } else if (player_tv == 1) {
            if (mediaPlayerVLC != null) {
                mediaPlayerVLC.stop();
                if (mediaPlayerVLC.getMedia() != null) {
                    mediaPlayerVLC.getMedia().release();
                }
                mediaPlayerVLC.release();
                libvlc.release();
            }
        }
        finish();
    }

    /**
     * The isReleased checks let this run after releaseAllPlayer has already released both VLC
     * objects. The fields are set to null afterwards.
     */
    public void onDestroy() {
        inwindow = false;
        super.onDestroy();
        if (mediaPlayerVLC != null && !mediaPlayerVLC.isReleased()) {
            mediaPlayerVLC.stop();
            mediaPlayerVLC.release();
        }
        mediaPlayerVLC = null;
        if (exoPlayerView.getPlayer() != null) {
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }

        if (libvlc != null && !libvlc.isReleased()) {
            libvlc.release();
        }
        libvlc = null;
    }

    /**
     * Releases only the ExoPlayer here. The VLC objects are released in onDestroy or
     * releaseAllPlayer.
     */
    protected void onStop() {
        inwindow = false;
        if (exoPlayerView.getPlayer() != null) {
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        super.onStop();
    }

    /**
     * Leaving the screen releases ExoPlayer and finishes the activity, so returning to it starts
     * again from onCreate.
     */
    protected void onPause() {
        inwindow = false;
        if (exoPlayerView.getPlayer() != null) {
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        super.onPause();
        finish();
    }

    /**
     * Moves focus to the channel list without changing its selection or checked row.
     */
    public static void setfoocusList(final int position, int selection) {
        listRightChannels.requestFocus();
    }

    public static void setfoocusListcat(final int position, int selection) {
        listRightCats.requestFocus();
    }

    /**
     * Shows the channel list and hides the category list.
     */
    public void swap_to_tv_right_list() {
        listRightCats.setVisibility(View.GONE);
        listRightChannels.setVisibility(View.VISIBLE);
    }

    public void swap_to_cat_right_list() {
        listRightCats.setVisibility(View.VISIBLE);
        listRightChannels.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the shown categories from listCats and stores the hidden ids as a comma list with a
     * trailing comma; hidden ids 3 and 7 give "3,7,". GetAllCats reads it back with split(","),
     * which drops the trailing empty piece. commit writes synchronously.
     */
    public void refresh_list_cat() {
        listBouquetF.clear();
        String b = "";
        SharedPreferences.Editor editor = sharedpreferences.edit();
        for (int j = 0; j < listCats.size(); j++) {
            if (!listCats.get(j).isIs_hide()) {
                listBouquetF.add(listCats.get(j));
            } else {
                b += listCats.get(j).getId() + ",";
            }
        }
        editor.putString("hideBouquet", b);
        editor.commit();
        rightListCatsAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild without touching preferences, used for temporary hiding.
     */
    public void only_refresh_list_cat() {
        listBouquetF.clear();
        for (int j = 0; j < listCats.size(); j++) {
            if (!listCats.get(j).isIs_hide()) {
                listBouquetF.add(listCats.get(j));
            }
        }
        rightListCatsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows every category, hidden ones included, for hide mode. Positions in listBouquetF then
     * equal positions in listCats, which the hide-mode click relies on.
     */
    public void show_all_list_tohide() {
        listBouquetF.clear();
        listBouquetF.addAll(listCats);
        rightListCatsAdapter.notifyDataSetChanged();
    }

    /**
     * At the last channel only a toast is shown. Otherwise it clicks the next row through the
     * channel list's click listener, which loads its guide and starts it, then shows the
     * full-screen overlay for 4 s. With 20 channels and lastPosistion 18, it plays row 19 and the
     * next press only shows the toast.
     */
    public void next_channel() {
        if (lastPosistion >= tv.size() - 1) {
            Toast.makeText(getApplicationContext(), "Fin List", Toast.LENGTH_SHORT).show();
            return;
        }
        int newItem = lastPosistion + 1;
        if (newItem < tv.size() && newItem >= 0) {
            // Passes a row view freshly built by the adapter, because the target row may be off
            // screen.
            listRightChannels.performItemClick(listRightChannels.getAdapter().getView(newItem, null, null), newItem, listRightChannels.getItemIdAtPosition(newItem));
            lastPosistion = newItem;
            currentPosition = newItem;
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);
            ShowCustomMD();
        }
    }

    /**
     * Mirror of next_channel: at row 0 only the toast is shown.
     */
    public void previous_channel() {
        if (lastPosistion <= 0) {
            Toast.makeText(getApplicationContext(), "Fin List", Toast.LENGTH_SHORT).show();
            return;
        }
        int newItem = lastPosistion - 1;
        if (newItem < tv.size() && newItem >= 0) {
            listRightChannels.performItemClick(listRightChannels.getAdapter().getView(newItem, null, null), newItem, listRightChannels.getItemIdAtPosition(newItem));
            lastPosistion = newItem;
            currentPosition = newItem;
            idChannelsSelect = tv.get(newItem).getId();
            listRightChannels.setSelection(newItem);
            ShowCustomMD();
        }
    }

    /**
     * Builds listCats and the shown listBouquetF from the stored categories. It applies saved
     * order, marks hidden ids and adds Favorites when any favourite exists, then installs the
     * adapter and click handlers; with default select it clicks the saved category.
     */
    public void GetAllCats() {
        String code = sharedpreferences.getString("codeUser", "");
        String favChannel = sharedpreferences.getString("favChannel", "");
        String hb = sharedpreferences.getString("hideBouquet", "");
        String[] ids_hides = hb.split(",");
        // Drops the stored list's trailing comma so only ids remain.
        if (favChannel.endsWith(",")) {
            favChannel = favChannel.substring(0, favChannel.length() - 1);
        }
        List<Categorie> cat;
        cat = saveCategorie.getAllCategories();
        List<OrderCategorie> Ordercat = saveCategorie.getOrdeerCategorie();
        // Reorganise categories avec Orders
        if (!Ordercat.isEmpty()) {
            // Categories with no saved order go first, in their stored order.
            for (Categorie ca : cat) {
                boolean exist = false;

                for (OrderCategorie o : Ordercat) {
                    if (ca.getId() == o.getCat_id()) {
                        exist = true;
                    }
                }
                if (!exist) {
                    listBouquetF.add(ca);
                }
            }
            // Insert ordered categories at their saved positions
            for (int i = 0; i < Ordercat.size(); i++) {
                for (int j = 0; j < cat.size(); j++) {
                    if (cat.get(j).getId() == Ordercat.get(i).getCat_id()) {
                        // Each ordered category is inserted at its saved index, clamped to the
                        // current length, in the order of the saved records. [A, B, C, D] with D
                        // at 0 and B at 5 goes [A, C], then [D, A, C], then [D, A, C, B].
                        listBouquetF.add(Math.min(Ordercat.get(i).getOrder(), listBouquetF.size()), cat.get(j));
                    }
                }
            }
            // The reordered list replaces cat's content, and listBouquetF is emptied for the
            // visible list built below.
            cat.clear();
            cat.addAll(listBouquetF);
            listBouquetF.clear();
        }
        // Fin Reorganisation Order Categories
        // mark hidden bouquets
        if (hb != "" && ids_hides.length > 0) {
            for (int j = 0; j < cat.size(); j++) {
                // Ids are compared as strings, so "12" matches only id 12, not 1 or 2.
                if (Arrays.asList(ids_hides).contains("" + cat.get(j).getId())) {
                    cat.get(j).setIs_hide(true);
                }
            }
        }
        for (int j = 0; j < cat.size(); j++) {
            if (!cat.get(j).isIs_hide()) {
                listBouquetF.add(cat.get(j));
            }
        }
        // Favorites is a synthetic category with id 0, put first in both lists. categoryId 0 later
        // loads favourite channels instead of a stored category.
        if (favChannel.length() > 0) {
            Log.v("favChannel", favChannel);
            Categorie favB = new Categorie();
            favB.setId(0);
            favB.setName("Favorites");
            favB.setIs_hide(false);
            favB.setOrder(0);
            favB.setId_bouquet(0);
            cat.add(0, favB);
            listBouquetF.add(0, favB);
        }
        // The cast needs getAllCategories to return an ArrayList at run time; otherwise it throws
        // ClassCastException here.
        listCats = (ArrayList<Categorie>) cat;
        rightListCatsAdapter = new RightListCatTvStyleNew((ArrayList<Categorie>) listBouquetF, getApplicationContext(), sharedpreferences, R.layout.item_right_cat_tv_new);
        listRightCats.setAdapter(rightListCatsAdapter);
        // With no visible category, categoryId and id_bouquet keep their previous values.
        if (!listBouquetF.isEmpty()) {
            categoryId = listBouquetF.get(0).getId();
            id_bouquet = listBouquetF.get(0).getId_bouquet();
        }
        // Resetting idCatSelect to -1 makes the next category click always load channels.
        positionCatListSelected = 0;
        currentPositionCat = -1;
        idCatSelect = -1;
        lastPosistionCat = 0;
        listRightCats.requestFocus();
        listRightCats.setItemChecked(0, true);
        listRightCats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In move mode, a first click picks the item: selectedItemCat is set and moving
                // turns on. A second click drops it: selectedItemCat goes back to -1 and the
                // category's order is stored at the position it reached. Picked at 2 and moved
                // down twice, the drop saves order 4.
                if (btn_red_actived) {
                    int lastpos = selectedItemCat;
                    if (selectedItemCat == -1) {
                        selectedItemCat = position;
                    } else {
                        selectedItemCat = -1;
                    }
                    rightListCatsAdapter.showhideUP(position);
                    if (btn_red_en_move) {
                        // lastpos is the position from before this click cleared it. On a first
                        // pick it is -1, but moving is still off then, so only a drop saves.
                        saveCategorie.SaveOrderCategorie(rightListCatsAdapter.getCategorieMoved(lastpos).getId(), lastpos);
                    }
                    btn_red_en_move = !btn_red_en_move;
                } else {
                    if (btn_green_actived) {
                        // In hide mode listBouquetF mirrors listCats, so position indexes listCats
                        // directly. Favorites, id 0, cannot be hidden.
                        if (listCats.get(position).getId() != 0) {
                            listCats.get(position).setIs_hide(!listCats.get(position).isIs_hide());
                            rightListCatsAdapter.ClickCheckBox(position);
                        }
                    } else {
                        // Normal click: a new category loads its channels and shows them, while
                        // the same category only shows the kept channel list again.
                        int id_cat = listBouquetF.get(position).getId();
                        currentPositionCat = position;
                        if (idCatSelect != id_cat) {
                            categoryId = listBouquetF.get(position).getId();
                            id_bouquet = listBouquetF.get(position).getId_bouquet();
                            listRightCats.setVisibility(View.GONE);
                            listRightChannels.setVisibility(View.VISIBLE);
                            btn_of_channels();
                            name_cat.setText(listBouquetF.get(position).getName());
                            startLiveFirstChannel(0);
                            idCatSelect = id_cat;
                        } else {
                            swap_to_tv_right_list();
                            setfoocusList(last_position_channel_select, last_position_channel_select);
                        }
                    }
                }
            }
        });
        listRightCats.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ShowHideMenuColor();
                return true;
            }
        });
        // Default select finds the saved category's row, falling back to 0, and clicks it after
        // layout so the row view exists. The child index is relative to the first visible row: row
        // 12 with row 8 first visible is child 4. If no view exists for that row, no click
        // happens.
        if (with_default_select) {
            int def_pos = 0;
            for (int ii = 0; ii < listBouquetF.size(); ii++) {
                if (listBouquetF.get(ii).getId() == id_categorie_default) {
                    def_pos = ii;
                    break;
                }
            }
            // categoryId takes the saved id even when no shown row has it.
            categoryId = id_categorie_default;
            listRightCats.setSelection(def_pos);
            int def_pos_f = def_pos;
            listRightCats.post(() -> {
                View itemView = listRightCats.getChildAt(def_pos_f - listRightCats.getFirstVisiblePosition());
                if (itemView != null) {
                    listRightCats.performItemClick(itemView, def_pos_f, listRightCats.getAdapter().getItemId(def_pos_f));
                }
            });
        }
    }

    /**
     * Loads the channels of categoryId into tv, or the favourites when categoryId is 0, and
     * applies saved order and favourite flags. It then rebuilds both channel adapters and their
     * click handlers and shows the first guide; with default select it also starts the saved
     * channel in full screen. When no channels are found, nothing after the load changes, so tv
     * and both adapters keep the previous category.
     */
    public void startLiveFirstChannel(int actionInCategorie) {
        chargedchannel = true;
        String code = sharedpreferences.getString("codeUser", "");
        String favChannel = sharedpreferences.getString("favChannel", "");
        if (favChannel.endsWith(",")) {
            favChannel = favChannel.substring(0, favChannel.length() - 1);
        }
        List<LiveTv> tvs = new ArrayList<LiveTv>();
        if (categoryId == 0) {
            tvs = saveCategorie.getLiveFavChannels(favChannel);
        } else {
            tvs = saveCategorie.getLiveChannels(categoryId);
        }
        List<OrderChannels> Orderchannel = saveCategorie.getOrderChannel(categoryId);
        if (tvs.size() > 0) {
            tv = new ArrayList<>(tvs);
            if (favChannel.length() > 0) {
                String[] idsChnanel = favChannel.split(",");
                for (int i = 0; i < tv.size(); i++) {
                    // The channel id is compared as a string against each stored favourite id.
                    if (!ArrayUtils.contains(idsChnanel, "" + tv.get(i).getId())) {
                        tv.get(i).setIsfav(false);
                    } else {
                        tv.get(i).setIsfav(true);
                    }
                }
            }
            // Reorganise Channels Order
            if (!Orderchannel.isEmpty()) {
                // Same ordering rule as categories: channels with no saved position first, then
                // each saved channel inserted at min(position, size). [a, b, c] with c saved at 0
                // goes [a, b], then [c, a, b].
                ArrayList<LiveTv> tvfinal = new ArrayList<>();
                for (LiveTv l : tv) {
                    boolean exist = false;
                    for (OrderChannels o : Orderchannel) {
                        if (o.getId_channel() == l.getId()) {
                            exist = true;
                        }
                    }
                    if (!exist) {
                        tvfinal.add(l);
                    }
                }
                // insert ordered channels at their saved positions
                for (int i = 0; i < Orderchannel.size(); i++) {
                    for (int j = 0; j < tv.size(); j++) {
                        if (Orderchannel.get(i).getId_channel() == tv.get(j).getId()) {
                            tvfinal.add(Math.min(Orderchannel.get(i).getPosition(), tvfinal.size()), tv.get(j));
                        }
                    }
                }
                // Both tv and tvs take the ordered list, because the start-up code below reads tvs
                // and the adapters read tv.
                tv.clear();
                tvs.clear();
                tv.addAll(tvfinal);
                tvs.addAll(tvfinal);
            }
            tvFix = new ArrayList<LiveTv>(tvs);
            String type = sharedpreferences.getString("tv_or_radio", "");
            int pos_default = 0;
            // pos_default stays 0 unless default select finds the saved channel.
            if(with_default_select){
                for (int ii = 0; ii < tv.size(); ii++) {
                    if (tv.get(ii).getId() ==id_stream_default){
                        pos_default = ii;
                        break;
                    }
                }
            }
            // Only default select starts playback here. Otherwise the list is shown and nothing
            // plays until a click.
            if (with_default_select) {
                setupVideoView(tvs.get(pos_default).getStream_source(), pos_default);
                saveRecement.saveRecWatched(tvs.get(pos_default));
            }
            setfoocusList(pos_default, pos_default);
            // Both the vertical and the horizontal adapter are built on tv.
            rightListTvAdapter = new RightListTvNewAdapter(tv, getApplicationContext(), sharedpreferences, R.layout.item_live_tv_new);
            listRightChannels.setAdapter(rightListTvAdapter);

            rightListTvHorizentalAdapter = new RightListTvHorizentalAdapter(tv, getApplicationContext(), sharedpreferences);
            horizental_list_tv.setAdapter(rightListTvHorizentalAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            horizental_list_tv.setLayoutManager(layoutManager);
            if (with_default_select) {
                listRightChannels.setItemChecked(pos_default, true);
                idChannelsSelect = tv.get(pos_default).getId();
                idChannelsSelectString = tv.get(pos_default).getChannel_id();
                name_channel.setText(tv.get(pos_default).getStream_display_name());
                channel_name_big.setText(tv.get(pos_default).getStream_display_name());
                // Both logos load the channel's icon URL, or the bundled logo when the URL is
                // empty.
                if (!tv.get(pos_default).getStream_icon().isEmpty()) {
                    Picasso.get().load(tv.get(pos_default).getStream_icon()).into(logo_channel);
                    Picasso.get().load(tv.get(pos_default).getStream_icon()).into(icon_channel_big);
                } else {
                    Picasso.get().load(R.drawable.logo_2).into(logo_channel);
                    Picasso.get().load(R.drawable.logo_2).into(icon_channel_big);
                }
            }

            Date currentDate = new Date();
            // The guide is shown for row pos_default, which is row 0 without default select, even
            // when that channel is not playing.
            load_epg_data(tv.get(pos_default).getChannel_id(), currentDate);
            listRightChannels.requestFocus();

            listRightChannels.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ShowHideMenuColor();
                    return true;
                }
            });
            listRightChannels.setSelection(pos_default);
            lastPosistion = pos_default;
            // Default select ends in full screen.
            if (with_default_select) toggleFullScreen();
            rightListTvHorizentalAdapter.setOnItemClickListener(new RightListTvHorizentalAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // A strip click updates the guide and the list position. Clicking the playing
                    // channel closes the strip; any other channel switches stream, logos, recent
                    // history and the selected ids.
                    int id_channel = tv.get(position).getId();
                    currentPosition = position;
                    Date currentDate = new Date();
                    load_epg_data(tv.get(position).getChannel_id(), currentDate);
                    lastPosistion = position;
                    listRightChannels.setSelection(position);
                    if(idChannelsSelect==id_channel) {
                        layout_horizental.setVisibility(View.GONE);
                    }else {
                        name_channel.setText(tv.get(position).getStream_display_name());
                        channel_name_big.setText(tv.get(position).getStream_display_name());
                        if (!tv.get(position).getStream_icon().isEmpty()) {
                            Picasso.get().load(tv.get(position).getStream_icon()).into(logo_channel);
                            Picasso.get().load(tv.get(position).getStream_icon()).into(icon_channel_big);
                        } else {
                            Picasso.get().load(R.drawable.logo_2).into(logo_channel);
                            Picasso.get().load(R.drawable.logo_2).into(icon_channel_big);
                        }
                        saveRecement.saveRecWatched(tv.get(position));
                        String type = sharedpreferences.getString("tv_or_radio", "");
                        setupVideoView(tv.get(position).getStream_source(), position);
                        idChannelsSelect = id_channel;
                        idChannelsSelectString = tv.get(position).getChannel_id();
                    }
                }
            });

           listRightChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Move mode for channels. lastpos is the clicked row, and after the swaps the
                    // selection sits on the picked channel, so on the drop its new index is saved.
                    // The category saved is 0 for Favorites, otherwise the channel's own category.
                    if (btn_red_actived) {
                        int lastpos = position;

                        if (selectedItemChannel == -1) {
                            selectedItemChannel = position;
                        } else {
                            selectedItemChannel = -1;
                        }
                        rightListTvAdapter.showhideUP(position);
                        if (btn_red_en_move) {
                            if (categoryId == 0) {
                                saveCategorie.SaveOrderChannel(rightListTvAdapter.getChannelMoved(lastpos).getId(), 0, lastpos);
                            } else {
                                saveCategorie.SaveOrderChannel(rightListTvAdapter.getChannelMoved(lastpos).getId(), rightListTvAdapter.getChannelMoved(lastpos).getCategory_id(), lastpos);
                            }
                        }
                        btn_red_en_move = !btn_red_en_move;
                    } else if (btn_green_actived) {
                        // Favourite mode removes the id from the stored list or appends it with a
                        // trailing comma; "4,9," plus 12 gives "4,9,12,". The row's icon toggles
                        // at once.
                        String favChannel = sharedpreferences.getString("favChannel", "");
                        if (tv.get(position).isIsfav()) {
                            favChannel = FilmActivity.withoutId(favChannel, tv.get(position).getId());
                        } else {
                            favChannel = favChannel + tv.get(position).getId() + ",";
                        }
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("favChannel", favChannel);
                        editor.commit();
                        rightListTvAdapter.toggleImageView(position);
                    } else {
                        // A normal click on the playing channel toggles full screen. Any other
                        // channel starts playing and becomes the selected one.
                        int id_channel = tv.get(position).getId();
                        currentPosition = position;
                        Date currentDate = new Date();
                        load_epg_data(tv.get(position).getChannel_id(), currentDate);
                        lastPosistion = position;
                        if(idChannelsSelect==id_channel) {
                            toggleFullScreen();
                        }else {
                            name_channel.setText(tv.get(position).getStream_display_name());
                            channel_name_big.setText(tv.get(position).getStream_display_name());
                            if (!tv.get(position).getStream_icon().isEmpty()) {
                                Picasso.get().load(tv.get(position).getStream_icon()).into(logo_channel);
                                Picasso.get().load(tv.get(position).getStream_icon()).into(icon_channel_big);
                            } else {
                                Picasso.get().load(R.drawable.logo_2).into(logo_channel);
                                Picasso.get().load(R.drawable.logo_2).into(icon_channel_big);
                            }
                            saveRecement.saveRecWatched(tv.get(position));
                            String type = sharedpreferences.getString("tv_or_radio", "");
                            setupVideoView(tv.get(position).getStream_source(), position);
                            idChannelsSelect = id_channel;
                            idChannelsSelectString = tv.get(position).getChannel_id();
                        }
                    }
                }
            });
        }
    }

    /**
     * In move or green mode only that button shows, relabelled to save, with focus on it.
     * Otherwise all four appear with labels for the visible list. If the menu is already open and
     * no mode is on, nothing changes.
     */
    public void ShowHideMenuColor() {
        if (btn_red_actived) {
            btn_blue.setVisibility(View.GONE);
            btn_yellow.setVisibility(View.GONE);
            btn_green.setVisibility(View.GONE);
            btn_red.setText("Enregistrer");
            lyt_btn_colors.setVisibility(View.VISIBLE);
            btn_red.requestFocus();
            layout_btn_mod_showed = true;
        }
        if (btn_green_actived) {
            btn_blue.setVisibility(View.GONE);
            btn_yellow.setVisibility(View.GONE);
            btn_red.setVisibility(View.GONE);
            btn_green.setText("Enregistrer");
            lyt_btn_colors.setVisibility(View.VISIBLE);
            btn_green.requestFocus();
            layout_btn_mod_showed = true;
        }
        if (!layout_btn_mod_showed) {
            btn_blue.setVisibility(View.VISIBLE);
            btn_yellow.setVisibility(View.VISIBLE);
            btn_green.setVisibility(View.VISIBLE);
            btn_red.setVisibility(View.VISIBLE);
            btn_red.setText("Deplacer");
            if (listRightChannels.getVisibility() == View.VISIBLE) {
                btn_green.setText("Favorite");
            } else {
                btn_green.setText("Hide");
            }
            lyt_btn_colors.setVisibility(View.VISIBLE);
            btn_red.requestFocus();
            layout_btn_mod_showed = true;
        }
    }

    /**
     * Both branches read isFullScreen before it flips at the end. Leaving full screen restores the
     * pane to 57% by 60% through the percent layout info.
     */
    private void toggleFullScreen() {
        if (isFullScreen) {
            // The VLC output goes back to the small pane size captured in surfaceCreated.
            if (player_tv == 1) {
                mediaPlayerVLC.getVLCVout().setWindowSize(width, height);
            }
            logo_big.setVisibility(View.GONE);
            paramsLayout = (PercentRelativeLayout.LayoutParams) lyt_tv.getLayoutParams();
            PercentLayoutHelper.PercentLayoutInfo info = paramsLayout.getPercentLayoutInfo();
            info.widthPercent = 0.57f;
            info.heightPercent = 0.6f;
            lyt_tv.requestLayout();
            // dp become px rounded to nearest: at density 1.5, 10 dp gives 15 px and 15 dp gives
            // 23 px (22.5 plus 0.5).
            int paddingInDp = 10;
            float scale = getResources().getDisplayMetrics().density;
            int paddingInPx = (int) (paddingInDp * scale + 0.5f);
            main.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
            paddingInDp = 15;
            paddingInPx = (int) (paddingInDp * scale + 0.5f);
            lyt_tv.setPadding(0, 0, paddingInPx, 0);
            lyt_tv_list.setVisibility(View.VISIBLE);
            lyt_days.setVisibility(View.VISIBLE);
            layout_btn_mod.setVisibility(View.VISIBLE);
            layout_epg.setVisibility(View.VISIBLE);
            layout_mediacontrol_small.setVisibility(View.VISIBLE);
            layout_mediacontrol_big.setVisibility(View.GONE);
            // Cancels the pending overlay hide, since the small layout shows its own controls.
            handler.removeCallbacksAndMessages(null);
            listRightChannels.requestFocus();
            video_layout.setPadding(3, 3, 3, 3);
        } else {
            // The VLC output switches to the full display size captured in surfaceCreated.
            if (player_tv == 1) {
                mediaPlayerVLC.getVLCVout().setWindowSize(widthBig, heightBig);
            }
            logo_big.setVisibility(View.VISIBLE);
            paramsLayout = (PercentRelativeLayout.LayoutParams) lyt_tv.getLayoutParams();
            PercentLayoutHelper.PercentLayoutInfo info = paramsLayout.getPercentLayoutInfo();
            info.widthPercent = 1.0f;
            info.heightPercent = 1.0f;
            lyt_tv.requestLayout();
            main.setPadding(0, 0, 0, 0);
            lyt_tv.setPadding(0, 0, 0, 0);
            video_layout.setPadding(0, 0, 0, 0);
            lyt_tv_list.setVisibility(View.GONE);
            lyt_days.setVisibility(View.GONE);
            layout_btn_mod.setVisibility(View.GONE);
            layout_epg.setVisibility(View.GONE);
            // Along with the 100% percentages, sets match-parent size and zero margins so the pane
            // covers the screen.
            ViewGroup.LayoutParams params = lyt_tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
            }
            lyt_tv.setLayoutParams(params);
            layout_mediacontrol_small.setVisibility(View.GONE);
            ShowCustomMD();
        }
        isFullScreen = !isFullScreen;
    }

    /**
     * Runs on the UI thread, where player and view calls belong. It detaches the ExoPlayer or
     * stops VLC without releasing either.
     */
    public void releaseVideoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player_tv == 0) {
                    exoPlayerView.setPlayer(null);
                } else if (player_tv == 1) {
                    mediaPlayerVLC.stop();
                }
            }
        });
    }

    /**
     * Shows the full-screen overlay for 4000 ms, cancelling any pending hide so the time restarts.
     * toggleFullScreen clears this same handler when leaving full screen.
     */
    public void ShowCustomMD() {
        handler.removeCallbacksAndMessages(null);
        layout_mediacontrol_big.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_mediacontrol_big.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Each call restarts a 5000 ms countdown to hide the strip, so the strip stays open while
     * navigation keys keep arriving.
     */
    public void ShowButtomList() {
        listButtomHandler.removeCallbacksAndMessages(null);
        listButtomHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_horizental.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * A single instance, so one removeCallbacks call cancels every pending post of it.
     */
    private final Runnable prepareTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // reload the current stream after a prepare timeout
            setupVideoView(last_string, last_position_channel_select);
        }
    };

    public String replacedns(String oldUrl, String newBase) {
        Uri oldUri = Uri.parse(oldUrl);
        Uri newBaseUri = Uri.parse(newBase);
        String scheme = newBaseUri.getScheme();
        String host = newBaseUri.getHost();
        int port = oldUri.getPort();
        String path = oldUri.getEncodedPath();     // keeps encoded parts as-is
        String query = oldUri.getEncodedQuery();

        Uri.Builder builder = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(port != -1 ? host + ":" + port : host)
                .encodedPath(path);
        if (query != null) {
            builder.encodedQuery(query);
        }
        String result = builder.build().toString();
        return result;
    }

    public void setupVideoView(String url, int pos) {
        // Stores the position first so retries and timeouts replay the same channel.
        last_position_channel_select = pos;
        String custom_dns = sharedpreferences.getString("custom_dns", "");
        // A non-empty custom_dns preference replaces the stream's host before playback.
        if (!custom_dns.isEmpty()) {
            url = replacedns(url, custom_dns);
        }
         last_string=url;
        String newstr = url;
        // The player built in onCreate has no listener, so while the activity is active every
        // call, the first included, detaches the view, releases the current player and builds a
        // fresh one with the same load control and renderer settings.
        if (player_tv == 0 && (exoPlayerView.getPlayer() != null || inwindow)) {
            exoPlayerView.setPlayer(null);
            if (exoPlayer != null) {
                exoPlayer.release();
            }

            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(5000, 5000, 5000, 5000)
                    .build();
            exoPlayer = new ExoPlayer.Builder(this)
                    .setRenderersFactory(new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build();
            dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayerView.setKeepScreenOn(true);
            PlayerControlView controlView = new PlayerControlView(this);
            controlView.setPlayer(exoPlayer);

            // Each restart below goes back through this method, which builds another player with
            // its own listener.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {

                    if (state == Player.STATE_BUFFERING) {
                        // restart the stream if buffering lasts too long
                        prepareHandler.postDelayed(prepareTimeoutRunnable, 13000);
                    } else {
                        // not buffering any more, so cancel the timeout
                        prepareHandler.removeCallbacks(prepareTimeoutRunnable);
                    }
                    // An idle state after an error and the end of a finite stream both restart the
                    // same URL and position.
                    if (Player.STATE_IDLE == state || state == Player.STATE_ENDED) {
                        setupVideoView(last_string, last_position_channel_select);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Errors are only logged here. The idle state that follows an error triggers
                    // the restart above.
                    Log.e("ExoPlayer", "Error during playback", error);
                }
            });

        }
        // Captured at call time: a call made after inwindow was cleared posts no attach to the
        // ExoPlayer view.
        final boolean wasInWindow = inwindow;
        // The media source is built on a worker thread, and every player call is posted back to
        // the UI thread.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (player_tv == 0) {
                        final Uri videouri = Uri.parse(newstr);
                        final MediaSource finalMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri));
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    if (wasInWindow) {
                                        exoPlayerView.setPlayer(exoPlayer);
                                        exoPlayer.setMediaSource(finalMediaSource);
                                        exoPlayer.prepare();
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                } catch (Exception e1) {
                                    Log.v("mytest", "catch 1");
                                }
                            }
                        });
                    } else if (player_tv == 1) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                Uri videouri = Uri.parse(newstr);
                                if (mediaPlayerVLC.getMedia() != null) {
                                    mediaPlayerVLC.stop();
                                }
                                final Media media = new Media(libvlc, Uri.parse(newstr));
                                mediaPlayerVLC.setMedia(media);
                                // The local media reference is released right after setMedia.
                                media.release();
                                mediaPlayerVLC.play();
                            }
                        });
                    }
                    // An empty URL also plays the bundled signal clip, after the empty-URI attempt
                    // above has been posted.
                    if (newstr.length() == 0) {
                        String rawvideo_uri = RawResourceDataSource.buildRawResourceUri(R.raw.signal).toString();
                        Uri videouri2 = RawResourceDataSource.buildRawResourceUri(R.raw.signal);
                        if (player_tv == 0) {
                            final MediaSource mediaSource2 = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri2));
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    exoPlayerView.setPlayer(exoPlayer);
                                    exoPlayer.prepare(mediaSource2);
                                    exoPlayer.setPlayWhenReady(true);
                                    setfoocusList(0, 0);
                                }
                            });
                        } else if (player_tv == 1) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    final Media media = new Media(libvlc, videouri2);
                                    mediaPlayerVLC.setMedia(media);
                                    mediaPlayerVLC.play();
                                    setfoocusList(pos, pos);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception on the worker retries the same URL at position 0.
                    setupVideoView(newstr, 0);
                    e.printStackTrace();
                }
            }
        });
        thread.start();

    }
}
