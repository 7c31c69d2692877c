/*
 * Tests for the film bouquet carousel in movie mode. open builds the screen and lets it settle,
 * press sends key-down events, and answer presses CENTER and submits a password. The tests check
 * which screen each card opens and that a Favorites card ("My List") comes first when favorisFilm
 * is set. They also check that the locked Films Kids card stores the first password typed and then
 * accepts only that one. A further test checks that focus stays on the same card when Favorites
 * appears or disappears on resume.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static prince.tv.proo.NewSeriesListActivityTest.next;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilmBouquetActivityTest {
    SharedPreferences prefs;
    FilmBouquetActivity a;
    ActivityController<FilmBouquetActivity> c;

    @Before
    public void setUp() {
        prefs = NewSeriesListActivityTest.loggedIn();
        // Movie mode is stored before any test opens the screen.
        prefs.edit().putString("movie_or_series", "movie").commit();
    }

    void open() {
        c = Robolectric.buildActivity(FilmBouquetActivity.class).setup();
        a = c.get();
        TestSupport.settle();
    }

    /**
     * Only key-down events are sent, so these tests expect the screen to act on key down.
     */
    void press(int... keys) {
        for (int key : keys) {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** CENTER, then the password typed into the dialog and OK; returns the dialog's title. */
    String answer(String password) {
        // answer presses CENTER itself, so the caller must first move to the locked card.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(password);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void bouquetsOpenTheirScreens() {
        open();
        // récemment ajouté, Films, Films Kids; the locked ones come from AP(2).
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.carouselBV)).getAdapter().getItemCount());
        // The last stored locked bouquet, at index nbr_b_code - 1, is 6: Films Kids.
        assertEquals(6, prefs.getInt("b" + (prefs.getInt("nbr_b_code", 0) - 1), 0));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent main = next(a, FilmMainActivity.class);
        // The recently added bouquet is 1 and opens the main film screen. One step right, Films
        // (bouquet 5) opens the category screen.
        assertEquals(1, main.getIntExtra("bouquet", 0));
        assertEquals("récemment ajouté", main.getStringExtra("categorie_name"));
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(5, next(a, FilmCatActivity.class).getIntExtra("bouquet", 0));

        prefs.edit().putString("favorisFilm", "301,").commit();
        open();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // With a favourite stored, the reopened carousel starts with My List.
        assertEquals("My List", next(a, FilmMainActivity.class).getStringExtra("categorie_name"));
    }

    @Test
    public void lockedBouquetWantsThePassword() {
        open();
        // LEFT wraps from the first card to the last, the locked Films Kids.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        // No password yet: the first one typed becomes it, and nothing opens.
        assertEquals("Nouveau Mot de Passe : ", answer("1234"));
        assertEquals("1234", prefs.getString("c", null));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Entrez votre Mot de Passe : ", answer("123"));
        assertEquals("Mot de passe Incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        answer("1234");
        // The stored password finally opens bouquet 6.
        assertEquals(6, next(a, FilmCatActivity.class).getIntExtra("bouquet", 0));
    }

    @Test
    public void keysKeepTheBouquetAndReachTheLastWhenFavoritesComeAndGoOnReturn() {
        open();
        prefs.edit().putString("favorisFilm", "101,").commit();
        c.pause().resume();
        press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT); // Favorites, then Films Kids, the last, locked
        prefs.edit().putString("favorisFilm", "").commit();
        c.pause().resume();
        // Without Favorites there are three cards, and the focus must still be on Films Kids, now
        // again the last card.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.carouselBV)).getAdapter().getItemCount());
        assertEquals("Nouveau Mot de Passe : ", answer("1234"));
        prefs.edit().putString("favorisFilm", "101,").commit();
        c.pause().resume();
        // The favourite is back, so there are four cards.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.carouselBV)).getAdapter().getItemCount());
        press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT); // wraps to Favorites and back
        // The entry title shows that the password stored at the earlier prompt persists, and that
        // the focus returned to the locked card.
        assertEquals("Entrez votre Mot de Passe : ", answer("123"));
    }
}
