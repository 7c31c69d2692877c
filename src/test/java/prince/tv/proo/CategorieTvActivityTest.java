/*
 * Tests for the category screen. open stores tv_or_radio and the "KIDS" category list, passes a
 * bouquet id in the intent, builds the screen and lets it settle. press moves with the given keys
 * and then presses CENTER, returning the screen that opened. The checks cover that the carousel
 * wraps and that the chosen mode and each card's type decide the target screen and the extras.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategorieTvActivityTest {
    SharedPreferences prefs;
    CategorieTvActivity a;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
    }

    void open(String tvOrRadio, int bouquet) {
        // Both values are committed before the activity is built, because it reads them while
        // starting.
        prefs.edit().putString("tv_or_radio", tvOrRadio).putString("lesCategories", "KIDS").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategorieTvActivity.class);
        intent.putExtra("bouquet", bouquet);
        a = Robolectric.buildActivity(CategorieTvActivity.class, intent).setup().get();
        TestSupport.settle();
    }

    /** Presses the keys, then CENTER, and returns the screen that opened. */
    Intent press(int... keys) {
        for (int code : keys) {
            // Moves send key down and key up, but CENTER below sends only key down, so the tests
            // expect the choice to happen on key down.
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Each call removes the intent it returns, so a later press sees only its own screen.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void liveCategoriesOfTheBouquetWrapAndOpenLiveTv() {
        open("tv", 3);
        assertEquals(2, a.carousel_cat.getAdapter().getItemCount());
        // LEFT from the first card wraps to the last one, Kids TV, which is category 12.
        Intent live = press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(3, live.getIntExtra("bouquet", 0));
        assertEquals(12, live.getIntExtra("categorie", 0));
        assertEquals("Kids TV", live.getStringExtra("categorie_name"));
        // RIGHT from Kids TV wraps back to the first card, category 10.
        assertEquals(10, press(KeyEvent.KEYCODE_DPAD_RIGHT).getIntExtra("categorie", 0));
    }

    @Test
    public void kidsCategoriesOpenByTheirType() {
        open("kids", 0);
        Intent live = press();
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(12, live.getIntExtra("categorie", 0));
        // The second kids card opens films from bouquet 32 and stores "movie". The third opens
        // bouquet 42 and stores "series".
        Intent movies = press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(FilmMainActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals(32, movies.getIntExtra("bouquet", 0));
        assertEquals("movie", prefs.getString("movie_or_series", ""));
        Intent series = press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(42, series.getIntExtra("bouquet", 0));
        assertEquals("series", prefs.getString("movie_or_series", ""));
    }

    @Test
    public void radioCategoriesOpenLiveTv() {
        open("radio", 0);
        Intent radio = press();
        assertEquals(LiveTvActivity.class.getName(), radio.getComponent().getClassName());
        // In radio mode the first card opens the live screen with bouquet 50 and category 20.
        assertEquals(50, radio.getIntExtra("bouquet", 0));
        assertEquals(20, radio.getIntExtra("categorie", 0));
        assertEquals("Radio FM", radio.getStringExtra("categorie_name"));
    }

    @Test
    public void liveCategoriesOpenWhenThePanelGaveNoBackground() {
        prefs.edit().remove("Backback_live").commit(); // no "back_live" among the panel's resources
        open("tv", 3);
        assertEquals(2, a.carousel_cat.getAdapter().getItemCount()); // Nationales, Kids TV
    }
}
