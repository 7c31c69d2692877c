/*
 * Shows a vertical list of movie or series categories. Each row holds a title, a see-all button
 * and a horizontal inner list that a network request fills. onBindViewHolder picks one of four
 * fetchers from the adapter's type and the category's id. Each fetcher builds a six-field JSON
 * object, passes it through CryptR.encryptDecrypt, wraps it in a BodyInfo and posts it through a
 * Retrofit client whose endpoint and base come from the AppModule. The reply's data string goes
 * through the same encryptDecrypt call, Gson turns it into a list of Film or Serie, and a
 * horizontal FilmInCategorieAdapter or SerieInCategorieAdapter is installed on the row's inner
 * RecyclerView.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.AppModule;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CategorieFilms;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;
import prince.tv.proo.SeeAllActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorieFilmsAdapter
        extends RecyclerView.Adapter<CategorieFilmsAdapter.MyView>
        implements View.OnClickListener {

    /**
     * Compared against "movie" at bind time; any other value, including one that differs only in
     * case, makes every row load series.
     */
    String
            type;
    Context
            mContext;
    SharedPreferences
            sharedpreferences;
    private List<CategorieFilms>
            list;

    private ArrayList<Film>
            listFilms;

    private ArrayList<CategorieFilms>
            firstlist;

    private int lastPosition = -1;

    /**
     * idU is sent as str4 in both film requests, and qualite is passed unchanged to every inner
     * adapter created here.
     */
    int
            idU,
            qualite;

    /**
     * Supplies the endpoint string (index 7 for films, 8 for series) and the base URL handed to
     * ACCService.ConfRetrofit.
     */
    AppModule module;

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds one category row: its name label, its see-all button and the nested RecyclerView that
     * the fetchers fill asynchronously.
     */
    public class MyView extends RecyclerView.ViewHolder {

        TextView nom;
        Button see_all;
        RecyclerView lesFilms;

        public MyView(View view)
        {
            super(view);

            nom = (TextView) view.findViewById(R.id.name_cat_films);
            see_all = (Button) view.findViewById(R.id.see_all);
            lesFilms = (RecyclerView) view.findViewById(R.id.recycleview_films);
        }
    }

    public CategorieFilmsAdapter(List<CategorieFilms> data, Context context, AppModule module, String type, int idU, int qualite, SharedPreferences sharedpreferences) {

        this.list = data;
        this.mContext = context;
        this.module = module;
        this.type = type;
        this.idU = idU;
        this.qualite = qualite;
        this.sharedpreferences = sharedpreferences;
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public CategorieFilmsAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView
                = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_films, parent, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(final MyView holder, int position) {
        final CategorieFilms dataModel = list.get(position);

        holder.nom.setText(dataModel.getCategory_name());
        // Clearing the tag detaches this holder from any film request started by an earlier bind.
        // When the old getFilms reply for a recycled row arrives, its tag check fails and it
        // cannot overwrite the new category's list.
        holder.lesFilms.setTag(null);

        // Categories with id 0 are the user's own lists, looked up by flag
        if(type.equals("movie")){
            if(dataModel.getId() != 0){
                getFilms(holder, dataModel.getId());
            }else {
                getMyFilms(holder, dataModel.getFlag());
            }
        }else{
            if(dataModel.getId() != 0){
                getSeries(holder, dataModel.getId());
            }else {
                getMySeries(holder, dataModel.getFlag());
            }
        }

        // The listener is replaced on every bind so it captures the category currently shown in
        // this row; for a user list the id sent is 0.
        holder.see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent to = new Intent(mContext, SeeAllActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity.
                to.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.putExtra("id_categorie", dataModel.getId());
                to.putExtra("nom_categorie", dataModel.getCategory_name());
                mContext.startActivity(to);
            }
        });
    }

    /**
     * Loads the films of a regular category: str1 carries the category id, str2 the fixed value 1
     * and str4 idU, with the other fields empty. For example, category 5 with idU 42 builds
     * {"str1":"5","str2":"1","str3":"","str4":"42","str5":"","str6":""} before encryption.
     */
    public void getFilms(MyView viewHolder, int id){
        int nbrsq = 1;
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", ""+id);
            jsonData.put("str2", ""+nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", ""+idU);
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        // Only the encrypted text is sent, and the same CryptR instance is reused in the callback
        // to turn the reply back into JSON.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String
                u = module.toStringModule(7),
                B = module.toStringBModle();

        retrofit2.Retrofit
                retrofit = ACCService.ConfRetrofit(B);

        // The call is created here but not yet sent; the tag is set to it before enqueue so that
        // the callbacks can compare identities.
        Call<DataReturn>
                cats = retrofit.create(ACCClient.class).GetFilms(u, "Prince-TV-Pro", body);

        // Retrofit delivers these callbacks on the Android main thread, so the inner RecyclerView
        // can be set up directly here. A failed call clears the row's inner list.
        viewHolder.lesFilms.setTag(cats);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response)
            {
                // Both conditions must hold. A non-2xx reply is ignored, and a reply whose call is
                // no longer the row's tag belongs to a category this holder no longer shows.
                if(response.isSuccessful() && viewHolder.lesFilms.getTag() == cats){
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    // Without data the string stays empty, and Gson parses an empty string to
                    // null, which is then handed to the inner adapter as its list.
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    java.lang.reflect.Type listType = new TypeToken<List<Film>>() {}.getType();
                    List<Film> listFilms = gson.fromJson(encryptedJsonString, listType);

                    // The category id goes to the inner adapter here; getMyFilms passes 0 in this
                    // slot instead.
                    FilmInCategorieAdapter
                            filmAsapter = new FilmInCategorieAdapter(listFilms, mContext, id, qualite);

                    // A fresh horizontal layout manager is set on every reply, replacing whatever
                    // the recycled row held before.
                    LinearLayoutManager
                            HorizontalLayout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                    viewHolder.lesFilms.setLayoutManager(HorizontalLayout);
                    viewHolder.lesFilms.setAdapter(filmAsapter);
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // Only a row still waiting on this call is emptied, so a failure for a superseded
                // call leaves the newer content alone.
                if(viewHolder.lesFilms.getTag() == cats){
                    viewHolder.lesFilms.setAdapter(null);
                }
            }
        });
    }

    /**
     * Loads the series of a regular category through endpoint 8, with str1 as the category id and
     * str2 as 1. Unlike getFilms it sends no idU and sets no tag, and its callback checks only
     * that the reply succeeded before filling the holder.
     */
    public void getSeries(MyView viewHolder, int id){
        int nbrsq = 1;
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", ""+id);
            jsonData.put("str2", ""+nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", "");
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String
                u = module.toStringModule(8),
                B = module.toStringBModle();

        retrofit2.Retrofit
                retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn>
                cats = retrofit.create(ACCClient.class).GetSeriesByCategorie(u, "Prince-TV-Pro", body);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response)
            {
                if(response.isSuccessful()){
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    java.lang.reflect.Type listType = new TypeToken<List<Serie>>() {}.getType();
                    List<Serie> listSeries = gson.fromJson(encryptedJsonString, listType);

                    SerieInCategorieAdapter
                            serieAdapter = new SerieInCategorieAdapter(listSeries, mContext, id, qualite);

                    LinearLayoutManager
                            HorizontalLayout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                    viewHolder.lesFilms.setLayoutManager(HorizontalLayout);
                    viewHolder.lesFilms.setAdapter(serieAdapter);
                }
            }

            // A failed series request leaves the row's inner list as it was.
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the user's own films for a category whose id is 0, using the same films endpoint as
     * getFilms. Here str2 is 4, str4 is idU and str5 carries the category's flag, and the inner
     * adapter receives 0 as its category id.
     */
    public void getMyFilms(MyView viewHolder, String films){
        int nbrsq = 4;
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "");
            jsonData.put("str2", ""+nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", ""+idU);
            jsonData.put("str5", films);
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String
                u = module.toStringModule(7),
                B = module.toStringBModle();

        retrofit2.Retrofit
                retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn>
                cats = retrofit.create(ACCClient.class).GetFilms(u, "Prince-TV-Pro", body);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response)
            {
                if(response.isSuccessful()){
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    java.lang.reflect.Type listType = new TypeToken<List<Film>>() {}.getType();
                    List<Film> listFilms = gson.fromJson(encryptedJsonString, listType);

                    FilmInCategorieAdapter
                            filmAsapter = new FilmInCategorieAdapter(listFilms, mContext, 0, qualite);

                    LinearLayoutManager
                            HorizontalLayout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                    viewHolder.lesFilms.setLayoutManager(HorizontalLayout);
                    viewHolder.lesFilms.setAdapter(filmAsapter);
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
            }
        });
    }

    /**
     * Series counterpart of getMyFilms: it sends value 4 to the series endpoint, but puts the flag
     * in str4 and sends no idU.
     */
    public void getMySeries(MyView viewHolder, String films){
        int nbrsq = 4;
        CryptR cryptR = new CryptR(sharedpreferences);

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", "");
            jsonData.put("str2", ""+nbrsq);
            jsonData.put("str3", "");
            jsonData.put("str4", films);
            jsonData.put("str5", "");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String
                u = module.toStringModule(8),
                B = module.toStringBModle();

        retrofit2.Retrofit
                retrofit = ACCService.ConfRetrofit(B);

        Call<DataReturn>
                cats = retrofit.create(ACCClient.class).GetSeriesByCategorie(u, "Prince-TV-Pro", body);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response)
            {
                if(response.isSuccessful()){
                    String encryptedJsonString = "";
                    DataReturn data = response.body();
                    if(data.getData() != null){
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }
                    Gson gson = new Gson();
                    java.lang.reflect.Type listType = new TypeToken<List<Serie>>() {}.getType();
                    List<Serie> listSeries = gson.fromJson(encryptedJsonString, listType);

                    // 0 matches the id of the user-list category that triggered this request.
                    SerieInCategorieAdapter
                            serieAdapter = new SerieInCategorieAdapter(listSeries, mContext, 0, qualite);

                    LinearLayoutManager
                            HorizontalLayout = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                    viewHolder.lesFilms.setLayoutManager(HorizontalLayout);
                    viewHolder.lesFilms.setAdapter(serieAdapter);
                }
            }

            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
            }
        });
    }
}
