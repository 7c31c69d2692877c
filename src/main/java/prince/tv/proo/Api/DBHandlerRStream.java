/*
 * Defines five tables in the shared epgDB file: Menu, the channel tables Channels_Recent and
 * Channels_Recent_watched, Serie_Recent and Movie_Recent. Menu rows get an auto-numbered id and
 * keep their categories as one text value. The other four tables are keyed by item id together
 * with category id. onCreate, onUpgrade, DropTables and CtrateTableIfNotExist handle the same five
 * tables, so calling DropTables then CtrateTableIfNotExist leaves all of them present and empty.
 */
package prince.tv.proo.Api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandlerRStream extends SQLiteOpenHelper {
    private final static String DB_NAME="epgDB";
    private final static int DB_VERSION=1;


    //********** variables for Menu  Table  ******************
    private final static String TABLE_Menu="Menu";
    /**
     * These constants are private, so any other class that queries these tables has to repeat the
     * literal column names.
     */
    private final static String Name_Menu="name";
    private final static String Icon_Menu="icon";
    /**
     * All of a menu entry's categories share one TEXT value; how they are joined depends on the
     * code that writes the row.
     */
    private final static String Cats_Menu="categories";
    /**
     * With AUTOINCREMENT, SQLite never reuses an id, even after the row holding the highest id is
     * deleted.
     */
    private final static String ID_Menu="id";


    //********** variables for Live Show  ******************
    private final static String TABLE_TV_NAME="Channels_Recent";
    /**
     * These names match the Channels table of DBHandlerLive column for column, and rows are again
     * keyed by the pair of id and category_id.
     */
    private final static String SOURCE_TV_COL="stream_source";
    private final static String NAME_TV_COL="stream_display_name";
    private final static String ICONE_TV_COL="stream_icon";
    private final static String CAT_ID_TV_COL="category_id";
    private final static String CAT_NAME_TV_COL="category_name";
    private final static String EPG_ID_TV_COL="epg_id";
    private final static String CHANNEL_ID_TV_COL="channel_id";
    private final static String ID_TV_COL="id";
    private final static String CHANNEL_ORDER_TV_COL="order_channel";

    //********** variables for Series Show  ******************
    private final static String TABLE_Series="Serie_Recent";
    /**
     * The series key is (id_serie, category_id), so a series listed under two categories is stored
     * as two rows.
     */
    private final static String ID_Serie="id_serie";
    private final static String Title_Serie="title";
    private final static String Cover_Big="cover_big";
    private final static String  Cover="cover";
    private final static String  Cat_ID_Serie="category_id";
    /**
     * The series table names this column genre, while the movie table below spells it genere; each
     * query must use its own table's spelling.
     */
    private final static String  Genere="genre";
    private final static String  Plot="plot";
    private final static String  Rating="rating";
    private final static String  Release_Date="releaseDate";
    private final static String  Backdrop_Path="backdrop_path";
    private final static String  Yout_Trailer="youtube_trailer";
    /**
     * tmdb_id is the only INTEGER detail column for series; rating, release date and the rest are
     * TEXT and come back as strings.
     */
    private final static String  Tmdb_Id="tmdb_id";
    private final static String  Director="director";


    //********** variables for Movies Show  ******************
    private final static String  TABLE_Movies="Movie_Recent";
    private final static String  ID_Movie="id_movie";
    private final static String Name_Movie="stream_display_name";
    private final static String Movie_Source="stream_source";
    private final static String  Icon="stream_icon";
    private final static String  Cat_ID_Movie="category_id";

    private final static String  Cover_Big_Movie="cover_big";
    private final static String Image_Movie="movie_image";
    private final static String Release_Date_Movie="releasedate";
    private final static String Yout_Trailer_Movie="youtube_trailer";
    private final static String Director_Movie="director";
    private final static String Actors="actors";
    private final static String Description_Movie="description";
    private final static String Plot_Movie="plot";
    private final static String Country_Movie="country";
    private final static String Genere_Movie="genere";
    private final static String Backdrop_path_Movie="backdrop_path";
    /**
     * Duration and rating are TEXT, so SQL ordering compares characters: '10' sorts before '9'.
     */
    private final static String Duration="duration";
    private final static String Rating_Movie="rating";
    private final static String Target_Container="target_container";

    /**
     * Same layout as Channels_Recent; the _watch constants hold identical strings, so the two
     * tables differ only by name.
     */
    private final static String TABLE_TV_NAME_watch="Channels_Recent_watched";
    private final static String SOURCE_TV_COL_watch="stream_source";
    private final static String NAME_TV_COL_watch="stream_display_name";
    private final static String ICONE_TV_COL_watch="stream_icon";
    private final static String CAT_ID_TV_COL_watch="category_id";
    private final static String CAT_NAME_TV_COL_watch="category_name";
    private final static String EPG_ID_TV_COL_watch="epg_id";
    private final static String CHANNEL_ID_TV_COL_watch="channel_id";
    private final static String ID_TV_COL_watch="id";
    private final static String CHANNEL_ORDER_TV_COL_watch="order_channel";


    public DBHandlerRStream(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A plain CREATE TABLE raises an SQLException if the table already exists. These
        // statements rely on SQLiteOpenHelper calling onCreate only for a newly created file.
        String CREATE_Menu_TABLE = "CREATE TABLE " + TABLE_Menu + " (" +
                ID_Menu + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Name_Menu + " TEXT, " +
                Icon_Menu + " TEXT, " +
                Cats_Menu + " TEXT " +
                ");";
        db.execSQL(CREATE_Menu_TABLE);

        String CREATE_CHANNELS_TABLE = "CREATE TABLE " + TABLE_TV_NAME + " (" +
                ID_TV_COL + " INTEGER, " +
                NAME_TV_COL + " TEXT, " +
                SOURCE_TV_COL + " TEXT, " +
                ICONE_TV_COL + " TEXT, " +
                CAT_ID_TV_COL + " INTEGER, " +
                CAT_NAME_TV_COL + " TEXT, " +
                EPG_ID_TV_COL + " TEXT, " +
                CHANNEL_ID_TV_COL + " TEXT, " +
                CHANNEL_ORDER_TV_COL + " INTEGER, " +
                "PRIMARY KEY (" + ID_TV_COL + ", " + CAT_ID_TV_COL + ")" +
                ");";

        db.execSQL(CREATE_CHANNELS_TABLE);

        String CREATE_Serie_TABLE = "CREATE TABLE " + TABLE_Series + " (" +
                ID_Serie + " INTEGER, " +
                Title_Serie + " TEXT, " +
                Cover_Big + " TEXT, " +
                Cover + " TEXT, " +
                Cat_ID_Serie + " INTEGER, " +
                Genere + " TEXT, " +
                Plot + " TEXT, " +
                Rating + " TEXT, " +
                Release_Date + " TEXT, " +
                Backdrop_Path + " TEXT, " +
                Yout_Trailer + " TEXT, " +
                Tmdb_Id + " INTEGER, " +
                Director + " TEXT, " +
                "PRIMARY KEY (" + ID_Serie + ", " + Cat_ID_Serie + ")" +
                ");";

        db.execSQL(CREATE_Serie_TABLE);

        // The movie table has nineteen columns. Adding one means editing this statement and its
        // copy in CtrateTableIfNotExist.
        String CREATE_Movie_TABLE = "CREATE TABLE " + TABLE_Movies + " (" +
                ID_Movie + " INTEGER, " +
                Name_Movie + " TEXT, " +
                Movie_Source + " TEXT, " +
                Icon + " TEXT, " +
                Cat_ID_Movie + " INTEGER, " +
                Cover_Big_Movie + " TEXT, " +
                Image_Movie + " TEXT, " +
                Release_Date_Movie + " TEXT, " +
                Yout_Trailer_Movie + " TEXT, " +
                Director_Movie + " TEXT, " +
                Actors + " TEXT, " +
                Description_Movie + " TEXT, " +
                Plot_Movie + " TEXT, " +
                Country_Movie + " TEXT, " +
                Genere_Movie + " TEXT, " +
                Backdrop_path_Movie + " TEXT, " +
                Duration + " TEXT, " +
                Rating_Movie + " TEXT, " +
                Target_Container + " TEXT, " +
                "PRIMARY KEY (" + ID_Movie + ", " + Cat_ID_Movie + ")" +
                ");";
        db.execSQL(CREATE_Movie_TABLE);

        String CREATE_CHANNELS_TABLE_watch = "CREATE TABLE " + TABLE_TV_NAME_watch + " (" +
                ID_TV_COL_watch + " INTEGER, " +
                NAME_TV_COL_watch + " TEXT, " +
                SOURCE_TV_COL_watch + " TEXT, " +
                ICONE_TV_COL_watch + " TEXT, " +
                CAT_ID_TV_COL_watch + " INTEGER, " +
                CAT_NAME_TV_COL_watch + " TEXT, " +
                EPG_ID_TV_COL_watch + " TEXT, " +
                CHANNEL_ID_TV_COL_watch + " TEXT, " +
                CHANNEL_ORDER_TV_COL_watch + " INTEGER, " +
                "PRIMARY KEY (" + ID_TV_COL_watch + ", " + CAT_ID_TV_COL_watch + ")" +
                ");";

        db.execSQL(CREATE_CHANNELS_TABLE_watch);

    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade drops all five tables and rebuilds them empty through onCreate, so no menu
        // entry or stored item survives a version change.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_Menu);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_Series);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_Movies);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME_watch);

        onCreate(sqLiteDatabase);
    }

    /**
     * Unlike onUpgrade, nothing is recreated here; CtrateTableIfNotExist has to run before any of
     * these tables is read or written again.
     */
    public void DropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Menu);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Series);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Movies);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME_watch);
    }

    /**
     * Mirrors onCreate with IF NOT EXISTS, so it can run on every start: existing tables and their
     * rows are untouched, and only missing tables are made. It never alters a table whose layout
     * differs from these statements.
     */
    public void CtrateTableIfNotExist(SQLiteDatabase db) {
        String CREATE_Menu_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_Menu + " (" +
                ID_Menu + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Name_Menu + " TEXT, " +
                Icon_Menu + " TEXT, " +
                Cats_Menu + " TEXT " +
                ");";
        db.execSQL(CREATE_Menu_TABLE);

        String CREATE_CHANNELS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TV_NAME + " (" +
                ID_TV_COL + " INTEGER, " +
                NAME_TV_COL + " TEXT, " +
                SOURCE_TV_COL + " TEXT, " +
                ICONE_TV_COL + " TEXT, " +
                CAT_ID_TV_COL + " INTEGER, " +
                CAT_NAME_TV_COL + " TEXT, " +
                EPG_ID_TV_COL + " TEXT, " +
                CHANNEL_ID_TV_COL + " TEXT, " +
                CHANNEL_ORDER_TV_COL + " INTEGER, " +
                "PRIMARY KEY (" + ID_TV_COL + ", " + CAT_ID_TV_COL + ")" +
                ");";

        db.execSQL(CREATE_CHANNELS_TABLE);

        String CREATE_Serie_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_Series + " (" +
                ID_Serie + " INTEGER, " +
                Title_Serie + " TEXT, " +
                Cover_Big + " TEXT, " +
                Cover + " TEXT, " +
                Cat_ID_Serie + " INTEGER, " +
                Genere + " TEXT, " +
                Plot + " TEXT, " +
                Rating + " TEXT, " +
                Release_Date + " TEXT, " +
                Backdrop_Path + " TEXT, " +
                Yout_Trailer + " TEXT, " +
                Tmdb_Id + " INTEGER, " +
                Director + " TEXT, " +
                "PRIMARY KEY (" + ID_Serie + ", " + Cat_ID_Serie + ")" +
                ");";

        db.execSQL(CREATE_Serie_TABLE);

        String CREATE_Movie_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_Movies + " (" +
                ID_Movie + " INTEGER, " +
                Name_Movie + " TEXT, " +
                Movie_Source + " TEXT, " +
                Icon + " TEXT, " +
                Cat_ID_Movie + " INTEGER, " +
                Cover_Big_Movie + " TEXT, " +
                Image_Movie + " TEXT, " +
                Release_Date_Movie + " TEXT, " +
                Yout_Trailer_Movie + " TEXT, " +
                Director_Movie + " TEXT, " +
                Actors + " TEXT, " +
                Description_Movie + " TEXT, " +
                Plot_Movie + " TEXT, " +
                Country_Movie + " TEXT, " +
                Genere_Movie + " TEXT, " +
                Backdrop_path_Movie + " TEXT, " +
                Duration + " TEXT, " +
                Rating_Movie + " TEXT, " +
                Target_Container + " TEXT, " +
                "PRIMARY KEY (" + ID_Movie + ", " + Cat_ID_Movie + ")" +
                ");";
        db.execSQL(CREATE_Movie_TABLE);

        String CREATE_CHANNELS_TABLE_watch = "CREATE TABLE IF NOT EXISTS " + TABLE_TV_NAME_watch + " (" +
                ID_TV_COL_watch + " INTEGER, " +
                NAME_TV_COL_watch + " TEXT, " +
                SOURCE_TV_COL_watch + " TEXT, " +
                ICONE_TV_COL_watch + " TEXT, " +
                CAT_ID_TV_COL_watch + " INTEGER, " +
                CAT_NAME_TV_COL_watch + " TEXT, " +
                EPG_ID_TV_COL_watch + " TEXT, " +
                CHANNEL_ID_TV_COL_watch + " TEXT, " +
                CHANNEL_ORDER_TV_COL_watch + " INTEGER, " +
                "PRIMARY KEY (" + ID_TV_COL_watch + ", " + CAT_ID_TV_COL_watch + ")" +
                ");";

        db.execSQL(CREATE_CHANNELS_TABLE_watch);

    }

}
