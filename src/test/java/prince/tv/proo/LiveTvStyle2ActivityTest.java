/*
 * Drives LiveTvStyle2Activity under Robolectric and checks which stream the player loads as
 * categories and channels change. setUp stores a logged-in profile in TV mode with an empty
 * favourite list. open() launches the screen on category 10, bouquet 3 and settles before
 * returning, and the tests settle again after each further action. The helpers read the current
 * stream URI, the fragment inside loadFragment, and send key-downs. The three tests cover the
 * default phone-sized screen, a 1280x720 dp screen, and an unreachable panel with the VLC player.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveTvStyle2ActivityTest {
    SharedPreferences prefs;
    String base;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
        base = TestSupport.panel().url();
        // player_tv 0 makes the screen play through exoPlayer, which played() reads; the VLC test
        // changes it to 1. An empty favChannel lets each favourite toggle below start from a known
        // list.
        prefs.edit().putString("tv_or_radio", "tv").putInt("player_tv", 0).putString("favChannel", "").putInt("EPG_loaded", 1).commit();
    }

    LiveTvStyle2Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvStyle2Activity.class)
                .putExtra("categorie", 10).putExtra("bouquet", 3).putExtra("categorie_name", "Nationales");
        LiveTvStyle2Activity a = Robolectric.buildActivity(LiveTvStyle2Activity.class, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    String played(LiveTvStyle2Activity a) {
        // Throws if no media item has been set yet, so call it only after a channel has started.
        return a.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    Fragment list(LiveTvStyle2Activity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.loadFragment);
    }

    void key(LiveTvStyle2Activity a, int code) {
        // Only the ACTION_DOWN event is dispatched, and settle runs before the caller asserts.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        TestSupport.settle();
    }

    @Test
    public void phoneListPlaysTheFirstCategoryZapsAndSwitchesCategory() {
        LiveTvStyle2Activity a = open();
        // With the default qualifiers the screen is phone-sized, so the phone fragment is chosen;
        // the w1280dp-h720dp test gets RightSimpleStypeTvFragment instead.
        assertTrue(list(a) instanceof RightSimpleStyleFragment);
        // The expired-subscription dialog appears on opening; its title sits in appcompat's
        // alertTitle view.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Abonnement Exipré", title.getText().toString());
        ListView cats = a.findViewById(R.id.lstViewCat);
        ListView channels = a.findViewById(R.id.lstViewTv);
        assertEquals(3, cats.getCount());
        // The first channel of category 10 is 101, and its URL is built as base +
        // "/live/demo/demo/" + id + ".ts".
        assertEquals(base + "/live/demo/demo/101.ts", played(a));
        assertEquals("Nationale 1", a.name_channel.getText().toString());

        // The second category's first channel is 104, so picking it switches playback straight to
        // 104.ts.
        cats.performItemClick(null, 1, 1);
        TestSupport.settle();
        assertEquals(base + "/live/demo/demo/104.ts", played(a));
        channels.performItemClick(null, 0, 0);
        // Picking a channel hides the list, which the BACK step below depends on.
        assertTrue(a.loadFragment.getVisibility() != View.VISIBLE);
        // From 104, UP zaps to the next channel in the category (105, "Sport 2") and DOWN returns
        // to 104.
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(base + "/live/demo/demo/105.ts", played(a));
        assertEquals("Sport 2", a.name_channel.getText().toString());
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(base + "/live/demo/demo/104.ts", played(a));

        // Back with the list hidden shows it and keeps the screen playing.
        key(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.loadFragment.getVisibility() == View.VISIBLE && !a.isFinishing());
        channels.performItemClick(null, 1, 1);
        TestSupport.settle();
        assertEquals(base + "/live/demo/demo/105.ts", played(a));
        assertTrue(a.exoPlayerView.getPlayer() != null);

        // Removing 106 (long press) or 104 (RIGHT) keeps the stored 1106 and 1104.
        prefs.edit().putString("favChannel", "1106,1104,").commit();
        // A long press on row 2 (channel 106) appends "106,"; the second press removes it again
        // while "1106" stays, so removal matches whole ids, not substrings.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 2, 2);
        assertEquals("1106,1104,106,", prefs.getString("favChannel", ""));
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 2, 2);
        // RIGHT toggles a favourite too; pressed twice it adds and then removes one.
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        // After both add/remove pairs, only the two pre-stored ids remain.
        assertEquals("1106,1104,", prefs.getString("favChannel", ""));
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp")
    public void tvScreenGetsTheTvList() {
        LiveTvStyle2Activity a = open();
        // The 1280x720 dp qualifier makes the screen pick the TV fragment.
        assertTrue(list(a) instanceof RightSimpleStypeTvFragment);
        assertEquals(base + "/live/demo/demo/101.ts", played(a));
        assertEquals(3, ((ListView) a.findViewById(R.id.lstViewTv)).getCount());
        prefs.edit().putString("favChannel", "1101,").commit();
        // With "1101," stored, RIGHT on channel 101 still appends "101,", because the match is on
        // the whole id.
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1101,101,", prefs.getString("favChannel", ""));
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1101,", prefs.getString("favChannel", ""));
        ListView channels = a.findViewById(R.id.lstViewTv);
        // Two long presses on row 0 add and remove 101, leaving the stored list unchanged.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 0, 0);
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 0, 0);
        assertEquals("1101,", prefs.getString("favChannel", ""));
    }

    @Test
    public void backWithVlcWhenThePanelCannotBeReachedLeaves() {
        // player_tv 1 selects the VLC player.
        prefs.edit().putInt("player_tv", 1).commit();
        // No network: the channel list never comes, so nothing is set on the VLC player.
        System.setProperty("panel.url", "http://127.0.0.1:9");
        LiveTvStyle2Activity a = open();
        TestSupport.panel();
        // With the panel unreachable, a connection-error dialog replaces the channel list.
        assertEquals("Erreur de connexion au serveur", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Unlike BACK with a hidden list in the phone test, BACK here finishes the activity.
        TestSupport.press(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }
}
