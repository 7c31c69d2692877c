/*
 * Shows the audio mode buttons, animating whichever one holds focus and, on click, storing a mode
 * flag before opening the next screen. The Quran button writes "quran" under music_or_quran and
 * opens mp3Activity, whose fragments read that key. The radio button writes "radio" under
 * tv_or_radio and opens CategorieTvActivity. Both focus listeners hand their own views to setAnim,
 * which holds all the focus styling.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AudioActivity extends AppCompatActivity {
    //Android
    View filter_quran;
    View filter_radio;
    RelativeLayout layout_music;
    RelativeLayout layout_quran;
    RelativeLayout layout_radio;
    Button btn_quran;
    Button btn_radio;
    ImageView image_music;
    ImageView image_quran;
    ImageView image_radio;
    //SharedPref
    SharedPreferences sharedpreferences;
    /**
     * Same file name the fragments use, so the flags written here are the ones they read.
     */
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        //SharedPref
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        filter_quran = findViewById(R.id.black_filter_quran);
        filter_radio = findViewById(R.id.black_filter_radio);
        layout_music = findViewById(R.id.layout_music);
        layout_quran = findViewById(R.id.layout_quran);
        layout_radio = findViewById(R.id.layout_radio);
        btn_quran = findViewById(R.id.btn_quran);
        btn_radio = findViewById(R.id.btn_radio);
        image_quran = findViewById(R.id.image_quran);
        image_radio = findViewById(R.id.image_radio);

        btn_quran.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each button passes its own layout, button, filter and image, so one setAnim
                // serves both cards.
                setAnim(v,hasFocus,layout_quran,1,btn_quran,filter_quran,image_quran);
            }
        });

        btn_radio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setAnim(v,hasFocus,layout_radio,1,btn_radio,filter_radio,image_radio);
            }
        });

        btn_quran.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("music_or_quran","quran");
                // commit writes synchronously, so the flag is stored before mp3Activity starts and
                // its fragments choose between music and Quran from it.
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), mp3Activity.class);
                startActivity(intent);
            }
        });

        btn_radio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Only tv_or_radio changes here; music_or_quran keeps whatever value it had.
                editor.putString("tv_or_radio","radio");
                editor.commit();

                Intent intent = new Intent(getApplicationContext(), CategorieTvActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * On focus it plays live_in, switches to the back_kids_unfocus background, raises the image to
     * elevation 8 and hides the filter; on losing focus it plays live_out and restores back_kids,
     * elevation 0 and the visible filter. The two branches set the same four properties, so each
     * focus change fully replaces the previous look.
     */
    public void setAnim(View v,boolean hasFocus,RelativeLayout theLatout,int positoin,Button thebutton,View thefilter,ImageView theImage){
        if(hasFocus) {
            Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.live_in);
            thebutton.setBackgroundResource(R.drawable.back_kids_unfocus);
            theImage.startAnimation(myAnimation);
            theImage.setElevation(8);
            thefilter.setVisibility(View.GONE);
        }
        else {
            Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.live_out);
            thebutton.setBackgroundResource(R.drawable.back_kids);
            theImage.startAnimation(myAnimation);
            theImage.setElevation(0);
            thefilter.setVisibility(View.VISIBLE);
        }
    }
}
