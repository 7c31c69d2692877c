/*
 * Checks that SeeAllActivity lists a category's items for movies and series and opens an item on
 * click. It also checks that the category is handed to the search screen, and that series category
 * 0 lists the ids in favorisSerie with the search button hidden. open stores the type, launches
 * with id and name extras, and settles before the test reads the list.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static prince.tv.proo.NewSeriesListActivityTest.click;
import static prince.tv.proo.NewSeriesListActivityTest.films;
import static prince.tv.proo.NewSeriesListActivityTest.opened;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = NewSeriesListActivityTest.loggedIn();
    }

    SeeAllActivity open(String type, int id) {
        prefs.edit().putString("movie_or_series", type).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllActivity.class);
        intent.putExtra("id_categorie", id).putExtra("nom_categorie", "Comedie");
        SeeAllActivity a = Robolectric.buildActivity(SeeAllActivity.class, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void categoryItemsAndItsSearch() {
        SeeAllActivity a = open("movie", 31);
        // The header joins a type label to nom_categorie, "Movies / " for movie.
        assertEquals("Movies / Comedie", ((TextView) a.findViewById(R.id.nom_categorie)).getText().toString());
        assertEquals("Happy Days,Funny Business,", films(a));
        click(a, R.id.lesFilms, 0);
        assertEquals(303, opened(a, FilmActivity.class));
        a.findViewById(R.id.btn_search).performClick();
        // The category travels to the search screen as the String "31", not an int.
        assertEquals("31", shadowOf(a).getNextStartedActivity().getStringExtra("id_categorie_from"));
    }

    @Test
    public void seriesAndMyList() {
        // The series request reads codeUser, which is stored as a String.
        assertEquals("Case Files,", films(open("series", 41)));
        // Favourites are a comma-terminated id list; 401 and 403 come back as their titles, in
        // that order.
        prefs.edit().putString("favorisSerie", "401,403,").commit();
        SeeAllActivity a = open("series", 0);
        // Category 0 is the favourites list, which hides the search button.
        assertEquals(View.GONE, a.findViewById(R.id.btn_search).getVisibility());
        assertEquals("The Valley,Robot Friends,", films(a));
    }
}
