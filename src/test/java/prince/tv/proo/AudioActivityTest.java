/*
 * Robolectric tests for the audio screen, driven by remote keys instead of touch. Setup stores
 * "music" as the music-or-Quran choice, leaves touch mode so focus acts as it does on a TV, builds
 * the activity and focuses the Quran card. Each test checks which card's overlay and elevation
 * mark the focus, presses CENTER, then reads the started screen and the preferences written.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {
    SharedPreferences prefs;
    AudioActivity a;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsPr", Context.MODE_PRIVATE);
        // commit writes at once, so the value exists before the activity is built. The radio test
        // relies on it staying "music".
        prefs.edit().putString("music_or_quran", "music").commit();
        // A TV's remote, not a touch screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        a = Robolectric.buildActivity(AudioActivity.class).setup().get();
        // The Quran test presses CENTER without moving, so focus has to start on this card.
        a.btn_quran.requestFocus();
    }


    String opened() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next screen
        // opened.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void quranCardSavesItsChoiceAndOpensTheAudioScreen() {
        assertEquals(View.GONE, a.filter_quran.getVisibility());
        assertEquals(View.VISIBLE, a.filter_radio.getVisibility());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(mp3Activity.class.getName(), opened());
        assertEquals("quran", prefs.getString("music_or_quran", ""));
    }

    @Test
    public void radioCardTakesTheFocusAndOpensRadioCategories() {
        // What the window does with DPAD_RIGHT.
        a.btn_quran.focusSearch(View.FOCUS_RIGHT).requestFocus();
        assertTrue(a.btn_radio.hasFocus());
        assertEquals(View.GONE, a.filter_radio.getVisibility());
        assertEquals(View.VISIBLE, a.filter_quran.getVisibility());
        // The focused card is raised to 8 while the other stays flat at 0.
        assertEquals(8f, a.image_radio.getElevation(), 0f);
        assertEquals(0f, a.image_quran.getElevation(), 0f);
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(CategorieTvActivity.class.getName(), opened());
        assertEquals("radio", prefs.getString("tv_or_radio", ""));
        assertEquals("music", prefs.getString("music_or_quran", ""));
    }
}
