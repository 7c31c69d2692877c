/*
 * Checks NewSeriesListActivity for movies and series: the category list, grid contents by category
 * and by search, opening an item, and removal by long press in the history. shown() joins each
 * adapter row's text with a trailing comma. films() picks whichever grid id the layout has.
 * click() clicks a row and settles, next() checks the next started screen, and opened() reads the
 * id of the Film or Serie it was given.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Serie;

@RunWith(RobolectricTestRunner.class)
public class NewSeriesListActivityTest {
    SharedPreferences prefs;

    static SharedPreferences loggedIn() {
        return TestSupport.loggedIn(RuntimeEnvironment.getApplication());
    }

    /** The names a grid or list shows, each followed by a comma. */
    static String shown(Activity a, int listId, int textId) {
        AdapterView<?> list = a.findViewById(listId);
        StringBuilder s = new StringBuilder();
        // A grid with no adapter yields an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText()).append(',');
        }
        return s.toString();
    }

    /** The titles the film/series grid shows. */
    static String films(Activity a) {
        // Whichever of the two grid ids exists in the layout is used.
        return shown(a, a.findViewById(R.id.lesFilms) != null ? R.id.lesFilms : R.id.lesFilmsRec, R.id.nom_film);
    }

    static void click(Activity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestSupport.settle();
    }

    static Intent next(Activity a, Class<?> screen) {
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The id of the film or series the next started screen was given. */
    static int opened(Activity a, Class<?> screen) {
        Intent started = next(a, screen);
        // Only FilmActivity is read as a Film; any other screen is read as a Serie.
        return screen == FilmActivity.class ? ((Film) started.getSerializableExtra("film")).getId()
                : ((Serie) started.getSerializableExtra("serie")).getId();
    }

    @Before
    public void setUp() {
        prefs = loggedIn();
    }

    NewSeriesListActivity open(String type) {
        prefs.edit().putString("movie_or_series", type).commit();
        NewSeriesListActivity a = Robolectric.buildActivity(NewSeriesListActivity.class).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void moviesByCategoryAndSearch() {
        NewSeriesListActivity a = open("movie");
        // Nouveaux, Historique and Ma Liste come before the panel's categories, so index 3 is
        // Action.
        assertEquals("Nouveaux,Historique,Ma Liste,Action,Comedie,Animation,", shown(a, R.id.lstCategorie, R.id.name_cat));
        assertEquals("Space Kids,Little Fox,Funny Business,Happy Days,Night Chase,Desert Storm,", films(a));
        click(a, R.id.lstCategorie, 3);
        assertEquals("Desert Storm,Night Chase,", films(a));
        // The second Action film, Night Chase, opens with id 302.
        click(a, R.id.lesFilms, 1);
        assertEquals(302, opened(a, FilmActivity.class));

        EditText search = a.findViewById(R.id.searchView);
        search.setText("fox");
        // "fox" finds Little Fox. A one-letter query leaves the Action category's list shown
        // instead of a search result.
        TestSupport.settle();
        assertEquals("Little Fox,", films(a));
        search.setText("f");
        assertEquals("Desert Storm,Night Chase,", films(a));
    }

    @Test
    public void historyLongPressRemovesTheSeries() {
        // Removing 403 keeps the stored 1403.
        prefs.edit().putString("historiqueSerie", "1403,401,403,").putString("favorisSerie", "402,").commit();
        NewSeriesListActivity a = open("series");
        AdapterView<?> grid = a.findViewById(R.id.lesFilms);
        // In the series history, delete info is shown, and items appear in reverse stored order
        // (403, then 401). The stored 1403 is not shown.
        click(a, R.id.lstCategorie, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.info_delete).getVisibility());
        assertEquals("Robot Friends,The Valley,", films(a));
        // The long press on the first item removes only "403,", leaving "1403,".
        grid.getChildAt(0).performLongClick();
        assertEquals("1403,401,", prefs.getString("historiqueSerie", ""));
        assertEquals("The Valley,", films(a));

        // In Ma Liste the delete info is hidden, and the long press leaves the favourite 402
        // shown; clicking it opens it.
        click(a, R.id.lstCategorie, 2);
        assertEquals(View.GONE, a.findViewById(R.id.info_delete).getVisibility());
        grid.getChildAt(0).performLongClick();
        assertEquals("Case Files,", films(a));
        click(a, R.id.lesFilms, 0);
        assertEquals(402, opened(a, SerieActivity.class));

        // The movie history works the same way: 301 is removed, 1301 stays, and the grid ends up
        // empty.
        prefs.edit().putString("historiqueFilm", "1301,301,").commit();
        a = open("movie");
        click(a, R.id.lstCategorie, 1);
        ((AdapterView<?>) a.findViewById(R.id.lesFilms)).getChildAt(0).performLongClick();
        assertEquals("1301,", prefs.getString("historiqueFilm", ""));
        assertEquals("", films(a));
    }
}
