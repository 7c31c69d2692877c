/*
 * Checks PlayFilmActivity under Robolectric as it plays films, series episodes and trailers
 * through its ExoPlayer. It covers swapping the server host for the custom_dns preference,
 * resuming and saving positions in EpisodesDB, and stepping through episodes across seasons. setUp
 * commits the custom DNS before any activity is built, so every activity started in a test sees
 * it. start builds the launch Intent and drives the activity to resumed, and episode wraps start
 * with the season list and positions. address, firstRow and text then read what the player was
 * given and what the screen shows.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Episode;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Season;

@RunWith(RobolectricTestRunner.class)
public class PlayFilmActivityTest {
    /**
     * The host that replaces the panel's, so every expected address is dnsBase followed by the
     * path the panel would serve.
     */
    static final String DNS = "https://tv.example.org";
    String base, dnsBase;
    SharedPreferences prefs;
    EpisodesDB db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        base = TestSupport.panel().url();
        // The custom host (kept port) points nowhere, so nothing is loaded and positions stay as set.
        dnsBase = DNS + ":" + Uri.parse(base).getPort();
        // commit writes synchronously, so the value is stored before the activity reads this same
        // preference file in onCreate.
        prefs = context.getSharedPreferences("MyPrefsPr", Context.MODE_PRIVATE);
        prefs.edit().putString("custom_dns", DNS).commit();
        // Opened on the application context, so progress saved here is what the activity loads,
        // and what it saves can be read back here.
        db = new EpisodesDB(context);
    }

    /** The two seasons of the stand-in's series 401, as SerieActivity passes them. */
    static ArrayList<Season> seasons(String base) {
        // %1$d is the episode id, used both as id_s and as the file name, and %2$d is the number
        // in its name; for example (4012, 2) gives id 4012, 'Episode 2' and .../4012.mp4.
        String ep = "{id_s: %1$d, name: 'Episode %2$d', source: '" + base + "/series/demo/demo/%1$d.mp4'}";
        String json = "[{season_number: 1, episodes: [" + String.format(ep, 4011, 1) + "," + String.format(ep, 4012, 2) + "]},"
                + "{season_number: 2, episodes: [" + String.format(ep, 4021, 1) + "," + String.format(ep, 4022, 2) + "]}]";
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds Season objects
        // instead of generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<Season>>() {}.getType());
    }

    /**
     * putExtras copies the caller's extras first, and the four putExtra calls come after it, so
     * they win on any shared key; setup() runs the lifecycle through resume.
     */
    PlayFilmActivity start(String action, String source, String name, String sousName, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayFilmActivity.class).putExtras(extras);
        i.putExtra("action", action).putExtra("source", source).putExtra("name", name).putExtra("sous_name", sousName);
        return Robolectric.buildActivity(PlayFilmActivity.class, i).setup().get();
    }

    /**
     * s and e are zero-based and must fall inside seasons(): s=0, e=1 gives source .../4012.mp4
     * and the label "Season 1 - Episode 2".
     */
    PlayFilmActivity episode(int s, int e) {
        Intent extras = new Intent().putExtra("season", seasons(base)).putExtra("pos_season", s).putExtra("pos_episode", e);
        return start("serie", base + "/series/demo/demo/40" + (s + 1) + (e + 1) + ".mp4", "The Valley",
                "Season " + (s + 1) + " - Episode " + (e + 1), extras);
    }

    static String address(PlayFilmActivity a) {
        // The current media item's URI is the address actually handed to the player, after any
        // host rewriting.
        return a.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The id of the side list's first episode, which tells the season it shows. */
    static int firstRow(Activity a) {
        // Episode ids read 40, then season, then episode, so 4011 means the list shows season 1
        // and 4021 season 2.
        return ((Episode) ((ListView) a.findViewById(R.id.lstViewTv)).getItemAtPosition(0)).getId_s();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheFilmAtTheCustomHostFromItsSavedPosition() {
        // Progress is keyed by id, so the film with id 301 finds this row; the 125 becomes 125000
        // ms below, which shows the stored position is in seconds.
        db.SaveProgressEpisode(301, 125, 6120);
        // Only the id is set; the other Film fields keep Gson defaults.
        Film film = new Gson().fromJson("{id: 301}", Film.class);
        PlayFilmActivity a = start("film", base + "/movie/demo/demo/301.mp4", "Desert Storm", "Action",
                new Intent().putExtra("film", film));
        assertEquals(dnsBase + "/movie/demo/demo/301.mp4", address(a));
        assertEquals(125000, a.exoPlayer.getCurrentPosition());
        assertTrue(a.exoPlayer.getPlayWhenReady());
        assertEquals("Desert Storm", text(a, R.id.exo_titre));
        assertEquals("Action", text(a, R.id.exo_num_ep));
    }

    @Test
    public void backSavesTheEpisodePositionOnlyPastTwentySeconds() {
        // Episode index (0, 1) is id 4012; 15000 ms is 15 s, under the threshold, so no row is
        // written, yet back still finishes.
        PlayFilmActivity a = episode(0, 1);
        a.exoPlayer.seekTo(15000);
        a.onBackPressed();
        assertNull(db.GetProgressEpisode(4012));
        assertTrue(a.isFinishing());

        a = episode(0, 1);
        // 95000 ms is stored as 95 seconds, and back also sets RESULT_OK and detaches the player
        // from its view.
        a.exoPlayer.seekTo(95000);
        a.onBackPressed();
        assertEquals(95, db.GetProgressEpisode(4012).getPos());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertNull(a.exoPlayerView.getPlayer());
    }

    @Test
    public void nextAndPreviousCrossSeasonsAndStopAtTheEnds() {
        PlayFilmActivity a = episode(0, 1);
        // From the last episode of season 1, NEXT moves to season 2 episode 1 (4021) and switches
        // the side list to season 2.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        assertEquals(dnsBase + "/series/demo/demo/4021.mp4", address(a));
        assertEquals("Season 2 - Episode 1", text(a, R.id.exo_num_ep));
        assertEquals(4021, firstRow(a));
        // The first click goes from 4021 to 4022; the second, at the last episode of the last
        // season, leaves 4022 playing.
        a.findViewById(R.id.btn_next).performClick();
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(dnsBase + "/series/demo/demo/4022.mp4", address(a));
        // Prev returns to 4021, then MEDIA_PREVIOUS crosses back to season 1's last episode, 4012.
        a.findViewById(R.id.btn_prev).performClick();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        assertEquals(dnsBase + "/series/demo/demo/4012.mp4", address(a));
        assertEquals("Season 1 - Episode 2", text(a, R.id.exo_num_ep));
        assertEquals(4011, firstRow(a));
    }

    @Test
    public void theEpisodeListOpensOnThePlayingEpisodeAfterNext() {
        // Starting at 4011, NEXT plays 4012, which is row 1 of season 1; idling runs the UI work
        // posted to the main looper.
        PlayFilmActivity a = episode(0, 0);
        TestSupport.press(a, KeyEvent.KEYCODE_MEDIA_NEXT);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the video hides the controller; only then does UP open the episode list.
        a.exoPlayerView.performClick();
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_UP);
        ListView list = a.findViewById(R.id.lstViewTv);
        assertTrue(list.hasFocus());
        // Both the checked and the selected row are index 1, the episode now playing, not the one
        // the activity was started on.
        assertEquals(1, list.getCheckedItemPosition());
        assertEquals(1, list.getSelectedItemPosition());
    }

    @Test
    public void theTrailerIdPlaysAsTheStandInsProgressiveStream() throws InterruptedException {
        // Without custom_dns the address keeps the panel's reachable host, so the stream actually
        // loads and gets a duration.
        prefs.edit().remove("custom_dns").commit();
        PlayFilmActivity a = start("trailer", "trailer301", "Desert Storm", "Trailer", new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // The trailer id becomes the path /youtube/<id>.mp4 on the panel.
        assertEquals(base + "/youtube/trailer301.mp4", address(a));
        // Read as a progressive file, the stand-in's two-second clip gets its duration.
        for (int i = 0; i < 250 && a.exoPlayer.getDuration() == C.TIME_UNSET; i++) {
            // Waits at most 250 × 20 ms, about 5 s; the sleep gives the loader thread time, and
            // idle delivers its results on the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2000 ms is the two-second clip the panel serves.
        assertEquals(2000, a.exoPlayer.getDuration());
    }
}
