/*
 * Plays a film, a series episode or a trailer full screen, using one ExoPlayer built in onCreate
 * and the intent extras "action", "source", "name" and "sous_name". For "film" and "serie", source
 * is a media URL, with its host optionally swapped by replacedns, and playback resumes from a
 * position stored in EpisodesDB. For any other action, source is a YouTube video id that
 * YouTubeExtractor resolves asynchronously. A player listener rebuilds the audio and subtitle name
 * lists whenever tracks change and recreates both selection dialogs from them. For series,
 * pos_season and pos_episode index the serialized season list and are shared by the next/previous
 * buttons, the side episode list and stratEpisode; onBackPressed saves progress and releases the
 * player.
 */
package prince.tv.proo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prince.tv.proo.Adapter.RightListEpisodeSerie;
import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Episode;
import prince.tv.proo.Model.EpisodeTime;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Season;
import prince.tv.proo.Model.Serie;

public class PlayFilmActivity extends AppCompatActivity {
    /**
     * Name of the private preferences file read here for "custom_dns", "id_user" and the "m1",
     * "m2" and "m4" strings.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";
    PlayerView exoPlayerView;
    SharedPreferences sharedpreferences;
    /**
     * source is a playable URL for "film" and "serie", and a YouTube video id for any other
     * action; action decides which path onCreate takes and is compared with equals, so it must not
     * be null.
     */
    String source, action, name, sous_name;
    AppModule module = new AppModule();
    AlertDialog.Builder alertDialogSubtitle, alertDialogTrack;
    AlertDialog alertSubtitle, alertTrack;
    EpisodesDB episodesDB;
    DefaultDataSourceFactory dataSourceFactory;
    DashMediaSource.Factory factory;
    DashMediaSource dashMediaSource;
    SsMediaSource ssMediaSource;
    MediaSource mediaSource;
    DataSource.Factory dataFactory;
    TextView exo_titre, exo_num_ep;
    long duration;
    /**
     * Zero-based indices into season and into that season's episode array; the next and previous
     * handlers keep them inside those bounds.
     */
    int pos_season = 0, pos_episode = 0;
    List<Season> season;
    ProgressBar exo_loding;
    Button exo_play, exo_pause, btn_next, btn_prev, btn_repeat, exo_subtitle, exo_track, exo_rew, exo_ffwd, exo_back_10, exo_add_10;
    ExtractorsFactory extractorsFactory;
    BandwidthMeter bandwidthMeter;
    TrackSelector trackSelector;
    /**
     * Window index passed to seekTo when a trailer starts; nothing in this class changes it from
     * 0.
     */
    int currentWindow = 0;
    /**
     * Audio track names shown by the track dialog, rebuilt from scratch in onTracksChanged.
     */
    ArrayList<String> listTracks = new ArrayList<String>();
    /**
     * Subtitle names shown by the subtitle dialog; onTracksChanged rebuilds it with "Disable" at
     * index 0, so the dialog's choice 0 turns text off.
     */
    ArrayList<String> listSubtitles = new ArrayList<String>();
    Film film;
    Serie serie;
    /**
     * True only when action is "serie"; it enables opening the episode list with the up and down
     * keys.
     */
    Boolean is_serie = false;
    RelativeLayout layout_controller,rightListLayoutEpisodes;
    RightListEpisodeSerie rightListEpisodeSerie;
    ListView rightListViewEpisodes;
    TimeBar exo_timeBar;
    ExoPlayer exoPlayer;

    /**
     * Latest track groups from onTracksChanged, which the dialog click handlers search when a
     * choice is made; it stays null until tracks are first reported.
     */
    ImmutableList<Tracks.Group> tracksGroups;



