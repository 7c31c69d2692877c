/*
 * Robolectric tests for LiveTvActivity, the list-based live screen opened with categorie, bouquet
 * and categorie_name extras. setUp logs in, selects TV with ExoPlayer (player_tv 0), clears
 * favourites and marks the guide as loaded. open() builds the activity and settles its loads, and
 * the helpers read the played address, texts and visibility or send key-downs with a settle after
 * each. The tests cover guide parsing, zapping and volume, favourites and the -1 favourites
 * category, the category panel, radio on either engine, and how custom_dns and player_tv choose
 * the address and the player.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prince.tv.proo.Api.DBHandler;
import prince.tv.proo.epg.EPG;
import prince.tv.proo.epg.EpgRepository;
import prince.tv.proo.epg.EpgViewModel;

@RunWith(RobolectricTestRunner.class)
public class LiveTvActivityTest {
    SharedPreferences prefs;
    String base;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
        base = TestSupport.panel().url();
        // Setting EPG_loaded to 1 marks the guide as already loaded before any screen opens.
        prefs.edit().putString("tv_or_radio", "tv").putInt("player_tv", 0).putString("favChannel", "").putInt("EPG_loaded", 1).commit();
    }

    LiveTvActivity open(int categorie) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvActivity.class)
                .putExtra("categorie", categorie).putExtra("bouquet", 3).putExtra("categorie_name", "Nationales");
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    String played(LiveTvActivity a) {
        return a.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    String text(LiveTvActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    boolean shown(LiveTvActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    void key(LiveTvActivity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        TestSupport.settle();
    }

    @Test
    public void aGuideProgrammeWithAnOddStopLeavesTheOthersStored() throws Exception {
        File feed = File.createTempFile("guide", ".xml");
        // The first programme's stop does not use the 14-digit-plus-offset form, so it cannot be
        // parsed. The assertions show that only that entry is dropped and News is still stored.
        Files.write(feed.toPath(), ("<tv><programme start=\"21001218100000 +0000\" stop=\"2100-12-18 11:00\" channel=\"n1\"><title>Odd</title></programme>"
                + "<programme start=\"21001218110000 +0000\" stop=\"21001218120000 +0000\" channel=\"n1\"><title>News</title></programme></tv>").getBytes());
        Context context = RuntimeEnvironment.getApplication();
        new EpgRepository(new EpgViewModel(context, prefs)).loadEpgData(feed.toURI().toString());
        TestSupport.settle();
        ArrayList<EPG> stored = new DBHandler(context).SelectAll();
        assertEquals(1, stored.size());
        assertEquals("News", stored.get(0).getTitre());
    }

    @Test
    public void firstChannelPlaysThenZapVolumeAndBack() {
        // The guide, as MainActivity loads it before a live screen opens.
        Context context = RuntimeEnvironment.getApplication();
        new EpgRepository(new EpgViewModel(context, prefs)).loadEpgData(prefs.getString("XMLEPG", "").replace("!1!", "demo").replace("!2!", "demo"));
        TestSupport.settle();
        LiveTvActivity a = open(10);
        assertEquals(base + "/live/demo/demo/101.ts", played(a));
        assertEquals("Nationale 1", text(a, R.id.name_channel));
        // Category 10 has three channels. The first, 101, starts on open with the list shown.
        assertEquals(3, ((ListView) a.findViewById(R.id.lstViewTv)).getCount());
        assertTrue(shown(a, R.id.loadFragment));

        // A click on the playing channel hides the list.
        ListView list = a.findViewById(R.id.lstViewTv);
        list.performItemClick(null, 0, 0);
        assertTrue(!shown(a, R.id.loadFragment));
        // UP zaps to the next channel, 102, and shows the media controls with its name.
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(base + "/live/demo/demo/102.ts", played(a));
        assertTrue(shown(a, R.id.layout_mediacontrol));
        assertEquals("Nationale 2", text(a, R.id.name_channel));
        // The guide text holds two lines, and both name the playing channel.
        String[] epg = text(a, R.id.EPG_channel).split("\n");
        assertEquals(2, epg.length);
        assertTrue(epg[0].contains("Nationale 2") && epg[1].contains("Nationale 2"));
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(base + "/live/demo/demo/101.ts", played(a));
        // DOWN on 101, the first channel, gives Fin List instead of zapping.
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Fin List", ShadowToast.getTextOfLatestToast());

        // LEFT shows the volume bar at 90 (within 1), and RIGHT raises it to 100.
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(shown(a, R.id.layout_volume));
        assertEquals(90, a.volumeBar.getProgress(), 1);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(100, a.volumeBar.getProgress());

        // CENTER shows the list again. The first back only hides it, and the second finishes the
        // screen.
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(shown(a, R.id.loadFragment));
        a.onBackPressed();
        assertTrue(!shown(a, R.id.loadFragment) && !a.isFinishing());
        // Hiding the list keeps the screen playing: the next zap plays in the attached player.
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(base + "/live/demo/demo/102.ts", played(a));
        assertTrue(a.exoPlayerView.getPlayer() != null);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouriteIsSavedAndTheFavouritesCategoryLoadsIt() {
        // A stored id that ends like a shown one (1103, 103) stays when 103 is removed.
        prefs.edit().putString("favChannel", "1103,").commit();
        LiveTvActivity a = open(10);
        ListView list = a.findViewById(R.id.lstViewTv);
        // A long press toggles a favourite: row 1 (102) is appended after the stored 1103. Row 2
        // is pressed twice, which adds and then removes 103.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals("1103,102,", prefs.getString("favChannel", ""));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        assertEquals("1103,102,", prefs.getString("favChannel", ""));

        // Category -1 lists the favourites. 1103 matches no channel here, so only 102 is listed
        // and played.
        a = open(-1);
        list = a.findViewById(R.id.lstViewTv);
        assertEquals(1, list.getCount());
        assertEquals(base + "/live/demo/demo/102.ts", played(a));
    }

    @Test
    public void leftShowsTheCategoriesAndAClickLoadsOne() {
        LiveTvActivity a = open(10);
        // LEFT swaps the channel list for the three categories. Clicking Sport at row 1 loads its
        // channels and plays the first one, 104.
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(shown(a, R.id.list_fragment_cat) && !shown(a, R.id.list_fragment));
        ListView cats = a.findViewById(R.id.lstViewCat);
        assertEquals(3, cats.getCount());
        cats.performItemClick(null, 1, 1);
        TestSupport.settle();
        assertTrue(shown(a, R.id.list_fragment));
        assertEquals("Sport", text(a, R.id.name_cat));
        assertEquals(base + "/live/demo/demo/104.ts", played(a));
    }

    @Test
    public void radioPlaysAsRadio() {
        prefs.edit().putString("tv_or_radio", "radio").commit();
        LiveTvActivity a = open(20);
        // Radio streams end in .mp3 rather than .ts, and the radio logo and name replace the
        // channel views.
        assertEquals(base + "/live/demo/demo/201.mp3", played(a));
        assertTrue(shown(a, R.id.logo_radio));
        assertEquals("Radio Un", text(a, R.id.name_radio));
    }

    @Test
    public void radioWithTheVlcSettingOpensAgainAfterBack() {
        prefs.edit().putString("tv_or_radio", "radio").putInt("player_tv", 1).commit();
        open(20).onBackPressed();
        // The second visit loads its list over the station played before, on the ExoPlayer radio uses.
        LiveTvActivity a = open(20);
        assertEquals(base + "/live/demo/demo/201.mp3", played(a));
        assertEquals("Radio Un", text(a, R.id.name_radio));
    }

    @Test
    public void addressRulesAndEngines() {
        LiveTvActivity a = open(10);
        // An empty address plays the bundled signal clip.
        a.setupVideoView("", 0);
        TestSupport.settle();
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.signal), a.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // custom_dns replaces only the host; the panel port and path stay.
        prefs.edit().putString("custom_dns", "http://10.0.0.9").commit();
        a = open(10);
        assertEquals(base.replace("127.0.0.1", "10.0.0.9") + "/live/demo/demo/101.ts", played(a));

        // player_tv 1 plays through VLC and 2 through the platform VideoView, both with the same
        // address.
        prefs.edit().remove("custom_dns").putInt("player_tv", 1).commit();
        a = open(10);
        assertEquals(base + "/live/demo/demo/101.ts", a.mediaPlayerVLC.getMedia().getUri().toString());
        prefs.edit().putInt("player_tv", 2).commit();
        a = open(10);
        assertEquals(base + "/live/demo/demo/101.ts", shadowOf(a.videoView).getVideoURIString());
    }
}
