/*
 * Tests for the film detail screen built from a Film passed in the intent. The checks cover the
 * shown texts and the actor list, which player the play button opens and the history it appends,
 * the trailer target, and the toggling of the favourites list. Preferences are written before the
 * screen opens, except the player choice that one test changes afterwards.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prince.tv.proo.Model.Film;

@RunWith(RobolectricTestRunner.class)
public class FilmActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // This is the same store the screen reads, so values written here reach it.
        prefs = context.getSharedPreferences("MyPrefsPr", Context.MODE_PRIVATE);
    }

    FilmActivity open() {
        // Film 42 has a stream URL, trailer key "yt42", director "Jean Réal", and two actors whose
        // names become the two actor list items.
        Film film = new Film(42, "Le Film", "http://127.0.0.1/movie/42.mp4", "", 3, "", "", "2020-05-01",
                "yt42", "Jean Réal", "Ann A, Bob B", "desc", "Un plot", "FR", "Drame", new String[0], "01:40:00", "7.5", "mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmActivity.class);
        intent.putExtra("film", film);
        // setup runs the screen through create, start and resume, so its views are filled.
        return Robolectric.buildActivity(FilmActivity.class, intent).setup().get();
    }

    String text(FilmActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFilm() {
        FilmActivity a = open();
        assertEquals("Le Film", text(a, R.id.titre_film));
        assertEquals("Drame", text(a, R.id.Cat_name));
        assertEquals("Un plot", text(a, R.id.description));
        assertEquals("7.5", text(a, R.id.rate));
        assertEquals("2020-05-01", text(a, R.id.release_date));
        assertEquals("01:40:00", text(a, R.id.time_film));
        assertEquals(true, text(a, R.id.casting).contains("Jean Réal"));
        assertEquals(2, a.lst_actor_movie.getAdapter().getItemCount());
    }

    @Test
    public void playOpensTheChosenPlayerAndWritesHistory() {
        // player_vod 1 selects the VLC player. The history "7," must become "7,42," after play.
        prefs.edit().putInt("player_vod", 1).putString("historiqueFilm", "7,").commit();
        FilmActivity a = open();
        a.findViewById(R.id.btn_play).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(VlcplayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/movie/42.mp4", started.getStringExtra("source"));
        assertEquals("film", started.getStringExtra("action"));
        assertEquals("Le Film", started.getStringExtra("name"));
        assertEquals(42, ((Film) started.getSerializableExtra("film")).getId());
        assertEquals("7,42,", prefs.getString("historiqueFilm", ""));

        // Here the player choice changes after the screen opened; the trailer still goes to
        // PlayFilmActivity with the trailer key as source.
        prefs.edit().putInt("player_vod", 0).commit();
        a.findViewById(R.id.trailer).performClick();
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayFilmActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("yt42", started.getStringExtra("source"));
    }

    @Test
    public void favouriteToggles() {
        // "142," contains the digits 42, but the toggle must treat 42 as absent and append "42,".
        // The second click must then remove only "42,".
        prefs.edit().putString("favorisFilm", "142,").commit();
        FilmActivity a = open();
        a.findViewById(R.id.fav).performClick();
        assertEquals("142,42,", prefs.getString("favorisFilm", ""));
        a.findViewById(R.id.fav).performClick();
        assertEquals("142,", prefs.getString("favorisFilm", ""));
    }
}
