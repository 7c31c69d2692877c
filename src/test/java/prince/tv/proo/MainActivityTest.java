/*
 * Exercises MainActivity, the home screen, on a 960x540 dp screen: the loading dialog and the
 * cached data, the update toast, the days-left count, the menu and popular rows, the recent list
 * kept by SaveRecement, D-pad focus, and the double BACK. open() runs the full lifecycle and
 * settles. created() runs only onCreate, so tests see what is shown before any reply. drain() runs
 * after each test and keeps settling while the guide is still loading or a SweetAlertDialog is
 * showing. item, shownMenu, started and press read rows and started activities and send keys.
 */
package prince.tv.proo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import prince.tv.proo.Api.DBHandler;
import prince.tv.proo.Loading.SaveRecement;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.Serie;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp")
public class MainActivityTest {
    /**
     * MIN is 60,000 ms, and DAY is 24 * 60 * MIN = 86,400,000 ms.
     */
    static final long MIN = 60000L, DAY = 24 * 60 * MIN;
    /**
     * The panel's menu in display order. The tests click by index: 0 Live TV, 2 Replay, 3 Series,
     * 4 Movies, 5 Settings, 6 Kids.
     */
    static final List<String> MENU = Arrays.asList("Live TV", "Radio", "Replay", "Series", "Movies", "Settings", "Kids");
    Context context;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
        ShadowToast.reset();
    }

    /** Replies still on their way would be handled in the next test, on views gone by then. */
    @After
    public void drain() {
        // The loop is capped at 20 rounds so a reply that never arrives cannot hang the run. The
        // default of 1 means a missing EPG_loaded key does not keep it looping.
        for (int i = 0; i < 20 && (prefs.getInt("EPG_loaded", 1) == 0
                || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog && d.isShowing())); i++) {
            TestSupport.settle();
        }
    }

    MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return a;
    }

    /** onCreate only: what it shows before any reply is handled. */
    MainActivity created() {
        // No start or resume and no settle, so no panel reply has been handled.
        return Robolectric.buildActivity(MainActivity.class).create().get();
    }

    /** The clickable part of a row's item: its btn_menu, or the item itself. */
    static View item(RecyclerView row, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so only on-screen
        // positions can be used.
        View v = row.findViewHolderForAdapterPosition(position).itemView;
        View button = v.findViewById(R.id.btn_menu);
        return button != null ? button : v;
    }

    static List<String> shownMenu(MainActivity a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.menuPrincipal.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(a.menuPrincipal, i)).getText().toString());
        }
        return names;
    }

    static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Whether the screen kept the key; LEFT and RIGHT it does not keep are left to the focus search. */
    static boolean press(MainActivity a, int key) {
        // The return value is the key-down result; the key-up is sent too, and the looper is idled
        // so posted focus changes apply before the caller checks.
        boolean kept = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        shadowOf(getMainLooper()).idle();
        return kept;
    }

    static LiveTv channel(int id, int category) {
        // The id is used in the name, URL and last argument, so calls differ only by id and
        // category.
        return new LiveTv(id, "Ch " + id, "http://127.0.0.1/" + id + ".ts", "", category, "Cat", id, "ch" + id);
    }

    @Test
    public void openingStoresTheLiveCacheAndTheGuideThenDropsTheLoadingDialog() {
        // create() alone is enough for the loading dialog to be showing, before start and resume.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof SweetAlertDialog && loading.isShowing());
        MainActivity a = c.start().postCreate(null).resume().visible().get();
        TestSupport.settle();
        // The default here is 0, the opposite of drain(), so a missing key counts as the guide not
        // yet loaded.
        for (int i = 0; i < 20 && prefs.getInt("EPG_loaded", 0) == 0; i++) {
            TestSupport.settle();
        }
        assertFalse(loading.isShowing());
        assertEquals("Nationales", a.saveCategorie.getAllCategories().get(0).getName());
        assertEquals(3, a.saveCategorie.getAllCategories().size());
        List<LiveTv> sport = a.saveCategorie.getLiveChannels(11);
        assertEquals(Arrays.asList(104, 105, 106), Arrays.asList(sport.get(0).getId(), sport.get(1).getId(), sport.get(2).getId()));
        assertTrue(sport.get(0).getStream_source().endsWith("/live/demo/demo/104.ts"));
        Date now = new Date();
        // At least one guide entry for sport1.stub must cover now: its start is not after now and
        // its end is after now.
        assertTrue(new DBHandler(a).SelectAll().stream().anyMatch(e -> e.getChannel_id().equals("sport1.stub")
                && !e.getStart().after(now) && e.getEnd().after(now)));
        // CheckUExp ran: the licence stand-in refuses, so its expiry dialog is over the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The clock ticks each second.
        assertFalse(a.datejour.getText().toString().isEmpty());
        // Clearing the text first proves the regex match comes from a tick within that one second.
        a.time.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void updateMessageOnlyWhenThePanelHasANewerVersion() {
        // 1 gives no toast and 2 gives the update toast; ShadowToast.reset in setUp keeps earlier
        // tests' toasts out of the count.
        prefs.edit().putInt("last_version_app", 1).commit();
        created();
        assertEquals(0, ShadowToast.shownToastCount());
        prefs.edit().putInt("last_version_app", 2).commit();
        created();
        assertEquals("Une nouvelle version de Prince TV Pro est disponible. Veuillez la mettre à jour.",
                ShadowToast.getTextOfLatestToast());
    }

    String daysLeft(long fromNow, String pattern) {
        // An empty pattern stores an empty date_exp, which should leave the label empty.
        String date = pattern.isEmpty() ? "" : new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + fromNow));
        prefs.edit().putString("date_exp", date).commit();
        return created().txtdaysleft.getText().toString();
    }

    @Test
    public void daysLeftCountsWholeDaysTowardZero() {
        String f = "dd-MM-yyyy HH:mm";
        // Partial days are dropped toward zero: 2 d 30 min gives 2, 2 d - 30 min gives 1, -12 h
        // gives 0 (not -1), and -36 h gives -1. Both dash and slash date formats are accepted.
        assertEquals("2 jours", daysLeft(2 * DAY + 30 * MIN, f));
        assertEquals("1 jours", daysLeft(2 * DAY - 30 * MIN, f));
        assertEquals("0 jours", daysLeft(-12 * 60 * MIN, f));
        assertEquals("-1 jours", daysLeft(-36 * 60 * MIN, f));
        assertEquals("10 jours", daysLeft(10 * DAY + 30 * MIN, "dd/MM/yyyy HH:mm"));
        assertEquals("", daysLeft(0, ""));
    }

    @Test
    public void menuRowShowsThePanelMenuAndOpensEachEntry() {
        MainActivity a = open();
        assertEquals(MENU, shownMenu(a));
        // Live TV stores tv_or_radio "tv" and default_select false, unlike a popular channel,
        // which sets it true.
        item(a.menuPrincipal, 0).performClick();
        assertEquals(LiveTVNewStyleActivity.class.getName(), started(a));
        assertEquals("tv", prefs.getString("tv_or_radio", ""));
        assertFalse(prefs.getBoolean("default_select", true));
        item(a.menuPrincipal, 3).performClick();
        assertEquals(NewSeriesListActivity.class.getName(), started(a));
        assertEquals("series", prefs.getString("movie_or_series", ""));
        item(a.menuPrincipal, 4).performClick();
        assertEquals(NewSeriesListActivity.class.getName(), started(a));
        assertEquals("movie", prefs.getString("movie_or_series", ""));
        item(a.menuPrincipal, 5).performClick();
        assertEquals(SettingActivity.class.getName(), started(a));
        item(a.menuPrincipal, 6).performClick();
        // Kids opens the in-screen overlay instead of starting an activity.
        assertEquals(View.VISIBLE, a.layout_other_menu.getVisibility());
    }

    static int background(MainActivity a) {
        // Two image views alternate during the fade, so the pixel is read from whichever one is
        // visible. It reads 0 when the drawable is not a bitmap.
        ImageView shown = a.img_layout_1.getVisibility() == View.VISIBLE ? a.img_layout_1 : a.img_layout_2;
        Drawable d = shown.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void focusOnAMenuEntryFadesTheBackgroundToItsIcon() {
        MainActivity a = open();
        item(a.menuPrincipal, 2).requestFocusFromTouch(); // Replay: gray.png
        // The fade finishes asynchronously, so the test polls up to 20 settles. NATIVE graphics
        // mode is what gives real pixel values.
        for (int i = 0; i < 20 && background(a) != 0xFF5A5A5A; i++) {
            TestSupport.settle();
        }
        assertEquals(0xFF5A5A5A, background(a));
    }

    @Test
    public void menuAndPopularRowsAreReadBackFromTheCacheWhenThePanelFails() {
        open();
        open(); // a second load replaces the saved menu rather than adding to it
        // Port 1 is unreachable, so this third open can fill its rows only from what the first two
        // opens stored.
        System.setProperty("panel.url", "http://127.0.0.1:1");
        try {
            MainActivity a = open();
            assertEquals(MENU, shownMenu(a));
            assertEquals(3, a.menuStream.getAdapter().getItemCount());
            assertEquals(2, a.menuSeries.getAdapter().getItemCount());
            // 3 channels, 2 series, and "Little Fox" as the third film all come from the cached
            // panel data.
            assertEquals("Little Fox", a.listFilms.get(2).getStream_display_name());
        } finally {
            // The finally block runs even when an assertion above fails.
            TestSupport.panel();
        }
    }

    @Test
    public void popularRowsOpenTheChannelTheFilmOrTheSeries() {
        MainActivity a = open();
        // The second popular channel is 104 in category 11; both are stored for the live screen to
        // start on, with default_select set to true.
        item(a.menuStream, 1).performClick();
        assertEquals(LiveTVNewStyleActivity.class.getName(), started(a));
        assertTrue(prefs.getBoolean("default_select", false));
        assertEquals(104, prefs.getInt("tvtostart", 0));
        assertEquals(11, prefs.getInt("tvtostartcat", 0));

        item(a.menuFilms, 0).performClick();
        Intent film = shadowOf(a).getNextStartedActivity();
        assertEquals(FilmActivity.class.getName(), film.getComponent().getClassName());
        assertEquals(301, ((Film) film.getSerializableExtra("film")).getId());
        item(a.menuSeries, 1).performClick();
        Intent serie = shadowOf(a).getNextStartedActivity();
        assertEquals(SerieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals(402, ((Serie) serie.getSerializableExtra("serie")).getId());
    }

    @Test
    public void recentRowIsHiddenUntilAChannelIsWatchedThenOpensIt() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Nothing has been saved as watched yet, so the row and its title start gone.
        assertEquals(View.GONE, a.menuStreamWatched.getVisibility());
        assertEquals(View.GONE, a.txt_rec_channel.getVisibility());
        a.saveRecement.saveRecWatched(channel(104, 11));
        a.saveRecement.saveRecWatched(channel(107, 12));
        // Pausing and resuming makes the screen re-read the recent list; the last saved channel
        // (107) comes first.
        c.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.txt_rec_channel.getVisibility());
        assertEquals(2, a.menuStreamWatched.getAdapter().getItemCount());
        item(a.menuStreamWatched, 0).performClick();
        assertEquals(LiveTVNewStyleActivity.class.getName(), started(a));
        assertEquals(107, prefs.getInt("tvtostart", 0));
        assertEquals(12, prefs.getInt("tvtostartcat", 0));
    }

    @Test
    public void recentListKeepsTheThirtyNewestWithoutRepeats() {
        // After 31 saves the list holds 30, newest first, so channel 1 is dropped and channel 2
        // becomes the tail.
        SaveRecement rec = new SaveRecement(context, prefs, "demo", new AppModule());
        for (int id = 1; id <= 31; id++) {
            rec.saveRecWatched(channel(id, 10));
        }
        List<LiveTv> list = rec.GetRecementStreamWatched();
        assertEquals(30, list.size());
        assertEquals(31, list.get(0).getId());
        assertEquals(2, list.get(29).getId());
        rec.saveRecWatched(channel(5, 10)); // watched again: to the front, nothing dropped
        list = rec.GetRecementStreamWatched();
        assertEquals(30, list.size());
        assertEquals(5, list.get(0).getId());
        assertEquals(2, list.get(29).getId());
        // Entries are keyed by id and category, so 5 in category 11 is new: 5/10 moves to second
        // and the tail moves from 2 to 3.
        rec.saveRecWatched(channel(5, 11)); // the same channel in another category is another entry
        list = rec.GetRecementStreamWatched();
        assertEquals(30, list.size());
        assertEquals(11, list.get(0).getCategory_id());
        assertEquals(5, list.get(1).getId());
        assertEquals(3, list.get(29).getId());
    }

    @Test
    public void dpadMovesAlongAndBetweenRowsAndBackAsksTwiceWithinTwoSeconds() {
        MainActivity a = open();
        // Focus starts on the first menu entry.
        assertTrue(item(a.menuPrincipal, 0).isFocused());
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_LEFT)); // held at the row's start
        press(a, KeyEvent.KEYCODE_DPAD_DOWN); // no recent row: the channels come next
        assertTrue(item(a.menuStream, 0).isFocused());
        // RIGHT is left to the focus search at channels 0 and 1 and kept only at the last.
        assertFalse(press(a, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(press(a, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_RIGHT)); // held at the third and last channel
        press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(item(a.menuSeries, 0).isFocused());
        press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(item(a.menuFilms, 0).isFocused());
        // Three UPs go back through series, channels and the menu.
        for (int i = 0; i < 3; i++) {
            press(a, KeyEvent.KEYCODE_DPAD_UP);
        }
        assertTrue(item(a.menuPrincipal, 0).isFocused());

        press(a, KeyEvent.KEYCODE_BACK);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2001 ms is just past the 2 s window, so the second BACK counts as a new first press: a
        // second toast, and the screen does not finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2001));
        press(a, KeyEvent.KEYCODE_BACK); // past the window it only warns again
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void centerInTheReplayGridBeforeItsChannelsArriveIsKeptWithoutAction() {
        MainActivity a = open();
        item(a.menuPrincipal, 2).performClick(); // Replay: its channels are still on their way
        // CENTER is consumed even though there is nothing to open, and the overlay stays visible.
        assertTrue(press(a, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, a.layout_other_menu.getVisibility());
    }
}
