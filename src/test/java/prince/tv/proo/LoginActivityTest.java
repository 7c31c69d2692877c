/*
 * Checks LoginActivity under Robolectric on a device that has panel addresses but no login. setUp
 * strips the five login keys from the logged-in prefs and fixes ANDROID_ID to "a1b2c3".
 * dialogAfterClick clicks a button, settles, reads the newest AlertDialog's message and dismisses
 * it with the neutral button, so the next click shows a fresh dialog. The tests cover login and
 * restore both refused, an unreachable panel, and a stored login that goes straight to
 * MainActivity.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs;

    /** A device that has been through the splash (the panel's addresses stored) but holds no login. */
    @Before
    public void setUp() {
        prefs = TestSupport.loggedIn(context);
        // These are the same five keys the refusal test later checks are absent.
        prefs.edit().remove("id_user").remove("date_exp").remove("codeUser").remove("PW").remove("nbr_connection").commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    String dialogAfterClick(LoginActivity login, int button) {
        login.findViewById(button).performClick();
        TestSupport.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing here keeps the next call from reading the previous dialog.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        return message;
    }

    @Test
    public void loginAndRestoreAreRefusedAndStoreNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("Android ID : a1b2c3", ((TextView) login.findViewById(R.id.android_id)).getText().toString());
        // The screen both shows the id and copies it into prefs under "android_id".
        assertEquals("a1b2c3", prefs.getString("android_id", null));

        ((EditText) login.findViewById(R.id.code)).setText("123456");
        assertEquals("Code Incorrect", dialogAfterClick(login, R.id.btn_login));
        assertEquals("Vous n'avez pas d'abonnement", dialogAfterClick(login, R.id.btn_restore));
        for (String key : new String[]{"id_user", "date_exp", "codeUser", "PW", "nbr_connection"}) {
            assertFalse(key, prefs.contains(key));
        }
        // A refusal must not start any activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutThePackageKeyTheButtonsDoNothing() {
        // Port 1 on localhost cannot be reached, so the clicks below get no reply.
        System.setProperty("panel.url", "http://127.0.0.1:1");
        Dialog before = ShadowDialog.getLatestDialog();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.settle();
        login.findViewById(R.id.btn_login).performClick();
        login.findViewById(R.id.btn_restore).performClick();
        TestSupport.settle();
        // assertSame proves that neither click showed a new dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        TestSupport.panel();
    }

    @Test
    public void aDeviceThatHoldsALoginOpensMain() {
        // Calling loggedIn again writes back the login keys that setUp removed.
        TestSupport.loggedIn(context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
