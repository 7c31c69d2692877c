/*
 * Full-screen live TV and radio playback screen that plays through one of three engines chosen by
 * the saved "player_tv" preference: 0 is ExoPlayer in a PlayerView, 1 is LibVLC drawing on a
 * SurfaceView, and 2 is the platform VideoView. onCreate builds the chosen engine and loads
 * ListRightTVFragment into the side panel. setupVideoView and setupRadioView rewrite a stream URL
 * with the optional custom DNS, record it in last_string and last_position_channel_select, build
 * the source on a worker thread, and hand playback to the UI thread. Those two fields are what the
 * playback-state listeners, the 13 s buffering watchdog and the list-refocus calls reuse. Remote
 * keys arrive in dispatchKeyEvent, and every lifecycle exit releases the players and finishes the
 * activity.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import prince.tv.proo.Loading.DateSys;
import prince.tv.proo.Model.CheckUExp;
import prince.tv.proo.epg.GetEpg;

public class LiveTvActivity extends AppCompatActivity {

    /**
     * Created only on the VLC path (player_tv == 1); onBackPressed and onPause release it, and
     * every exit path sets it to null.
     */
    LibVLC libvlc;
    /**
     * Stream URL after custom-DNS rewriting; every automatic reload passes it back into
     * setupVideoView.
     */
    String last_string = "";
    /**
     * List position of the channel now playing; used to put focus back on that entry whenever the
     * list is shown or swapped.
     */
    int last_position_channel_select = 0;
    AppModule module = new AppModule();
    /**
     * Engine selector: 0 ExoPlayer, 1 LibVLC, 2 VideoView. onCreate forces it to 0 in radio mode
     * because setupRadioView only drives exoPlayer.
     */
    int player_tv = 0;
    PlayerView exoPlayerView;
    VideoView videoView;
    SurfaceView vlc;
    MediaPlayer mediaPlayerVLC;
    ExoPlayer exoPlayer;
    TrackSelector trackSelector;
    DataSource.Factory dataFactory;
    ExtractorsFactory extractorsFactory;
    DefaultDataSourceFactory dataSourceFactory;
    BandwidthMeter bandwidthMeter = null;
    SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file read in onCreate; it holds tv_or_radio, player_tv, custom_dns
     * and m1, m2, m4.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    CheckUExp u;
    GetEpg epg;
    RelativeLayout customMD;
    RelativeLayout layout_volume;
    SeekBar volumeBar;
    FrameLayout loadFragment;
    EditText tofocus;
    String name_categorie;
    int id_categorie;
    int id_bouquet;
    TextView epg_channel;
    TextView name_channel;
    ImageView logo_channel;
    ImageView logoRadio;
    TextView nameRadio;
    TextView time;
    /**
     * Timer that hides the customMD overlay; ShowCustomMD clears it first so repeated presses
     * restart the 4 s countdown.
     */
    Handler handler = new Handler();
    /**
     * Timer that hides the volume bar 3 s after the last volume key.
     */
    Handler handlerVolume = new Handler();
    /**
     * Set from the real display metrics in the VLC surfaceCreated callback; used as the VLC window
     * size and as the forced aspect ratio.
     */
    int width ;
    int height ;
    /**
     * Cleared in onBackPressed, onStop and onDestroy.
     */
    Handler handlerTime = new Handler();
    DateSys dateSys = new DateSys();
    /**
     * True from onCreate until back, pause, stop or destroy; setupVideoView copies it when called
     * to decide whether ExoPlayer gets attached and started.
     */
    boolean inwindow = false;
    /**
     * True when the screen is under 8 cm tall; passed to the list fragment as is_smartphone.
     */
    boolean is_smart = false;
    /**
     * Runs prepareTimeoutRunnable, the buffering watchdog installed by setupVideoView.
     */
    private Handler prepareHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar so the video covers the whole screen.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_live_tv);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(LiveTvActivity.this, sharedpreferences);
        inwindow = true;
        exoPlayerView = findViewById(R.id.live);
        epg_channel = findViewById(R.id.EPG_channel);
        time = findViewById(R.id.time);
        name_channel = findViewById(R.id.name_channel);
        logo_channel = findViewById(R.id.barControllerLogo);
        customMD = findViewById(R.id.layout_mediacontrol);
        loadFragment = findViewById(R.id.loadFragment);
        tofocus = findViewById(R.id.tofocusEdit);
        logoRadio = findViewById(R.id.logo_radio);
        nameRadio = findViewById(R.id.name_radio);
        layout_volume = findViewById(R.id.layout_volume);
        volumeBar = findViewById(R.id.VolumeBar);
        videoView = findViewById(R.id.ijkMediaPlayer);
        vlc = findViewById(R.id.vlc);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Converts dots per inch to dots per centimetre. For example, a 320 dpi screen gives about
        // 126 px/cm, so 1920 px is about 15.2 cm (TV text sizes) and 720 px is about 5.7 cm (phone
        // sizes, is_smart set).
        float dpc = metrics.densityDpi / 2.54f;
        float heightCm = metrics.heightPixels / dpc;
        prepareHandler = new Handler();
        if(heightCm>8.0f){
            name_channel.setTextSize(24f);
            epg_channel.setTextSize(20f);
        }else{
            name_channel.setTextSize(15f);
            epg_channel.setTextSize(13f);
            is_smart = true;
        }
        // Any value other than "radio", including the empty default, hides the radio logo and
        // name.
        String type = sharedpreferences.getString("tv_or_radio","");
        if(!type.equals("radio")){
            if(logoRadio.getVisibility() == View.VISIBLE) {
                logoRadio.setVisibility(View.GONE);
            }
            if(nameRadio.getVisibility() == View.VISIBLE) {
                nameRadio.setVisibility(View.GONE);
            }
        }
        // Defaults to ExoPlayer when the preference is missing.
        player_tv =  sharedpreferences.getInt("player_tv",0);
        epg = new GetEpg(LiveTvActivity.this,sharedpreferences);
        epg.SetEPG();
        dateSys.startTime(time);
        tofocus.requestFocus();
        Intent i = getIntent();
        // Missing extras fall back to 0; categorie_name may be null and is passed on as it is.
        id_categorie = i.getIntExtra("categorie",0);
        id_bouquet = i.getIntExtra("bouquet",0);
        name_categorie = i.getStringExtra("categorie_name");
        customMD.setVisibility(View.GONE);
        // Radio mode always uses ExoPlayer, because setupRadioView only works with exoPlayer and
        // dataSourceFactory.
        if(player_tv == 0 || type.equals("radio")){
            player_tv = 0;
            exoPlayerView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            vlc.setVisibility(View.GONE);

            //play  list channel
            exoPlayerView.setUseController(false);
            // Forcing the lowest bitrate makes adaptive streams start on their smallest variant.
            // This selector is also reused by every player that setupVideoView rebuilds.
            DefaultTrackSelector.Parameters defaultTrParam = new DefaultTrackSelector.ParametersBuilder().setForceLowestBitrate(true).build();
            trackSelector = new DefaultTrackSelector(LiveTvActivity.this,defaultTrParam);
            extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
            // Minimum buffer, maximum buffer and both playback-start thresholds are all 5 s, so
            // playback starts after 5 s of media and never buffers further ahead than that.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(5000,5000,5000,5000).build();
            // EXTENSION_RENDERER_MODE_PREFER lets extension decoders, when present in the app,
            // take priority over the platform decoders.
            exoPlayer = new ExoPlayer.Builder(LiveTvActivity.this)
                    .setRenderersFactory(new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build();

            // The second argument is the HTTP user agent. Both setup methods build their
            // ProgressiveMediaSource from this factory, so it must exist before either one runs.
            dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
            // RESIZE_MODE_FILL stretches the picture to the view, ignoring the stream's aspect
            // ratio.
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayerView.setKeepScreenOn(true);
            PlayerControlView controlView = new PlayerControlView(this);
            controlView.setPlayer(exoPlayer);
            //toggle the channel list on tap
            exoPlayerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetVisibilityRightBarDC();
                }
            });
            // This player is not attached to exoPlayerView yet. The first setupVideoView call
            // therefore finds no attached player, skips the rebuild, and plays on this instance
            // with this listener.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // Idle or ended reloads the last channel. Unlike the listener
                    // installed in setupVideoView, this first player has no buffering watchdog.
                    if (Player.STATE_IDLE == playbackState || playbackState == Player.STATE_ENDED){
                        setupVideoView(last_string,last_position_channel_select);
                    }
                }
                @Override
                public void onPlayerError(PlaybackException playbackException) {
                    Log.e("ExoPlayer", "Error during playback", playbackException);
                }
            });
        }else if(player_tv == 1){
            vlc.setVisibility(View.VISIBLE);
            exoPlayerView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            vlc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetVisibilityRightBarDC();
                }
            });
            vlc.setKeepScreenOn(true);
            // RGBX_8888 gives the VLC output surface a 32-bit pixel format.
            vlc.getHolder().setFormat(PixelFormat.RGBX_8888);
            // The surface callbacks fire after onCreate returns, so mediaPlayerVLC, created
            // further down, exists by the time surfaceCreated uses it.
            vlc.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    // Real metrics include the area behind the hidden navigation bar, so VLC
                    // renders at the full panel size.
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                    mediaPlayerVLC.getVLCVout().setVideoView(vlc);
                    mediaPlayerVLC.getVLCVout().attachViews();
                    mediaPlayerVLC.getVLCVout().setWindowSize(width,height);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Detaching when the surface goes away stops VLC from drawing into a destroyed
                    // surface.
                    mediaPlayerVLC.getVLCVout().detachViews();
                }
            });
            ArrayList<String> options = new ArrayList<>();
            // Libvlc options: a 2500 ms network cache for live input, reconnection on dropped HTTP
            // streams, and any available hardware decoder.
            options.add("--live-caching=2500");
            options.add("--input-fast-seek");
            options.add("--http-reconnect");
            options.add("--avcodec-hw=any");
            libvlc = new LibVLC(LiveTvActivity.this,options);
            libvlc.setUserAgent("Prince TV Pro","Prince TV Pro");
            mediaPlayerVLC = new MediaPlayer(libvlc);
            mediaPlayerVLC.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    switch (event.type){
                        case MediaPlayer.Event.Buffering:
                            // On every Buffering event the picture is forced to the screen ratio
                            // (for example "1920:1080"), and scale 0 fits it to the window,
                            // matching the ExoPlayer fill mode.
                            mediaPlayerVLC.setAspectRatio(width+":"+height);
                            mediaPlayerVLC.setScale(0);
                            break;
                    }
                }
            });
        }

        module.setS1(sharedpreferences.getString("m1",""));
        module.setS2(sharedpreferences.getString("m2",""));
        module.setS4(sharedpreferences.getString("m4",""));
        // The fragment receives the category, the bouquet and the phone flag. It fills
        // loadFragment, which the visibility toggles below show and hide.
        ListRightTVFragment nextFrag= new ListRightTVFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name_categorie",name_categorie);
        bundle.putInt("id_categorie", id_categorie);
        bundle.putInt("id_bouquet", id_bouquet);
        bundle.putBoolean("is_smartphone", is_smart);
        nextFrag.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.loadFragment, nextFrag)
                .addToBackStack(null)
                .commit();
    }
    /**
     * Back works in two steps. The first press only closes the channel list and shows the
     * controller. The second clears inwindow, releases the active player and finishes.
     */
    @Override
    public void onBackPressed() {
        // The time handler is cleared on both steps of back, not only when leaving.
        handlerTime.removeCallbacksAndMessages(null);
        if(loadFragment.getVisibility() == View.VISIBLE) {
            loadFragment.setVisibility(View.INVISIBLE);
            ShowCustomMD();
            // Switches the side panel back to the channel list, so the next time it opens it shows
            // channels rather than categories.
            ListRightTVFragment.swap_to_tv_right_list();
        }else {
            inwindow = false;
            if(player_tv == 0){
                if(exoPlayerView.getPlayer() != null){
                    exoPlayerView.getPlayer().release();
                    exoPlayerView.setPlayer(null);
                }
            }else if(player_tv == 1){
                if(mediaPlayerVLC != null){
                    // The current Media is released before the player that holds it, and then
                    // libvlc itself.
                    if (mediaPlayerVLC.getMedia() != null) mediaPlayerVLC.getMedia().release();
                    mediaPlayerVLC.release();
                }
                if(libvlc != null){
                    libvlc.release();
                }
                libvlc = null;
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing inwindow makes any setupVideoView call from this point on skip attaching
        // ExoPlayer.
        inwindow = false;
        handlerTime.removeCallbacksAndMessages(null);
        super.onDestroy();
        mediaPlayerVLC=null;
        // Releases ExoPlayer only if it is still attached; earlier exits may already have detached
        // it.
        if(exoPlayerView.getPlayer() != null){
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        if(player_tv == 1){
            if(mediaPlayerVLC != null){
                mediaPlayerVLC.getMedia().release();
                mediaPlayerVLC.release();
            }
            libvlc = null;
        }
        libvlc = null;
        finish();
    }
    @Override
    protected void onStop() {
        // Stopping also releases the engines and finishes, so the screen never resumes from the
        // background.
        inwindow = false;
        handlerTime.removeCallbacksAndMessages(null);
        if(exoPlayerView.getPlayer() != null){
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        if(player_tv == 1){
            if(mediaPlayerVLC != null){
                if (mediaPlayerVLC.getMedia() != null) mediaPlayerVLC.getMedia().release();
                mediaPlayerVLC.release();
            }
            libvlc = null;
        }
        super.onStop();
        finish();
    }
    @Override
    protected void onPause() {
        // Pausing ends the activity: players are released and finish() is called, so onStop later
        // finds ExoPlayer already detached.
        inwindow = false;
        if(exoPlayerView.getPlayer() != null){
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        if(player_tv == 1){
            if(mediaPlayerVLC != null){
                if (mediaPlayerVLC.getMedia() != null) mediaPlayerVLC.getMedia().release();
                mediaPlayerVLC.release();
            }
            if(libvlc != null){
                libvlc.release();
            }
            libvlc = null;
        }
        super.onPause();
        finish();
    }
    //remote
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int action = event.getAction();
        // Only key-down events are handled; key-up events and unlisted keys go to
        // super.dispatchKeyEvent.
        if(action == KeyEvent.ACTION_DOWN) {
            // With the list hidden, the keys control playback; with the list shown, left and right
            // switch between its channel and category pages.
            if(loadFragment.getVisibility() != View.VISIBLE){
                switch (event.getKeyCode()){
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                        onBackPressed();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // bottom() and top() return null at the end of the list. Otherwise,
                        // elements 0, 1 and 2 are used as the name, logo URL and EPG key shown in
                        // the overlay.
                        ArrayList<String> rep1 = ListRightTVFragment.bottom();
                        if(rep1 == null){
                            Toast.makeText(this, "Fin List" , Toast.LENGTH_SHORT).show();
                        }else{
                            setContentCustomMD(rep1.get(0),rep1.get(1),rep1.get(2));
                            ShowCustomMD();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        ArrayList<String> rep2 = ListRightTVFragment.top();
                        if(rep2 == null){
                            Toast.makeText(this, "Fin List" , Toast.LENGTH_SHORT).show();
                        }else{
                            setContentCustomMD(rep2.get(0),rep2.get(1),rep2.get(2));
                            ShowCustomMD();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        SetVisibilityRightBarDC();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // volume up
                        if(player_tv == 0){
                            // ExoPlayer volume moves in 0.1 steps clamped to 0..1, and the bar
                            // shows it as 0..100. At 1.0 a further press stays at 1.0 and the bar
                            // reads 100.
                            float volume = Math.min(exoPlayer.getVolume() + 0.1f, 1.0f);
                            volumeBar.setProgress((int)(volume * 100));
                            ShowVolumeBar();
                            exoPlayer.setVolume(volume);
                        }else if(player_tv == 2){
                            // VideoView follows the system music stream, stepping one index at a
                            // time. The bar scales each step by 6.5, so index 10 raised to 11
                            // shows 71. Flag 0 keeps the system volume panel hidden. With VLC
                            // (player_tv 1) the key is consumed and nothing changes.
                            AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            volumeBar.setProgress((int)((musicVolume + 1) * 6.5));
                            ShowVolumeBar();
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,musicVolume + 1,0);
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // volume down
                        if(player_tv == 0){
                            float volume = Math.max(exoPlayer.getVolume() - 0.1f, 0.0f);
                            volumeBar.setProgress((int)(volume * 100));
                            ShowVolumeBar();
                            exoPlayer.setVolume(volume);
                        } else if (player_tv == 2) {
                            AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            volumeBar.setProgress((int) ((musicVolume - 1) * 6.5));
                            ShowVolumeBar();
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,musicVolume - 1,0);
                        }
                        return true;
                }
            }else{
                switch (event.getKeyCode()){
                    case KeyEvent.KEYCODE_HOME:
                        // Home with the list open releases exoPlayer directly and uses the default
                        // back handling rather than the two-step one.
                        exoPlayer.release();
                        super.onBackPressed();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        ListRightTVFragment.swap_to_tv_right_list();
                        // The same saved position is used for both arguments, so focus lands on
                        // the playing channel.
                        ListRightTVFragment.setfoocusList(last_position_channel_select,last_position_channel_select);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        ListRightTVFragment.swap_to_cat_right_list();
                        ListRightTVFragment.setfoocusListcat(last_position_channel_select, last_position_channel_select);
                        return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
    //go to home
    public void toHome(){
        // Assumes a player is attached to exoPlayerView. Starting MainActivity pauses this
        // activity, and onPause then finishes it.
        exoPlayerView.getPlayer().release();
        exoPlayerView.setPlayer(null);
        Intent i2 = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i2);
    }
    //release videoview
    public void releaseVideoView(){
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(player_tv == 0){
                    // ExoPlayer is only detached here, not released. The next setupVideoView call
                    // then finds no attached player, skips the rebuild and reattaches this same
                    // instance.
                    exoPlayerView.setPlayer(null);
                }else if(player_tv == 2){
                    videoView.stopPlayback();
                }else if(player_tv == 1){
                    mediaPlayerVLC.stop();
                }
            }
        });
    }
    //show custom media ContentCustomMD
    public void ShowCustomMD(){
        // Clearing the handler also drops a hide posted by SetVisibilityRightBarDC, since both use
        // the same handler.
        handler.removeCallbacksAndMessages(null);
        //put your custom media controller to visible
        customMD.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //put your custom media controller to GONE
                customMD.setVisibility(View.GONE);
            }
        }, 4000);
    }
    //show volume bar
    public void ShowVolumeBar(){
        handlerVolume.removeCallbacksAndMessages(null);
        layout_volume.setVisibility(View.VISIBLE);
        handlerVolume.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_volume.setVisibility(View.GONE);
            }
        }, 3000);
    }
    /**
     * Runs on the UI thread, so callers may be on any thread. logo_url must not be null, because
     * its length is read.
     */
    public void setContentCustomMD(final String name,final String logo_url,final String url_epg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                name_channel.setText(name);
                // charge img
                if(logo_url.length() > 0){
                    Picasso.get().load(logo_url).into(logo_channel);
                }else{
                    logo_channel.setImageResource(R.drawable.logo_2);
                }
                // The EPG line changes only when a key is given and the guide has loaded;
                // otherwise the previous channel's text stays.
                if(url_epg != null && epg.isLoaded()){
                    epg_channel.setText(epg.getEpgString(url_epg));
                }
            }
        });
    }

    //hide or visivible right bar with disapear control
    public void SetVisibilityRightBar(){
        // Unlike the DC variant below, this toggle never touches the overlay.
        if(loadFragment.getVisibility() == View.VISIBLE){
            loadFragment.setVisibility(View.GONE);
            ListRightTVFragment.LosefoocusList();
            exoPlayerView.requestFocus();
        }else{
            loadFragment.setVisibility(View.VISIBLE);
            ListRightTVFragment.setfoocusList(last_position_channel_select,last_position_channel_select);
        }
    }

    //hide or visivible right bar with display control
    public void SetVisibilityRightBarDC(){
        // Closing the list shows the overlay for 4 s; opening it hides the overlay so the two do
        // not overlap.
        if(loadFragment.getVisibility() == View.VISIBLE){
            loadFragment.setVisibility(View.GONE);
            exoPlayerView.requestFocus();
            customMD.setVisibility(View.VISIBLE);
            ListRightTVFragment.LosefoocusList();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //put your custom media controller to GONE
                    customMD.setVisibility(View.GONE);
                }
            }, 4000);
        }else{
            loadFragment.setVisibility(View.VISIBLE);
            if(customMD.getVisibility() == View.VISIBLE){
                customMD.setVisibility(View.GONE);
            }
            ListRightTVFragment.setfoocusList(last_position_channel_select,last_position_channel_select);
        }
    }


    /**
     * openConnection does not connect, but reading the header does, so this performs network I/O
     * and must not run on the main thread. A malformed URL returns null.
     */
    public String  getVideoType( String urlString) {
        URL url = null;
        URLConnection urlConnection = null;

        try {
            url = new URL(urlString);
            urlConnection = url.openConnection();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return urlConnection != null ? urlConnection.getHeaderField("Content-Type") : null;
    }

    public String replacedns(String url,String dns){
        Uri caluri = Uri.parse(url);
        Uri caluri_repacedns = Uri.parse(dns);
        String scheme = caluri_repacedns.getScheme();
        String server = caluri_repacedns.getHost();
        int port = caluri.getPort();
        String path = caluri.getEncodedPath();
        String query = caluri.getEncodedQuery();
        Uri.Builder builder = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority( port != -1 ? server+":"+port : server )
                .encodedPath(path);
        // The query is set only when present, so URLs without one get no trailing "?".
        if (query!=null)
            builder.encodedQuery(query);
        String result = builder.build().toString();
        return result;
    }

    // restarts the current channel when buffering takes too long
    private Runnable prepareTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads the stored, already rewritten URL. Rewriting it again with the same DNS
            // yields the same URL, so repeated reloads do not drift.
            setupVideoView(last_string,last_position_channel_select);
        }
    };

    //setup videoview* pos position en categorie
    public void setupVideoView(final String search,final int pos){
        String url = search;
        // The position is stored first, so the reload paths and the catch block below see the new
        // channel even if setup fails.
        last_position_channel_select = pos;
        String custom_dns = sharedpreferences.getString("custom_dns","");
        if(!custom_dns.isEmpty()){
            url = replacedns(url,custom_dns);
        }
        // last_string keeps the rewritten URL that is actually played, not the caller's original.
        last_string = url;
        String newstr = url;
        if(player_tv == 0){
            // A fresh player is built only when one is attached, which means from the second
            // channel on. The first call, or any call after releaseVideoView, reuses the current
            // exoPlayer.
            if(exoPlayerView.getPlayer() != null){
                exoPlayerView.setPlayer(null);
                if(exoPlayer != null){
                    exoPlayer.release();
                }

                // Uses the same 5 s buffering and extension-preferring renderers as the player
                // built in onCreate, and shares its track selector.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(5000,5000,5000,5000).build();
                exoPlayer = new ExoPlayer.Builder(LiveTvActivity.this)
                        .setRenderersFactory(new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                        .setLoadControl(loadControl)
                        .setTrackSelector(trackSelector)
                        .build();
                dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                exoPlayerView.setKeepScreenOn(true);
                PlayerControlView controlView = new PlayerControlView(LiveTvActivity.this);
                controlView.setPlayer(exoPlayer);
                //toggle the channel list on tap
                exoPlayerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetVisibilityRightBarDC();
                    }
                });
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        // Watchdog: entering buffering schedules a reload in 13 s, and any other
                        // state cancels it, so only a stream stuck buffering that long is
                        // restarted.
                        if(Player.STATE_BUFFERING == playbackState){
                            prepareHandler.postDelayed(prepareTimeoutRunnable, 13000);
                        }else{
                            // removeCallbacks drops every pending post of this runnable, including
                            // ones queued by earlier buffering episodes.
                            prepareHandler.removeCallbacks(prepareTimeoutRunnable);
                        }
                        // STATE_IDLE and STATE_ENDED both reload the last channel, so a
                        // live stream that stops is reopened. Because a player is attached at that
                        // point, the reload builds a fresh ExoPlayer.
                        if (Player.STATE_IDLE == playbackState || playbackState == Player.STATE_ENDED){
                            setupVideoView(last_string,last_position_channel_select);
                        }
                    }
                    @Override
                    public void onPlayerError(PlaybackException playbackException) {
                        Log.e("ExoPlayer", "Error during playback", playbackException);
                    }
                });
            }
        }
        // inwindow is copied on the calling thread; the UI-thread block below checks this copy,
        // not the live field.
        final boolean wasInWindow = inwindow;
        // Building the media source happens on a worker thread. Every player call is posted back
        // to the UI thread, where the players were created and must be used.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(player_tv == 0){
                        Uri videouri = Uri.parse(newstr);
                        final MediaSource finalMediaSource =  new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(videouri));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    if(wasInWindow){
                                        exoPlayerView.setPlayer(exoPlayer);
                                        exoPlayer.setMediaSource(finalMediaSource);
                                        exoPlayer.prepare();
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                }catch (Exception e1){
                                    Log.v("mytest","catch 1");
                                }
                                // Focus moves to the requested entry even when attaching was
                                // skipped or failed.
                                ListRightTVFragment.setfoocusList(pos,pos);
                            }
                        });
                    }else if(player_tv == 2){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri videouri = Uri.parse(newstr);
                                videoView.setVideoURI(videouri);
                                videoView.start();
                                ListRightTVFragment.setfoocusList(pos,pos);
                            }
                        });
                    }else if(player_tv == 1){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri videouri = Uri.parse(newstr);
                                // Any current media is stopped before the new Media replaces it.
                                if(mediaPlayerVLC.getMedia() != null){
                                    mediaPlayerVLC.stop();
                                }
                                Media media = new Media(libvlc, Uri.parse(newstr));
                                mediaPlayerVLC.setMedia(media);
                                mediaPlayerVLC.play();
                                ListRightTVFragment.setfoocusList(pos,pos);
                            }
                        });
                    }
                    // An empty URL still goes through the normal branch above first. The bundled
                    // R.raw.signal clip is then loaded as well, and with ExoPlayer the list focus
                    // goes to entry 0.
                    if(newstr.length() == 0){
                        String videoSource = RawResourceDataSource.buildRawResourceUri(R.raw.signal).toString();
                        Uri videouri;
                        videouri = RawResourceDataSource.buildRawResourceUri(R.raw.signal);
                        if(player_tv == 0){
                            final MediaSource mediaSource2 = new ProgressiveMediaSource.Factory(dataSourceFactory).
                                    createMediaSource(MediaItem.fromUri(videouri));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exoPlayerView.setPlayer(exoPlayer);
                                    // Passing the source to prepare replaces whatever the earlier
                                    // block set on exoPlayer.
                                    exoPlayer.prepare(mediaSource2);
                                    exoPlayer.setPlayWhenReady(true);
                                    ListRightTVFragment.setfoocusList(0,0);
                                }
                            });
                        }else if(player_tv == 1){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Media media = new Media(libvlc, videouri);
                                    mediaPlayerVLC.setMedia(media);
                                    mediaPlayerVLC.play();
                                    ListRightTVFragment.setfoocusList(pos,pos);
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    setupVideoView(newstr,0);
                    e.printStackTrace();
                }
            }
        });
        thread.start();

    }
    /**
     * Radio always plays on exoPlayer and reuses it without the rebuild and watchdog that
     * setupVideoView adds. dataSourceFactory must already exist from onCreate.
     */
    public void setupRadioView(final String search,final int pos,final String logo,final String name){
        String url = search;
        last_position_channel_select = pos;
        String custom_dns = sharedpreferences.getString("custom_dns","");

        if(!custom_dns.isEmpty()){
            url = replacedns(url,custom_dns);
        }
        last_string = url;
        String newstr = url;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri videouri = Uri.parse(newstr);
                    final MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).
                            createMediaSource(MediaItem.fromUri(videouri));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the station name and the animated music image over the player,
                            // since radio streams have no picture.
                            logoRadio.setVisibility(View.VISIBLE);
                            nameRadio.setVisibility(View.VISIBLE);
                            nameRadio.setText(name);
                            Glide.with(LiveTvActivity.this).asGif().load(R.drawable.music).into(logoRadio);
                            exoPlayerView.setPlayer(exoPlayer);
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(true);
                            ListRightTVFragment.setfoocusList(pos,pos);
                        }
                    });
                    // With an empty URL, the radio overlay is hidden again and the bundled signal
                    // clip plays, with list focus on entry 0.
                    if(newstr.length() == 0){
                        String videoSource = RawResourceDataSource.buildRawResourceUri(R.raw.signal).toString();
                        Uri videouri2;
                        videouri2 = RawResourceDataSource.buildRawResourceUri(R.raw.signal);

                        final MediaSource mediaSource2 = new ProgressiveMediaSource.Factory(dataSourceFactory).
                                createMediaSource(MediaItem.fromUri(videouri2));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logoRadio.setVisibility(View.GONE);
                                nameRadio.setVisibility(View.GONE);
                                exoPlayerView.setPlayer(exoPlayer);
                                exoPlayer.prepare(mediaSource2);
                                exoPlayer.setPlayWhenReady(true);
                                ListRightTVFragment.setfoocusList(0,0);
                            }
                        });
                    }
                }catch (Exception e){
                    setupVideoView(newstr,0);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
