/*
 * Opens MainActivity in setUp and drives the overlays that home menu entries open: the Radio
 * carousel, the Kids carousel of typed categories, and the Replay grid with its timeshift dialog.
 * menu(name) scrolls the menu to the named entry, idles so its holder exists, and clicks its
 * btn_menu. started() returns the next started intent, or null. tearDown puts back the default
 * time zone that the timeshift test changes.
 */
package prince.tv.proo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
    SharedPreferences prefs;
    MainActivity a;
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = TestSupport.loggedIn(context);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Clicks the home menu entry with that name. */
    void menu(String name) {
        for (int i = 0; i < a.listMenu.size(); i++) {
            if (a.listMenu.get(i).getName().equals(name)) {
                // The scroll and the 100 ms idle make the row exist before
                // findViewHolderForAdapterPosition is asked for it.
                a.menuPrincipal.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView.ViewHolder holder = a.menuPrincipal.findViewHolderForAdapterPosition(i);
                holder.itemView.findViewById(R.id.btn_menu).performClick();
            }
        }
        TestSupport.settle();
    }


    Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void radioAfterTimeshiftShowsItsCarouselAndOpensTheRadioCategory() {
        menu("Replay");
        // BACK closes the Replay overlay before Radio is opened, and the checks confirm the
        // timeshift grid does not stay visible.
        TestSupport.press(a, KeyEvent.KEYCODE_BACK);
        menu("Radio");
        assertEquals(View.VISIBLE, a.carousel_cat.getVisibility());
        assertEquals(View.GONE, a.timeShiftView.getVisibility());
        assertEquals("radio", prefs.getString("tv_or_radio", ""));
        // CENTER opens the first radio category in LiveTvActivity, with bouquet 50 and category
        // 20.
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent radio = started();
        assertEquals(LiveTvActivity.class.getName(), radio.getComponent().getClassName());
        assertEquals(50, radio.getIntExtra("bouquet", 0));
        assertEquals(20, radio.getIntExtra("categorie", 0));
        assertEquals("Radio FM", radio.getStringExtra("categorie_name"));
    }

    @Test
    public void typedMenuCategoriesWrapAndOpenByType() {
        menu("Kids");
        // Kids shows 3 categories. CENTER opens the first, a live one (category 12). LEFT from the
        // first wraps to the last, a series category, which opens FilmMainActivity with bouquet
        // 42.
        assertEquals(3, a.carousel_cat.getAdapter().getItemCount());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent live = started();
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(12, live.getIntExtra("categorie", 0));
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent series = started();
        assertEquals(FilmMainActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(42, series.getIntExtra("bouquet", 0));
        assertEquals("series", prefs.getString("movie_or_series", ""));
    }

    /**
     * The dialog takes only a moment after now - 48 h and before now, to the minute. The zone is
     * set so that it is about noon here: a minute either side stays on the same day.
     */
    @Test
    public void timeshiftDialogTakesOnlyTheLast48Hours() throws InterruptedException {
        while (System.currentTimeMillis() / 1000 % 60 > 50) Thread.sleep(500);
        // The UTC hour is taken from epoch time, and a zone of 12 minus that hour is set, so local
        // time is near noon. For example, 15 UTC gives "GMT-03", which is 12 local. The wait above
        // leaves at least about ten seconds before the minute changes.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        menu("Replay");
        assertEquals(View.VISIBLE, a.timeShiftView.getVisibility());
        // The grid holds 3 channels. RIGHT moves to the second, and CENTER opens its dialog, whose
        // stream id is 102.
        assertEquals(3, a.timeShiftView.getCount());
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        TestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        Calendar now = Calendar.getInstance();
        // Exactly 48 h ago is refused and a minute later is accepted; now is accepted and a minute
        // ahead is refused.
        assertEquals(false, watch(dialog, now, -2, 0));
        assertEquals(true, watch(dialog, now, -2, 1));
        assertEquals(true, watch(dialog, now, 0, 0));
        assertEquals(false, watch(dialog, now, 0, 1));
    }

    /** Chooses now + days + minutes in the dialog, presses Watch and tells whether it played. */
    boolean watch(AlertDialog dialog, Calendar now, int days, int minutes) {
        // A clone keeps the shared now unchanged across the four calls.
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.DATE, days);
        c.add(Calendar.MINUTE, minutes);
        // The month gets 1 added because Calendar months start at 0. The day parts are not padded,
        // while the hour and minute have two digits, to match the spinner items.
        String day = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        String hour = String.format("%02d", c.get(Calendar.HOUR_OF_DAY));
        String minute = String.format("%02d", c.get(Calendar.MINUTE));
        choose(dialog.findViewById(R.id.spDay), day);
        choose(dialog.findViewById(R.id.spHour), hour);
        choose(dialog.findViewById(R.id.spMinute), minute);
        dialog.findViewById(R.id.btnWatch).performClick();
        Intent play = started();
        // The error message is shown exactly when nothing was started.
        assertEquals(play == null ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.Error_msg).getVisibility());
        if (play != null) {
            assertEquals(PlayTimeShiftActivity.class.getName(), play.getComponent().getClassName());
            // The start date is sent as the day, a colon, the hour, a dash and the minute.
            assertEquals(day + ":" + hour + "-" + minute, play.getStringExtra("startDate"));
            assertEquals(102, play.getIntExtra("id_stream", 0));
        }
        return play != null;
    }

    static void choose(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Only a matching item is selected, so a missing value fails the check below.
            if (spinner.getItemAtPosition(i).toString().equals(value)) spinner.setSelection(i);
        }
        assertEquals(value, spinner.getSelectedItem().toString());
    }
}
