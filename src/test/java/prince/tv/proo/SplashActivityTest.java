/*
 * Checks SplashActivity's first run: it fetches settings from the panel and stores them in
 * SplashActivity.MyPREFERENCES. A tap on the splash video opens login or main depending on
 * nbr_connection, and an unreachable panel shows a server error dialog. setUp calls
 * TestSupport.panel() before reading the preference file, and firstRun builds the splash and
 * settles so all requests have finished.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.panel();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    SplashActivity firstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();
        return splash;
    }

    @Test
    public void firstRunStoresWhatThePanelHandsOut() {
        SplashActivity splash = firstRun();
        String url = TestSupport.panel().url();
        // Several stored values are the panel's URL with a trailing slash; the others are fixed
        // path parts.
        assertEquals(url + "/", prefs.getString("m1", null));
        assertEquals("api/", prefs.getString("m2", null));
        assertEquals("module", prefs.getString("m4", null));
        assertEquals("ap", prefs.getString("r1", null));
        assertEquals(url + "/", prefs.getString("r2", null));
        assertEquals("res/", prefs.getString("r3", null));
        assertTrue(prefs.getString("XMLEPG", "").contains("!1!"));
        // Only key prefixes are checked here, not exact keys.
        assertTrue(prefs.getAll().keySet().stream().anyMatch(k -> k.startsWith("bou")));
        assertTrue(prefs.getAll().keySet().stream().anyMatch(k -> k.startsWith("cat")));
        assertTrue(prefs.getAll().keySet().stream().anyMatch(k -> k.startsWith("Rad")));
        assertTrue(prefs.getAll().keySet().stream().anyMatch(k -> k.startsWith("Back")));
        // At least one Main-prefixed entry holds an address on the panel.
        assertTrue(prefs.getAll().entrySet().stream()
                .anyMatch(e -> e.getKey().startsWith("Main") && e.getValue().toString().startsWith(url)));
        assertNotEquals(0, prefs.getInt("last_version_app", 0));
        assertTrue(prefs.contains("active_add_1"));
        // resourceLouded is set to 1 once the resources are stored, and the loading layout is
        // hidden.
        assertEquals(1, prefs.getInt("resourceLouded", 0));
        assertEquals(View.GONE, splash.findViewById(R.id.layout_loading).getVisibility());
        // The progress label keeps its last value, written with two decimals and a percent sign.
        assertEquals("65.38%", ((TextView) splash.findViewById(R.id.txt_progress)).getText().toString());
    }

    @Test
    public void aTapOnTheVideoOpensLoginOrMain() {
        SplashActivity splash = firstRun();
        splash.findViewById(R.id.videoSplash).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // With a stored connection count of 1, a new splash sends the tap to MainActivity instead.
        prefs.edit().putInt("nbr_connection", 1).commit();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();
        again.findViewById(R.id.videoSplash).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreachablePanelShowsAServerError() {
        // Points the panel URL at loopback port 1, so the first run's requests fail.
        System.setProperty("panel.url", "http://127.0.0.1:1");
        try {
            firstRun();
            Dialog error = ShadowDialog.getLatestDialog();
            assertTrue(error != null && error.isShowing());
            // The title is read from appcompat's alertTitle view, so the error is an AppCompat
            // alert dialog.
            assertEquals("Erreur du serveur", ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        } finally {
            // Calling panel() again in finally means later tests reach the panel rather than port
            // 1, even when an assertion fails.
            TestSupport.panel();
        }
    }
}
