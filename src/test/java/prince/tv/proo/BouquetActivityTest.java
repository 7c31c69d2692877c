/*
 * Tests for the bouquet carousel. Each test opens the screen after TestSupport.loggedIn prepares
 * the preferences and lets pending work settle. It then drives the screen with D-pad keys and
 * checks started intents, password dialogs and preferences. A Favorites card comes first when
 * favChannel is non-empty, the keys wrap around both ends, and Sport asks for a password. The
 * first password typed there is stored under "c", and after that only that password opens the
 * bouquet.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BouquetActivityTest {
    SharedPreferences prefs;
    BouquetActivity a;
    ActivityController<BouquetActivity> c;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
    }

    void open() {
        // The controller is kept so a test can pause and resume this same activity.
        c = Robolectric.buildActivity(BouquetActivity.class).setup();
        a = c.get();
        // Settling lets the carousel fill before its items are counted.
        TestSupport.settle();
    }


    Intent started() {
        // Returns the next recorded intent and removes it, or returns null when nothing was opened
        // since the last call.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Types the password into the dialog that CENTER opened, presses the button, returns the title. */
    String answer(String password, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(password);
        dialog.getButton(button).performClick();
        // Idling runs the work queued by the click before the title and preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void favoritesFirstThenTheBouquetsOpenTheirScreens() {
        prefs.edit().putString("favChannel", "101,104,").putString("tv_or_radio", "radio").commit();
        open();
        // The three cards are Favorites plus the General and Sport bouquets.
        assertEquals(3, a.carouselView.getAdapter().getItemCount());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent fav = started();
        assertEquals(LiveTvActivity.class.getName(), fav.getComponent().getClassName());
        // Favorites is opened with bouquet -1, and tv_or_radio is reset to "tv" even though the
        // test stored "radio".
        assertEquals(-1, fav.getIntExtra("bouquet", 0));
        assertEquals("Favorites", fav.getStringExtra("categorie_name"));
        assertEquals("tv", prefs.getString("tv_or_radio", ""));
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent general = started();
        assertEquals(CategorieTvActivity.class.getName(), general.getComponent().getClassName());
        // 3 is General's bouquet id; the category screen built from this intent gets it.
        assertEquals(3, general.getIntExtra("bouquet", 0));
        CategorieTvActivity cats = Robolectric.buildActivity(CategorieTvActivity.class, general).setup().get();
        TestSupport.settle();
        assertEquals(2, cats.carousel_cat.getAdapter().getItemCount()); // Nationales, Kids TV: live, not radio
    }

    @Test
    public void keysFollowTheListWhenFavoritesAreGoneOnReturn() {
        prefs.edit().putString("favChannel", "101,").commit();
        open();
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT); // wraps from Favorites to Sport, the last
        prefs.edit().putString("favChannel", "").commit();
        // Resuming rebuilds the list without Favorites, and the focus must stay on Sport.
        c.pause().resume();
        assertEquals(2, a.carouselView.getAdapter().getItemCount());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER); // still Sport, which is locked
        // The title shows that no password is stored yet. The negative button leaves it that way.
        assertEquals("Nouveau Mot de Passe : ", answer("1234", DialogInterface.BUTTON_NEGATIVE));
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT); // wraps from Sport, now the last, to General
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(3, started().getIntExtra("bouquet", 0));
    }

    @Test
    public void lockedBouquetTakesTheFirstPasswordTypedThenOnlyThatOne() {
        prefs.edit().putString("tv_or_radio", "radio").commit();
        open();
        // Opening the screen records two entries in nbr_b_code.
        assertEquals(2, prefs.getInt("nbr_b_code", 0));
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT); // wraps from General to Sport, which is locked
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Nouveau Mot de Passe : ", answer("1234", DialogInterface.BUTTON_NEGATIVE));
        // Cancelling the first dialog stores no password.
        assertNull(prefs.getString("c", null));
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        answer("1234", DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234", prefs.getString("c", null));
        // Setting the password only stores it; nothing is opened.
        assertNull(started());

        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // A wrong password keeps the entry title, shows a toast and opens nothing.
        assertEquals("Entrez votre Mot de Passe : ", answer("123", DialogInterface.BUTTON_POSITIVE));
        assertEquals("Mot de passe Incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        answer("1234", DialogInterface.BUTTON_POSITIVE);
        Intent sport = started();
        assertEquals(CategorieTvActivity.class.getName(), sport.getComponent().getClassName());
        // Sport is bouquet 4. Opening it resets tv_or_radio to "tv".
        assertEquals(4, sport.getIntExtra("bouquet", 0));
        assertEquals("tv", prefs.getString("tv_or_radio", ""));
    }

    @Test
    public void opensWithItsBouquetsWhenThePanelGaveNoBackground() {
        prefs.edit().remove("Backback_live").commit(); // no "back_live" among the panel's resources
        open();
        assertEquals(2, a.carouselView.getAdapter().getItemCount()); // General, Sport
    }
}
