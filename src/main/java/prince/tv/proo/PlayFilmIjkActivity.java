/*
 * Displays the activity_play_film_ijk layout and does nothing else, keeping no state and no
 * behaviour.
 */
package prince.tv.proo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PlayFilmIjkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_film_ijk);
    }
}
