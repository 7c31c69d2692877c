/*
 * Full-screen live TV and radio screen that plays a channel URL through one of three backends
 * picked by the stored "player_tv" preference: ExoPlayer (0, and always used for radio), libVLC
 * drawing on a SurfaceView (1), or a VideoView (2). onCreate measures the physical screen height
 * to choose phone or TV sizing. It builds the selected player and loads the matching side-list
 * fragment into loadFragment, whose static methods are then called for focus and for stepping up
 * or down the list. setupVideoView and setupRadioView record the last URL and list position in
 * fields that the ExoPlayer state listeners and the buffering timeout read back to replay the same
 * channel. Key events toggle the side list, change volume and step through channels while a
 * transient info bar and volume bar show and hide on timers.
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
import android.util.Pair;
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
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.HttpURLConnection;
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

public class LiveTvStyle2Activity extends AppCompatActivity {
    PlayerView exoPlayerView;
    LibVLC libvlc;
    /**
     * Runs prepareTimeoutRunnable 13 s after a player built by setupVideoView enters buffering;
     * only that player's listener posts or cancels it.
     */
    private Handler prepareHandler;
    BandwidthMeter bandwidthMeter = null;
    ExoPlayer exoPlayer;
    DefaultDataSourceFactory dataSourceFactory;
    AppModule module = new AppModule();
    TextView name_channel;
    ImageView logo_channel;
    FrameLayout loadFragment;
    /**
     * Set true in onCreate and false on back, pause, stop and destroy; setupVideoView reads it
     * when called and only attaches and starts ExoPlayer if it was true.
     */
    boolean inwindow = false;
    /**
     * List position of the channel last passed to setupVideoView or setupRadioView; used to replay
     * and to put focus back on the same row when the side list reopens.
     */
    int id_categorie, id_bouquet, last_position_channel_select = 0;
    /**
     * URL last passed to setupVideoView (setupRadioView leaves it unchanged); the replay paths
     * hand it back to setupVideoView.
     */
    String last_string = "", name_categorie;
    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;
    RelativeLayout customMD, layout_volume;
    /**
     * Hides the info bar (customMD) after a delay; ShowCustomMD clears its pending callbacks so
     * the timer restarts.
     */
    Handler handler = new Handler();
    /**
     * Hides the volume bar 3 s after the last volume key.
     */
    Handler handlerVolume = new Handler();
    /**
     * Backend selector: 0 ExoPlayer, 1 libVLC, 2 VideoView, read from preferences and forced to 0
     * for radio.
     */
    int player_tv = 0;
    /**
     * Its callbacks are cleared on back, stop and destroy.
     */
    Handler handlerTime = new Handler();
    DateSys dateSys = new DateSys();
    EditText tofocus;
    MediaPlayer mediaPlayerVLC;
    VideoView videoView;
    SurfaceView vlc;
    /**
     * Screen pixel size, filled only when the VLC surface is created and used to build the VLC
     * aspect ratio; stays 0 for the other backends.
     */
    int width;
    int height;
    TrackSelector trackSelector;
    ExtractorsFactory extractorsFactory;
    /**
     * True when the physical screen height is 8 cm or less; picks the phone fragment class over
     * the TV one everywhere below.
     */
    boolean is_smartphone = false;
    DataSource.Factory dataFactory;
    TextView epg_channel, time;
    GetEpg epg;
    CheckUExp u;
    SeekBar volumeBar;
    ImageView logoRadio;
    TextView nameRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar so the video fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_live_tv_style2);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        u = new CheckUExp(LiveTvStyle2Activity.this, sharedpreferences);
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
        // Uses real metrics, which include system bars, so the size is the whole panel rather than
        // the app window.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float dpi = metrics.densityDpi;
        // These float locals shadow the int fields width and height, which this method never sets.
        float height = metrics.heightPixels;
        float width = metrics.widthPixels;
        // screen size in centimetres
        height = height / (dpi / 2.54f);
        width = width / (dpi / 2.54f);
        prepareHandler = new Handler();
        // Above 8 cm of physical height the larger TV text sizes and TV fragment are used.
        if (height > 8) {
            name_channel.setTextSize(24);
            epg_channel.setTextSize(20);
            is_smartphone = false;
        } else {
            name_channel.setTextSize(15);
            epg_channel.setTextSize(13);
            is_smartphone = true;
        }
        // Any value other than "radio", including the empty default, hides the radio logo and name
        // overlay.
        String type = sharedpreferences.getString("tv_or_radio", "");
        if (!type.equals("radio")) {
            if (logoRadio.getVisibility() == View.VISIBLE) {
                logoRadio.setVisibility(View.GONE);
            }
            if (nameRadio.getVisibility() == View.VISIBLE) {
                nameRadio.setVisibility(View.GONE);
            }
        }
        player_tv = sharedpreferences.getInt("player_tv", 0);
        epg = new GetEpg(this, sharedpreferences);
        epg.SetEPG();
        dateSys.startTime(time);


        tofocus.requestFocus();
        Intent intent = getIntent();
        // Both ids default to 0 when the launching intent omits them.
        id_categorie = intent.getIntExtra("categorie", 0);
        id_bouquet = intent.getIntExtra("bouquet", 0);
        name_categorie = intent.getStringExtra("categorie_name");
        customMD.setVisibility(View.GONE);
        // Radio always runs on ExoPlayer because setupRadioView drives only exoPlayer and
        // dataSourceFactory, which are created only in this branch; a player_tv of 2 matches
        // neither branch, so the views keep their layout visibility.
        if (player_tv == 0 || type.equals("radio")) {
            player_tv = 0;
            exoPlayerView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            vlc.setVisibility(View.GONE);
            exoPlayerView.setUseController(false);
            // Forcing the lowest bitrate makes adaptive streams start and stay on their cheapest
            // track.
            trackSelector = new DefaultTrackSelector(this,
                    new DefaultTrackSelector.ParametersBuilder()
                            .setForceLowestBitrate(true)
                            .build());
            extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
            // Minimum buffer, maximum buffer, buffer before playback and buffer after a rebuffer
            // are all 5 s, so playback starts once 5 s are loaded and never buffers further ahead.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(1000 * 5, 1000 * 5, 1000 * 5, 1000 * 5).build();
            exoPlayer = new ExoPlayer.Builder(this)
                    .setRenderersFactory(new DefaultRenderersFactory(this)
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build();
            // Network requests from this factory carry a fixed user-agent string.
            dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
            exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayerView.setKeepScreenOn(true);
            PlayerControlView playerControlView = new PlayerControlView(this);
            playerControlView.setPlayer(exoPlayer);

            // Tapping the picture toggles the side list through the same path as the centre key.
            exoPlayerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetVisibilityRightBarDC();
                }
            });
            // This listener belongs only to the player built here; players rebuilt by
            // setupVideoView get their own listener, which also adds the 13 s buffering timeout.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(final int state) {
                    // Idle or ended reloads the last url and list
                    // position, so a live stream that stops restarts on the same channel.
                    if (Player.STATE_IDLE == state || state == Player.STATE_ENDED) {
                        setupVideoView(last_string, last_position_channel_select);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Log.e("ExoPlayer", "Error during playback", error);
                }
            });
        } else if (player_tv == 1) {
            exoPlayerView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            vlc.setVisibility(View.VISIBLE);
            // Tapping the VLC surface toggles the side list.
            vlc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetVisibilityRightBarDC();
                }
            });
            vlc.setKeepScreenOn(true);
            vlc.getHolder().setFormat(PixelFormat.RGBX_8888);
            // VLC output is attached only once the surface exists and detached when it goes away;
            // surfaceCreated relies on mediaPlayerVLC, assigned further down in this method,
            // already existing by then.
            vlc.getHolder().addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    // Stores the full panel size so the Buffering event below can set an aspect
                    // ratio such as "1920:1080".
                    LiveTvStyle2Activity.this.width = displayMetrics.widthPixels;
                    LiveTvStyle2Activity.this.height = displayMetrics.heightPixels;
                    mediaPlayerVLC.getVLCVout().setVideoView(vlc);
                    mediaPlayerVLC.getVLCVout().attachViews();
                    mediaPlayerVLC.getVLCVout().setWindowSize(LiveTvStyle2Activity.this.width, LiveTvStyle2Activity.this.height);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    mediaPlayerVLC.getVLCVout().detachViews();
                }
            });
            // libVLC options: 2500 ms of network caching for live input, fast seeking, automatic
            // HTTP reconnect and any available hardware decoder.
            final ArrayList<String> args = new ArrayList<>();
            args.add("--live-caching=2500");
            args.add("--input-fast-seek");
            args.add("--http-reconnect");
            args.add("--avcodec-hw=any");
            libvlc = new LibVLC(this, args);
            libvlc.setUserAgent("Prince TV Pro", "Prince TV Pro");
            mediaPlayerVLC = new MediaPlayer(libvlc);
            mediaPlayerVLC.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    switch (event.type) {
                        // Applied on every Buffering event, so the aspect ratio is reasserted each
                        // time a stream starts or rebuffers; scale 0 lets VLC fit the video to the
                        // window.
                        case MediaPlayer.Event.Buffering:
                            mediaPlayerVLC.setAspectRatio(LiveTvStyle2Activity.this.width + ":" + LiveTvStyle2Activity.this.height);
                            // Set scale of the player
                            mediaPlayerVLC.setScale(0);
                            break;
                    }
                }

            });

        }
        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));
        // The fragment goes onto the back stack, but onBackPressed below never calls the fragment
        // manager, so it stays while the activity lives.
        if (is_smartphone) {
            RightSimpleStyleFragment nextFrag = new RightSimpleStyleFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.loadFragment, nextFrag)
                    .addToBackStack(null)
                    .commit();
        } else {

            RightSimpleStypeTvFragment nextFrag = new RightSimpleStypeTvFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.loadFragment, nextFrag)
                    .addToBackStack(null)
                    .commit();
        }
    }


    /**
     * Replays the last URL and position; posted only by the rebuilt ExoPlayer listener in
     * setupVideoView when buffering lasts 13 s.
     */
    private Runnable prepareTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setupVideoView(last_string, last_position_channel_select);
        }
    };

    /**
     * The first back press with the side list hidden only reopens it; a press while it is visible
     * releases the active backend and finishes.
     */
    @Override
    public void onBackPressed() {
        handlerTime.removeCallbacksAndMessages(null);
        if (loadFragment.getVisibility() != View.VISIBLE) {
            loadFragment.setVisibility(View.VISIBLE);
        } else {
            inwindow = false;

            // The VideoView backend (2) has nothing released here.
            if (player_tv == 0) {
                if (exoPlayerView.getPlayer() != null) {
                    exoPlayerView.getPlayer().release();
                    exoPlayerView.setPlayer(null);
                }
            } else if (player_tv == 1) {
                // The media is released before the player, and the player before the LibVLC
                // instance that created them.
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
    }

    /**
     * Every release here is guarded by a null check or isReleased, so it stays correct after
     * onBackPressed or onPause has already released players.
     */
    @Override
    public void onDestroy() {
        inwindow = false;
        handlerTime.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (mediaPlayerVLC != null) {
            if (!mediaPlayerVLC.isReleased()) {
                mediaPlayerVLC.stop();
                mediaPlayerVLC.release();
            }
            mediaPlayerVLC = null;
        }
        // onStop and onPause normally clear the view's player first, so this branch often finds
        // null.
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
     * Releases ExoPlayer but leaves VLC and VideoView running until onDestroy.
     */
    @Override
    protected void onStop() {
        inwindow = false;
        if (exoPlayerView.getPlayer() != null) {
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        handlerTime.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Leaving the foreground ends the screen: the player is released and finish() is called, so
     * returning to the app never resumes this activity.
     */
    @Override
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
     * Only ACTION_DOWN is handled; with the side list hidden the keys control playback, with it
     * visible only left and home are taken and everything else goes to the list.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            if (loadFragment.getVisibility() != View.VISIBLE) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        SetVisibilityRightBarDC();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // ExoPlayer volume moves in 0.1 steps clamped to 0 to 1; from 0.5 a left
                        // press gives 0.4 and the bar shows 40.
                        if (player_tv == 0) {
                            float currentVolume = exoPlayer.getVolume();
                            float vol = Math.max(currentVolume - 0.1f, 0.0f);
                            volumeBar.setProgress((int) (vol * 100.0f));
                            ShowVolumeBar();
                            exoPlayer.setVolume(vol);
                        } else if (player_tv == 2) {
                            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            volume = volume - 1;
                            volumeBar.setProgress((int) (volume * 6.5));
                            ShowVolumeBar();
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                        }
                        Log.v("BTN Clicked2", "BTN Clicked2");
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // Mirrors the left key: 0.95 becomes min(1.05, 1.0) = 1.0 and the bar
                        // shows 100.
                        if (player_tv == 0) {
                            float currentVolume = exoPlayer.getVolume();
                            float vol = Math.min(currentVolume + 0.1f, 1.0f);
                            volumeBar.setProgress((int) (vol * 100.0f));
                            ShowVolumeBar();
                            exoPlayer.setVolume(vol);
                        } else if (player_tv == 2) {
                            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            volume = volume + 1;
                            volumeBar.setProgress((int) (volume * 6.5));
                            ShowVolumeBar();
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                        }
                        return true;
                    // The fragment's bottom() returns null at the end of the list, which shows a
                    // toast; otherwise it returns the next channel's name, logo and EPG id for the
                    // info bar.
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        ArrayList<String> t;

                        if (is_smartphone) {
                            t = RightSimpleStyleFragment.bottom();
                        } else {
                            t = RightSimpleStypeTvFragment.bottom();
                        }
                        if (t == null) {
                            Toast.makeText(this, "Fin List", Toast.LENGTH_SHORT).show();
                        } else {
                            //t.get(0) => name channel
                            //t.get(1) => logo
                            //t.get(2) => epg
                            setContentCustomMD(t.get(0), t.get(1), t.get(2));
                            ShowCustomMD();

                        }
                        return true;
                    // top() steps the other way and also returns null at the end of the list.
                    case KeyEvent.KEYCODE_DPAD_UP:
                        ArrayList<String> list;
                        if (is_smartphone) {
                            list = RightSimpleStyleFragment.top();
                        } else {
                            list = RightSimpleStypeTvFragment.top();
                        }
                        if (list == null) {
                            Toast.makeText(this, "Fin List", Toast.LENGTH_SHORT).show();
                        } else {
                            //list.get(0) => name channel
                            //list.get(1) => logo
                            //list.get(2) => epg
                            setContentCustomMD(list.get(0), list.get(1), list.get(2));
                            ShowCustomMD();

                        }
                        return true;
                    // Releases exoPlayer directly and calls the framework back handling, skipping
                    // this class's onBackPressed and its VLC release.
                    case KeyEvent.KEYCODE_HOME:
                        exoPlayer.release();
                        super.onBackPressed();
                        return true;
                    // Routed to the overridden onBackPressed, so its two-step behaviour applies.
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                        onBackPressed();
                        return true;
                }
            } else {
                switch (event.getKeyCode()) {
                    // With the side list open, left moves focus to the category list inside the
                    // fragment.
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (is_smartphone) {
                            RightSimpleStyleFragment.setFocusCatList();
                        } else {
                            RightSimpleStypeTvFragment.setFocusCatList();
                        }
                        return true;
                    case KeyEvent.KEYCODE_HOME:
                        exoPlayer.release();
                        super.onBackPressed();
                        return true;
                }
            }
        }
        // Key-up events and unhandled keys get the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Expects the view to hold a player, since getPlayer() is dereferenced without a check; this
     * starts MainActivity without finishing this one.
     */
    public void toHome() {
        exoPlayerView.getPlayer().release();
        exoPlayerView.setPlayer(null);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * Posted to the UI thread so callers on any thread can stop playback; VLC is only stopped
     * here, not released.
     */
    public void releaseVideoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player_tv == 0) {
                    exoPlayer.release();
                } else if (player_tv == 2) {
                    videoView.stopPlayback();
                } else if (player_tv == 1) {
                    mediaPlayerVLC.stop();
                }
            }
        });
    }

    /**
     * Each call clears any pending hide, so steady channel stepping keeps the bar visible until 4
     * s after the last step.
     */
    public void ShowCustomMD() {
        handler.removeCallbacksAndMessages(null);
        customMD.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customMD.setVisibility(View.GONE);
            }
        }, 4000);
    }

    /**
     * Same restart pattern as ShowCustomMD, with a 3 s timeout.
     */
    public void ShowVolumeBar() {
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
     * Runs on the UI thread so fragment or background callers can use it; logoUrl must not be null
     * because its length is read.
     */
    public void setContentCustomMD(final String channelName, final String logoUrl, final String epgChannelId) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                name_channel.setText(channelName);
                // An empty logo URL falls back to the bundled default logo.
                if (logoUrl.length() > 0) {
                    Picasso.get()
                            .load(logoUrl)
                            .into(logo_channel);
                } else {
                    logo_channel.setImageResource(R.drawable.logo_2);
                }
                // The EPG line is updated only when an id is given and the guide has loaded;
                // otherwise the previous channel's text stays.
                if (epgChannelId != null) {
                    if (epg.isLoaded()) {
                        epg_channel.setText(epg.getEpgString(epgChannelId));
                    }
                }
            }
        });

    }

    /**
     * Same toggle as SetVisibilityRightBarDC without the info bar: hiding moves focus to the
     * player view, showing refocuses the last played row.
     */
    public void SetVisibilityRightBar() {
        if (loadFragment.getVisibility() == View.VISIBLE) {
            loadFragment.setVisibility(View.GONE);
            if (is_smartphone) {
                RightSimpleStyleFragment.LosefoocusList();
            } else {
                RightSimpleStypeTvFragment.LosefoocusList();
            }
            exoPlayerView.requestFocus();
        } else {
            loadFragment.setVisibility(View.VISIBLE);
            if (is_smartphone) {
                RightSimpleStyleFragment.setfoocusList(last_position_channel_select, last_position_channel_select);
            } else {
                RightSimpleStypeTvFragment.setfoocusList(last_position_channel_select, last_position_channel_select);
            }
        }
    }

    /**
     * Hiding the list shows the info bar for 4 s; this hide is posted without clearing earlier
     * ones, so a pending hide from ShowCustomMD can close it sooner.
     */
    public void SetVisibilityRightBarDC() {
        if (loadFragment.getVisibility() == View.VISIBLE) {
            loadFragment.setVisibility(View.GONE);
            exoPlayerView.requestFocus();
            customMD.setVisibility(View.VISIBLE);
            if (is_smartphone) {
                RightSimpleStyleFragment.LosefoocusList();
            } else {
                RightSimpleStypeTvFragment.LosefoocusList();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    customMD.setVisibility(View.GONE);
                }
            }, 4000);
        } else {
            // Opening the list hides the info bar at once so the two overlays never show together.
            loadFragment.setVisibility(View.VISIBLE);
            if (customMD.getVisibility() == View.VISIBLE) {
                customMD.setVisibility(View.GONE);
            }
            if (is_smartphone) {
                RightSimpleStyleFragment.setfoocusList(last_position_channel_select, last_position_channel_select);
            } else {
                RightSimpleStypeTvFragment.setfoocusList(last_position_channel_select, last_position_channel_select);
            }
        }
    }

    /**
     * Reading a header makes the connection connect, so this does network I/O and must run off the
     * main thread; it returns null on a malformed URL, an I/O error or a missing header.
     */
    public String getVideoType(String videoUrl) {
        String contentType = null;
        URL url = null;
        URLConnection con = null;
        try {
            url = new URL(videoUrl);
            con = url.openConnection();
            contentType = con.getHeaderField("Content-Type");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only HTTP connections are disconnected; other URL schemes leave their connection as
            // is.
            if (con instanceof HttpURLConnection) {
                ((HttpURLConnection) con).disconnect();
            }
        }

        return contentType;
    }

    /**
     * ExoPlayer (0) is left untouched; VLC is stopped but not released.
     */
    public void releasePlayerV() {
        if (player_tv != 0) {
            if (player_tv == 2) {
                videoView.stopPlayback();
            } else if (player_tv == 1) {
                mediaPlayerVLC.stop();
            }
        }
    }

    /**
     * Records the URL and position first so the state listeners, the timeout and the error retry
     * replay exactly this channel.
     */
    public void setupVideoView(final String url, final int pos) {
        last_position_channel_select = pos;
        last_string = url;
        if (player_tv == 0) {
            // The view gets its player only inside the UI runnable below, so the first call reuses
            // the player from onCreate and each later call releases it and builds a fresh one with
            // the same settings.
            if (exoPlayerView.getPlayer() != null) {
                exoPlayerView.setPlayer(null);
                if (exoPlayer != null) {
                    exoPlayer.release();
                }

                DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(1000 * 5, 1000 * 5, 1000 * 5, 1000 * 5).build();
                exoPlayer = new ExoPlayer.Builder(this)
                        .setRenderersFactory(new DefaultRenderersFactory(this)
                                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER))
                        .setLoadControl(loadControl)
                        .setTrackSelector(trackSelector)
                        .build();
                dataSourceFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");
                exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                exoPlayerView.setKeepScreenOn(true);
                PlayerControlView playerControlView = new PlayerControlView(this);
                playerControlView.setPlayer(exoPlayer);
                exoPlayerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetVisibilityRightBarDC();
                    }
                });
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(final int state) {
                        Log.v("statchangeyes", "" + state);
                        // restart the stream if buffering lasts too long
                        if (state == Player.STATE_BUFFERING) {
                            // Each entry into buffering schedules a replay in 13 s; any other
                            // state removes every pending one, so only a stall that never leaves
                            // buffering restarts the stream.
                            prepareHandler.postDelayed(prepareTimeoutRunnable, 1000 * 13);
                        } else {
                            prepareHandler.removeCallbacks(prepareTimeoutRunnable);
                        }
                        // Idle or ended also replays the channel, which also covers the idle state
                        // after an error.
                        if (Player.STATE_IDLE == state || state == Player.STATE_ENDED) {
                            setupVideoView(last_string, last_position_channel_select);
                        }
                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {
                        Log.e("ExoPlayer", "Error during playback", error);
                    }
                });

            }
        }
        // Captured at call time so the UI runnable, which runs later, judges by whether the screen
        // was active when the channel was requested.
        final boolean wasInWindow = inwindow;
        // Media sources are built on a worker thread and every view or player call is posted back
        // to the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (player_tv == 0) {
                        final Uri videouri = Uri.parse(url);
                        // A progressive source reads the URL as a single continuous stream rather
                        // than an HLS or DASH manifest.
                        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri));
                        final MediaSource finalMediaSource = mediaSource;
                        LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // When the screen was not active the source is not set and the
                                    // player is not started, but the list focus below still moves.
                                    if (wasInWindow) {
                                        exoPlayerView.setPlayer(exoPlayer);
                                        exoPlayer.setMediaSource(finalMediaSource);
                                        exoPlayer.prepare();

                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                    exoPlayerView.setErrorMessageProvider(new ErrorMessageProvider<PlaybackException>() {
                                        @Override
                                        public Pair<Integer, String> getErrorMessage(PlaybackException throwable) {
                                            Log.v("my error in view ", throwable.getMessage());
                                            return null;
                                        }
                                    });
                                    // These logging listeners are added on every call, to
                                    // whichever player is current at that moment.
                                    exoPlayer.addListener(new Player.Listener() {

                                        @Override
                                        public void onPlayerError(PlaybackException error) {
                                            Log.v("my error in play back 1", error.getMessage());
                                            Player.Listener.super.onPlayerError(error);
                                        }

                                        @Override
                                        public void onPlayerErrorChanged(PlaybackException error) {
                                            Log.v("my error in play back 2", error.getMessage());
                                            Player.Listener.super.onPlayerErrorChanged(error);
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.v("mytest", "catch 1 " + e.getMessage());
                                }
                                // Keeps the side list's focus on the row being played, using pos
                                // for both arguments.
                                if (is_smartphone) {
                                    RightSimpleStyleFragment.setfoocusList(pos, pos);
                                } else {
                                    RightSimpleStypeTvFragment.setfoocusList(pos, pos);
                                }
                            }
                        });
                    } else if (player_tv == 2) {
                        LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // VideoView is set up entirely on the UI thread since it is a
                                // view.
                                final Uri videouri = Uri.parse(url);
                                videoView.setVideoURI(videouri);
                                videoView.start();
                                if (is_smartphone) {
                                    RightSimpleStyleFragment.setfoocusList(pos, pos);
                                } else {
                                    RightSimpleStypeTvFragment.setfoocusList(pos, pos);
                                }
                            }
                        });
                    } else if (player_tv == 1) {
                        LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Uri videouri = Uri.parse(url);
                                // Any current media is stopped before the new one replaces it.
                                if (mediaPlayerVLC.getMedia() != null) {
                                    mediaPlayerVLC.stop();
                                }
                                Media mm = new Media(libvlc, Uri.parse(url));
                                mediaPlayerVLC.setMedia(mm);
                                mediaPlayerVLC.play();
                                if (is_smartphone) {
                                    RightSimpleStyleFragment.setfoocusList(pos, pos);
                                } else {
                                    RightSimpleStypeTvFragment.setfoocusList(pos, pos);
                                }
                            }
                        });

                    }


                    // empty link: play the bundled "no signal" clip
                    if (url.length() == 0) {
                        String videoUrl = RawResourceDataSource.buildRawResourceUri(R.raw.signal).toString();
                        final Uri videouri = RawResourceDataSource.buildRawResourceUri(R.raw.signal);
                        if (player_tv == 0) {
                            final MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri));
                            LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exoPlayerView.setPlayer(exoPlayer);
                                    // This prepare overload sets the source and prepares in one
                                    // call.
                                    exoPlayer.prepare(mediaSource);
                                    exoPlayer.setPlayWhenReady(true);
                                    if (is_smartphone) {
                                        RightSimpleStyleFragment.setfoocusList(0, 0);
                                    } else {
                                        RightSimpleStypeTvFragment.setfoocusList(0, 0);
                                    }
                                }
                            });

                        } else if (player_tv == 1) {
                            LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Media mm = new Media(libvlc, videouri);
                                    mediaPlayerVLC.setMedia(mm);
                                    mediaPlayerVLC.play();
                                    if (is_smartphone) {
                                        RightSimpleStyleFragment.setfoocusList(pos, pos);
                                    } else {
                                        RightSimpleStypeTvFragment.setfoocusList(pos, pos);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                    // Any exception on the worker thread retries the same URL from this thread at
                    // position 0, which also resets last_position_channel_select to 0.
                    setupVideoView(url, 0);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Always plays through exoPlayer and dataSourceFactory whatever player_tv is, and leaves
     * last_string unchanged, so the ExoPlayer replay paths still use the last URL given to
     * setupVideoView.
     */
    public void setupRadioView(final String url, final int pos, final String logo, final String name) {
        last_position_channel_select = pos;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Uri videouri = Uri.parse(url);
                    final MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri));
                    LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the radio overlay with an animated music GIF through Glide and
                            // the station name over the empty video area.
                            logoRadio.setVisibility(View.VISIBLE);
                            nameRadio.setVisibility(View.VISIBLE);
                            nameRadio.setText(name);
                            Glide.with(LiveTvStyle2Activity.this)
                                    .asGif()
                                    .load(R.drawable.music)
                                    .into(logoRadio);
                            exoPlayerView.setPlayer(exoPlayer);
                            exoPlayer.prepare(mediaSource);
                            exoPlayer.setPlayWhenReady(true);
                            if (is_smartphone) {
                                RightSimpleStyleFragment.setfoocusList(pos, pos);
                            } else {
                                RightSimpleStypeTvFragment.setfoocusList(pos, pos);
                            }

                        }
                    });


                    // For an empty URL the normal start is already posted; this second runnable
                    // hides the radio overlay, plays the bundled clip and focuses row 0.
                    if (url.length() == 0) {
                        String videoUrl = RawResourceDataSource.buildRawResourceUri(R.raw.signal).toString();
                        final Uri signaluri = RawResourceDataSource.buildRawResourceUri(R.raw.signal);
                        final MediaSource mediaSource2 = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(signaluri));
                        LiveTvStyle2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logoRadio.setVisibility(View.GONE);
                                nameRadio.setVisibility(View.GONE);
                                exoPlayerView.setPlayer(exoPlayer);
                                exoPlayer.prepare(mediaSource2);
                                exoPlayer.setPlayWhenReady(true);
                                if (is_smartphone) {
                                    RightSimpleStyleFragment.setfoocusList(0, 0);
                                } else {
                                    RightSimpleStypeTvFragment.setfoocusList(0, 0);
                                }
                            }
                        });

                    }
                } catch (Exception e) {

                    // Failures fall back to setupVideoView with the same URL at position 0, which
                    // plays through the backend chosen by player_tv.
                    setupVideoView(url, 0);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
