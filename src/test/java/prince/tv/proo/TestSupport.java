package prince.tv.proo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import panel.PanelServer;

/**
 * What the tests share: the panel stand-in, the state that the splash and a login leave behind,
 * and waiting for the stand-in's replies.
 */
public final class TestSupport {
    static PanelServer server;

    private TestSupport() {
    }

    /** Starts the panel stand-in once and points the app's requests at it. */
    public static synchronized PanelServer panel() {
        if (server == null) {
            try {
                server = PanelServer.start(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("panel.url", server.url());
        return server;
    }

    /**
     * The preferences that SplashActivity (run against the stand-in) and a successful login
     * leave: the login itself is written here, as the stand-in never grants one.
     */
    public static SharedPreferences loggedIn(Context context) {
        panel();
        SharedPreferences prefs = context.getSharedPreferences(SplashActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        if (!prefs.contains("m1")) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            settle();
            splash.pause().stop().destroy();
        }
        prefs.edit()
                .putInt("id_user", 7)
                .putString("date_exp", "31-12-2099 00:00")
                .putString("codeUser", "demo")
                .putString("PW", "demo")
                .putInt("nbr_connection", 1)
                .putString("player", "EXO")
                .commit();
        return prefs;
    }

    /**
     * Runs what the main looper has due until nothing new has come for a while, so that replies
     * from the stand-in (delivered on the main looper) and the requests they start are done.
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        long last = start;
        while (System.currentTimeMillis() - last < 1000 && System.currentTimeMillis() - start < 10000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                last = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A key pressed and released on the remote. */
    public static void press(Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}
