/*
 * Robolectric tests for the live TV screen LiveTVNewStyleActivity, driven by remote-control keys.
 * setUp turns off touch mode and logs in. It then loads the guide from the XMLEPG address and
 * saves the categories with their channels, so each open() starts an activity against the same
 * stored data and waits up to five seconds for its guide. Helpers click rows, long-press, send
 * key-down events and read row names, view texts and dialog messages. The tests cover playback
 * with ExoPlayer or VLC, zapping, the red, green, yellow and blue edit buttons on categories and
 * channels, favourites, and which programmes each guide day button shows.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prince.tv.proo.Loading.SaveCategorie;
import prince.tv.proo.Loading.SaveRecement;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.epg.EpgRepository;
import prince.tv.proo.epg.EpgViewModel;

@RunWith(RobolectricTestRunner.class)
public class LiveTVNewStyleActivityTest {
    Context ctx;
    SharedPreferences prefs;
    /**
     * Base URL of the panel server, used to build the expected stream addresses.
     */
    String base;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // A TV: driven by keys, not touch.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        prefs = TestSupport.loggedIn(ctx);
        base = TestSupport.panel().url();
        // As MainActivity does: the guide first (its helper creates the epg table of the shared
        // database file), then the categories with their channels.
        guide(prefs.getString("XMLEPG", "").replace("!1!", "demo").replace("!2!", "demo"));
        // The AppModule carries the m1, m2 and m4 login values into SaveCategorie.
        AppModule module = new AppModule();
        module.setS1(prefs.getString("m1", ""));
        module.setS2(prefs.getString("m2", ""));
        module.setS4(prefs.getString("m4", ""));
        // The completion callback is left empty; the settle call that follows lets the save finish
        // instead.
        new SaveCategorie(ctx, prefs, "demo", module).LoadCategorie(() -> { });
        TestSupport.settle();
    }

    void guide(String url) {
        new EpgRepository(new EpgViewModel(ctx, prefs)).loadEpgData(url);
        // Settles at most 20 times and stops once EPG_loaded turns nonzero, so a guide that never
        // finishes cannot hang setUp.
        for (int i = 0; i < 20 && prefs.getInt("EPG_loaded", 0) == 0; i++) TestSupport.settle();
    }

    LiveTVNewStyleActivity open() {
        LiveTVNewStyleActivity a = Robolectric.buildActivity(LiveTVNewStyleActivity.class).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (!a.epg.isLoaded() && System.currentTimeMillis() < end) Thread.yield();
        return a;
    }

    static void click(ListView list, int position) {
        // Builds a real row view so that listeners reading the clicked view get one. The position
        // is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void longPress(ListView list) {
        // Calls the listener directly with a null view and position 0. The tests use it only to
        // bring up the edit buttons for the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
    }

    static void key(LiveTVNewStyleActivity a, int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    static String text(LiveTVNewStyleActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString();
    }

    static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Category rows contribute their name and channel rows their display name; any other
            // item type would fail the cast.
            names.append(i > 0 ? ", " : "").append(item instanceof Categorie ? ((Categorie) item).getName() : ((LiveTv) item).getStream_display_name());
        }
        return names.toString();
    }

    @Test
    public void aChannelPlaysInTheWindowWithExoPlayerAndShowsItsGuide() {
        LiveTVNewStyleActivity a = open();
        ListView cats = a.findViewById(R.id.list_view_cat), channels = a.findViewById(R.id.list_view_chaine);
        assertEquals("Nationales, Sport, Kids TV", names(cats));
        click(cats, 0);
        // Picking a category hides the category list and fills the channel list with its three
        // channels.
        assertEquals(View.GONE, cats.getVisibility());
        assertEquals("Nationales", text(a, R.id.Cat_tv_name));
        assertEquals("Nationale 1, Nationale 2, Info 24", names(channels));

        click(channels, 1);
        TestSupport.settle();
        Player player = ((PlayerView) a.findViewById(R.id.live)).getPlayer();
        // The expected address is built from the panel base, the two demo path parts and the
        // channel id 102, with a .ts ending.
        assertEquals(base + "/live/demo/demo/102.ts", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The player's own thread runs on the paused clock: let it go on until the stand-in's media is loaded.
        for (int i = 0; i < 100 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TestSupport.settle();
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals("Nationale 2", text(a, R.id.name_channel));
        assertTrue(text(a, R.id.epg_1).contains("Nationale 2"));
        // Playing a channel records it first in the recently watched streams.
        assertEquals(102, new SaveRecement(ctx, prefs, "", null).GetRecementStreamWatched().get(0).getId());

        // A second click on the playing channel goes full screen, so the list hides and the big
        // media controls show.
        click(channels, 1);
        assertEquals(View.GONE, a.findViewById(R.id.lyt_tv_list).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_mediacontrol_big).getVisibility());
        // BACK from full screen brings the channel list back.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_tv_list).getVisibility());
        // Clicking the video area hides the guide panel.
        a.findViewById(R.id.video_layout).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.layout_epg).getVisibility());

        // A new screen has no channel playing: the same channel plays again in the window.
        a = open();
        click(a.findViewById(R.id.list_view_cat), 0);
        click(a.findViewById(R.id.list_view_chaine), 1);
        assertEquals("Nationale 2", text(a, R.id.name_channel));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_tv_list).getVisibility());
    }

    @Test
    public void aPreselectedChannelOpensFullScreenInVlcAndZaps() {
        // player_tv 1 selects VLC and custom_dns replaces the host. default_select with
        // tvtostartcat 11 and tvtostart 105 makes the screen open straight on channel 105 in full
        // screen.
        prefs.edit().putInt("player_tv", 1).putString("custom_dns", "http://dns.example")
                .putBoolean("default_select", true).putInt("tvtostartcat", 11).putInt("tvtostart", 105).commit();
        LiveTVNewStyleActivity a = open();
        TestSupport.settle();
        String port = base.substring(base.lastIndexOf(':'));
        assertEquals("http://dns.example" + port + "/live/demo/demo/105.ts", a.mediaPlayerVLC.getMedia().getUri().toString());
        assertEquals(View.GONE, a.findViewById(R.id.lyt_tv_list).getVisibility());
        assertEquals("Sport 2", text(a, R.id.name_channel_big));

        // DPAD_UP zaps to the next channel, 106. On the last channel it shows the Fin List toast
        // instead of zapping.
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        TestSupport.settle();
        assertTrue(a.mediaPlayerVLC.getMedia().getUri().toString().endsWith("/106.ts"));
        assertEquals("Foot TV", text(a, R.id.name_channel_big));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_mediacontrol_big).getVisibility());
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Fin List", ShadowToast.getTextOfLatestToast());
        // DPAD_DOWN zaps back to the previous channel.
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        TestSupport.settle();
        assertEquals("Sport 2", text(a, R.id.name_channel_big));

        // LEFT opens the horizontal panel. The first BACK closes it, and the second leaves full
        // screen for the list.
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_horizental).getVisibility());
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.findViewById(R.id.layout_horizental).getVisibility());
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_tv_list).getVisibility());

        // A channel without address plays the no-signal clip (and focuses this screen's own list).
        prefs.edit().remove("custom_dns").commit();
        a.setupVideoView("", 0);
        TestSupport.settle();
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.signal), a.mediaPlayerVLC.getMedia().getUri());
    }

    @Test
    public void redMovesACategoryAndItsOrderIsKeptAtBothEnds() {
        // A stored favourite makes a Favorites category appear first.
        prefs.edit().putString("favChannel", "101,").commit();
        LiveTVNewStyleActivity a = open();
        ListView cats = a.findViewById(R.id.list_view_cat);
        assertEquals("Favorites, Nationales, Sport, Kids TV", names(cats));
        longPress(cats);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_btn_mod).getVisibility());
        // Red starts move mode, which takes Favorites out of the list so that only the bouquet
        // categories can be moved.
        a.findViewById(R.id.btn_red).performClick();
        assertEquals("Mode Déplacement Activé", dialogText());
        assertEquals("Nationales, Sport, Kids TV", names(cats));
        // Picked up, moved down to the last row; a third DOWN there does nothing (Favorites, out of
        // the list while moving, is not counted).
        click(cats, 0);
        for (int i = 0; i < 3; i++) key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        // Clicking row 2 drops the picked category there. Red, now labelled Enregistrer, saves the
        // order.
        click(cats, 2);
        longPress(cats);
        assertEquals("Enregistrer", text(a, R.id.btn_red));
        a.findViewById(R.id.btn_red).performClick();
        assertEquals("Modification Enregistré", dialogText());
        assertEquals("Favorites, Sport, Kids TV, Nationales", names(cats));

        // A fresh screen reads the saved order, which shows that the move persisted.
        a = open();
        cats = a.findViewById(R.id.list_view_cat);
        assertEquals("Favorites, Sport, Kids TV, Nationales", names(cats));
        longPress(cats);
        a.findViewById(R.id.btn_red).performClick();
        // Without Favorites, row 1 is Kids TV. UP moves it above Sport, and the second UP at the
        // top does nothing. The drop click alone is enough for the next screen to show the new
        // order.
        click(cats, 1);
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        key(a, KeyEvent.KEYCODE_DPAD_UP);  // already first
        click(cats, 0);
        assertEquals("Favorites, Kids TV, Sport, Nationales", names(open().findViewById(R.id.list_view_cat)));
    }

    /** Red, then the first row picked up, dropped on the last (third) row, saved. */
    static void moveFirstToLast(LiveTVNewStyleActivity a, ListView list) {
        longPress(list);
        a.findViewById(R.id.btn_red).performClick();
        click(list, 0);
        // Two DOWNs carry row 0 to row 2, the last of three rows.
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        click(list, 2);
        longPress(list);
        a.findViewById(R.id.btn_red).performClick();
    }

    @Test
    public void twoRowsMovedInTurnToTheLastRowKeepTheirPlacesOnTheNextStart() {
        LiveTVNewStyleActivity a = open();
        ListView cats = a.findViewById(R.id.list_view_cat), channels = a.findViewById(R.id.list_view_chaine);
        // Each call moves the first row to the end: "Nationales, Sport, Kids TV" becomes "Sport,
        // Kids TV, Nationales" and then "Kids TV, Nationales, Sport".
        moveFirstToLast(a, cats);
        moveFirstToLast(a, cats);
        assertEquals("Kids TV, Nationales, Sport", names(cats));
        // Row 1 is now Nationales. Its channels go through the same two moves: "Nationale 1,
        // Nationale 2, Info 24" becomes "Nationale 2, Info 24, Nationale 1" and then "Info 24,
        // Nationale 1, Nationale 2".
        click(cats, 1);
        moveFirstToLast(a, channels);
        moveFirstToLast(a, channels);
        assertEquals("Info 24, Nationale 1, Nationale 2", names(channels));

        a = open();
        assertEquals("Kids TV, Nationales, Sport", names(a.findViewById(R.id.list_view_cat)));
        click(a.findViewById(R.id.list_view_cat), 1);
        assertEquals("Info 24, Nationale 1, Nationale 2", names(a.findViewById(R.id.list_view_chaine)));
    }

    @Test
    public void greenHidesACategoryAndMarksFavouritesYellowSortsBlueCloses() {
        LiveTVNewStyleActivity a = open();
        ListView cats = a.findViewById(R.id.list_view_cat), channels = a.findViewById(R.id.list_view_chaine);
        longPress(cats);
        // Green turns on hide/show mode. Clicking row 1 (Sport, id 11) and pressing green again
        // hides it and stores "11," in hideBouquet.
        a.findViewById(R.id.btn_green).performClick();
        assertEquals("Hide/Show mode activé", dialogText());
        click(cats, 1);
        longPress(cats);
        a.findViewById(R.id.btn_green).performClick();
        assertEquals("11,", prefs.getString("hideBouquet", ""));
        assertEquals("Nationales, Kids TV", names(cats));
        // PAGE_DOWN jumps to the last remaining row, index 1 of two.
        key(a, KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals(1, cats.getSelectedItemPosition());

        longPress(cats);
        // Yellow reorders the categories. Pressed again, it gives back the order shown before.
        a.findViewById(R.id.btn_yellow).performClick();
        assertEquals("Kids TV, Nationales", names(cats));
        longPress(cats);
        a.findViewById(R.id.btn_yellow).performClick();
        assertEquals("Nationales, Kids TV", names(cats));
        longPress(cats);
        // Blue closes the edit buttons.
        a.findViewById(R.id.btn_blue).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.lyt_btn_mod).getVisibility());

        click(cats, 0);
        longPress(channels);
        // In the channel list the green button is labelled Favorite, and the clicks that follow
        // toggle favourites.
        assertEquals("Favorite", text(a, R.id.btn_green));
        a.findViewById(R.id.btn_green).performClick();
        click(channels, 0);
        assertEquals("101,", prefs.getString("favChannel", ""));
        // The list is replaced to check that removing 101 leaves 1101, whose text ends in 101.
        // Clicking row 0 removes 101, and row 2 adds 103.
        prefs.edit().putString("favChannel", "1101,101,").commit();
        click(channels, 0);
        click(channels, 2);
        assertEquals("1101,103,", prefs.getString("favChannel", ""));
        // A favourite row shows its fav marker.
        assertEquals(View.VISIBLE, channels.getAdapter().getView(2, null, channels).findViewById(R.id.fav).getVisibility());

        // A new screen puts Favorites at the top and keeps Sport hidden.
        cats = open().findViewById(R.id.list_view_cat);
        assertEquals("Favorites, Nationales, Kids TV", names(cats));
        click(cats, 0);
        // listRightChannels is static, so the channels of the Favorites category can be read
        // directly. Only 103, Info 24, remains.
        assertEquals("Info 24", names(LiveTVNewStyleActivity.listRightChannels));
    }

    @Test
    public void redMovesAChannelPageKeysStopAtTheEndsBackLeaves() {
        LiveTVNewStyleActivity a = open();
        ListView cats = a.findViewById(R.id.list_view_cat), channels = a.findViewById(R.id.list_view_chaine);
        click(cats, 0);
        // PAGE_DOWN and PAGE_UP jump to the last and the first of the three channels.
        key(a, KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals(2, channels.getSelectedItemPosition());
        key(a, KeyEvent.KEYCODE_PAGE_UP);
        assertEquals(0, channels.getSelectedItemPosition());

        longPress(channels);
        a.findViewById(R.id.btn_red).performClick();
        // Row 2 (Info 24) is picked up, moved up one row and dropped on row 1, then red saves the
        // order.
        click(channels, 2);
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        click(channels, 1);
        longPress(channels);
        a.findViewById(R.id.btn_red).performClick();
        assertEquals("Nationale 1, Info 24, Nationale 2", names(channels));

        // BACK from the channels shows the categories again; a second BACK finishes the activity.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, cats.getVisibility());
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());

        a = open();
        click(a.findViewById(R.id.list_view_cat), 0);
        assertEquals("Nationale 1, Info 24, Nationale 2", names(a.findViewById(R.id.list_view_chaine)));
    }

    @Test
    public void theGuideKeepsProgrammesStartingInsideTheChosenDayFromMidnight() throws Exception {
        File xml = File.createTempFile("guide", ".xml");
        // Builds four programmes. Minuit and Matin start inside tomorrow, Tard starts in its last
        // second and ends the next day, and Apres starts at the following midnight.
        Files.write(xml.toPath(), ("<tv>" + programme(at(1, 0, 0, 0), at(1, 1, 0, 0), "Minuit")
                + programme(at(1, 1, 0, 0), at(1, 1, 45, 0), "Matin") + programme(at(1, 23, 59, 59), at(2, 1, 0, 0), "Tard")
                + programme(at(2, 0, 0, 0), at(2, 1, 0, 0), "Apres") + "</tv>").getBytes());
        guide(xml.toURI().toString());
        LiveTVNewStyleActivity a = open();
        click(a.findViewById(R.id.list_view_cat), 0);
        click(a.findViewById(R.id.list_view_chaine), 0);
        // Today has no programmes, so the first guide line shows the not-found text.
        assertEquals("--:--:-- -  Program not found", text(a, R.id.epg_1));

        // btn_epg_5 shows tomorrow's three programmes, Minuit, Matin and Tard; Apres belongs to
        // the next day.
        a.findViewById(R.id.btn_epg_5).performClick();
        assertEquals("00:00 - 01:00 Minuit", text(a, R.id.epg_1));
        assertEquals("01:00 - 01:45 Matin", text(a, R.id.epg_2));
        assertEquals(3, ((ListView) a.findViewById(R.id.lst_view_epg)).getCount());
        assertEquals(60, ((SeekBar) a.findViewById(R.id.seekbarepg)).getMax());
        assertTrue(a.findViewById(R.id.btn_epg_5).isSelected());
        assertFalse(a.findViewById(R.id.btn_epg_4).isSelected());

        // btn_epg_6 shows the following day, which holds only Apres. btn_epg_1 shows a day with
        // none.
        a.findViewById(R.id.btn_epg_6).performClick();
        assertEquals("00:00 - 01:00 Apres", text(a, R.id.epg_1));
        a.findViewById(R.id.btn_epg_1).performClick();
        assertEquals("--:--:-- -  Program not found", text(a, R.id.epg_1));
    }

    /** Local time on the day that is `day` days from today. */
    static long at(int day, int hour, int minute, int second) {
        // Calendar.add rolls over month and year, so day 1 on the last day of a month gives the
        // first of the next. The result is local time in milliseconds, with milliseconds zeroed.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String programme(long start, long stop, String title) {
        // Each time is written as 14 digits of local date and time followed by the numeric zone
        // offset, such as +0100. Every programme uses channel nationale1.stub, which row 0 of the
        // first category matches in these tests.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z");
        return "<programme start=\"" + f.format(start) + "\" stop=\"" + f.format(stop)
                + "\" channel=\"nationale1.stub\"><title>" + title + "</title></programme>";
    }
}
