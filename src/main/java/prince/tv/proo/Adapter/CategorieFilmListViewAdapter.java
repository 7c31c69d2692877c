/*
 * Binds a list of categories into a RecyclerView of buttons. Tapping a button fetches that
 * category's films or series from a remote service and shows them in a GridView supplied at
 * construction; the adapter's type string picks which fetch runs. Both fetch paths build a JSON
 * request with fields str1 to str6, pass it through CryptR.encryptDecrypt, send it with Retrofit
 * asynchronously, pass the response data back through the same method, parse it with Gson, and
 * install a new grid adapter plus click and selection listeners. The selection listeners from both
 * paths share the posFocus and currentview fields to hide the previously focused item's name
 * overlay.
 */
package prince.tv.proo.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.AppModule;
import prince.tv.proo.FilmActivity;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.CategorieFilms;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.Serie;
import prince.tv.proo.R;
import prince.tv.proo.SerieActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CategorieFilmListViewAdapter extends RecyclerView.Adapter<CategorieFilmListViewAdapter.MyView> {
    Context mContext;
    /**
     * Overwritten by every MyView constructor and setActivated call, so it holds whichever item
     * view was created or activated most recently, not the view for any particular position.
     */
    public  View myView=null;
    View FirstView=null;
    private int mSelectedPosition = -1;
    /**
     * Keyed by adapter position; a second put for the same position replaces the earlier flag.
     */
    private SparseBooleanArray activatedState = new SparseBooleanArray();

    public void setActivated(int position, boolean activated) {
        activatedState.put(position, activated);
    }
    Button lastButton=null;
    MyView lastview=null;
    int selectedPos=0;
    /**
     * currentview and posFocus record the grid item whose name overlay is showing, with -1 meaning
     * none. onItemSelected only dereferences currentview when posFocus is not -1, so the two must
     * be set and cleared together.
     */
    View currentview=null;
    int posFocus=-1;

    private List<CategorieFilms> list;
    AppModule module;
    SharedPreferences sharedpreferences;
    /**
     * Each tap replaces this grid's adapter and listeners, so only the latest category's results
     * and handlers stay attached.
     */
    GridView lesFilmsView;
    /**
     * Compared against "movie" on each tap; any other value, including a different letter case,
     * routes to the series fetch, and it must not be null.
     */
    String type;
    public CategorieFilmListViewAdapter(List<CategorieFilms> data, Context context, SharedPreferences s, String type, AppModule Module, GridView GV) {
        this.list = data;
        this.mContext = context;
        this.sharedpreferences = s;
        this.type=type;
        this.module=Module;
        this.lesFilmsView=GV;

    }
    ///Adapter pour afficher les categorie Film
    @Override
    public int getItemCount() {
        // The list is the constructor's own reference, not a copy, so outside changes to it change
        // this count.
        return list.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        Button name;
        public MyView(View view) {
            super(view);

            // Stores the view in the outer adapter's myView field, which each new holder
            // overwrites.
            myView=view;
        }
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
            myView=itemView;
        }

    }
    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Recuper le layout item layout dons on a besoin pour notre adapter
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorie_film, parent, false);
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {

        // The click listener below captures this category, so a tap acts on the category bound at
        // bind time; a later rebind installs a new listener that replaces it.
        CategorieFilms dataModel = list.get(position);
        holder.name.setText(dataModel.getCategory_name());
        // The tag joins "id" and the category id, e.g. id 12 gives "id12".
        holder.itemView.setTag("id"+dataModel.getId());
        // Si c'etait un categorie de film

        holder.name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("movie")) {
                    getAllFilmsCategorie(dataModel.getId());
                }else
                {
                    getAllSeriesCategorie(dataModel.getId());
                }
            }
        });
    }
    /**
     * setFillAfter keeps the animation's end state on the view after it finishes, so an item stays
     * in its focused or unfocused pose rather than snapping back.
     */
    public void setAnim(View v,boolean i)
    {
        ///Anim selon le focus de l'item
        if (i)
        {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.cat_in);
            v.startAnimation(anim);
            anim.setFillAfter(true);

        }else
        {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.cat_out);
            v.startAnimation(anim);
            anim.setFillAfter(true);
        }
    }
    public void getAllFilmsCategorie(int id)
    {
        ///Fct pour charger les film selon un categorie donné
        int idU=sharedpreferences.getInt("id_user",0);
        // The value sent as str2 depends on the category id: 0 gives 5, -1 gives 7, and any other
        // id gives 2, e.g. id 14 sends 2.
        int nbrsq=2;
        if (id==0) nbrsq=5;
        else if (id==-1) {
            nbrsq=7;
        }
        // When reached from the click handler, type is "movie", so favorisFilm is read; a missing
        // entry gives an empty string.
        String favoris;
        if (type.equals("movie")) {
            favoris = sharedpreferences.getString("favorisFilm", "");
        }else
        {
            favoris = sharedpreferences.getString("favorisSerie", "");
        }
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            // Every value is sent as text, with ids turned into strings by concatenation. str3 and
            // str4 both carry the user id, which is 0 when no id_user is stored.
            jsonData.put("str1", ""+id);
            jsonData.put("str2",""+nbrsq);
            jsonData.put("str3",""+idU);
            jsonData.put("str4",""+idU);
            jsonData.put("str5",favoris);
            jsonData.put("str6","");

        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception, so no partial request is ever sent.
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        // The same encryptDecrypt call is applied to this request and to the response data below.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        // The endpoint path and base URL come from the AppModule; a new Retrofit instance and
        // client are built on every tap.
        String u=module.toStringModule(7);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient accClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = accClient.GetFilmsByCategorie(u,"Prince-TV-Pro",body);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the grid can be changed directly inside them.
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                // A non-success HTTP status falls through: the grid keeps its previous adapter and
                // no dialog appears. Only transport failures reach onFailure.
                if (response.isSuccessful()) {
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    // Null data leaves the string empty; Gson returns null for empty input, and
                    // the next lines turn that into an empty list, which clears the grid.
                    if (data.getData() != null) {
                        encryptedJsonString=cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Film>>() {}.getType();
                    List<Film> list = gson.fromJson(encryptedJsonString, listType);
                    // One list is shared by the grid adapter and the click listener, so a grid
                    // position indexes lesfilms directly.
                    ArrayList<Film> lesfilms = list != null ? new ArrayList<Film>(list) : new ArrayList<Film>();
                    SeeAllAdapter seeAllAdapter=new SeeAllAdapter(mContext,lesfilms);
                    lesFilmsView.setAdapter(seeAllAdapter);
                    seeAllAdapter.notifyDataSetChanged();
                    lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent to = new Intent(mContext, FilmActivity.class);
                            // NEW_TASK lets the activity start even when mContext is not an
                            // Activity.
                            to.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                            // Passing the film as an extra requires it to be Serializable or
                            // Parcelable.
                            to.putExtra("film",lesfilms.get(position));
                            mContext.startActivity(to);
                        }
                    });
                    lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The previously focused item's overlay is hidden before this one's is
                            // shown; e.g. moving focus from position 3 to 4 hides 3's name layout
                            // and slides in 4's.
                            if (view != null) {
                                if (posFocus!=-1)currentview.findViewById(R.id.layout_name).setVisibility(View.GONE);
                                currentview=view;
                                posFocus=position;

                                RelativeLayout btn=view.findViewById(R.id.layout_name);
                                btn.setVisibility(View.VISIBLE);
                                btn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_top));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Only the grid's currently attached child views are reached here, and
                            // each must contain a layout_name view.
                            for (int i=0;i<parent.getChildCount();i++)
                            {
                                parent.getChildAt(i).findViewById(R.id.layout_name).setVisibility(View.GONE); // Masquer le bouton
                            }
                            currentview=null;
                            posFocus=-1;

                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // The throwable's toString becomes the title and its message the body; OK only
                // dismisses, and nothing retries.
                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                alertDialog.setTitle(t.toString());
                alertDialog.setMessage(t.getMessage());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });
    }
    /**
     * Follows the same steps as getAllFilmsCategorie, except for module index 8, the series
     * endpoint, a SeeAllSerieAdapter using the item_film_in_recycle layout, and SerieActivity
     * opened with a "serie" extra.
     */
    public void getAllSeriesCategorie(int id)
    {
        ///Fct pour charger les Series selon un categorie donné
        int idU=sharedpreferences.getInt("id_user",0);
        int nbrsq=2;
        if (id==0) nbrsq=5;
        else if (id==-1) {
            nbrsq=7;
        }
        String favoris;
        // When reached from the click handler, type is not "movie", so favorisSerie is read.
        if (type.equals("movie")) {
            favoris = sharedpreferences.getString("favorisFilm", "");
        }else
        {
            favoris = sharedpreferences.getString("favorisSerie", "");
        }
        CryptR cryptR = new CryptR(sharedpreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", ""+id);
            jsonData.put("str2",""+nbrsq);
            jsonData.put("str3",""+idU);
            // Unlike the film request, str4 is sent empty rather than repeating the user id.
            jsonData.put("str4","");
            jsonData.put("str5",favoris);
            jsonData.put("str6","");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);

        BodyInfo body = new BodyInfo(encryptedJsonString);

        String u=module.toStringModule(8);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient accClient = retrofit.create(ACCClient.class);
        Call<DataReturn> cats = accClient.GetSeriesByCategorie(u,"Prince-TV-Pro",body);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    String encryptedJsonString="";
                    DataReturn data=response.body();
                    // An empty string here parses to null and becomes an empty series list below,
                    // clearing the grid.
                    if (data.getData() != null) {
                        encryptedJsonString=cryptR.encryptDecrypt(data.getData());
                    }

                    //Parse JsonString to List<Serie>
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Serie>>() {}.getType();
                    List<Serie> list = gson.fromJson(encryptedJsonString, listType);
                    // lesseries is shared by the grid adapter and the click listener, so positions
                    // line up between them.
                    ArrayList<Serie> lesseries = list != null ? new ArrayList<Serie>(list) : new ArrayList<Serie>();
                    SeeAllSerieAdapter seeAllSerieAdapter=new SeeAllSerieAdapter(mContext,R.layout.item_film_in_recycle,lesseries);
                    lesFilmsView.setAdapter(seeAllSerieAdapter);
                    seeAllSerieAdapter.notifyDataSetChanged();
                    lesFilmsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent to = new Intent(mContext, SerieActivity.class);
                            to.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                            to.putExtra("serie",lesseries.get(position));
                            mContext.startActivity(to);
                        }
                    });
                    // These listeners write the same posFocus and currentview fields as the film
                    // path, so one focus record is kept whichever kind of content the grid shows.
                    lesFilmsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (view != null) {
                                if (posFocus!=-1)currentview.findViewById(R.id.layout_name).setVisibility(View.GONE);
                                currentview=view;
                                posFocus=position;

                                RelativeLayout btn=view.findViewById(R.id.layout_name);
                                btn.setVisibility(View.VISIBLE);
                                btn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_top));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            for (int i=0;i<parent.getChildCount();i++)
                            {
                                parent.getChildAt(i).findViewById(R.id.layout_name).setVisibility(View.GONE); // Masquer le bouton
                            }
                            currentview=null;
                            posFocus=-1;

                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // The failure dialog is built exactly as in the film path: the exception text
                // becomes the title and message, and OK only dismisses.
                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                alertDialog.setTitle(t.toString());
                alertDialog.setMessage(t.getMessage());
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });
    }


}
