/*
 * Checks that PlayTimeShiftActivity builds a catch-up address from its startDate and id_stream
 * extras and starts it playing at once. It also checks that the player is dropped on stop and
 * rebuilt with the same address on restart, and that custom_dns swaps the host but keeps the port.
 * play() launches with fixed extras, and address reads the media item of whatever player is
 * attached to the view.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayTimeShiftActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = TestSupport.loggedIn(RuntimeEnvironment.getApplication());
    }

    ActivityController<PlayTimeShiftActivity> play() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTimeShiftActivity.class);
        // The start moment is passed as text and appears unchanged in the path.
        intent.putExtra("startDate", "2024-5-3:14-05");
        intent.putExtra("id_stream", 102);
        return Robolectric.buildActivity(PlayTimeShiftActivity.class, intent).setup();
    }

    String address(PlayTimeShiftActivity a) {
        return a.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void playsTheCatchUpFromTheMomentAndReleasesOnLeave() {
        ActivityController<PlayTimeShiftActivity> c = play();
        PlayTimeShiftActivity a = c.get();
        // The address ends with the startDate extra and then the id_stream extra plus .ts.
        assertEquals(TestSupport.panel().url() + "/timeshift/demo/demo/120/2024-5-3:14-05/102.ts", address(a));
        assertTrue(a.playerView.getPlayer().getPlayWhenReady());
        // After pause and stop the view holds no player, so playback is released when the screen
        // leaves.
        c.pause().stop();
        assertNull(a.playerView.getPlayer());
        // Coming back through restart attaches a player again, loaded with the same address.
        c.restart().start().resume();
        assertEquals(TestSupport.panel().url() + "/timeshift/demo/demo/120/2024-5-3:14-05/102.ts", address(a));
        c.pause().stop().destroy();
    }

    @Test
    public void customDnsReplacesTheServerButKeepsItsPort() {
        // Only the scheme and host are given; the port in the expected address comes from the
        // panel's URL.
        prefs.edit().putString("custom_dns", "https://tv.example.org").commit();
        PlayTimeShiftActivity a = play().get();
        int port = Uri.parse(TestSupport.panel().url()).getPort();
        assertEquals("https://tv.example.org:" + port + "/timeshift/demo/demo/120/2024-5-3:14-05/102.ts", address(a));
    }
}
