/*
 * Plays a film or series episode through LibVLC on a full-screen surface, with a controller
 * overlay that hides itself four seconds after the last interaction. onCreate reads the intent
 * extras and may rewrite the stream host through replacedns. It then builds the player and either
 * starts playback at once or first asks whether to resume from the position stored in EpisodesDB.
 * The player's event listener finishes first-load work: the resume seek, the duration and the
 * track dialogs. A one-second loop on handlerTime moves the seek bar. For series, the
 * next/previous controls, media keys and the right-hand episode list change pos_season/pos_episode
 * and call stratEpisode, while onBackPressed saves progress past twenty seconds before finishing.
 */
package prince.tv.proo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewSeekBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

import prince.tv.proo.Adapter.RightListEpisodeSerie;
import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Episode;
import prince.tv.proo.Model.EpisodeTime;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Season;
import prince.tv.proo.Model.Serie;

/**
 * Fields are shared between the listeners set in onCreate, the player event callback,
 * dispatchKeyEvent and the episode switching methods, so a change in one place is seen by the
 * others.
 */
public class VlcplayerActivity extends AppCompatActivity {

    /**
     * Zero-based indexes into season and into that season's episode array; together they name the
     * episode now playing, and the next/previous handlers roll them across season boundaries.
     */
    int pos_season = 0;
    int pos_episode = 0;
    /**
     * handler only carries the four-second hide of frameController, and every reschedule clears it
     * first with removeCallbacksAndMessages(null); handlerTime carries the one-second seek-bar
     * refresh loop.
     */
    Handler handler = new Handler();
    Handler handlerTime = new Handler();
    /**
     * False until the first PositionChanged event of the current media; while false, each Playing
     * event reapplies the seek to pos and refreshes the duration. stratEpisode sets it back to
     * false for the next episode.
     */
    boolean isMediaLoaded = false;

    EpisodesDB episodesDB;

    LibVLC libvlc;
    MediaPlayer mediaPlayer;
    SurfaceView vlc;

    ListView rightListViewEpisodes;
    RightListEpisodeSerie rightListEpisodeSerie;
    FrameLayout frameController;
    ProgressBar loding;
    RelativeLayout main, rightListLayoutEpisodes;
    Button exo_pause, exo_play, exo_ffwd, exo_rew, exo_subtitle, exo_track, btn_next, btn_prev, btn_repeat;
    TimeBar exo_timeBar;
    TextView exo_position, exo_duration, exo_titre, exo_num_ep;
    PreviewSeekBar previewSeekBar;
    ProgressBar exo_loding;

    /**
     * action holds "film" or "serie" from the intent; action_type is a copy read in
     * dispatchKeyEvent, where a local int named action hides this field.
     */
    String source, name, sous_name, action, action_type;

    Film film;
    Serie serie;
    List<Season> season;

    AlertDialog.Builder alertDialogTrack, alertDialogSubtitle;
    AlertDialog alertTrack, alertSubtitle, dialog;

    /**
     * Filled by getDisponibleAudio from the running player; dialog row indexes map to these arrays
     * by position.
     */
    MediaPlayer.TrackDescription[] audioTracks, SubtilesTracks;
    int currentWindow = 0;
    /**
     * pos is the start offset in milliseconds, applied at the first Playing events; it comes from
     * the stored seconds times 1000 and is zeroed for "No" or a new episode.
     */
    Long pos = 0l, seekTo = 0l;

    public static final String MyPREFERENCES = "MyPrefsPr";
    SharedPreferences sharedpreferences;

    /**
     * width and height are the real display pixels, used as the aspect ratio string and the VLC
     * window size; audioSelected and subSelected are the checked rows of the track dialogs and
     * persist when the dialogs are rebuilt.
     */
    int width, height, audioSelected = 0, subSelected = 0;

    /**
     * True while the user drags the seek bar, so the one-second loop does not move the thumb under
     * the user's finger or remote.
     */
    boolean zap = false;

