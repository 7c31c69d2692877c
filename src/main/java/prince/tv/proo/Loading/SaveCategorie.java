/*
 * Keeps a local SQLite copy of live-TV categories and their channels fetched from a remote
 * service, and serves lists and user-chosen orderings from it. LoadCategorie and Load_channel
 * build a JSON request and pass it through CryptR.encryptDecrypt. They post it with Retrofit using
 * a path and base string from AppModule, and on success pass the reply data through encryptDecrypt
 * again. The result is parsed with Gson and written inside one transaction. The getters read the
 * tables back: categories are sorted in memory by their order field and channels by stored channel
 * order. Two further tables hold positions written by the SaveOrder methods.
 */
package prince.tv.proo.Loading;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.Api.DBHandlerLive;
import prince.tv.proo.AppModule;
import prince.tv.proo.Model.BodyInfo;
import prince.tv.proo.Model.Categorie;
import prince.tv.proo.Model.CategorieWithChannels;
import prince.tv.proo.Model.CryptR;
import prince.tv.proo.Model.DataReturn;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.OrderCategorie;
import prince.tv.proo.Model.OrderChannels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SaveCategorie {
    // Database details
    Context context;
    DBHandlerLive dbHandler;
    SharedPreferences sharedPreferences;

    /**
     * Sent as "code" in the category request and as "str3" in the channel request.
     */
    String Code;

    AppModule module;

    /**
     * Filled from each category's getOrder() on download and used by getAllCategories to sort.
     */
    private static final String ORDER_COL = "cat_order";
    // Table and column names
    //TABLES
    private static final String TABLE_NAME = "Categorie";
    private static final String TABLE_ORDER_NAME = "order_categorie";
    private static final String TABLE_ORDER_CHANNEL_NAME = "order_channels";
    //CATEGORIE
    private static final String ID_COL = "id";
    private static final String NAME_COL = "category_name";
    private static final String BOUQUET_COL = "id_bouquet";
//LiveTv
    private static final String NAME_TV_COL = "stream_display_name";
    private static final String ICONE_TV_COL = "stream_icon";
    private static final String SOURCE_TV_COL = "stream_source";
    /**
     * The key that getLiveFavChannels matches in its IN list and that CONFLICT_REPLACE uses when
     * the same channel arrives again.
     */
    private static final String ID_TV_COL = "id";
    private static final String CAT_ID_TV_COL = "category_id";
    private static final String CAT_NAME_TV_COL = "category_name";
    private static final String EPG_ID_TV_COL = "epg_id";
    private static final String CHANNEL_ID_TV_COL = "channel_id";
    /**
     * Holds the 1-based position of the channel in the server's list for its category.
     */
    private static final String CHANNEL_ORDER_TV_COL = "order_channel";
    private static final String TABLE_TV_NAME = "Channels";
    //Order Categorie
    private static final String ID_CAT_ORDER_COL = "id_categorie";
    private static final String POSITION_CAT_ORDER_COL = "position_categorie";
// OrderChannels
private static final String ID_CHANNEL_ORDER_COL = "id_channel";
    private static final String ID_CATEGORIE_ORDER_CHANNEL_COL = "id_categorie";
    private static final String POSITION_CHANNEL_ORDER_COL = "position_channel";

    /**
     * Called at the end of both LoadCategorie callbacks, including after a non-successful HTTP
     * response, so the caller can move on either way.
     */
    public interface OnLoadFinished {
        void onFinished();
    }

    /**
     * Obtaining a writable database and creating the tables up front ensures the first download
     * can insert straight away.
     */
    public SaveCategorie(Context context, SharedPreferences sharedPreferences, String Code,AppModule appModule) {
        this.context = context;
        this.Code = Code;
        this.sharedPreferences = sharedPreferences;
        this.module=appModule;
        // Initialize database helper
        dbHandler = new DBHandlerLive(context);
        dbHandler.CtrateTableIfNotExist(dbHandler.getWritableDatabase());
    }

    public void LoadCategorie(OnLoadFinished onLoadFinished) {
        CryptR cryptR = new CryptR(sharedPreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("code", Code);
            // These three identifiers are sent as empty strings; only the code carries a value.
            jsonData.put("macW", "");
            jsonData.put("macE", "");
            jsonData.put("android_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Log.v("i am loading", "1");
        String jsonString = jsonData.toString();
        // The same encryptDecrypt call prepares the request here and unpacks the reply data below.
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);


        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);
        String u=module.toStringModule(28);
        String B=module.toStringBModle();

        Log.v("mytestlog1","28 methode");

        Retrofit retrofit = ACCService.ConfRetrofit(B);

        ACCClient client = retrofit.create(ACCClient.class);
        // The second argument is a fixed app-name string, and the body holds only the transformed
        // JSON.
        Call<DataReturn> cats = client.ListCategorieLive( u,"Prince-TV-Pro", bodyInfo);

        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    Log.v("i am loading", "2");

                    DataReturn data = response.body();

                    // When the reply has no data, this stays empty and Gson yields null, which is
                    // handled just below.
                    String encryptedJsonString = "";
                    // Check if data is null before using it
                    if (data.getData() != null) {
                        encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    }

                    Gson gson = new Gson();

                    java.lang.reflect.Type listType = new TypeToken<List<CategorieWithChannels>>() {}.getType();
                    List<CategorieWithChannels> cat = gson.fromJson(encryptedJsonString, listType);
                    // An empty payload parses to null
                    if (cat == null) {
                        cat = new ArrayList<>();
                    }


                    SQLiteDatabase db = dbHandler.getWritableDatabase();

                    db.beginTransaction();
                    try {
                        // Both tables are wiped only when at least one category arrived, so an
                        // empty reply keeps the previous cache instead of blanking it. The deletes
                        // run inside the transaction: if an insert throws before
                        // setTransactionSuccessful, endTransaction rolls them back and the old
                        // rows remain.
                        if(cat.size()>0) {
                            try {
                                // A failing DELETE is logged and swallowed so the transaction
                                // continues with the inserts.
                                db.execSQL("DELETE FROM " + TABLE_NAME);
                            }catch (Exception e){Log.v("ErrorTable","Table Not Exist");}

                            try {
                                db.execSQL("DELETE FROM " + TABLE_TV_NAME);
                            }catch (Exception e){Log.v("ErrorTable","Table Not Exist");}
                        }

                        for (int i = 0; i < cat.size(); i++) {
                            ContentValues values = new ContentValues();
                            values.put(ID_COL, cat.get(i).getId());
                            values.put(NAME_COL, cat.get(i).getName());
                            values.put(BOUQUET_COL, cat.get(i).getId_bouquet());
                            values.put(ORDER_COL, cat.get(i).getOrder());

                            // CONFLICT_REPLACE swaps out a row whose key already exists instead of
                            // failing the insert.
                            db.insertWithOnConflict(TABLE_NAME, null, values,db.CONFLICT_REPLACE);

                            List<LiveTv> tvs=new ArrayList<>();
                            tvs=cat.get(i).getChannels();

                            for (int j=0;j<tvs.size();j++){
                                String source=tvs.get(j).getStream_source();
                                source=source.replaceAll("\"","");
                                source=source.replace("\\","");
                                source=source.replace("[","");
                                source=source.replace("]","");
                                tvs.get(j).setStream_source(source);
                            }

                            for (int d=0;d<tvs.size();d++){
                                ContentValues valueschannels = new ContentValues();
                                valueschannels.put(ID_TV_COL, tvs.get(d).getId());
                                valueschannels.put(SOURCE_TV_COL, tvs.get(d).getStream_source());
                                valueschannels.put(NAME_TV_COL, tvs.get(d).getStream_display_name());
                                valueschannels.put(ICONE_TV_COL, tvs.get(d).getStream_icon());
                                valueschannels.put(CAT_ID_TV_COL, tvs.get(d).getCategory_id());
                                valueschannels.put(CAT_NAME_TV_COL, tvs.get(d).getCategorie_name());
                                valueschannels.put(EPG_ID_TV_COL, tvs.get(d).getEpg_id());
                                valueschannels.put(CHANNEL_ID_TV_COL, tvs.get(d).getChannel_id());
                                // The order is 1-based and restarts for each category; for
                                // example, the third channel of a category gets 3, and
                                // getLiveChannels sorts by it.
                                valueschannels.put(CHANNEL_ORDER_TV_COL, d+1);

                                db.insertWithOnConflict(TABLE_TV_NAME, null, valueschannels,db.CONFLICT_REPLACE);
                            }

                        }

                        db.setTransactionSuccessful();
                    } finally {
                        // The transaction commits only if setTransactionSuccessful was reached;
                        // otherwise all deletes and inserts are undone.
                        db.endTransaction();
                    }

                }
                // Reached for successful and unsuccessful HTTP responses alike.
                onLoadFinished.onFinished();
            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                Log.v("LogError", t.toString());
                Log.v("LogError", String.valueOf(t.getMessage()));
                Log.v("LogError", call.toString());
                Log.v("i am loading", "3");
                onLoadFinished.onFinished();
            }
        });
    }

    /**
     * Downloads one category's channels and upserts them without deleting anything. It has no
     * completion callback, so a caller cannot tell when the rows are written. The category id
     * travels as "str1" and the code as "str3".
     */
    public void Load_channel(int cat_id) {
        CryptR cryptR = new CryptR(sharedPreferences);
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("str1", cat_id + "");
            jsonData.put("str2", "");
            jsonData.put("str3", Code);
            jsonData.put("str4", 0 + "");
            jsonData.put("str5", "3");
            jsonData.put("str6", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String u=module.toStringModule(5);
        String jsonString = jsonData.toString();
        String encryptedJsonString = cryptR.encryptDecrypt(jsonString);
        BodyInfo bodyInfo = new BodyInfo(encryptedJsonString);
        String B=module.toStringBModle();
        Retrofit retrofit = ACCService.ConfRetrofit(B);
        ACCClient client = retrofit.create(ACCClient.class);

        Call<DataReturn> cats = client.ListTvs( u,"Prince-TV-Pro", bodyInfo);
        cats.enqueue(new Callback<DataReturn>() {
            @Override
            public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                if (response.isSuccessful()) {
                    DataReturn data = response.body();

                    // Without data, or when parsing yields null, nothing is written and the cache
                    // stays as it was.
                    if (data.getData() == null) {
                        return;
                    }
                    String encryptedJsonString = cryptR.encryptDecrypt(data.getData());
                    Gson gson = new Gson();
                    java.lang.reflect.Type listType = new TypeToken<List<LiveTv>>() {}.getType();
                    List<LiveTv> tvs = gson.fromJson(encryptedJsonString, listType);
                    if (tvs == null) {
                        return;
                    }
                    // Same source cleanup as in LoadCategorie, so a channel stored by either path
                    // has the same shape.
                    for (int i=0;i<tvs.size();i++){
                        String source=tvs.get(i).getStream_source();
                        source=source.replaceAll("\"","");
                        source=source.replace("\\","");
                        source=source.replace("[","");
                        source=source.replace("]","");
                        tvs.get(i).setStream_source(source);
                    }

                    SQLiteDatabase db = dbHandler.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        // No DELETE here, so channels dropped by the server stay cached until the
                        // next LoadCategorie clears the Channels table.
                        for (int i = 0; i < tvs.size(); i++) {
                            ContentValues values = new ContentValues();
                            values.put(ID_TV_COL, tvs.get(i).getId());
                            values.put(SOURCE_TV_COL, tvs.get(i).getStream_source());
                            values.put(NAME_TV_COL, tvs.get(i).getStream_display_name());
                            values.put(ICONE_TV_COL, tvs.get(i).getStream_icon());
                            values.put(CAT_ID_TV_COL, tvs.get(i).getCategory_id());
                            values.put(CAT_NAME_TV_COL, tvs.get(i).getCategorie_name());
                            values.put(EPG_ID_TV_COL, tvs.get(i).getEpg_id());
                            values.put(CHANNEL_ID_TV_COL, tvs.get(i).getChannel_id());
                            // Order is the 1-based position in this reply, overwriting any order
                            // stored earlier for the same channel.
                            values.put(CHANNEL_ORDER_TV_COL, i+1);

                            db.insertWithOnConflict(TABLE_TV_NAME, null, values,db.CONFLICT_REPLACE);
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }


                }

            }
            @Override
            public void onFailure(Call<DataReturn> call, Throwable t) {
                // A failure is only logged; the cached channels are untouched.
                Log.v("Error:","Channelload");
            }
        });
    }

    /**
     * Returns every cached category sorted by the server-supplied order, not by the positions
     * saved with SaveOrderCategorie.
     */
    public List<Categorie> getAllCategories() {
        List<Categorie> categorieList = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_COL));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME_COL));
                int id_bouquet = cursor.getInt(cursor.getColumnIndexOrThrow(BOUQUET_COL));
                int order = cursor.getInt(cursor.getColumnIndexOrThrow(ORDER_COL));
                Categorie cat = new Categorie(id, name, order,id_bouquet);
                // contains() relies on Categorie.equals; with the default identity equality, every
                // new instance counts as distinct and is added.
                if(!categorieList.contains(cat)){
                    categorieList.add(cat);
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();

        // Sort the categorieList by the ORDER_COL field
        Collections.sort(categorieList, new Comparator<Categorie>() {
            @Override
            public int compare(Categorie c1, Categorie c2) {
                return Integer.compare(c1.getOrder(), c2.getOrder());
            }
        });
        return categorieList;
    }

    /**
     * Reads one category's channels in ascending stored order; the saved user order from
     * order_channels is not applied here.
     */
    public List<LiveTv> getLiveChannels(int cat_id){
        List<LiveTv> channelList = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();
        // cat_id is an int, so concatenating it into the selection can only add digits and a sign.
        Cursor cursor = db.query(TABLE_TV_NAME, null, CAT_ID_TV_COL+" = "+ cat_id, null, null, null, CHANNEL_ORDER_TV_COL);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_TV_COL));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME_TV_COL));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(SOURCE_TV_COL));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow(ICONE_TV_COL));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(CAT_ID_TV_COL));
                String cat_name = cursor.getString(cursor.getColumnIndexOrThrow(CAT_NAME_TV_COL));
                int epg_id = cursor.getInt(cursor.getColumnIndexOrThrow(EPG_ID_TV_COL));
                // channel_id is read as text while epg_id is read as an integer.
                String channel_id = cursor.getString(cursor.getColumnIndexOrThrow(CHANNEL_ID_TV_COL));


                LiveTv channel = new LiveTv(id,name,url,icon,id_cat,cat_name,epg_id,channel_id);

                channelList.add(channel);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();

        return channelList;
    }


    /**
     * Stores a category's chosen position. Replacement of an earlier row for the same category
     * depends on the table's key on id_categorie; getOrdeerCategorie reads these rows back.
     */
    public void SaveOrderCategorie(int categories_id,int position){
        SQLiteDatabase db = dbHandler.getReadableDatabase();

        String sql = "INSERT OR REPLACE INTO "+TABLE_ORDER_NAME+" ("+ID_CAT_ORDER_COL+", "+POSITION_CAT_ORDER_COL+") VALUES (?, ?)";
        db.execSQL(sql, new Object[]{categories_id, position});
    }


    /**
     * Stores a channel's chosen position within one category; getOrderChannel reads these rows
     * back per category.
     */
    public void SaveOrderChannel(int Id_channel,int id_categorie,int Position){
        SQLiteDatabase db = dbHandler.getReadableDatabase();

        String sql = "INSERT OR REPLACE INTO "+TABLE_ORDER_CHANNEL_NAME+" ("+ID_CHANNEL_ORDER_COL+", "+ID_CATEGORIE_ORDER_CHANNEL_COL+", "+POSITION_CHANNEL_ORDER_COL+") VALUES (?, ?, ?)";
        db.execSQL(sql, new Object[]{Id_channel, id_categorie, Position});
    }

    /**
     * Returns the saved positions for one category in ascending order. Combining them with
     * getLiveChannels is left to the caller.
     */
    public List<OrderChannels> getOrderChannel(int id_cat){
        List<OrderChannels> channelOrder = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ORDER_CHANNEL_NAME, null, ID_CATEGORIE_ORDER_CHANNEL_COL+" = "+ id_cat, null, null, null, POSITION_CHANNEL_ORDER_COL);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id_channel = cursor.getInt(cursor.getColumnIndexOrThrow(ID_CHANNEL_ORDER_COL));
                int id_cate = cursor.getInt(cursor.getColumnIndexOrThrow(ID_CATEGORIE_ORDER_CHANNEL_COL));
                int pos = cursor.getInt(cursor.getColumnIndexOrThrow(POSITION_CHANNEL_ORDER_COL));

                OrderChannels ch = new OrderChannels(id_channel,id_cate,pos);
                channelOrder.add(ch);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();

        }

        db.close();

        return channelOrder;
    }


    /**
     * Returns all saved category positions in ascending order. getAllCategories does not use them,
     * so applying the user order is up to the caller.
     */
    public List<OrderCategorie> getOrdeerCategorie() {
        List<OrderCategorie> catOrder = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ORDER_NAME, null, null, null, null, null, POSITION_CAT_ORDER_COL);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int pos = cursor.getInt(cursor.getColumnIndexOrThrow(POSITION_CAT_ORDER_COL));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(ID_CAT_ORDER_COL));

                OrderCategorie cat = new OrderCategorie(id_cat, pos);

                catOrder.add(cat);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return catOrder;
    }

    /**
     * fav_channels is pasted verbatim into IN (...), so it must be a comma-separated list of ids
     * such as "12,40,7". Results follow order_channel, not the order of the ids. Because that
     * order restarts per category, channels from different categories interleave: id 12 with order
     * 3 and id 40 with order 1 come back as 40, then 12.
     */
    public List<LiveTv> getLiveFavChannels(String fav_channels){
        List<LiveTv> channelList = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Cursor cursor = db.query(TABLE_TV_NAME, null, ID_TV_COL+" IN ("+fav_channels+")", null, null, null, CHANNEL_ORDER_TV_COL);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_TV_COL));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME_TV_COL));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(SOURCE_TV_COL));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow(ICONE_TV_COL));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(CAT_ID_TV_COL));
                String cat_name = cursor.getString(cursor.getColumnIndexOrThrow(CAT_NAME_TV_COL));
                int epg_id = cursor.getInt(cursor.getColumnIndexOrThrow(EPG_ID_TV_COL));
                String channel_id = cursor.getString(cursor.getColumnIndexOrThrow(CHANNEL_ID_TV_COL));


                LiveTv channel = new LiveTv(id,name,url,icon,id_cat,cat_name,epg_id,channel_id);

                channelList.add(channel);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();

        return channelList;
    }

}
