/*
 * Robolectric tests of VlcplayerActivity. Each test starts it with extras that name the action
 * ("film" or "serie") and the source URL on the local PanelServer, plus either a Film holding only
 * an id or the seasons list with a season and an episode position. Progress runs through
 * EpisodesDB: a test seeds a saved point to bring up the resume dialog, then reads back what the
 * activity saved on back, at the end or after a return. Playback time moves only as the main
 * looper's clock is advanced, because the MediaPlayer here counts on SystemClock and posts its
 * events to the main looper.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Film;

@RunWith(RobolectricTestRunner.class)
public class VlcplayerActivityTest {
    String base;
    EpisodesDB db;

    /**
     * TestSupport.panel starts the server once per JVM and sets the panel.url system property
     * again each time, so every test sees the same base.
     */
    @Before
    public void setUp() {
        base = TestSupport.panel().url();
        db = new EpisodesDB(RuntimeEnvironment.getApplication());
    }

    /**
     * Copies the given extras into an intent aimed at VlcplayerActivity, adds the display name,
     * and returns the activity after setup (create, start, resume) has run.
     */
    VlcplayerActivity start(Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VlcplayerActivity.class).putExtras(extras);
        return Robolectric.buildActivity(VlcplayerActivity.class, i.putExtra("name", "Desert Storm")).setup().get();
    }

    /**
     * idleFor moves the Robolectric clock forward and runs every task that falls due. This
     * advances SystemClock.uptimeMillis, which the player's getTime reads, and fires its
     * once-a-second ticks. For example, watch(30) after play leaves getTime at 30000.
     */
    static void watch(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void offersToResumePastTwentySecondsAtTheCustomHost() {
        // custom_dns is read from the MyPrefsPr preferences; the later URL check shows that only
        // the scheme and host of the source change.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsPr", Context.MODE_PRIVATE).edit()
                .putString("custom_dns", "https://tv.example.org").commit();
        // A saved point of 125 s out of 3600 for id 301, the id the Film extra carries, is what
        // makes the resume dialog appear.
        db.SaveProgressEpisode(301, 125, 3600);
        VlcplayerActivity a = start(new Intent().putExtra("action", "film").putExtra("source", base + "/movie/demo/demo/301.mp4")
                .putExtra("film", new Gson().fromJson("{id: 301}", Film.class)));
        Dialog resume = ShadowDialog.getLatestDialog();
        assertTrue(resume.isShowing());
        // No media has been handed to the player while the dialog is open, so nothing plays before
        // the user answers.
        assertNull(a.mediaPlayer.getMedia());
        resume.findViewById(R.id.btn_yes).performClick();
        // Runs the work the click posted, so the media is set and the seek has happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(resume.isShowing());
        assertEquals("https://tv.example.org:" + Uri.parse(base).getPort() + "/movie/demo/demo/301.mp4",
                a.mediaPlayer.getMedia().getUri().toString());
        // Whole seconds by integer division: 125000 ms gives 125, the saved point.
        assertEquals(125, a.mediaPlayer.getTime() / 1000);
    }

    @Test
    public void backClosesTheEpisodeListThenSavesAndTheEndSavesToo() {
        VlcplayerActivity a = start(new Intent().putExtra("action", "serie").putExtra("source", base + "/series/demo/demo/4012.mp4")
                .putExtra("season", PlayFilmActivityTest.seasons(base)).putExtra("pos_season", 0).putExtra("pos_episode", 1));
        // With no saved progress for 4012, no resume dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        watch(30);
        View list = a.findViewById(R.id.list_fragment);
        // Only the key-down is dispatched, which is enough to open the episode list. After 30 s of
        // playing the controller is already hidden.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 1 is checked because pos_episode 1, the playing episode, is the second row.
        assertEquals(1, ((ListView) a.findViewById(R.id.lstViewTv)).getCheckedItemPosition());
        a.onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        // The first back only closes the list; nothing is saved yet.
        assertNull(db.GetProgressEpisode(4012));
        a.onBackPressed();
        // The second back saves the 30 s watched and finishes with RESULT_OK.
        assertEquals(30, db.GetProgressEpisode(4012).getPos());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        a = start(new Intent().putExtra("action", "film").putExtra("source", base + "/movie/demo/demo/302.mp4")
                .putExtra("film", new Gson().fromJson("{id: 302}", Film.class)));
        // One second past the one-hour length: the player caps time at 3600000 ms and raises
        // EndReached, which makes the activity save 3600 and finish.
        watch(3601);
        assertEquals(3600, db.GetProgressEpisode(302).getPos());
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingWithoutAnsweringTheResumeDialogDoesNotCrash() {
        db.SaveProgressEpisode(301, 125, 3600);
        Intent film = new Intent(RuntimeEnvironment.getApplication(), VlcplayerActivity.class).putExtra("action", "film")
                .putExtra("source", base + "/movie/demo/demo/301.mp4").putExtra("film", new Gson().fromJson("{id: 301}", Film.class));
        ActivityController<VlcplayerActivity> c = Robolectric.buildActivity(VlcplayerActivity.class, film).setup();
        Dialog resume = ShadowDialog.getLatestDialog();
        // A Dialog cancels on the back key-up after tracking the key-down, so both events are
        // needed to dismiss it.
        resume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        resume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(resume.isShowing());
        // Back on the activity after the dialog is dismissed, with no media set, still finishes
        // it, and destroy then runs without a crash.
        TestSupport.press(c.get(), KeyEvent.KEYCODE_BACK);
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // HOME while the dialog is open
        Robolectric.buildActivity(VlcplayerActivity.class, film).setup().pause().stop();
        // NEXT on a series after BACK on the dialog
        db.SaveProgressEpisode(4012, 125, 3600);
        VlcplayerActivity a = start(new Intent().putExtra("action", "serie").putExtra("source", base + "/series/demo/demo/4012.mp4")
                .putExtra("season", PlayFilmActivityTest.seasons(base)).putExtra("pos_season", 0).putExtra("pos_episode", 1));
        // The declined saved point of 125 s for episode 4012 must not carry over to the next
        // episode.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestSupport.press(a, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(base + "/series/demo/demo/4021.mp4", a.mediaPlayer.getMedia().getUri().toString());
        // Two seconds after NEXT the time reads 2, so the new episode starts from zero.
        watch(2); // from its start, not at the saved point of the episode before
        assertEquals(2, a.mediaPlayer.getTime() / 1000);
    }

    @Test
    public void theEpisodeListOpensOnThePlayingEpisodeAfterNext() {
        // pos_episode 0 is 4011. After NEXT, row 1 (4012) is the playing episode the list must
        // check and select.
        VlcplayerActivity a = start(new Intent().putExtra("action", "serie").putExtra("source", base + "/series/demo/demo/4011.mp4")
                .putExtra("season", PlayFilmActivityTest.seasons(base)).putExtra("pos_season", 0).putExtra("pos_episode", 0));
        TestSupport.press(a, KeyEvent.KEYCODE_MEDIA_NEXT);
        watch(5); // the controller hides after four seconds; only then does UP open the list
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_UP);
        ListView list = a.findViewById(R.id.lstViewTv);
        assertTrue(list.hasFocus());
        assertEquals(1, list.getCheckedItemPosition());
        assertEquals(1, list.getSelectedItemPosition());
    }

    @Test
    public void theEpisodeListFollowsTheSeasonAcrossNextAndPrevious() {
        // From 4012, NEXT moves to 4021, so the list's first row changes with the season.
        // btn_prev, btn_next and the media keys are each checked to move it the same way.
        VlcplayerActivity a = start(new Intent().putExtra("action", "serie").putExtra("source", base + "/series/demo/demo/4012.mp4")
                .putExtra("season", PlayFilmActivityTest.seasons(base)).putExtra("pos_season", 0).putExtra("pos_episode", 1));
        TestSupport.press(a, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(4021, PlayFilmActivityTest.firstRow(a));
        a.findViewById(R.id.btn_prev).performClick();
        assertEquals(4011, PlayFilmActivityTest.firstRow(a));
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(4021, PlayFilmActivityTest.firstRow(a));
        TestSupport.press(a, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(4011, PlayFilmActivityTest.firstRow(a));
        ((ListView) a.findViewById(R.id.lstViewTv)).performItemClick(null, 0, 0);
        assertEquals(base + "/series/demo/demo/4011.mp4", a.mediaPlayer.getMedia().getUri().toString());
    }

    /**
     * The source number is "401" followed by posEpisode + 1, so 0 gives 4011.mp4 and 1 gives
     * 4012.mp4. This matches the seasons list only while posEpisode + 1 is a single digit.
     */
    VlcplayerActivity startSerie(int posEpisode) {
        return start(new Intent().putExtra("action", "serie").putExtra("source", base + "/series/demo/demo/401" + (posEpisode + 1) + ".mp4")
                .putExtra("season", PlayFilmActivityTest.seasons(base)).putExtra("pos_season", 0).putExtra("pos_episode", posEpisode));
    }

    @Test
    public void homeAndReturnPlaysOnAndBackStillSaves() {
        Intent film = new Intent(RuntimeEnvironment.getApplication(), VlcplayerActivity.class).putExtra("action", "film")
                .putExtra("source", base + "/movie/demo/demo/302.mp4").putExtra("film", new Gson().fromJson("{id: 302}", Film.class));
        ActivityController<VlcplayerActivity> c = Robolectric.buildActivity(VlcplayerActivity.class, film).setup();
        watch(30);
        // Stopping the activity pauses the player; pause stores the time reached, so the clock
        // stops at 30 s while away.
        c.pause().stop();
        assertFalse(c.get().mediaPlayer.isPlaying());
        c.restart().resume();
        watch(5);
        TestSupport.press(c.get(), KeyEvent.KEYCODE_BACK);
        // 30 s before leaving plus 5 s after returning gives 35.
        assertEquals(35, db.GetProgressEpisode(302).getPos());
    }

    @Test
    public void theTrackPickedInTheDialogIsTheOnePlayed() {
        VlcplayerActivity a = startSerie(0);
        // Lets the player's posted events run before the track button is used.
        watch(2);
        a.findViewById(R.id.exo_track).performClick();
        // Row 0 is the first track the player lists, "Disable" with id -1, so picking it sets the
        // audio track to -1.
        a.alertTrack.getListView().performItemClick(null, 0, 0);
        assertEquals(-1, a.mediaPlayer.getAudioTrack());
    }

    @Test
    public void draggingTheSeekBarKeepsTheControllerShown() {
        VlcplayerActivity a = startSerie(0);
        View bar = a.findViewById(R.id.exo_progress);
        // Every touch sits at the bar's vertical middle and moves from a quarter to half of its
        // width, with event times 0, 10, 20 and 30 ms.
        int y = bar.getHeight() / 2;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameController).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 3f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameController).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameController).getVisibility());
        // Releasing at half the width seeks to half of the 3600 s length, 1800 s, within 60 s.
        assertEquals(1800, a.mediaPlayer.getTime() / 1000, 60);
    }
}
