/*
 * Checks that SearchFilmActivity filters titles by typed text within the category passed as
 * id_categorie_from, for both movies and series. It uses NewSeriesListActivityTest's helpers to
 * log in, read the listed titles, click a row and read the id of the screen opened. open sets
 * movie_or_series before building, so the activity reads it when created.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static prince.tv.proo.NewSeriesListActivityTest.click;
import static prince.tv.proo.NewSeriesListActivityTest.films;
import static prince.tv.proo.NewSeriesListActivityTest.opened;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchFilmActivityTest {

    SearchFilmActivity open(String type, String from) {
        NewSeriesListActivityTest.loggedIn().edit().putString("movie_or_series", type).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFilmActivity.class);
        return Robolectric.buildActivity(SearchFilmActivity.class, intent.putExtra("id_categorie_from", from)).setup().get();
    }

    static String search(SearchFilmActivity a, String text) {
        ((EditText) a.findViewById(R.id.search)).setText(text);
        // settle waits for the search request and list update before the titles are read.
        TestSupport.settle();
        return films(a);
    }

    @Test
    public void searchInTheCategoryAndEmptyClears() {
        SearchFilmActivity a = open("movie", "30");
        // "Happy Days" belongs to category 31, so it is not found in 30; "CHASE" matches "Night
        // Chase", so matching ignores case.
        assertEquals("", search(a, "happy"));
        assertEquals("Night Chase,", search(a, "CHASE"));
        click(a, R.id.lesFilms, 0);
        assertEquals(302, opened(a, FilmActivity.class));
        // An empty query clears the list rather than listing the whole category.
        assertEquals("", search(a, ""));
    }

    @Test
    public void seriesSearchAllAndCategoryZeroSearchesNothing() {
        SearchFilmActivity a = open("series", "All");
        assertEquals("Robot Friends,", search(a, "robot"));
        click(a, R.id.lesFilms, 0);
        assertEquals(403, opened(a, SerieActivity.class));
        // "All" searches every category, while category "0" finds nothing even for a title that
        // exists.
        assertEquals("", search(open("series", "0"), "robot"));
    }
}
