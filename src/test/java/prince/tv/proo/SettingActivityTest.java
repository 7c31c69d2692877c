/*
 * Checks SettingActivity. The account page shows code, status and days left, and logout clears the
 * login keys while keeping player choices. A player spinner writes its choice to preferences, and
 * the DNS entry is stored with a scheme, or emptied back to the default. The speed test measures
 * against the panel on each tap. page() mimics a remote: clicking a side-list row shows its page
 * and D-pad right must move focus into it. Each call to open builds a new screen that reads
 * preferences again, which is how saved values are shown to persist.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = TestSupport.loggedIn(RuntimeEnvironment.getApplication());
    }

    SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    String text(SettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks a page in the side list and presses D-pad right, as a remote would: focus lands on the view of id. */
    View page(SettingActivity screen, int position, int id) {
        ListView items = screen.findViewById(R.id.settings_items);
        // The view, position and id passed are those of the row picked.
        items.performItemClick(items.getChildAt(position), position, position);
        // dispatchKeyEvent returns true only if a handler consumed the key.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(screen.findViewById(id).isFocused());
        return screen.findViewById(id);
    }

    @Test
    public void theAccountPageShowsTheLoginAndLogoutEndsIt() {
        long hour = 3600000L;
        // Expiry is 95 hours ahead, 3 days and 23 hours, and the page shows "3", so partial days
        // are dropped; player_tv is set to show logout keeps it.
        prefs.edit().putString("date_exp", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis() + 95 * hour)))
                .putInt("player_tv", 1).commit();
        SettingActivity screen = open();
        assertEquals("demo", text(screen, R.id.code));
        assertEquals("ACTIVE", text(screen, R.id.statut));
        assertEquals("3", text(screen, R.id.nbr_jours));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.page_0).getVisibility());

        screen.findViewById(R.id.btn_logout).performClick();
        // Each of these login keys must be gone after logout.
        for (String key : new String[]{"id_user", "date_exp", "codeUser", "nbr_connection"}) {
            assertFalse(key, prefs.contains(key));
        }
        assertEquals(1, prefs.getInt("player_tv", 0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK makes login the only screen in the task, so back cannot return
        // to settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void aPlayerChoiceIsSavedAndShownAgain() {
        SettingActivity screen = open();
        page(screen, 1, R.id.player_tv);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.page_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.page_0).getVisibility());

        ((Spinner) screen.findViewById(R.id.player_vod)).setSelection(0);
        // Idling lets the posted selection listener run and write player_vod.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("player_vod", -1));
        // A new screen shows player_serie at position 1 after player_vod was set to 0, so each
        // spinner keeps its own value.
        assertEquals(1, ((Spinner) open().findViewById(R.id.player_serie)).getSelectedItemPosition());
    }

    @Test
    public void theDnsEntryIsSavedWithItsScheme() {
        SettingActivity screen = open();
        EditText domain = (EditText) page(screen, 4, R.id.nom_domaine);
        // With no custom_dns the label shows the default text.
        assertEquals("Nom de Domaine Utilisé : (Par défaut)", text(screen, R.id.txt_dns_utiliser));

        domain.setText("panel.example:8080");
        screen.findViewById(R.id.btn_dns).performClick();
        assertEquals("http://panel.example:8080", prefs.getString("custom_dns", null));
        assertEquals("Nom de Domaine Utilisé : http://panel.example:8080", text(screen, R.id.txt_dns_utiliser));

        domain.setText("https://secure.example");
        screen.findViewById(R.id.btn_dns).performClick();
        assertEquals("https://secure.example", text(open(), R.id.nom_domaine));
    }

    @Test
    public void anEmptyDnsEntryRestoresTheDefault() {
        SettingActivity screen = open();
        EditText domain = (EditText) page(screen, 4, R.id.nom_domaine);
        domain.setText("panel.example");
        screen.findViewById(R.id.btn_dns).performClick();
        domain.setText("");
        screen.findViewById(R.id.btn_dns).performClick();
        // An empty entry is stored as "" rather than removed, and the label returns to the
        // default.
        assertEquals("", prefs.getString("custom_dns", null));
        assertEquals("Nom de Domaine Utilisé : (Par défaut)", text(screen, R.id.txt_dns_utiliser));
    }

    @Test
    public void theSpeedTestMeasuresAgainstThePanelEachTap() throws InterruptedException {
        SettingActivity screen = open();
        View button = page(screen, 3, R.id.test_speed);
        for (int tap = 0; tap < 2; tap++) {
            ((TextView) screen.findViewById(R.id.txt_test_speed_res)).setText("");
            button.performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Polls up to 300 × 50 ms, about 15 s, idling the main looper so the background
            // measurement can post its text.
            for (int i = 0; i < 300 && text(screen, R.id.txt_test_speed_res).isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String result = text(screen, R.id.txt_test_speed_res);
            assertTrue(result, result.matches("Download Debit : \\d+\\.\\d+ /Mbps"));
            // Split on spaces, the text gives "Download", "Debit", ":", the number, "/Mbps", so
            // index 3 is the rate.
            assertTrue(result, Float.parseFloat(result.split(" ")[3]) > 0);
            // The progress dialog is closed once the result is shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
