/*
 * Checks mp3Activity in music and Quran modes. open() stores music_or_quran and launches the
 * screen. menu reads a side-menu entry's name, and pick clicks an entry and returns the grid it
 * fills. rowPlaysItsSecond checks the first row's size and that clicking its second item plays the
 * panel URL plus the given path through exoPlayer. The Quran test reaches the screen through
 * AudioActivity instead of open().
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prince.tv.proo.Model.Album;
import prince.tv.proo.Model.Artist;
import prince.tv.proo.Model.MenuItemAudio;

@RunWith(RobolectricTestRunner.class)
public class Mp3ActivityTest {
    SharedPreferences prefs;
    mp3Activity a;

    @Before
    public void setUp() {
        prefs = TestSupport.loggedIn(RuntimeEnvironment.getApplication());
    }

    void open(String musicOrQuran) {
        prefs.edit().putString("music_or_quran", musicOrQuran).commit();
        a = Robolectric.buildActivity(mp3Activity.class).setup().get();
        TestSupport.settle();
    }

    String menu(int position) {
        return ((MenuItemAudio) a.lst_menu.getItemAtPosition(position)).getName();
    }

    GridView pick(int position) {
        ListView list = a.lst_menu;
        // getView builds a fresh row view to pass as the clicked view, since rows of a list that
        // is not laid out may not exist.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestSupport.settle();
        return a.findViewById(R.id.Grid_view);
    }

    @Test
    public void latestMusicFillsTheRowAndATrackPlays() {
        open("music");
        assertEquals("Music", a.txt_quran_music.getText().toString());
        // Music has four side-menu entries; the Quran test expects three.
        assertEquals(4, a.lst_menu.getCount());
        assertEquals("Home", menu(1));
        assertEquals("Chansons les Plus récentes", ((TextView) a.findViewById(R.id.txt_1)).getText().toString());
        // The music row holds 3 tracks, and its second is "Track Two" at /music/2.mp3.
        rowPlaysItsSecond(3, "Track Two", "/music/2.mp3");
    }

    /** The row holds count items; a click on the second plays its path. */
    void rowPlaysItsSecond(int count, String name, String path) {
        RecyclerView row = a.findViewById(R.id.gridView_1);
        assertEquals(count, row.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = row.findViewHolderForAdapterPosition(1);
        assertEquals(name, ((TextView) second.itemView.findViewById(R.id.nom_audio)).getText().toString());
        second.itemView.performClick();
        assertEquals(TestSupport.panel().url() + path,
                a.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void artisteAndAlbumLoadTheirGrids() {
        open("music");
        // Entry 2 fills the grid with artists and entry 3 with albums, two of each.
        GridView grid = pick(2);
        assertEquals(2, grid.getCount());
        assertEquals("Artist One", ((Artist) grid.getItemAtPosition(0)).getName());
        grid = pick(3);
        assertEquals(2, grid.getCount());
        assertEquals("Album Two", ((Album) grid.getItemAtPosition(1)).getName());
    }

    @Test
    public void quranCardListsTheRecitationsAndTheClickedOnePlays() {
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class).setup().get();
        // The intent AudioActivity starts is reused to build mp3Activity, so Quran mode comes from
        // that path instead of from open().
        audio.btn_quran.performClick();
        a = Robolectric.buildActivity(mp3Activity.class, shadowOf(audio).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        assertEquals("Quran", a.txt_quran_music.getText().toString());
        assertEquals(3, a.lst_menu.getCount());
        assertEquals("Réciteur", menu(2));
        assertEquals("Récitations du Coran", ((TextView) a.findViewById(R.id.txt_1)).getText().toString());
        // The Quran row holds 2 recitations, and its second plays /quran/2.mp3.
        rowPlaysItsSecond(2, "Recitation Two", "/quran/2.mp3");
    }
}
