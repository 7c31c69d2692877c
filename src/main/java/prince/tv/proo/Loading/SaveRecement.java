/*
 * Caches catalog data in local SQLite tables and reads it back: a menu list, snapshot lists of
 * live channels, series and movies, and a capped history of watched channels. The constructor
 * makes sure the tables exist through DBHandlerRStream. Each snapshot Save method replaces a
 * table's contents inside one transaction, and the matching Get method rebuilds model objects from
 * every row. A snapshot save clears the table only when given a non-empty list, so an empty list
 * leaves the previous snapshot in place. The watched history is one row per channel and category
 * pair, ranked by an increasing order column and returned newest first.
 */
package prince.tv.proo.Loading;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import prince.tv.proo.Api.DBHandlerRStream;
import prince.tv.proo.AppModule;
import prince.tv.proo.Model.Film;
import prince.tv.proo.Model.LiveTv;
import prince.tv.proo.Model.Menu;
import prince.tv.proo.Model.Serie;

public class SaveRecement {
    Context context;
    /**
     * Source of every readable and writable database handle used below; it is created once per
     * instance in the constructor.
     */
    DBHandlerRStream dbHandler;
    String Code;
    AppModule module;
    SharedPreferences sharedPreferences;


    /**
     * Column names for the snapshot channel table. They must equal the names in the schema that
     * DBHandlerRStream creates, because every reader looks them up with getColumnIndexOrThrow,
     * which throws IllegalArgumentException for a name the cursor lacks.
     */
    private static final String TABLE_TV_NAME = "Channels_Recent";
    private static final String ID_TV_COL = "id";
    private static final String NAME_TV_COL = "stream_display_name";
    private static final String SOURCE_TV_COL = "stream_source";
    private static final String ICONE_TV_COL = "stream_icon";
    private static final String EPG_ID_TV_COL = "epg_id";
    private static final String CHANNEL_ID_TV_COL = "channel_id";
    private static final String CAT_ID_TV_COL = "category_id";
    private static final String CAT_NAME_TV_COL = "category_name";
    /**
     * SaveRecementStream writes 1 here for every row, so in this table the column does not rank
     * anything; the watched table later reuses the same column name as a real recency counter.
     */
    private static final String CHANNEL_ORDER_TV_COL = "order_channel";

    /**
     * Series columns. category_id and stream_icon are the same strings as the channel and movie
     * columns, but they belong to a different table, so the shared names do not clash.
     */
    private static final String ID_Serie = "id_serie";
    private static final String Title_Serie = "title";
    private static final String Cat_ID_Serie = "category_id";
    private static final String Icon = "stream_icon";
    private static final String Genere = "genre";
    private static final String Cover = "cover";
    private static final String Plot = "plot";
    private static final String Rating = "rating";
    private static final String Director = "director";
    private static final String Release_Date = "releaseDate";
    private static final String Backdrop_Path = "backdrop_path";
    private static final String Tmdb_Id = "tmdb_id";
    private static final String Yout_Trailer = "youtube_trailer";
    private static final String Cover_Big = "cover_big";


    private static final String TABLE_Series = "Serie_Recent";

    private static final String ID_Menu = "id";
    private static final String Name_Menu = "name";
    private static final String Icon_Menu = "icon";
    private static final String Cats_Menu = "categories";
    private static final String TABLE_Menu = "Menu";


    /**
     * Movie columns. GetRecementMovies passes Image_Movie as the cover argument to Film, next to
     * Cover_Big_Movie for the large cover.
     */
    private static final String Name_Movie = "stream_display_name";
    private static final String ID_Movie = "id_movie";
    private static final String Cat_ID_Movie = "category_id";
    private static final String Icon_Movie = "stream_icon";
    private static final String Image_Movie = "movie_image";
    private static final String Movie_Source = "stream_source";
    private static final String Release_Date_Movie = "releasedate";
    private static final String Director_Movie = "director";
    private static final String Actors = "actors";
    private static final String Description_Movie = "description";
    private static final String Yout_Trailer_Movie = "youtube_trailer";
    private static final String Plot_Movie = "plot";
    private static final String Country_Movie = "country";
    private static final String Genere_Movie = "genere";
    private static final String Backdrop_path_Movie = "backdrop_path";
    private static final String Duration = "duration";
    private static final String Rating_Movie = "rating";
    private static final String Target_Container = "target_container";
    private static final String Cover_Big_Movie = "cover_big";


    private static final String TABLE_Movies = "Movie_Recent";