    /**
     * Wires the views and buttons, reads the extras, builds the player, starts playback by one of
     * two paths and registers the listener that feeds the track dialogs. The order matters: source
     * must be rewritten before it is parsed, and pos_season and pos_episode must be read before
     * the progress lookup uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hides the navigation bar so the video can use the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_play_film);

        //Inflater
        getLayoutInflater().inflate(R.layout.custom_controller_vlc, null);

        //EXOPLAYER VIEW AND PART
        exoPlayerView = findViewById(R.id.play);
        exo_titre = findViewById(R.id.exo_titre);
        exo_num_ep = findViewById(R.id.exo_num_ep);

        exo_play = findViewById(R.id.exo_play);
        exo_pause = findViewById(R.id.exo_pause);
        exo_loding = findViewById(R.id.loding);
        exo_subtitle = findViewById(R.id.exo_subtitle);
        exo_track = findViewById(R.id.exo_track);

        btn_next = findViewById(R.id.btn_next);
        btn_prev = findViewById(R.id.btn_prev);
        btn_repeat = findViewById(R.id.btn_repeat);
        exo_rew = findViewById(R.id.exo_rew);
        exo_ffwd = findViewById(R.id.exo_ffwd);
        layout_controller = findViewById(R.id.layout_main_controller);
        rightListLayoutEpisodes = findViewById(R.id.list_fragment);
        rightListViewEpisodes = findViewById(R.id.lstViewTv);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);

        // The intent must carry extras, and "action" must be set, because it is compared with
        // equals below.
        Bundle bundle = getIntent().getExtras();

        source = bundle.getString("source");
        action = bundle.getString("action");
        name = bundle.getString("name");
        sous_name = bundle.getString("sous_name");

        // An empty default means no host is stored, so the source URL is left as given.
        String custom_dns = sharedpreferences.getString("custom_dns", "");

        // The custom host is applied only when one is stored, and before source is used for
        // playback; stratEpisode does the same for later episodes. A trailer is a YouTube id.
        if (!custom_dns.isEmpty() && (action.equals("film") || action.equals("serie"))) {
            source = replacedns(source, custom_dns);
        }

        //Buttons focus animation
        exo_rew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Each focus listener in this group calls setAnim, so a button grows on focus and
                // shrinks when it loses focus.
                setAnim(view, b);
            }
        });

        exo_ffwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        exo_play.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        exo_pause.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        exo_subtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        exo_track.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        btn_next.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        btn_prev.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        btn_repeat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAnim(view, b);
            }
        });

        int id_s = getIntent().getIntExtra("id_s", 0);
        int id_user = sharedpreferences.getInt("id_user", 0);

        module.setS1(sharedpreferences.getString("m1", ""));
        module.setS2(sharedpreferences.getString("m2", ""));
        module.setS4(sharedpreferences.getString("m4", ""));

        // Progress store keyed by film id or by episode id_s; it is read below to resume playback
        // and written in onBackPressed.
        episodesDB = new EpisodesDB(this);

        // Both dialog buttons do nothing until onTracksChanged has built the matching dialog,
        // because the show methods check for null.
        exo_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialogSubtitle();
            }
        });
        exo_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialogTrack();
            }
        });

        //Video Player
        DefaultLoadControl loadControl = new DefaultLoadControl();
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(PlayFilmActivity.this).build();
        // The selector is forced to pick the lowest-bitrate tracks, and this same instance is
        // given to the player so the constraint applies.
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder().setForceLowestBitrate(true).build();
        trackSelector = new DefaultTrackSelector(PlayFilmActivity.this, parameters);
        exoPlayer = new ExoPlayer.Builder(PlayFilmActivity.this)
                .setTrackSelector(trackSelector)
                .setRenderersFactory(new DefaultRenderersFactory(PlayFilmActivity.this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)).build();



        exoPlayerView.setPlayer(exoPlayer);
        // dataSourceFactory, with its default user agent, serves the trailer and stratEpisode,
        // while dataFactory, with a fixed user agent string, serves only the first film or episode
        // loaded in onCreate.
        dataSourceFactory = new DefaultDataSourceFactory(this);
        extractorsFactory = new DefaultExtractorsFactory();

        dataFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");

        //Player Timebar
        PlayerControlView playerControl = new PlayerControlView(this);
        playerControl.setPlayer(exoPlayer);

        // RESIZE_MODE_FILL stretches the video to the view's size and ignores the video's aspect
        // ratio.
        exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        exoPlayerView.setKeepScreenOn(true);
        // Playback starts on its own, so only the pause button is shown at first; play and pause
        // swap visibility on each click.
        exo_play.setVisibility(View.GONE);

        // Resumes by calling onRestart directly, which sets playWhenReady back to true.
        exo_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exo_play.setVisibility(View.GONE);
                exo_pause.setVisibility(View.VISIBLE);
                onRestart();
            }
        });

        // Pauses by calling onPause directly, which runs super.onPause and clears playWhenReady.
        exo_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exo_pause.setVisibility(View.GONE);
                exo_play.setVisibility(View.VISIBLE);
                onPause();
            }
        });

        // Restarts the current item from position 0 and resumes playback, even if it was paused.
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);
            }
        });

        exo_titre.setText(name);
        exo_num_ep.setText(sous_name);

        if (action.equals("serie")) {
            is_serie = true;

            // The extra must hold a List of Season. The two positions default to 0 when absent and
            // must point to an existing season and episode, because the progress lookup below
            // indexes with them at once.
            season = (List<Season>) bundle.getSerializable("season");
            pos_season = bundle.getInt("pos_season");
            pos_episode = bundle.getInt("pos_episode");
            //Load Episodes
            Recharge_episode_right();
        } else {

            film = (Film) bundle.getSerializable("film");


        }

        // Moves back one episode and crosses into the previous season when needed. Example:
        // pos_season 2 and pos_episode 0 with 10 episodes in season 1 gives pos_season 1 and
        // pos_episode 9; the side list is reloaded for that season before stratEpisode starts it.
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (action.equals("serie")) {
                    // At season 0, episode 0 there is nothing earlier, so the click does nothing.
                    if (pos_episode != 0 || pos_season != 0) {

                        if (pos_episode == 0) {
                            pos_season = pos_season - 1;
                            pos_episode = season.get(pos_season).getEpisodes().length - 1;
                            Recharge_episode_right();
                        } else {
                            pos_episode = pos_episode - 1;
                        }
                        stratEpisode();
                    }
                }
            }
        });

        // Moves forward one episode, rolling into the next season after its last episode. Example:
        // at episode 7 of an 8-episode season, pos_episode becomes 0 and pos_season grows by 1,
        // and Recharge_episode_right loads the new season's list.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (action.equals("serie")) {

                    // Stops only at the last episode of the last season. Being at the end of any
                    // other season still lets the season roll over.
                    if (pos_season != season.size() - 1 || pos_episode != season.get(season.size() - 1).getEpisodes().length - 1) {

                        if (pos_episode == season.get(pos_season).getEpisodes().length - 1) {
                            pos_episode = 0;
                            pos_season = pos_season + 1;
                            Recharge_episode_right();
                        } else {
                            pos_episode = pos_episode + 1;
                        }
                        stratEpisode();
                    }
                }
            }
        });

        // Resume path for films and episodes; a trailer skips the progress lookup entirely.
        if (action.equals("film") || action.equals("serie")) {
            long pos = 0;
            EpisodeTime episodeTime;
            if (action.equals("film")) {
                // Films are keyed by getId, while episodes are keyed by getId_s, so both kinds
                // share one progress store.
                episodeTime = episodesDB.GetProgressEpisode(film.getId());
            } else {
                episodeTime = episodesDB.GetProgressEpisode(season.get(pos_season).getEpisodes()[pos_episode].getId_s());
            }

            if (episodeTime != null) {
                // Stored progress is in seconds and the player works in milliseconds: 754 becomes
                // 754000. With no saved record, playback starts at 0.
                pos = episodeTime.getPos() * 1000L;
            }

            Uri videouri;
            videouri = Uri.parse(source);
            mediaSource = new ProgressiveMediaSource.Factory(dataFactory).createMediaSource(MediaItem.fromUri(videouri));
            exoPlayer.setMediaSource(mediaSource);
            // The source is prepared first and then sought to the resume point, and playWhenReady
            // then starts it from there.
            exoPlayer.prepare();
            exoPlayer.seekTo(pos);
            exoPlayer.setPlayWhenReady(true);
        } else {
            // Extraction runs asynchronously and calls back with streams keyed by itag; a null
            // array means extraction produced nothing, and then no media is set.
            @SuppressLint("StaticFieldLeak") YouTubeExtractor youTubeExtractor = new YouTubeExtractor(this) {
                @Override
                public void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                    if (sparseArray != null) {
                        // Only the stream stored under itag 22 is played; no other entry of the
                        // array is considered.
                        int itag = 22;
                        String url = sparseArray.get(itag).getUrl();
                        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
                        exoPlayer.setMediaSource(mediaSource);
                        exoPlayer.prepare();
                        exoPlayer.setPlayWhenReady(true);
                        // Seeks window currentWindow, which is 0, to position 0, so a trailer
                        // always starts from the beginning.
                        exoPlayer.seekTo(currentWindow, 0);
                    }
                }
            };
            // The stored id becomes the v parameter of a standard watch URL that the extractor
            // resolves.
            youTubeExtractor.extract("https://www.youtube.com/watch?v=" + source, false, true);
        }

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Reaching the end closes the activity instead of advancing to the next episode.
                // finish() here does not go through onBackPressed, so no progress is saved for a
                // title that played to the end.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    finish();
                }
            }


            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                // Kept for the dialog click handlers, which search these groups for the chosen
                // name.
                tracksGroups=tracks.getGroups();
                listTracks.clear();
                listSubtitles.clear();

                // "Disable" is added before any real subtitle, so subtitle names start at index 1.
                listSubtitles.add("Disable");

                // Audio pass: each audio track whose language is neither null nor "und"
                // contributes its label, or its language when the label is null, unless an equal
                // entry (ignoring case) already exists.
                for(Tracks.Group trackGroup: tracks.getGroups() ) {
                    int trackType = trackGroup.getType();
                    boolean trackSelected = trackGroup.isSelected();
                    boolean trackSupported = trackGroup.isSupported();

                    for(int i = 0; i < trackGroup.length; i++) {
                        if(trackGroup.getType() == C.TRACK_TYPE_AUDIO) {
                            boolean isSupport=trackGroup.isTrackSupported(i);
                            boolean isSelected=trackGroup.isTrackSelected(i);
                            Format format = trackGroup.getTrackFormat(i);

                            if(trackGroup.getTrackFormat(i).language!=null && !trackGroup.getTrackFormat(i).language.equals("und")) {

                                boolean exist=false;
                                // Duplicate check, ignoring case, against both label and language.
                                // Example: tracks labelled "English" and "english" produce a
                                // single entry.
                                for (int j=0; j<listTracks.size(); j++) {
                                    if(trackGroup.getTrackFormat(i).label!=null && listTracks.get(j).toLowerCase().equals(trackGroup.getTrackFormat(i).label.toLowerCase())) {
                                        exist=true;
                                    }
                                    else if(trackGroup.getTrackFormat(i).language!=null && listTracks.get(j).toLowerCase().equals(trackGroup.getTrackFormat(i).language.toLowerCase())) {
                                        exist=true;
                                    }
                                }

                                if(!exist) {
                                    if(trackGroup.getTrackFormat(i).label!=null) {
                                        listTracks.add(trackGroup.getTrackFormat(i).label);
                                    }
                                    else {
                                        listTracks.add(trackGroup.getTrackFormat(i).language);
                                    }
                                }
                            }
                        }
                    }
                }
                // The dialog is recreated on each track change, so it always reflects the current
                // listTracks.
                setAlertDialogTrack();

                // Subtitle pass: unlike the audio pass, text tracks are listed even when their
                // language is missing or "und".
                for(Tracks.Group group: tracks.getGroups() ) {

                    if(group.getType()==C.TRACK_TYPE_TEXT) {
                        TrackGroup trackGroupInfo = group.getMediaTrackGroup();

                        for (int i=0; i<trackGroupInfo.length;i++) {
                            boolean exist=false;
                            for (int j=0; j<listSubtitles.size(); j++) {
                                if(group.getTrackFormat(i).label!=null && listSubtitles.get(j).toLowerCase().equals(group.getTrackFormat(i).label.toLowerCase())) {
                                    exist=true;
                                }
                                else if(group.getTrackFormat(i).language!=null && listSubtitles.get(j).toLowerCase().equals(group.getTrackFormat(i).language.toLowerCase())) {
                                    exist=true;
                                }
                            }

                            // New names are added with the same preference order as audio: the
                            // label first, then the language.
                            if(!exist) {
                                if(group.getTrackFormat(i).label!=null) {
                                    listSubtitles.add(group.getTrackFormat(i).label);
                                }
                                else
                                {
                                    listSubtitles.add(group.getTrackFormat(i).language);
                                }
                            }
                        }
                    }
                }
                // Rebuilds the subtitle dialog so its item indices line up with the refreshed
                // listSubtitles.
                setAlertDialogSubtitle();
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The spinner shows while buffering and hides once ready; idle and ended leave it
                // as it was.
                if(playbackState==Player.STATE_BUFFERING) {
                    exo_loding.setVisibility(View.VISIBLE);
                }
                else if(playbackState==Player.STATE_READY) {
                    exo_loding.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int i) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onCues(CueGroup cueGroup) {

            }
        });

    }


    public String replacedns(String oldUrlStr, String newUrlStr) {

        Uri oldUrl = Uri.parse(oldUrlStr);
        Uri newUrl = Uri.parse(newUrlStr);

        String scheme = newUrl.getScheme();
        String host = newUrl.getHost();

        // Uri.getPort returns -1 when the old URL has no explicit port; the new authority is then
        // the host alone.
        int oldUrlPort = oldUrl.getPort();
        String path = oldUrl.getEncodedPath();
        String query = oldUrl.getEncodedQuery();

        Uri.Builder finalUrlBuilder = new Uri.Builder().scheme(scheme)
                .encodedAuthority((oldUrlPort == -1 ? host : (host + ":" + oldUrlPort)))
                .encodedPath(path);

        // The query is set only when present, so a URL without one gets no trailing "?".
        if (query != null) {
            finalUrlBuilder.encodedQuery(query);
        }

        return finalUrlBuilder.build().toString();
    }

    /**
     * The first back press closes the episode list if it is open. Otherwise it saves progress,
     * releases the player and returns RESULT_OK to the caller.
     */
    @Override
    public void onBackPressed() {

        if(rightListLayoutEpisodes.getVisibility()== View.VISIBLE) {
            rightListLayoutEpisodes.setVisibility(View.GONE);
            return;
        }

        int id_s = getIntent().getIntExtra("id_s", 0);
        int id_user = sharedpreferences.getInt("id_user", 0);
        long pos = exoPlayer.getCurrentPosition();
        long duree = exoPlayer.getContentDuration();
        if (action.equals("film")) {

            // Progress is saved only after more than 20000 ms of play, in whole seconds. Example:
            // position 95500 ms and duration 2700000 ms are stored as 95 and 2700.
            if (pos > 20000) {
                episodesDB.SaveProgressEpisode(film.getId(), (int) (pos / 1000), (int) (duree / 1000));
            }
        }

        if (action.equals("serie")) {
            if (pos > 20000) {
                episodesDB.SaveProgressEpisode(season.get(pos_season).getEpisodes()[pos_episode].getId_s(), (int) (pos / 1000), (int) (duree / 1000));
            }
        }
        // Releasing here and detaching the player makes the null check in onDestroy skip a second
        // release.
        exoPlayerView.getPlayer().release();
        exoPlayerView.setPlayer(null);
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }


