/*
 * Checks SerieActivity, run on a 1280×720 dp screen configuration. It shows series 401's details,
 * loads its seasons from the panel, lists a season's episodes, and starts the player with the
 * whole season list and the chosen positions. It records history and favourites in preferences,
 * and its continue button reopens the episode with saved progress. open builds the Serie, launches
 * with it and settles so the seasons have loaded.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prince.tv.proo.Loading.EpisodesDB;
import prince.tv.proo.Model.Season;
import prince.tv.proo.Model.Serie;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class SerieActivityTest {
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
    }

    /** Series 401 of the stand-in's data, its two seasons loaded. */
    SerieActivity open() {
        // The id 401 decides which seasons are requested from the panel; of the other fields only
        // the title is checked.
        Serie serie = new Serie(401, "The Valley", 40, "", "", "Drame", "Three families share one valley.",
                "8.0", "Eva Lind", "2020-03-01", "", "trailer401");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieActivity.class);
        intent.putExtra("serie", serie);
        SerieActivity a = Robolectric.buildActivity(SerieActivity.class, intent).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void listsSeasonsAndAnEpisodeOpensThePlayer() throws Exception {
        SerieActivity a = open();
        RecyclerView seasons = a.findViewById(R.id.season_list);
        RecyclerView episodes = a.findViewById(R.id.episode_list);
        assertEquals("The Valley", ((TextView) a.findViewById(R.id.titre_film)).getText().toString());
        assertEquals(2, seasons.getAdapter().getItemCount());
        // The label is built from the season count: 2 gives "2 Saisons".
        assertEquals("2 Saisons", ((TextView) a.findViewById(R.id.season_nbr)).getText().toString());
        // The first season starts selected, so its two episodes are listed.
        assertEquals(2, episodes.getAdapter().getItemCount());

        // Row 1 is season 2; idling lets the episode list refill before its row 1 (id 4022) is
        // clicked.
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(a).getNextStartedActivity();
        // An episode opens VlcplayerActivity here.
        assertEquals(VlcplayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("serie", started.getStringExtra("action"));
        assertEquals(1, started.getIntExtra("pos_season", -1));
        assertEquals(1, started.getIntExtra("pos_episode", -1));
        assertEquals(TestSupport.panel().url() + "/series/demo/demo/4022.mp4", started.getStringExtra("source"));
        assertEquals("The Valley", started.getStringExtra("name"));
        // The whole list goes as a Serializable extra, so the player can move between seasons;
        // season index 1 starts with 4021.
        List<Season> list = (List<Season>) started.getSerializableExtra("season");
        assertEquals(4021, list.get(1).getEpisodes()[0].getId_s());
        // Playing an episode records the series id in history, in the same comma-terminated form
        // as favourites.
        assertEquals("401,", prefs.getString("historiqueSerie", ""));

        a.findViewById(R.id.fav).performClick();
        assertEquals("401,", prefs.getString("favorisSerie", ""));
    }

    @Test
    public void continuerResumesTheLastEpisodeWithProgress() throws Exception {
        // 4021 is season 2 episode 1, so resuming gives zero-based positions 1 and 0.
        new EpisodesDB(RuntimeEnvironment.getApplication()).SaveProgressEpisode(4021, 120, 600);
        SerieActivity a = open();
        a.findViewById(R.id.continuer).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("pos_season", -1));
        assertEquals(0, started.getIntExtra("pos_episode", -1));
    }
}
