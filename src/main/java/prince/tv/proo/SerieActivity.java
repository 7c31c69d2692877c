package prince.tv.proo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import prince.tv.proo.Model.Serie;

public class SerieActivity extends AppCompatActivity {
    Serie serie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie);
        serie = (Serie) getIntent().getSerializableExtra("serie");
    }
}
