/*
 * Robolectric tests for the category carousel screen FilmCatActivity. Each test stores a logged-in
 * session with a movie or series choice, starts the activity with a bouquet extra and lets pending
 * work settle before checking the carousel margin and the grid titles. The movie test moves the
 * carousel with DPAD_RIGHT, opens a film from the grid and follows DPAD_CENTER into
 * FilmMainActivity. The series test runs under a TV-sized qualifier, where the margin stays 0.
 * Grid, click and launch checks use helpers shared with NewSeriesListActivityTest.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static prince.tv.proo.NewSeriesListActivityTest.click;
import static prince.tv.proo.NewSeriesListActivityTest.films;
import static prince.tv.proo.NewSeriesListActivityTest.next;
import static prince.tv.proo.NewSeriesListActivityTest.opened;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FilmCatActivityTest {

    /**
     * Stores the type before the activity is built, because the screen reads movie_or_series when
     * it is created. setup() runs create through resume, and settle lets the loads finish before
     * the grid is read.
     */
    FilmCatActivity open(String type, int bouquet) {
        NewSeriesListActivityTest.loggedIn().edit().putString("movie_or_series", type).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmCatActivity.class);
        FilmCatActivity a = Robolectric.buildActivity(FilmCatActivity.class, intent.putExtra("bouquet", bouquet)).setup().get();
        TestSupport.settle();
        return a;
    }

    /** The phone layout pulls the carousel up by 50 px once the categories are in. */
    static int carouselTop(FilmCatActivity a) {
        return ((ViewGroup.MarginLayoutParams) a.findViewById(R.id.carouselvod).getLayoutParams()).topMargin;
    }

    @Test
    public void phoneCarouselReloadsTheGrid() {
        FilmCatActivity a = open("movie", 5);
        assertEquals(-50, carouselTop(a));
        assertEquals("Desert Storm,Night Chase,", films(a));
        // DPAD_RIGHT moves the carousel to the next category, and that reloads the grid. The
        // settle call is needed before the new titles can be read.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        TestSupport.settle();
        assertEquals("Happy Days,Funny Business,", films(a));
        click(a, R.id.lesFilmsRec, 1);
        assertEquals(304, opened(a, FilmActivity.class));
        // DPAD_CENTER opens the selected category in FilmMainActivity and passes its bouquet id
        // and name.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent main = next(a, FilmMainActivity.class);
        assertEquals(31, main.getIntExtra("bouquet", 0));
        assertEquals("Comedie", main.getStringExtra("categorie_name"));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-xhdpi")
    public void tvLayoutForSeries() {
        FilmCatActivity a = open("series", 7);
        // The w960dp qualifier selects the TV layout, which leaves the carousel margin untouched.
        assertEquals(0, carouselTop(a));
        assertEquals("The Valley,", films(a));
        click(a, R.id.lesFilmsRec, 0);
        assertEquals(401, opened(a, SerieActivity.class));
    }
}
