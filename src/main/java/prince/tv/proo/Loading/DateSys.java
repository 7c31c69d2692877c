/*
 * Writes the current time, and for startTimeAndDate also the date, into TextViews using the
 * device's default locale. Each start method calls tick once. tick then reposts itself on the
 * main-looper handler every 1000 ms.
 */
package prince.tv.proo.Loading;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock shown on the screens: each start keeps its TextViews up to date once a second, until
 * their activity is destroyed.
 */
public class DateSys {
    Handler handler = new Handler(Looper.getMainLooper());

    public void startTimeAndDate(TextView time, TextView date) {
        tick(time, "HH:mm", date, "EEEE dd MMMM yyyy");
    }

    public void startTime(TextView time) {
        tick(time, "HH:mm", null, null);
    }

    public void startTimeWithSeconds(TextView time) {
        tick(time, "HH:mm:ss", null, null);
    }

    void tick(TextView time, String timeFormat, TextView date, String dateFormat) {
        // Checked first, so a destroyed screen gets neither an update nor a further post.
        if (time.getContext() instanceof Activity && ((Activity) time.getContext()).isDestroyed()) {
            return;
        }
        Date now = new Date();
        time.setText(new SimpleDateFormat(timeFormat, Locale.getDefault()).format(now));
        if (date != null) {
            date.setText(new SimpleDateFormat(dateFormat, Locale.getDefault()).format(now));
        }
        handler.postDelayed(() -> tick(time, timeFormat, date, dateFormat), 1000);
    }
}
