package prince.tv.proo;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays a channel's catch-up full screen from the moment chosen in MainActivity's time-shift
 * dialog ("startDate" as "yyyy-M-d:HH-mm", "id_stream"), on the EPG address's server.
 */
public class PlayTimeShiftActivity extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefsPr";
    /**
     * How many minutes of catch-up are asked for from the start.
     */
    static final int DURATION_MINUTES = 120;
    SharedPreferences sharedpreferences;
    PlayerView playerView;
    ExoPlayer exoPlayer;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_play_time_shift);
        playerView = findViewById(R.id.play);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String startDate = getIntent().getStringExtra("startDate");
        int idStream = getIntent().getIntExtra("id_stream", 0);

        Uri epg = Uri.parse(sharedpreferences.getString("XMLEPG", ""));
        String scheme = epg.getScheme();
        String host = epg.getHost();
        String customDns = sharedpreferences.getString("custom_dns", "");
        if (!customDns.isEmpty()) {
            scheme = Uri.parse(customDns).getScheme();
            host = Uri.parse(customDns).getHost();
        }
        String server = scheme + "://" + host + (epg.getPort() == -1 ? "" : ":" + epg.getPort());
        url = server + "/timeshift/" + sharedpreferences.getString("codeUser", "") + "/"
                + sharedpreferences.getString("PW", "") + "/" + DURATION_MINUTES + "/" + startDate + "/" + idStream + ".ts";
    }

    /**
     * The player lives while the screen shows: built here, released in onStop, so leaving by Back
     * or Home stops the stream and coming back plays it again from the chosen moment.
     */
    @Override
    protected void onStart() {
        super.onStart();
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playerView.setPlayer(null);
        exoPlayer.release();
    }
}
