/*
 * Robolectric tests for the category grid screen FilmMainActivity. setUp gives each test the
 * logged-in preferences. open() stores the movie or series choice, passes bouquet and
 * categorie_name extras, and settles pending requests so the checks can read the grid. The tests
 * cover a normal category, the ids 2 and 1 for series, and the error dialog raised when panel.url
 * points at a closed port. The last test changes the panel.url system property and calls
 * TestSupport.panel() in finally before any other test runs.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static prince.tv.proo.NewSeriesListActivityTest.click;
import static prince.tv.proo.NewSeriesListActivityTest.films;
import static prince.tv.proo.NewSeriesListActivityTest.opened;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilmMainActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = NewSeriesListActivityTest.loggedIn();
    }

    FilmMainActivity open(String type, int bouquet) {
        prefs.edit().putString("movie_or_series", type).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmMainActivity.class);
        // The categorie_name extra feeds the header, which the first test expects as "Movies
        // Action", with two spaces.
        intent.putExtra("bouquet", bouquet).putExtra("categorie_name", "Action");
        FilmMainActivity a = Robolectric.buildActivity(FilmMainActivity.class, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void categoryGridOpensTheFilm() {
        FilmMainActivity a = open("movie", 30);
        assertEquals("Movies  Action", ((TextView) a.findViewById(R.id.txt_Movies)).getText().toString());
        assertEquals("Desert Storm,Night Chase,", films(a));
        click(a, R.id.lesFilms, 1);
        assertEquals(302, opened(a, FilmActivity.class));
        // CheckUExp asked the panel on opening; the stand-in answers "expired".
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("Abonnement Exipré", ((TextView) check.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void idsTwoAndOneAreMyListAndNewest() {
        // favorisSerie holds saved series ids as a comma-terminated list. With id 2 the grid shows
        // only those ids, here just 403.
        prefs.edit().putString("favorisSerie", "403,").commit();
        FilmMainActivity a = open("series", 2);
        assertEquals("Robot Friends,", films(a));
        click(a, R.id.lesFilms, 0);
        assertEquals(403, opened(a, SerieActivity.class));
        // Id 1 lists the newest series, three of them with this data.
        assertEquals("Robot Friends,Case Files,The Valley,", films(open("series", 1)));
    }

    @Test
    public void aFailedRequestShowsTheServerError() throws Exception {
        // Port 1 on localhost refuses connections, so every request fails and an error dialog is
        // expected for both types.
        System.setProperty("panel.url", "http://127.0.0.1:1");
        try {
            for (String type : new String[]{"movie", "series"}) {
                // The previous latest dialog is kept so that assertNotSame proves a new one was
                // shown for this type.
                Dialog before = ShadowDialog.getLatestDialog();
                open(type, 30);
                Dialog error = ShadowDialog.getLatestDialog();
                assertNotSame(before, error);
                assertTrue(error.isShowing());
                assertEquals("Erreur du serveur", ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            }
            // leaving before the failure arrives shows nothing on the finished screen
            Dialog before = ShadowDialog.getLatestDialog();
            // The bound socket never answers, so the request stays pending while the activity
            // finishes. Try-with-resources closes the socket only after finish(), so any failure
            // comes after the screen is gone.
            try (ServerSocket silent = new ServerSocket(0)) {
                System.setProperty("panel.url", "http://127.0.0.1:" + silent.getLocalPort());
                Robolectric.buildActivity(FilmMainActivity.class).setup().get().finish();
            }
            TestSupport.settle();
            // The same latest dialog means no error dialog was raised for the finished activity.
            assertSame(before, ShadowDialog.getLatestDialog());
        } finally {
            TestSupport.panel();
        }
    }
}