    public SaveRecement(Context context, SharedPreferences sharedPreferences, String Code, AppModule module) {
        this.context = context;
        this.Code = Code;
        this.sharedPreferences = sharedPreferences;
        this.module = module;
        dbHandler = new DBHandlerRStream(context);
        // Must run before the Save and Get methods. Their DELETE statements tolerate a missing
        // table only by logging, while the Get queries need the tables to exist.
        dbHandler.CtrateTableIfNotExist(dbHandler.getWritableDatabase());

    }


    /**
     * Replaces the stored menu with the given list in one transaction: old rows are cleared, one
     * row per Menu is inserted, and the work commits only after the loop ends. A null list throws
     * on size(). An empty list commits with the old rows untouched.
     */
    public void SaveMenu(ArrayList<Menu>list_channels){
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();

        // The clear is skipped for an empty list, so passing no menus keeps the last saved menu
        // instead of emptying it.
        if (list_channels.size()>0) {
            try {
                db.execSQL("DELETE FROM Menu");
            }catch (Exception e){
                Log.v("ErrorTable","Table Not Exist");
            }

        }

        try {
            for (Menu Menu : list_channels) {
                ContentValues values = new ContentValues();
                values.put(Name_Menu, Menu.getName());
                values.put(Icon_Menu, Menu.getIcon());
                values.put(Cats_Menu, Menu.getLes_categorie());

                // Replace-on-conflict makes a row that breaks a uniqueness rule of the table
                // overwrite the old row instead of aborting the batch. If two menus in the list
                // collide, the later one wins. Other insert failures come back as -1, and that
                // result is not checked.
                db.insertWithOnConflict(TABLE_Menu, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // This is reached only after every insert. If the loop throws, endTransaction rolls
            // back the delete as well, and the previous menu survives.
            db.setTransactionSuccessful();
        } finally {
             db.endTransaction();
        }

    }
    /**
     * Reads every Menu row in whatever order SQLite returns, because no ORDER BY is given, and
     * maps name, icon and categories into a Menu. An empty table gives an empty list, never null.
     */
    public List<Menu> GetMenu() {
        List<Menu> listRecementMenu = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_Menu,
                null,
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {

                String name = cursor.getString(cursor.getColumnIndexOrThrow(Name_Menu));
                String les_cats = cursor.getString(cursor.getColumnIndexOrThrow(Cats_Menu));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow(Icon_Menu));

                // The constructor takes name, icon, categories, which is not the order of the
                // reads above; keep the arguments aligned when adding fields.
                Menu me = new Menu(name,icon,les_cats);
                listRecementMenu.add(me);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // Closing ends this handle, so the next Save or Get on this instance has to obtain a
        // database from dbHandler again.
        db.close();
        return listRecementMenu;
    }


    /**
     * Uses the same replace-the-snapshot pattern as SaveMenu, for live channels. The table is
     * cleared only for a non-empty list, each channel is inserted, and the transaction commits
     * once after the loop. A null list throws before any change.
     */
    public void SaveRecementStream(ArrayList<LiveTv>list_channels){
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();

        if (list_channels.size()>0) {
            try {
                db.execSQL("DELETE FROM Channels_Recent");
            }catch (Exception e){
                Log.v("ErrorTable","Table Not Exist");
            }

        }

        try {
            for (LiveTv liveTv_channels : list_channels) {
                ContentValues values = new ContentValues();
                values.put(ID_TV_COL, liveTv_channels.getId());
                values.put(NAME_TV_COL, liveTv_channels.getStream_display_name());
                values.put(SOURCE_TV_COL, liveTv_channels.getStream_source());
                values.put(ICONE_TV_COL, liveTv_channels.getStream_icon());
                values.put(CAT_ID_TV_COL, liveTv_channels.getCategory_id());
                values.put(CAT_NAME_TV_COL, liveTv_channels.getCategorie_name());
                values.put(EPG_ID_TV_COL, liveTv_channels.getEpg_id());
                values.put(CHANNEL_ID_TV_COL, liveTv_channels.getChannel_id());
                // Every snapshot row gets the same order value 1, which is why GetRecementStream
                // does not sort on this column.
                values.put(CHANNEL_ORDER_TV_COL, 1);


                // If two channels in the list collide on a uniqueness rule of the table, the later
                // one in the list replaces the earlier.
                db.insertWithOnConflict(TABLE_TV_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }
/**
 * Snapshot save for series: it clears Serie_Recent when the list is non-empty, inserts one row per
 * Serie, and commits only after the loop, so a throw mid-loop leaves the old rows in place.
 */
public void SaveRecementSeries(ArrayList<Serie>list_series){

        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();

        if (list_series.size()>0) {
            try {
                db.execSQL("DELETE FROM Serie_Recent");
            }catch (Exception e){
                Log.v("ErrorTable","Table Not Exist");
            }

        }

        try {
            for (Serie serie : list_series) {
                ContentValues values = new ContentValues();
                values.put(ID_Serie, serie.getId());
                values.put(Title_Serie, serie.getTitle());
                values.put(Cat_ID_Serie, serie.getCategory_id());
                values.put(Cover_Big, serie.getCover_big());
                values.put(Cover, serie.getCover());
                values.put(Genere, serie.getGenre());
                values.put(Plot, serie.getPlot());
                values.put(Rating, serie.getRating());
                values.put(Director, serie.getDirector());
                values.put(Release_Date, serie.getReleaseDate());
                values.put(Backdrop_Path, serie.getBackdrop_path());
                values.put(Yout_Trailer, serie.getYoutube_trailer());
                values.put(Tmdb_Id, serie.getTmdb_id());



                // Replace-on-conflict lets a later Serie that collides with an earlier row
                // overwrite it rather than fail the whole batch.
                db.insertWithOnConflict(TABLE_Series, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }



}


    /**
     * Snapshot save for movies with the same clear, insert and commit order as the other snapshot
     * saves. It differs only in flattening the backdrop array into one text column.
     */
    public void SaveRecementMovies(ArrayList<Film>list_movies){

        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();

        if (list_movies.size()>0) {
            try {
                db.execSQL("DELETE FROM Movie_Recent");
            }catch (Exception e){
                Log.v("ErrorTable","Table Not Exist");
            }

        }

        try {
            for (Film movie : list_movies) {
                ContentValues values = new ContentValues();

                values.put(ID_Movie, movie.getId());
                values.put(Name_Movie, movie.getStream_display_name());
                values.put(Cat_ID_Movie, movie.getCategory_id());
                values.put(Movie_Source, movie.getStream_source());
                values.put(Icon_Movie, movie.getStream_icon());
                values.put(Cover_Big_Movie, movie.getCover_big());
                values.put(Image_Movie, movie.getMovie_image());
                values.put(Release_Date_Movie, movie.getReleasedate());
                values.put(Director_Movie, movie.getDirector());
                values.put(Actors, movie.getActors());
                values.put(Description_Movie, movie.getDescription());
                values.put(Yout_Trailer_Movie, movie.getYoutube_trailer());
                values.put(Plot_Movie, movie.getPlot());
                values.put(Country_Movie, movie.getCountry());
                values.put(Genere_Movie, movie.getGenre());
                // Film holds backdrops as an array, but the table has one text column. The first
                // entry is stored when it is a non-empty string; otherwise an empty string is
                // stored. For {"a.jpg","b.jpg"} the column gets a.jpg, and null, {}, {null} or
                // {""} all give "". The checks are ordered so that neither a null array nor an
                // empty one is indexed.
                if (movie.getBackdrop_path() != null && movie.getBackdrop_path().length>0 && movie.getBackdrop_path()[0] != null && !movie.getBackdrop_path()[0].isEmpty()) {
                    values.put(Backdrop_path_Movie, movie.getBackdrop_path()[0]);
                } else {
                    values.put(Backdrop_path_Movie, "");
                }

                values.put(Duration, movie.getDuration());
                values.put(Rating_Movie, movie.getRating());
                values.put(Target_Container, movie.getTarget_container());

                // A collision on a uniqueness rule replaces the earlier row, so the last matching
                // movie in the list is the one kept.
                db.insertWithOnConflict(TABLE_Movies, null, values, SQLiteDatabase.CONFLICT_REPLACE);

            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }



/**
 * Rebuilds LiveTv objects from the snapshot channel table in the order SQLite returns them.
 * Category and EPG ids are read as ints and channel_id as a string, so they match the LiveTv
 * constructor used here.
 */
public List<LiveTv> GetRecementStream() {
    List<LiveTv> listRecementStream = new ArrayList<>();

    SQLiteDatabase db = dbHandler.getReadableDatabase();

    Cursor cursor = db.query(
            TABLE_TV_NAME,
            null,
            null,
            null,
            null,
            null,
            null
    );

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


            // The argument order must follow the LiveTv constructor: id, name, source, icon,
            // category id, category name, epg id, channel id. order_channel is not read back.
            LiveTv channel = new LiveTv(id, name, url, icon, id_cat, cat_name, epg_id, channel_id);
            listRecementStream.add(channel);

        } while (cursor.moveToNext());
    }

    if (cursor != null) {
        cursor.close();
    }

    // Closes the handle after the cursor, so the returned list is fully built and does not depend
    // on the database staying open.
    db.close();
    return listRecementStream;
}

    /**
     * Rebuilds each Serie from the series snapshot table, reading id and category as ints and the
     * other fields as strings. An empty table gives an empty list.
     */
    public List<Serie> GetRecementSeries() {
        List<Serie> listRecementSerie = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_Series,
                null,
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_Serie));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(Title_Serie));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(Cat_ID_Serie));
                String coverbig = cursor.getString(cursor.getColumnIndexOrThrow(Cover_Big));
                String genere = cursor.getString(cursor.getColumnIndexOrThrow(Genere));
                String cover = cursor.getString(cursor.getColumnIndexOrThrow(Cover));
                String plot = cursor.getString(cursor.getColumnIndexOrThrow(Plot));
                String rating = cursor.getString(cursor.getColumnIndexOrThrow(Rating));
                String dir = cursor.getString(cursor.getColumnIndexOrThrow(Director));
                String release = cursor.getString(cursor.getColumnIndexOrThrow(Release_Date));
                String bpath = cursor.getString(cursor.getColumnIndexOrThrow(Backdrop_Path));
                String yt = cursor.getString(cursor.getColumnIndexOrThrow(Yout_Trailer));


                // The arguments go in constructor order, with cover before genre, which is not the
                // order of the reads above; swapping them would silently mix up the two fields.
                Serie serie = new Serie(id, name, id_cat, coverbig, cover, genere, plot, rating, dir, release, bpath, yt);
                listRecementSerie.add(serie);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return listRecementSerie;
    }


    /**
     * Rebuilds each Film from the movie snapshot table, reading id and category as ints and every
     * descriptive field, duration and rating included, as strings.
     */
    public List<Film> GetRecementMovies() {
        List<Film> listRecementFlim = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_Movies,
                null,
                null,
                null,
                null,
                null,
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_Movie));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(Name_Movie));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(Cat_ID_Movie));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(Movie_Source));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow(Icon_Movie));
                String   actors = cursor.getString(cursor.getColumnIndexOrThrow(Actors));
                String desc = cursor.getString(cursor.getColumnIndexOrThrow(Description_Movie));
                String country = cursor.getString(cursor.getColumnIndexOrThrow(Country_Movie));
                String duration = cursor.getString(cursor.getColumnIndexOrThrow(Duration));
                String target = cursor.getString(cursor.getColumnIndexOrThrow(Target_Container));
                String coverbig = cursor.getString(cursor.getColumnIndexOrThrow(Cover_Big_Movie));
                String genere = cursor.getString(cursor.getColumnIndexOrThrow(Genere_Movie));
                String cover = cursor.getString(cursor.getColumnIndexOrThrow(Image_Movie));
                String plot = cursor.getString(cursor.getColumnIndexOrThrow(Plot_Movie));
                String rating = cursor.getString(cursor.getColumnIndexOrThrow(Rating_Movie));
                String dir = cursor.getString(cursor.getColumnIndexOrThrow(Director_Movie));
                String release = cursor.getString(cursor.getColumnIndexOrThrow(Release_Date_Movie));
                String bpath = cursor.getString(cursor.getColumnIndexOrThrow(Backdrop_path_Movie));
                String yt = cursor.getString(cursor.getColumnIndexOrThrow(Yout_Trailer_Movie));

                // The single stored backdrop is wrapped back into a one-element array. A movie
                // saved with several backdrops comes back with only the first, and one saved with
                // none comes back as {""} rather than null or an empty array.
                Film flim = new Film(id, name, url, icon, id_cat, coverbig, cover, release, yt, dir, actors, desc, plot, country, genere, new String[]{bpath},duration,rating,target);

               listRecementFlim.add(flim);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        db.close();
        return listRecementFlim;
    }
    // ---------------------------Recently watched channels-------------------------------------------



    private static final String TABLE_TV_NAME_watch = "Channels_Recent_watched";
    private static final String ID_TV_COL_watch = "id";
    private static final String NAME_TV_COL_watch = "stream_display_name";
    private static final String SOURCE_TV_COL_watch = "stream_source";
    private static final String ICONE_TV_COL_watch = "stream_icon";
    private static final String EPG_ID_TV_COL_watch = "epg_id";
    private static final String CHANNEL_ID_TV_COL_watch = "channel_id";
    private static final String CAT_ID_TV_COL_watch = "category_id";
    private static final String CAT_NAME_TV_COL_watch = "category_name";
    private static final String CHANNEL_ORDER_TV_COL_watch = "order_channel";

    // method to add a row to the database
    public void saveRecWatched(LiveTv liveTv_channels) {
        // Records one viewing of a channel. The delete, numbering, insert and pruning all share
        // one transaction, so if any step throws, endTransaction rolls back all of them and the
        // history stays as it was.
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        db.beginTransaction();

        try {
            // 1) Remove any existing row for this channel
            db.delete(
                    TABLE_TV_NAME_watch,
                    ID_TV_COL_watch + "=? AND " + CAT_ID_TV_COL_watch + "=?",
                    new String[]{
                            String.valueOf(liveTv_channels.getId()),
                            String.valueOf(liveTv_channels.getCategory_id())
                    }
            );
            // 2) Determine next order number
            int currentMaxOrderChannel = 1;
            // MAX plus one over the whole table gives the next rank, and IFNULL covers an empty
            // table, so the first channel gets 1. With orders 4, 7 and 9 present, the new row gets
            // 10. Because this channel's row was just deleted, watching it again moves it to the
            // top. Ranks are never renumbered, so they only grow.
            Cursor cursor = db.rawQuery(
                    "SELECT IFNULL(MAX(" + CHANNEL_ORDER_TV_COL_watch + "),0) + 1 FROM " + TABLE_TV_NAME_watch,
                    null
            );
            // An aggregate query always yields one row, so the starting value of 1 is used only if
            // the cursor is null or has no row.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    currentMaxOrderChannel = cursor.getInt(0);
                }
                cursor.close();
            }

            // 3) Insert fresh row with new order
            ContentValues values = new ContentValues();
            values.put(ID_TV_COL_watch, liveTv_channels.getId());
            values.put(NAME_TV_COL_watch, liveTv_channels.getStream_display_name());
            values.put(SOURCE_TV_COL_watch, liveTv_channels.getStream_source());
            values.put(ICONE_TV_COL_watch, liveTv_channels.getStream_icon());
            values.put(CAT_ID_TV_COL_watch, liveTv_channels.getCategory_id());
            values.put(CAT_NAME_TV_COL_watch, liveTv_channels.getCategorie_name());
            values.put(EPG_ID_TV_COL_watch, liveTv_channels.getEpg_id());
            values.put(CHANNEL_ID_TV_COL_watch, liveTv_channels.getChannel_id());
            values.put(CHANNEL_ORDER_TV_COL_watch, currentMaxOrderChannel);

            // The delete above already removed the row with the same id and category, so this
            // insert normally adds a fresh row; replace-on-conflict covers any other uniqueness
            // rule the table has.
            db.insertWithOnConflict(
                    TABLE_TV_NAME_watch,
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            // 4) Enforce maximum of 30 rows
            db.execSQL(
                    "DELETE FROM " + TABLE_TV_NAME_watch + " WHERE " + CHANNEL_ORDER_TV_COL_watch +
                            " NOT IN (SELECT " + CHANNEL_ORDER_TV_COL_watch + " FROM " + TABLE_TV_NAME_watch +
                            " ORDER BY " + CHANNEL_ORDER_TV_COL_watch + " DESC LIMIT 30)"
            );

            // The pruning step keeps the 30 highest order values. If orders 1 to 31 exist after
            // the insert, the row with order 1 goes. The same channel id under two categories
            // counts as two entries toward the limit.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Lists the watched history newest first by sorting descending on the order column. When
     * writes go only through saveRecWatched, the table holds at most 30 channels.
     */
    public List<LiveTv> GetRecementStreamWatched() {
        List<LiveTv> listRecementStream = new ArrayList<>();

        SQLiteDatabase db = dbHandler.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_TV_NAME_watch,
                null,
                null,
                null,
                null,
                null,
                CHANNEL_ORDER_TV_COL_watch+" DESC"
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID_TV_COL_watch));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME_TV_COL_watch));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(SOURCE_TV_COL_watch));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow(ICONE_TV_COL_watch));
                int id_cat = cursor.getInt(cursor.getColumnIndexOrThrow(CAT_ID_TV_COL_watch));
                String cat_name = cursor.getString(cursor.getColumnIndexOrThrow(CAT_NAME_TV_COL_watch));
                int epg_id = cursor.getInt(cursor.getColumnIndexOrThrow(EPG_ID_TV_COL_watch));
                String channel_id = cursor.getString(cursor.getColumnIndexOrThrow(CHANNEL_ID_TV_COL_watch));

                LiveTv channel = new LiveTv(id, name, url, icon, id_cat, cat_name, epg_id, channel_id);
                listRecementStream.add(channel);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        // Closes the database after the cursor, as the other readers do, so the next call on this
        // instance has to obtain a database from dbHandler again.
        db.close();
        return listRecementStream;
    }



}