    /**
     * Set only for series; it gates the DPAD up/down shortcut that opens the episode list.
     */
    Boolean is_serie = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar so the video can use the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_vlcplayer);

        vlc = findViewById(R.id.vlc);
        frameController = findViewById(R.id.frameController);
        loding = findViewById(R.id.loding);
        main = findViewById(R.id.main);

        // The controller layout is inflated detached and only added into frameController after
        // LibVLC is created; every exo_* control and the seek bar are looked up in it rather than
        // in the activity layout.
        View view = getLayoutInflater().inflate(R.layout.custom_controller_vlc, null);

        exo_titre = view.findViewById(R.id.exo_titre);

        exo_num_ep = view.findViewById(R.id.exo_num_ep);

        exo_play = view.findViewById(R.id.exo_play);

        exo_pause = view.findViewById(R.id.exo_pause);

        exo_subtitle = view.findViewById(R.id.exo_subtitle);

        exo_track = view.findViewById(R.id.exo_track);

        btn_next = view.findViewById(R.id.btn_next);

        btn_prev = view.findViewById(R.id.btn_prev);

        btn_repeat = view.findViewById(R.id.btn_repeat);

        exo_rew = view.findViewById(R.id.exo_rew);
        exo_ffwd = view.findViewById(R.id.exo_ffwd);

        previewSeekBar = view.findViewById(R.id.exo_progress);

        exo_duration = view.findViewById(R.id.exo_duration);
        exo_position = view.findViewById(R.id.exo_position);

        // The episode list lives in the activity layout, outside the controller overlay, so it
        // stays usable while the overlay is hidden.
        rightListLayoutEpisodes = findViewById(R.id.list_fragment);
        rightListViewEpisodes = findViewById(R.id.lstViewTv);

        view.requestFocus();
        exo_ffwd.requestFocus();
        // Playback starts right away, so only pause is shown; exo_play and exo_pause swap
        // visibility, and whichever is visible records whether the user wants playback, which
        // onRestart relies on.
        exo_play.setVisibility(View.GONE);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the area of the hidden navigation bar, so the size matches the
        // full screen.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // Each focus listener scales the button in or out and restarts the hide timer, so walking
        // through the controls with the D-pad keeps the overlay open.
        exo_rew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });

        exo_ffwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });
        exo_play.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Play and pause share one slot; the visibility check keeps the hidden one from
                // animating or resetting the timer while the two swap.
                if (exo_play.getVisibility() == View.VISIBLE) {
                    setAnim(view, b);
                    letControllerShow();
                }
            }
        });
        exo_pause.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (exo_pause.getVisibility() == View.VISIBLE) {
                    setAnim(view, b);
                    letControllerShow();
                }
            }
        });
        exo_subtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });
        exo_track.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });
        btn_next.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });
        btn_prev.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });
        btn_repeat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
                letControllerShow();
            }
        });

        exo_rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps ten seconds relative to the current time; the player's times are in
                // milliseconds.
                mediaPlayer.setTime(mediaPlayer.getTime() - 10000);
                letControllerShow();
            }
        });
        exo_ffwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.setTime(mediaPlayer.getTime() + 10000);
                letControllerShow();
            }
        });

        // Swaps to the pause button and moves focus onto it before playing, so the next select on
        // the remote pauses again.
        exo_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exo_pause.setVisibility(View.VISIBLE);
                exo_pause.requestFocus();
                exo_play.setVisibility(View.GONE);
                mediaPlayer.play();
                letControllerShow();
            }
        });
        exo_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exo_play.setVisibility(View.VISIBLE);
                exo_play.requestFocus();
                exo_pause.setVisibility(View.GONE);
                mediaPlayer.pause();
                letControllerShow();
            }
        });

        exo_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialogs exist only after getDisponibleAudio ran at the first
                // PositionChanged, so before that these buttons do nothing.
                if (alertDialogSubtitle != null) {
                    alertSubtitle.show();
                    letControllerShow();
                }
            }
        });
        exo_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialogTrack != null) {
                    alertTrack.show();
                    letControllerShow();
                }
            }
        });

        // Moves one episode forward unless already on the last episode of the last season. With
        // seasons of 10 and 8 episodes, season 0 episode 9 goes to season 1 episode 0 and reloads
        // the side list; season 1 episode 7 changes nothing.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action.equals("serie")) {
                    if (pos_season != season.size() - 1 || pos_episode != season.get(season.size() - 1).getEpisodes().length - 1) {
                        if (pos_episode == season.get(pos_season).getEpisodes().length - 1) {
                            pos_episode = 0;
                            pos_season++;
                            Recharge_episode_right();
                        } else {
                            pos_episode++;
                        }
                        stratEpisode();
                    }
                }
                letControllerShow();
            }
        });
        // Moves one episode back unless on the very first one. From season 1 episode 0 it goes to
        // the last episode of season 0, index 9 if that season has 10, and reloads the side list
        // for that season.
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action.equals("serie")) {
                    if (pos_episode != 0 || pos_season != 0) {
                        if (pos_episode == 0) {
                            pos_season--;
                            pos_episode = season.get(pos_season).getEpisodes().length - 1;
                            Recharge_episode_right();
                        } else {
                            pos_episode--;
                        }
                        stratEpisode();
                    }
                }
                letControllerShow();
            }
        });

        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the start of the media as a fraction of its length, so this
                // restarts the current item.
                mediaPlayer.setPosition(0);
                letControllerShow();
            }
        });

        // Called from onCreate on the UI thread, so runOnUiThread runs the body immediately; the
        // body then reposts itself every second on handlerTime.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Updates only while playing, with a nonzero time and no scrub in progress; 125300
                // ms becomes progress 125 and the text 02:05.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        if (mediaPlayer.getTime() != 0) {
                            if (!zap) {
                                int mCurrentPosition = (int) (mediaPlayer.getTime() / 1000);
                                previewSeekBar.setProgress(mCurrentPosition);
                                String d = getDateString(mCurrentPosition);
                                exo_position.setText(d);
                            }
                        }
                    }
                }
                // Reposted even while mediaPlayer is null; only removeCallbacksAndMessages in
                // onBackPressed or onDestroy ends the loop.
                handlerTime.postDelayed(this, 1000);
            }
        });

        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        episodesDB = new EpisodesDB(VlcplayerActivity.this);

        // Expects source, action, name and sous_name; series also need season, pos_season and
        // pos_episode, films need film.
        Bundle res = getIntent().getExtras();
        source = res.getString("source");
        action = res.getString("action");
        action_type = action;
        name = res.getString("name");
        sous_name = res.getString("sous_name");

        exo_titre.setText(name);

        exo_num_ep.setText(sous_name);

        // A non-empty custom_dns preference replaces the scheme and host of the stream URL;
        // stratEpisode repeats the same rewrite for later episodes.
        String custom_dns = sharedpreferences.getString("custom_dns", "");
        if (!custom_dns.isEmpty()) {
            source = replacedns(source, custom_dns);
        }

        if (action.equals("serie")) {
            is_serie = true;
            season = (List<Season>) res.getSerializable("season");
            pos_season = res.getInt("pos_season");
            pos_episode = res.getInt("pos_episode");

            // Fills the side list for the starting season before any media is loaded.
            Recharge_episode_right();
        } else {
            film = (Film) res.getSerializable("film");
        }

        // Engine-wide options handed to the LibVLC instance; per-media caching options are added
        // later on each Media.
        final ArrayList<String> args = new ArrayList<>();
        args.add("--live-caching==1500");
        args.add("--input-fast-seek");
        args.add("--http-reconnect");
        args.add("--avcodec-hw=any");

        libvlc = new LibVLC(this, args);
        libvlc.setUserAgent("Prince TV Pro", "Prince TV Pro");

        // The overlay is shown at start and hidden after four seconds, with focus handed back to
        // the surface so the D-pad no longer lands on controller buttons.
        frameController.addView(view);
        frameController.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameController.setVisibility(View.GONE);
                vlc.requestFocus();
            }
        }, 4000);

        frameController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideController();
            }
        });

        vlc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideController();
            }
        });

        // Scrub callbacks only flag zap and keep the overlay up; the actual seek happens once,
        // when scrubbing stops.
        previewSeekBar.addOnScrubListener(new PreviewBar.OnScrubListener() {
            @Override
            public void onScrubStart(PreviewBar previewBar) {
                zap = true;
                letControllerShow();
            }

            @Override
            public void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser) {
                zap = true;
                letControllerShow();
            }

            @Override
            public void onScrubStop(PreviewBar previewBar) {
                // Progress is in seconds, so it is turned into milliseconds and capped at the
                // media length; progress 300 on a 250000 ms media seeks to 250000.
                Long to = Long.valueOf(previewBar.getProgress() * 1000);
                if (to < mediaPlayer.getLength()) {
                    mediaPlayer.setTime(to);
                } else {
                    mediaPlayer.setTime(mediaPlayer.getLength());
                }

                int mCurrentPosition = previewBar.getProgress();
                String d = getDateString(mCurrentPosition);
                exo_position.setText(d);

                letControllerShow();

                // zap is cleared last, so the refresh loop resumes only after the seek and label
                // update were issued.
                zap = false;
            }
        });

        mediaPlayer = new MediaPlayer(libvlc);
        mediaPlayer.setAudioDigitalOutputEnabled(true);
        vlc.setKeepScreenOn(true);

        // Only the two known actions load media; any other action leaves the player created but
        // idle.
        if (action.equals("film") || action.equals("serie")) {
            pos = 0l;
            EpisodeTime episodeTime;
            // Progress is looked up by film id or by the current episode's getId_s value, the same
            // keys onBackPressed saves under.
            if (action.equals("film"))
                episodeTime = episodesDB.GetProgressEpisode(film.getId());
            else
                episodeTime = episodesDB.GetProgressEpisode(season.get(pos_season).getEpisodes()[pos_episode].getId_s());
            if (episodeTime != null) {
                // Stored seconds become milliseconds, e.g. 95 becomes 95000.
                pos = episodeTime.getPos() * 1000l;
            }

            Uri myUri = Uri.parse(source);

            // Per-media options request hardware decoding and set network caching for this stream
            // only.
            final Media media = new Media(libvlc, Uri.parse(source));
            media.setHWDecoderEnabled(true, false);
            media.addOption(":network-caching=1500");
            media.addOption(":no-sout-all");
            media.addOption(":sout-keep");

            // Resume is offered only past 20 seconds, the same threshold onBackPressed uses when
            // saving; a stored 95 seconds gives pos 95000 and shows the dialog.
            if (pos > (20 * 1000)) {
                // offer to resume from the saved position
                final AlertDialog.Builder builder = new AlertDialog.Builder(VlcplayerActivity.this);
                View view1 = getLayoutInflater().inflate(R.layout.custom_dialog_resume, null, false);
                Button yes = view1.findViewById(R.id.btn_yes);
                Button no = view1.findViewById(R.id.btn_no);
                // "Yes" keeps pos, which the first Playing events seek to; "No" zeroes pos first
                // so that seek goes to the start. Both attach the surface and start playback, then
                // close the dialog.
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mediaPlayer.setMedia(media);
                        mediaPlayer.setVolume(100);
                        mediaPlayer.setAspectRatio(width + ":" + height);
                        final IVLCVout videoView = mediaPlayer.getVLCVout();
                        videoView.setWindowSize(width, height);
                        videoView.setVideoView(vlc);
                        videoView.attachViews();

                        // The activity's own handle on the Media is released in finally, even if
                        // play throws; later code reaches the media through the player's getMedia.
                        try {
                            mediaPlayer.setMedia(media);
                            mediaPlayer.play();
                        } finally {
                            media.release();
                        }
                        dialog.dismiss();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pos = 0l;

                        mediaPlayer.setMedia(media);
                        mediaPlayer.setVolume(100);
                        mediaPlayer.setAspectRatio(width + ":" + height);
                        final IVLCVout videoView = mediaPlayer.getVLCVout();
                        videoView.setWindowSize(width, height);
                        videoView.setVideoView(vlc);
                        videoView.attachViews();

                        try {
                            mediaPlayer.setMedia(media);
                            mediaPlayer.play();
                        } finally {
                            media.release();
                        }

                        dialog.dismiss();
                    }
                });
                builder.setView(view1);
                dialog = builder.create();
                dialog.show();
            } else {
                // No resume prompt: attach the surface and play at once; a nonzero pos up to 20000
                // ms is still applied at the first Playing event.
                mediaPlayer.setMedia(media);
                mediaPlayer.setVolume(100);
                mediaPlayer.setAspectRatio(width + ":" + height);
                final IVLCVout videoView = mediaPlayer.getVLCVout();
                videoView.setWindowSize(width, height);
                videoView.setVideoView(vlc);
                videoView.attachViews();

                try {
                    mediaPlayer.setMedia(media);
                    mediaPlayer.play();
                } finally {
                    media.release();
                }
            }

            // Handles events only for the media started here and for later episodes set by
            // stratEpisode, since the same player is reused.
            mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    switch (event.type) {
                        case MediaPlayer.Event.Playing:
                            // Playing can come more than once before the first PositionChanged;
                            // each time it re-seeks to pos and fills the duration and seek bar in
                            // seconds, so a length of 5400000 ms shows 01:30:00 with max 5400.
                            if (!isMediaLoaded) {
                                mediaPlayer.setTime(pos);
                                loding.setVisibility(View.GONE);

                                int tr = (int) (mediaPlayer.getLength() / 1000);
                                int to = (int) (pos / 1000);

                                String d = getDateString(tr);
                                exo_duration.setText(d);
                                previewSeekBar.setMax(tr);
                                previewSeekBar.setProgress(to);

                                String positionText = getDateString(to);
                                exo_position.setText(positionText);
                            }
                            loding.setVisibility(View.GONE);
                            break;
                        case MediaPlayer.Event.PositionChanged:
                            if (!isMediaLoaded) {
                                // The first PositionChanged means tracks can be read: the audio
                                // and subtitle dialogs are built, then isMediaLoaded stops further
                                // re-seeks; aspect ratio and scale are set again for this media.
                                getDisponibleAudio(mediaPlayer.getMedia());
                                isMediaLoaded = true;
                                mediaPlayer.setAspectRatio(width + ":" + height);
                                mediaPlayer.setScale(0);
                            }

                            if (loding.getVisibility() == View.VISIBLE) {
                                loding.setVisibility(View.GONE);
                            }
                            break;
                        // The spinner shown here is cleared by the next Playing or PositionChanged
                        // event.
                        case MediaPlayer.Event.Buffering:
                            loding.setVisibility(View.VISIBLE);
                            break;
                        // End of media goes through the same save-and-finish path as the back key.
                        case MediaPlayer.Event.EndReached:
                            onBackPressed();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Keeps the old URL's port, path and query, but takes scheme and host from newBase; newBase's
     * own port and path are not used. An old URL with port 8080, a path and a query keeps all
     * three under the new scheme and host; without a port only host is written.
     */
    public String replacedns(String oldUrl, String newBase) {
        // Parse l'URL d'origine
        Uri oldUri = Uri.parse(oldUrl);

        // Parse la base URL (http://xyz.com)
        Uri newBaseUri = Uri.parse(newBase);

        // Récupération du scheme & host
        String scheme = newBaseUri.getScheme();       // "http"
        String host = newBaseUri.getHost();           // "xyz.com"

        // Port : uniquement si l'ancien URL en avait un
        int port = oldUri.getPort();                  // -1 si aucun port

        // Path complet
        String path = oldUri.getEncodedPath();        // "/movie/a/b/1105.mkv"

        // Query complète
        String query = oldUri.getEncodedQuery();      // null si aucune query

        // Construction finale
        Uri.Builder builder = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(port != -1 ? host + ":" + port : host)
                .encodedPath(path);

        // On ajoute la query uniquement si elle existe
        if (query != null) {
            builder.encodedQuery(query);
        }

        // Path and query are copied in encoded form, so existing percent escapes pass through
        // unchanged instead of being encoded twice.
        String result = builder.build().toString();

        return result;
    }

    /**
     * A first back press only closes the episode list. Otherwise both loops stop, progress past 20
     * seconds is saved in seconds with the duration, RESULT_OK is returned and the activity
     * finishes; releasing the player is left to onDestroy.
     */
    @Override
    public void onBackPressed() {

        if (rightListLayoutEpisodes.getVisibility() == View.VISIBLE) {
            rightListLayoutEpisodes.setVisibility(View.GONE);
            return;
        }

        handlerTime.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        // These locals hide the pos field; 95400 ms saves 95 seconds and a duration of 5400000 ms
        // saves 5400.
        long pos = mediaPlayer.getTime();
        long duree = mediaPlayer.getLength();

        if (action.equals("film")) {
            if (pos > 20000) {
                episodesDB.SaveProgressEpisode(film.getId(), (int) (pos / 1000), (int) (duree / 1000));
            }
        }
        if (action.equals("serie")) {
            if (pos > 20000) {
                episodesDB.SaveProgressEpisode(season.get(pos_season).getEpisodes()[pos_episode].getId_s(), (int) (pos / 1000), (int) (duree / 1000));
            }
        }
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Leaving with Home pauses playback; coming back plays on unless the user had paused it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayer.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A visible pause button means the user had not paused before leaving, so playback picks
        // up again.
        if (exo_pause.getVisibility() == View.VISIBLE) mediaPlayer.play();
    }

    @Override
    protected void onDestroy() {
        // Both loops are removed before anything is released, so no queued runnable runs against a
        // released player.
        handlerTime.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

        // Views are detached and the media released before the player and the LibVLC instance;
        // mediaPlayer is nulled last, which the refresh loop checks.
        if (mediaPlayer != null) {
            mediaPlayer.getVLCVout().detachViews();
            if (mediaPlayer.getMedia() != null)
                mediaPlayer.getMedia().release();
            mediaPlayer.stop();
            mediaPlayer.release();
            libvlc.release();
            mediaPlayer = null;
        }
    }

    /**
     * Acts on key-down only; the local action hides the field, so series checks here read
     * action_type. With the seek bar focused, left/right jump two minutes; media keys work
     * anywhere; left/right seek only while the overlay is hidden; up/down open the episode list
     * for series.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();

        if (action == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (previewSeekBar.hasFocus()) {

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Two minutes is 2 * 60000 = 120000 ms; the backward jump clamps at 0, so
                        // from 90000 ms it seeks to 0.
                        long timeadd = mediaPlayer.getTime() + (2 * 60000);

                        mediaPlayer.setTime(timeadd);
                        letControllerShow();
                        return true;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        long time = mediaPlayer.getTime() - (2 * 60000);
                        if (time < 0)
                            time = 0;

                        mediaPlayer.setTime(time);
                        letControllerShow();
                        return true;
                    }

                    default:

                        break;
                }
            }

            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                    // The overlay is toggled so the jump is visible, then letControllerShow
                    // restarts the four-second hide.
                    showHideController();

                    long timeadd = mediaPlayer.getTime() + (2 * 60000);

                    mediaPlayer.setTime(timeadd);
                    letControllerShow();
                    return true;
                }
                case KeyEvent.KEYCODE_MEDIA_REWIND: {
                    showHideController();

                    long time = mediaPlayer.getTime() - (2 * 60000);
                    if (time < 0)
                        time = 0;

                    mediaPlayer.setTime(time);
                    letControllerShow();
                    return true;
                }
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    // All four keys share one toggle based on the player's state, keeping the play
                    // and pause buttons in step with it.
                    if (mediaPlayer.isPlaying()) {
                        exo_pause.setVisibility(View.GONE);
                        exo_play.setVisibility(View.VISIBLE);
                        mediaPlayer.pause();
                    } else {
                        exo_pause.setVisibility(View.VISIBLE);
                        exo_play.setVisibility(View.GONE);
                        mediaPlayer.play();
                    }
                    return true;
                // Same stepping rules as btn_next, across season boundaries.
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (action_type.equals("serie")) {
                        if (pos_season != season.size() - 1 || pos_episode != season.get(season.size() - 1).getEpisodes().length - 1) {
                            if (pos_episode == season.get(pos_season).getEpisodes().length - 1) {
                                pos_episode = 0;
                                pos_season++;
                                Recharge_episode_right();
                            } else {
                                pos_episode++;
                            }
                            stratEpisode();
                        }
                    }
                    letControllerShow();

                    return true;
                // Same stepping rules as btn_prev.
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (action_type.equals("serie")) {
                        if (pos_episode != 0 || pos_season != 0) {
                            if (pos_episode == 0) {
                                pos_season--;
                                pos_episode = season.get(pos_season).getEpisodes().length - 1;
                                Recharge_episode_right();
                            } else {
                                pos_episode--;
                            }
                            stratEpisode();
                        }

                    }
                    letControllerShow();
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    // With the overlay up, arrows fall through to normal focus movement between
                    // controller buttons.
                    if (frameController.getVisibility() == View.VISIBLE)
                        return super.dispatchKeyEvent(event);

                    showHideController();

                    long timeadd = mediaPlayer.getTime() + (2 * 60000);

                    mediaPlayer.setTime(timeadd);
                    letControllerShow();

                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (frameController.getVisibility() == View.VISIBLE)
                        return super.dispatchKeyEvent(event);

                    showHideController();

                    long time = mediaPlayer.getTime() - (2 * 60000);
                    if (time < 0)
                        time = 0;

                    mediaPlayer.setTime(time);
                    letControllerShow();

                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (!is_serie) {
                        return super.dispatchKeyEvent(event);
                    }

                    if (frameController.getVisibility() == View.VISIBLE)
                        return super.dispatchKeyEvent(event);

                    if (rightListLayoutEpisodes.getVisibility() == View.VISIBLE)
                        return super.dispatchKeyEvent(event);

                    // Opens the list focused on the current episode; later up/down presses reach
                    // the list through the return just above.
                    if (rightListLayoutEpisodes.getVisibility() == View.GONE) {
                        rightListLayoutEpisodes.setVisibility(View.VISIBLE);
                        rightListViewEpisodes.requestFocus();
                        rightListViewEpisodes.setSelection(pos_episode);
                        return true;
                    }

                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Switches the player to the episode at pos_season/pos_episode, from its start. isMediaLoaded is
     * reset, so the first-load steps in the event listener (duration, track dialogs) run again for
     * the new episode.
     */
    public void stratEpisode() {
        // The new episode's source gets the same custom_dns rewrite as in onCreate.
        String startep = season.get(pos_season).getEpisodes()[pos_episode].getSource();
        String custom_dns = sharedpreferences.getString("custom_dns", "");
        if (!custom_dns.isEmpty()) {
            startep = replacedns(startep, custom_dns);
        }

        Uri videouri = Uri.parse(startep);
        mediaPlayer.stop();
        // No media yet when the resume dialog was closed with BACK.
        if (mediaPlayer.getMedia() != null) mediaPlayer.getMedia().release();

        final Media media = new Media(libvlc, videouri);
        // pos is zeroed so the re-seek at the Playing event starts the episode from its beginning.
        pos = 0l;
        isMediaLoaded = false;
        mediaPlayer.setMedia(media);
        mediaPlayer.play();

        int p_s = pos_season + 1;
        int p_e = pos_episode + 1;
        // Indexes are shown one-based: season index 1, episode index 4 shows Season 2 - Episode 5.
        exo_num_ep.setText("Season " + p_s + " - Episode " + p_e);
        rightListViewEpisodes.setItemChecked(pos_episode, true);
    }

    /**
     * Cancels any pending hide, then toggles the overlay. Showing it focuses whichever of play or
     * pause is visible and schedules a hide in 4000 ms; hiding it returns focus to the video
     * surface.
     */
    public void showHideController() {
        handler.removeCallbacksAndMessages(null);
        if (frameController.getVisibility() == View.VISIBLE) {
            frameController.setVisibility(View.GONE);
            vlc.requestFocus();
        } else {
            frameController.setVisibility(View.VISIBLE);
            if (exo_play.getVisibility() == View.VISIBLE) {
                exo_play.requestFocus();
            } else {
                exo_pause.requestFocus();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameController.setVisibility(View.GONE);
                    vlc.requestFocus();
                }
            }, 4000);
        }
    }

    /**
     * Restarts the four-second hide timer without changing visibility, so each interaction keeps
     * the overlay up for another four seconds.
     */
    public void letControllerShow() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameController.setVisibility(View.GONE);
                vlc.requestFocus();
            }
        }, 4000);
    }

    /**
     * Focus gain plays scale_in_button and loss plays scale_out_button; fill-after keeps the
     * button at its final scale.
     */
    public void setAnim(View v, boolean focus) {
        if (focus) {
            Animation anim = AnimationUtils.loadAnimation(VlcplayerActivity.this, R.anim.scale_in_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        } else {
            Animation anim = AnimationUtils.loadAnimation(VlcplayerActivity.this, R.anim.scale_out_button);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }

    /**
     * Formats seconds as mm:ss, or hh:mm:ss from one hour on: 3725 gives 01:02:05 and 125 gives
     * 02:05. Each field is padded to at least two digits.
     */
    public String getDateString(int pos) {
        int h, m, s;

        h = pos / (60 * 60);
        m = (pos % (60 * 60) / 60);
        s = (pos % (60));
        String hh, mm, ss;

        hh = (h < 10) ? "0" + h : "" + h;
        mm = (m < 10) ? "0" + m : "" + m;
        ss = (s < 10) ? "0" + s : "" + s;

        if (h == 0) {
            return mm + ":" + ss;
        } else {
            return hh + ":" + mm + ":" + ss;
        }
    }

    /**
     * Reads the player's audio and subtitle tracks and rebuilds both selection dialogs; a null
     * track list gives an empty dialog. Rows keep the track order, and a choice is applied through
     * that track's id.
     */
    public void getDisponibleAudio(IMedia media) {

        audioTracks = mediaPlayer.getAudioTracks();
        SubtilesTracks = mediaPlayer.getSpuTracks();

        alertDialogTrack = new AlertDialog.Builder(this);
        alertDialogTrack.setTitle("Selection");

        alertDialogSubtitle = new AlertDialog.Builder(this);
        alertDialogSubtitle.setTitle("Selection");

        int lentrack = 0, lensub = 0;
        if (audioTracks != null) {
            lentrack = audioTracks.length;
        }

        if (SubtilesTracks != null) {
            lensub = SubtilesTracks.length;
        }

        String itemsTracks[] = new String[lentrack];
        String itemsSub[] = new String[lensub];

        int trackIndex = 0;
        int subIndex = 0;
        if (audioTracks != null) {
            for (MediaPlayer.TrackDescription track : audioTracks) {
                itemsTracks[trackIndex] = track.name;
                trackIndex++;
            }
        }

        if (SubtilesTracks != null) {
            for (MediaPlayer.TrackDescription track : SubtilesTracks) {
                itemsSub[subIndex] = track.name;
                subIndex++;
            }
        }

        // audioSelected preselects a row, and its value carries over from an earlier media when
        // the dialog is rebuilt.
        alertDialogTrack.setSingleChoiceItems(itemsTracks, audioSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                audioSelected = which;
                mediaPlayer.setAudioTrack(audioTracks[which].id);

                alertTrack.dismiss();
            }
        });

        alertTrack = alertDialogTrack.create();
        // Outside touches don't close the dialog; it closes only through a choice or the back key.
        alertTrack.setCanceledOnTouchOutside(false);

        alertDialogSubtitle.setSingleChoiceItems(itemsSub, subSelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                subSelected = which;
                // the first entry disables subtitles; the others are set by their track id
                if (which == 0) {
                    mediaPlayer.setSpuTrack(-1);
                } else {
                    mediaPlayer.setSpuTrack(SubtilesTracks[which].id);
                }

                alertSubtitle.dismiss();
            }
        });

        alertSubtitle = alertDialogSubtitle.create();
        alertSubtitle.setCanceledOnTouchOutside(false);
    }

    /**
     * Rebuilds the side list from the episodes of pos_season and checks pos_episode, so it must
     * run after pos_season changes. Clicking the playing episode just closes the list; another row
     * becomes pos_episode in the same season and stratEpisode plays it.
     */
    public void Recharge_episode_right() {
        Episode[] sousEpisodes = season.get(pos_season).getEpisodes();

        ArrayList<Episode> episodes = new ArrayList<Episode>(Arrays.asList(sousEpisodes));

        rightListEpisodeSerie = new RightListEpisodeSerie(episodes, getApplicationContext(), R.layout.item_right_episode);

        rightListViewEpisodes.setAdapter(rightListEpisodeSerie);
        rightListViewEpisodes.setItemChecked(pos_episode, true);

        rightListViewEpisodes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == pos_episode) {
                    rightListLayoutEpisodes.setVisibility(View.GONE);
                    return;
                }
                pos_episode = position;
                stratEpisode();
            }
        });
    }
}