    /**
     * Maps remote and keyboard keys, acting only on key-down. Media keys toggle playback through
     * the on-screen buttons, so button visibility stays consistent. Left and right seek only while
     * the controller is hidden; while it is shown they move focus as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (exoPlayer.isPlaying()) {
                            exo_pause.performClick();
                        }else {
                            exo_play.performClick();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        // With the controller visible, the arrow keys are left to normal focus
                        // navigation between its buttons.
                        if(exoPlayerView.isControllerVisible()){
                            return super.dispatchKeyEvent(event);
                        }
                        exo_ffwd.performClick();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if(exoPlayerView.isControllerVisible()){
                            return super.dispatchKeyEvent(event);
                        }
                        exo_rew.performClick();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up and down open the episode list only for series, only when the
                        // controller is hidden, and only when the list is not already open; in
                        // every other case the event is passed on unchanged.
                        if(!is_serie){
                            return super.dispatchKeyEvent(event);
                        }
                        if(exoPlayerView.isControllerVisible()){
                            return super.dispatchKeyEvent(event);
                        }
                        // Once the list is open, up and down go to the ListView so the user can
                        // scroll through the episodes.
                        if(rightListLayoutEpisodes.getVisibility()== View.VISIBLE){
                            return super.dispatchKeyEvent(event);
                        }
                        if(rightListLayoutEpisodes.getVisibility()== View.GONE){
                            rightListLayoutEpisodes.setVisibility(View.VISIBLE);
                            rightListViewEpisodes.requestFocus();
                            // Focuses the list and scrolls it to the episode now playing.
                            rightListViewEpisodes.setSelection(pos_episode);
                            return true;
                        }
                        break;
                    // The previous and next media keys reuse the button handlers, which do nothing
                    // unless action is "serie".
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        btn_prev.performClick();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        btn_next.performClick();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        exo_rew.performClick();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        exo_ffwd.performClick();
                        return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Pauses without releasing the player, so resuming keeps the current position; the pause
     * button also calls this method.
     */
    @Override
    protected void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.getPlaybackState();

    }

    /**
     * Releases the player only if onBackPressed has not already released and detached it.
     */
    @Override
    protected void onDestroy() {
        if (exoPlayerView.getPlayer() != null) {
            exoPlayerView.getPlayer().release();
            exoPlayerView.setPlayer(null);
        }
        super.onDestroy();
    }

    /**
     * Resumes playback; the play button calls this method directly too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.getPlaybackState();
    }

    /**
     * Plays the episode at pos_season and pos_episode. Unlike the first load in onCreate, it uses
     * dataSourceFactory and does not seek to saved progress, so a switched episode starts from 0.
     */
    public void stratEpisode() {
        String startep = season.get(pos_season).getEpisodes()[pos_episode].getSource();
        String custom_dns = sharedpreferences.getString("custom_dns", "");
        if (!custom_dns.isEmpty()) {
            startep = replacedns(startep, custom_dns);
        }
        Uri videouri1;
        videouri1 = Uri.parse(startep);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videouri1));
        // prepare(MediaSource) both replaces the current item and prepares it, so the previous
        // episode is dropped.
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        // The label shows one-based numbers: pos_season 0 and pos_episode 4 give "Season 1 -
        // Episode 5".
        exo_num_ep.setText("Season " + (pos_season + 1) + " - Episode " + (pos_episode + 1));
        rightListViewEpisodes.setItemChecked(pos_episode, true);
    }

    /**
     * Builds the subtitle dialog from a snapshot of listSubtitles. Choice 0 disables text tracks.
     * Any other choice overrides text selection with the first track of the first matching text
     * group it finds, and an exception is only logged.
     */
    public void setAlertDialogSubtitle() {
        alertDialogSubtitle = new AlertDialog.Builder(this);
        alertDialogSubtitle.setTitle("Selection");

        String[] itemsSub = new String[listSubtitles.size()];
        for (int i = 0; i < listSubtitles.size(); i++) {
            itemsSub[i] = listSubtitles.get(i);
        }

        // The item at index 1, the first real subtitle after "Disable", is shown as checked when
        // the dialog opens.
        int checkedItem = 1;

        alertDialogSubtitle.setSingleChoiceItems(itemsSub, checkedItem , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Tracks.Group group = tracksGroups.get(i);
                if (i != 0) {

                    // Select the subtitle group matching the chosen entry
                    for(Tracks.Group trackGroup: tracksGroups ) {
                        for (int j = 0; j < trackGroup.length; j++) {
                            if(trackGroup.getType() == C.TRACK_TYPE_TEXT) {
                                if(trackGroup.getTrackFormat(j).language!=null && !trackGroup.getTrackFormat(j).language.equals("und")) {
                                    // A group matches when one of its tracks with a defined,
                                    // non-"und" language has a label or language equal to the
                                    // chosen name, ignoring case.
                                    if((trackGroup.getTrackFormat(j).label!=null && itemsSub[i].toLowerCase().equals(trackGroup.getTrackFormat(j).label.toLowerCase())) ||
                                            itemsSub[i].toLowerCase().equals(trackGroup.getTrackFormat(j).language.toLowerCase())) {

                                            try {
                                                // Text tracks are re-enabled and then overridden
                                                // together, which undoes an earlier "Disable". The
                                                // override uses track 0 of the group, whichever j
                                                // matched.
                                                exoPlayer.setTrackSelectionParameters(
                                                        exoPlayer.getTrackSelectionParameters()
                                                                .buildUpon()
                                                                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                                                .setOverrideForType(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), 0))
                                                                .build());
                                            }
                                            catch (Exception ex) {
                                                Log.v("ERREUR","Subtitle not supported");
                                            }
                                    }

                                }
                            }
                        }
                    }

                }
                else {
                    // Disabling the text track type turns subtitles off without clearing any
                    // override set earlier.
                    exoPlayer.setTrackSelectionParameters(
                            exoPlayer.getTrackSelectionParameters()
                                    .buildUpon()
                                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, /* disabled= */ true)
                                    .build());
                }

                alertSubtitle.dismiss();

            }
        });

        alertSubtitle = alertDialogSubtitle.create();
        // Touching outside the dialog does not dismiss it; it closes only after a choice is made.
        alertSubtitle.setCanceledOnTouchOutside(false);
    }

    /**
     * Before onTracksChanged first runs, the dialog does not exist yet and the button does
     * nothing.
     */
    public void ShowAlertDialogSubtitle() {
        if(alertSubtitle!=null) {
            alertSubtitle.show();
        }
    }

    /**
     * Builds the audio dialog. A choice applies an override to the first track of the first audio
     * group found whose track label or language equals the chosen name.
     */
    public void setAlertDialogTrack() {
        alertDialogTrack = new AlertDialog.Builder(this);
        alertDialogTrack.setTitle("Selection");

        String[] itemsTracks = new String[listTracks.size()];
        for (int k = 0; k < listTracks.size(); k++) {
            itemsTracks[k] = listTracks.get(k);
        }

        // As in the subtitle dialog, the item at index 1 starts out checked.
        int checkedItem = 1;

        alertDialogTrack.setSingleChoiceItems(itemsTracks, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Tracks.Group group = tracksGroups.get(i);

                // Select the audio group matching the chosen entry
                for(Tracks.Group trackGroup: tracksGroups ) {
                    for (int j = 0; j < trackGroup.length; j++) {
                        if(trackGroup.getType() == C.TRACK_TYPE_AUDIO) {
                            if(trackGroup.getTrackFormat(j).language!=null && !trackGroup.getTrackFormat(j).language.equals("und")) {
                                // This match uses exact, case-sensitive equals, unlike the
                                // subtitle dialog, which ignores case.
                                if(itemsTracks[i].equals(trackGroup.getTrackFormat(j).label) ||
                                        itemsTracks[i].equals(trackGroup.getTrackFormat(j).language)) {
                                    try {
                                        String codec = trackGroup.getTrackFormat(j).codecs;
                                        // The override is applied only when the matching track
                                        // reports a codec string; otherwise the choice leaves
                                        // audio as it is.
                                        if (codec != null) {

                                            exoPlayer.setTrackSelectionParameters(
                                                    exoPlayer.getTrackSelectionParameters()
                                                            .buildUpon()
                                                            .setOverrideForType(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), 0))
                                                            .build());
                                        }
                                    }catch (Exception ex) {
                                        Log.v("ERREUR","Codec Not Supported");
                                    }
                                }

                            }
                        }
                    }
                }

                // The dialog closes whether or not any group matched the choice.
                alertTrack.dismiss();
            }
        });

        alertTrack = alertDialogTrack.create();
        alertTrack.setCanceledOnTouchOutside(false);
    }

    public void ShowAlertDialogTrack() {
        if(alertTrack!=null) {
            alertTrack.show();
        }
    }

    /**
     * Runs the scale-in animation when a button gains focus and the scale-out animation when it
     * loses focus.
     */
    public void setAnim(View vie, boolean b) {
        if (b) {
            Animation scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_in_button);
            vie.startAnimation(scaleUp);
            // setFillAfter keeps the end scale, so a focused button stays enlarged until the
            // scale-out replaces it.
            scaleUp.setFillAfter(true);
        } else {
            Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_out_button);
            vie.startAnimation(scaleDown);
            scaleDown.setFillAfter(true);
        }
    }

    /**
     * Rebuilds the side list for the season at pos_season and marks pos_episode as checked; the
     * next and previous buttons call it whenever the season changes.
     */
    public void Recharge_episode_right() {
        Episode[] eps = season.get(pos_season).getEpisodes();
        ArrayList<Episode> episodes = new ArrayList<Episode>(Arrays.asList(eps));

        // The adapter gets a copy of the season's episode array, so list positions match episode
        // indices.
        rightListEpisodeSerie = new RightListEpisodeSerie(episodes, getApplicationContext(), R.layout.item_right_episode);
        rightListViewEpisodes.setAdapter(rightListEpisodeSerie);
        rightListViewEpisodes.setItemChecked(pos_episode,true);
        rightListViewEpisodes.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Choosing the episode already playing just closes the list. Choosing another one
                // switches episodes through stratEpisode and leaves the list open.
                if(position==pos_episode){

                    rightListLayoutEpisodes.setVisibility(View.GONE);
                }
                else {

                    pos_episode=position;
                    stratEpisode();
                }
            }
        });


    }

}
