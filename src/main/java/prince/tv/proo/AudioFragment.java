/*
 * Shows a sideways-scrolling list of audio tracks and hands a clicked track's path to the host
 * activity for playback. onViewCreated configures moduleResource from stored strings and picks the
 * music or Quran list from the music_or_quran flag. Both paths end in getMusic, which sends the
 * encoded request and, on success, stores the parsed tracks in listMusic and installs an adapter
 * with this fragment as click listener.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.AudioAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.Music;
import prince.tv.proo.Model.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists music, or the Quran's recitations, in a single horizontal row and plays the clicked track
 * through the host mp3Activity.
 */
public class AudioFragment extends Fragment implements OnItemClickListener {
    //Model
    AppModule module = new AppModule();
    ModuleResource moduleResource = new ModuleResource();
    /**
     * Set by each successful response and read by onItemClick, so click positions from the adapter
     * index into the same list the adapter was built from.
     */
    List<Music> listMusic;
    //Android
    Context context;
    RecyclerView gridView_1;
    TextView txt_1;
    //SharedPref
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefsPr" ;

    public AudioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_audio, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Android
        context = super.getContext();
        //SharedPref
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Must be set before getMusic runs, since it builds its request from moduleResource and
        // its CryptR from sharedpreferences.
        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));
        //Android
        gridView_1 = view.findViewById(R.id.gridView_1);
        txt_1 = view.findViewById(R.id.txt_1);

        // Any value other than exactly "music", including an unset key, falls through to the Quran
        // list; AudioActivity's Quran button stores "quran" under this key.
        if(sharedpreferences.getString("music_or_quran","").equals("music")){
            txt_1.setText("Chansons les Plus récentes");
            // Passing this as the listener routes item clicks to onItemClick below.
            getMusic(this, 9);
        }
        else {
            txt_1.setText("Récitations du Coran");
            getQuran();
        }
    }

    /**
     * This is the same request shape as ArtistFragment.getArtist, with AP(n): 9 for music, 10 for
     * the Quran. listener is handed to the adapter and receives item clicks.
     */
    public void getMusic(OnItemClickListener listener, int n) {
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject obcode = new JSONObject();
        try {
            obcode.put("str1","");obcode.put("str2","");obcode.put("str3","");obcode.put("str4","");obcode.put("str5","");obcode.put("str6","");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jcode = obcode.toString();
        String traffic = cryptR.encryptDecrypt(jcode);
        BodyInfo data = new BodyInfo(traffic);
        String r19 = moduleResource.AP(n);
        String r135 = moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(r135);
        Call<DataReturn> cats = retrofit.create(ACCClient.class).getBCode(r19,"Prince-TV-Pro",data);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    String data = "";
                    DataReturn dataReturn = response.body();
                    // The reply is decoded with the same cryptR call that encoded the request
                    // body.
                    if (dataReturn.getData() != null) data = cryptR.encryptDecrypt(dataReturn.getData());

                    Type listType = new TypeToken<List<Music>>(){}.getType();
                    Gson gson = new Gson();
                    listMusic = gson.fromJson(data, listType);
                    // Span count 1 with HORIZONTAL orientation gives a single row that scrolls
                    // sideways; false keeps the first item at the start.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
                    // Manager and adapter are replaced on every successful response, so a later
                    // request overwrites the earlier list entirely.
                    gridView_1.setLayoutManager(layoutManager);
                    AudioAdapter audioAdapter = new AudioAdapter(context, listMusic, listener);
                    gridView_1.setAdapter(audioAdapter);
                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Failures are only logged; the list keeps whatever it showed before.
                Log.e("AudioFragment", "Audio list request failed", t);
            }
        });
    }

    /**
     * The host must be mp3Activity, or the cast throws ClassCastException; the clicked position
     * selects a track from listMusic and its path goes to PlayMp3Audio.
     */
    @Override
    public void onItemClick(int position) {
        ((mp3Activity)getActivity()).PlayMp3Audio(listMusic.get(position).getPath());
    }

    /**
     * Registers this fragment as the click listener too, so Quran items also play through
     * onItemClick.
     */
    public void getQuran() {
        getMusic(this, 10);
    }
}
