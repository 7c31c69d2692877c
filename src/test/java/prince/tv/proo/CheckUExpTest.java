/*
 * Checks the subscription check on a settings screen with a logged-in user. After constructing the
 * check and letting work settle, the screen must show an "Abonnement Exipré" dialog that cannot be
 * cancelled. Its neutral button removes the login keys and starts the login screen as a fresh
 * task.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prince.tv.proo.Model.CheckUExp;

@RunWith(RobolectricTestRunner.class)
public class CheckUExpTest {

    @Test
    public void anExpiredSubscriptionEndsTheLogin() {
        SharedPreferences prefs = TestSupport.loggedIn(RuntimeEnvironment.getApplication());
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Constructing the check is enough to start it; the instance is not kept.
        new CheckUExp(screen, prefs);
        // Settling lets the check finish so its dialog exists before it is read.
        TestSupport.settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Abonnement Exipré", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling runs the button's handler before the preferences and the started intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : new String[]{"id_user", "date_exp", "codeUser", "nbr_connection"}) {
            assertFalse(key, prefs.contains(key));
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The equality requires exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
