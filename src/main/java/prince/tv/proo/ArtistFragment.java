/*
 * Fills a grid with either artists or albums fetched from a remote service. onViewCreated loads
 * three stored strings into moduleResource and reads the category argument. Only in music mode
 * does it then start one of two asynchronous requests. Each request sends an encoded JSON body
 * through a Retrofit client; on success it decodes the reply with the same CryptR call, parses it
 * with Gson and installs a new adapter on the grid.
 */
package prince.tv.proo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Adapter.AlbumAdapter;
import prince.tv.proo.Adapter.ArtistAdapter;
import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Model.Album;
import prince.tv.proo.Model.Artist;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.ModuleResource;
import prince.tv.proo.Model.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Shows the artists or albums of a category in its grid. getArtist and getAlbum
 * both set the adapter of gridView_1, so whichever response arrives last fills the grid.
 */
public class ArtistFragment extends Fragment {
    //Model
    AppModule module = new AppModule();
    ModuleResource moduleResource = new ModuleResource();
    /**
     * After a successful response this holds the parsed artists and is never null, since an absent
     * payload becomes an empty list; listAlbum follows the same rule for albums.
     */
    List<Artist> listArtist;
    List<Album> listAlbum;
    //Other
    String categoryId;
    //Android
    Context context;
    GridView gridView_1;
    //SharedPref
    SharedPreferences sharedpreferences;
    /**
     * Same file name as in AudioActivity and AudioFragment, so the mode flag written there is the
     * one read below.
     */
    public static final String MyPREFERENCES = "MyPrefsPr" ;
    public ArtistFragment() {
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
        return inflater.inflate(R.layout.fragment_artist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = super.getContext();

        //SharedPref
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Missing keys become empty strings; these values feed moduleResource, which supplies the
        // first argument of getBCode and the value given to ACCService.ConfRetrofit in both
        // request methods.
        moduleResource.setAp(sharedpreferences.getString("r1",""));
        moduleResource.setBa(sharedpreferences.getString("r2",""));
        moduleResource.setPo(sharedpreferences.getString("r3",""));

        // A missing argument gives an empty id, which is not "Album", so the artist list is
        // requested.
        categoryId = getArguments().getString("name_categorie","");
        // This fragment's own grid: the one it replaces is still attached at this point.
        gridView_1 = view.findViewById(R.id.Grid_view);

        // No request is made unless the stored mode is exactly "music"; "quran" or an unset key
        // leaves the grid without an adapter. Only the id "Album" picks albums; any other id, for
        // example "Pop", picks artists.
        if(sharedpreferences.getString("music_or_quran","").equals("music")){
            if(categoryId.equals("Album")) getAlbum(null); else getArtist(null);
        }
    }

    /**
     * Builds the body in fixed steps: six empty str fields serialized to JSON, passed through
     * cryptR.encryptDecrypt and wrapped in BodyInfo, then sent through getBCode with AP(11) and a
     * fixed header string. The CryptR is built from sharedpreferences, so onViewCreated must have
     * run first.
     */
    public void getArtist(OnItemClickListener listener) {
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
        String r11 = moduleResource.AP(11);
        String r135 = moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(r135);
        Call<DataReturn> cats = retrofit.create(ACCClient.class).getBCode(r11,"Prince-TV-Pro",data);

        // enqueue returns at once, so the grid changes only later in the callback, not by the time
        // getArtist returns.
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    String data = "";
                    DataReturn dataReturn = response.body();
                    // The reply goes through the same cryptR call as the request. If data is null
                    // the empty string stays, Gson parses "" to null, and the next line turns that
                    // into an empty list, so the grid is cleared instead of keeping old items.
                    if (dataReturn.getData() != null) data = cryptR.encryptDecrypt(dataReturn.getData());

                    Type listType = new TypeToken<List<Artist>>(){}.getType();
                    Gson gson = new Gson();
                    listArtist = gson.fromJson(data, listType);
                    if (listArtist == null) listArtist = new ArrayList<Artist>();
                    ArrayList<Artist> artists = new ArrayList<Artist>(listArtist);
                    ArtistAdapter artistAdapter = new ArtistAdapter(context, artists,0);
                    gridView_1.setAdapter(artistAdapter);
                }

            }

            // A failed call changes nothing: the grid keeps its current adapter and no error is
            // logged or shown.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });
    }

    /**
     * Same steps as getArtist, except that AP(12) is sent and the reply becomes albums in
     * listAlbum and an AlbumAdapter, with the same empty-list fallback.
     */
    public void getAlbum(OnItemClickListener listener) {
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
        String r12 = moduleResource.AP(12);
        String r135 = moduleResource.B();
        Retrofit retrofit = ACCService.ConfRetrofit(r135);
        Call<DataReturn> cats = retrofit.create(ACCClient.class).getBCode(r12,"Prince-TV-Pro",data);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()){
                    String data = "";
                    DataReturn dataReturn = response.body();
                    if (dataReturn.getData() != null) data = cryptR.encryptDecrypt(dataReturn.getData());

                    Type listType = new TypeToken<List<Album>>(){}.getType();
                    Gson gson = new Gson();
                    listAlbum = gson.fromJson(data, listType);
                    if (listAlbum == null) listAlbum = new ArrayList<Album>();
                    ArrayList<Album> albums = new ArrayList<Album>(listAlbum);
                    AlbumAdapter albumAdapter = new AlbumAdapter(context, albums,0);
                    gridView_1.setAdapter(albumAdapter);
                }

            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {

            }
        });
    }
}
