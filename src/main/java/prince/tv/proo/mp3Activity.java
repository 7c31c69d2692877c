/*
 * Hosts an audio browser above one ExoPlayer instance. A side menu, chosen by the saved
 * music_or_quran value, swaps fragments into charge_frg_lay, while the player is built once in
 * onCreate and given URLs through PlayMp3Audio. A Home AudioFragment is loaded at start, and each
 * fragment opened from the menu replaces the current one and joins the back stack. The player is
 * released in onDestroy, so PlayMp3Audio works only between onCreate and onDestroy.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;

import prince.tv.proo.Adapter.MenuAudioAdapter;
import prince.tv.proo.Model.MenuItemAudio;

public class mp3Activity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    /**
     * Same preference file name as SettingActivity, so music_or_quran is read from the shared
     * store.
     */
    public static final String MyPREFERENCES = "MyPrefsPr";

    ArrayList<MenuItemAudio>  menu = new ArrayList<>();
    ListView lst_menu;
    MenuAudioAdapter menuAudioAdapter;
    TextView txt_quran_music;
    LinearLayout charge_frg_lay;

    Button exo_rew,exo_ffwd,exo_play,exo_pause;

    ExoPlayer exoPlayer;
    MediaSource mediaSource;
    DataSource.Factory dataFactory;
    ExtractorsFactory extractorsFactory;
    DefaultDataSourceFactory dataSourceFactory;
    TrackSelector trackSelector ;
    PlayerControlView exoPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        txt_quran_music = findViewById(R.id.txt_name_page);
        lst_menu = findViewById(R.id.lst_menu);
        charge_frg_lay = findViewById(R.id.charge_frg_lay);
        exo_rew = findViewById(R.id.exo_rew);
        exo_ffwd = findViewById(R.id.exo_ffwd);
        exo_play = findViewById(R.id.exo_play);
        exo_pause = findViewById(R.id.exo_pause);
        exoPlayerView = findViewById(R.id.play);


        // Only the exact value "music" selects the four-entry music menu. A missing or any other
        // value falls to the three-entry Quran menu, which gets no click listener.
        if(sharedpreferences.getString("music_or_quran","").equals("music")){

            txt_quran_music.setText("Music");
            menu.add(new MenuItemAudio("icon", "Recherche"));
            menu.add(new MenuItemAudio("icon", "Home"));
            menu.add(new MenuItemAudio("icon", "Artiste"));
            menu.add(new MenuItemAudio("icon", "Album"));

            menuAudioAdapter = new MenuAudioAdapter(menu,this,sharedpreferences,R.layout.item_menu_music);
            lst_menu.setAdapter(menuAudioAdapter);

            lst_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AudioFragment nextFrag;
                    FragmentManager fm;
                    FragmentTransaction transaction;

                    // Position 0 does nothing. Position 1 opens an AudioFragment with no
                    // arguments, while positions 2 and 3 open an ArtistFragment whose
                    // name_categorie is "Artist" or "Album". Each replace goes on the back stack,
                    // so Back returns to the previous fragment.
                    switch (position){
                        case 0:

                            break;
                        case 1:
                            nextFrag = new AudioFragment();
                            fm = getSupportFragmentManager();
                            transaction = fm.beginTransaction();
                            transaction.replace(R.id.charge_frg_lay,nextFrag).addToBackStack(null).commit();
                            break;
                        case 2:
                            ArtistFragment nextFragArtist = new ArtistFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("name_categorie","Artist");
                            nextFragArtist.setArguments(bundle);
                            fm = getSupportFragmentManager();
                            transaction = fm.beginTransaction();
                            transaction.replace(R.id.charge_frg_lay,nextFragArtist).addToBackStack(null).commit();
                            break;
                        case 3:
                            nextFragArtist = new ArtistFragment();
                            bundle = new Bundle();
                            bundle.putString("name_categorie","Album");
                            nextFragArtist.setArguments(bundle);
                            fm = getSupportFragmentManager();
                            transaction = fm.beginTransaction();
                            transaction.replace(R.id.charge_frg_lay,nextFragArtist).addToBackStack(null).commit();

                            break;
                    }
                }
            });
        }else{

            txt_quran_music.setText("Quran");

            menu.add(new MenuItemAudio("icon", "Recherche"));
            menu.add(new MenuItemAudio("icon", "Home"));
            menu.add(new MenuItemAudio("icon", "Réciteur"));

            menuAudioAdapter = new MenuAudioAdapter(menu,this,sharedpreferences,R.layout.item_menu_music);
            lst_menu.setAdapter(menuAudioAdapter);


        }


        // When a source offers several variants, forcing the lowest bitrate makes the track
        // selector always pick the smallest one.
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder().setForceLowestBitrate(true).build();
        trackSelector = new DefaultTrackSelector(this, parameters);

        // EXTENSION_RENDERER_MODE_PREFER puts any available extension decoders ahead of the
        // platform decoders.
        exoPlayer = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).setRenderersFactory(new DefaultRenderersFactory(this).
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)).build();
        exoPlayerView.setPlayer(exoPlayer);
        dataSourceFactory = new DefaultDataSourceFactory(this);
        extractorsFactory = new DefaultExtractorsFactory();
        // This is the factory PlayMp3Audio uses. The second argument is the user-agent string sent
        // with its HTTP requests.
        dataFactory = new DefaultDataSourceFactory(this, "Prince TV Pro");

        PlayerControlView controlView = new PlayerControlView(this);
        controlView.setPlayer(exoPlayer);

        // The screen stays on while this view is attached, so playback is not interrupted by
        // screen timeout.
        exoPlayerView.setKeepScreenOn(true);

        // The starting Home fragment is also added to the back stack. As a result, the first Back
        // press pops it and leaves the container empty instead of closing the activity.
        AudioFragment nextFrag = new AudioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name_categorie","Home");
        nextFrag.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.charge_frg_lay,nextFrag).addToBackStack(null).commit();

    }

    /**
     * Each call replaces whatever is loaded with a progressive source built from the given URL. It
     * then prepares the player and sets play-when-ready, so sound starts once enough is buffered.
     * A progressive source reads a single file such as an MP3, not a segmented streaming manifest.
     */
    public void PlayMp3Audio(String source){

        Uri videouri = Uri.parse(source);
        mediaSource = new ProgressiveMediaSource.Factory(dataFactory).createMediaSource(MediaItem.fromUri(videouri));

        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before the player was built. After release,
        // the player must not be used again, including by PlayMp3Audio.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        super.onDestroy();
    }


}
