/*
 * Defines the live-TV tables in the shared epgDB file. Categorie is keyed by id and holds a
 * bouquet id and an order number. Channels keys each row by the pair of channel id and category
 * id. Two order tables hold a position per category and per channel within a category. The drop
 * methods remove only Categorie and Channels, and CtrateTableIfNotExist rebuilds whatever is
 * missing, so the order tables keep their rows while the category and channel lists are replaced.
 */
package prince.tv.proo.Api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandlerLive extends SQLiteOpenHelper {

    private final static String DB_NAME="epgDB";
    private final static int DB_VERSION=1;

    private final static String TABLE_NAME="Categorie";
    private final static String NAME_COL="category_name";
    private final static String BOUQUET_COL="id_bouquet";
    private final static String ORDER_COL="cat_order";
    private final static String ID_COL="id";

    private final static String TABLE_TV_NAME="Channels";
    private final static String SOURCE_TV_COL="stream_source";
    private final static String NAME_TV_COL="stream_display_name";
    private final static String ICONE_TV_COL="stream_icon";
    private final static String CAT_ID_TV_COL="category_id";
    /**
     * This is the same string as NAME_COL but lives in the Channels table, so each channel row
     * carries its own copy of the category name.
     */
    private final static String CAT_NAME_TV_COL="category_name";
    private final static String EPG_ID_TV_COL="epg_id";
    private final static String CHANNEL_ID_TV_COL="channel_id";
    private final static String ID_TV_COL="id";
    private final static String CHANNEL_ORDER_TV_COL="order_channel";

    private final static String TABLE_ORDER_NAME="order_categorie";
    private final static String ID_CAT_ORDER_COL="id_categorie";
    private final static String POSITION_CAT_ORDER_COL="position_categorie";

    private final static String TABLE_ORDER_CHANNEL_NAME="order_channels";
    private final static String ID_CHANNEL_ORDER_COL="id_channel";
    private final static String POSITION_CHANNEL_ORDER_COL="position_channel";
    private final static String ID_CATEGORIE_ORDER_CHANNEL_COL="id_categorie";




    public DBHandlerLive(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CATEGORIE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                ID_COL + " INTEGER PRIMARY KEY, " +
                NAME_COL + " TEXT, " +
                BOUQUET_COL + " INTEGER, " +
                ORDER_COL + " INTEGER" +
                ");";
        db.execSQL(CREATE_CATEGORIE_TABLE);

        // The composite key lets one channel id sit under several categories. For example, id 5 in
        // categories 2 and 7 gives two rows, while a second row for (5, 2) breaks the key.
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

        // Unlike the first two tables, the order tables use IF NOT EXISTS even in onCreate, so
        // this statement does nothing when they already exist.
        String CREATE_Order_cat_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_ORDER_NAME + " (" +
                ID_CAT_ORDER_COL + " INTEGER PRIMARY KEY, " +
                POSITION_CAT_ORDER_COL + " INTEGER" +
                ");";

        db.execSQL(CREATE_Order_cat_TABLE);

        // SQLite lets non-integer composite key columns hold NULL, so NOT NULL here forces every
        // stored position to name both a channel and a category.
        String CREATE_Order_channel_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_ORDER_CHANNEL_NAME + " (" +
                ID_CHANNEL_ORDER_COL + " INTEGER NOT NULL, " +
                ID_CATEGORIE_ORDER_CHANNEL_COL + " INTEGER NOT NULL, " +
                POSITION_CHANNEL_ORDER_COL + " INTEGER, " +
                "PRIMARY KEY (" + ID_CHANNEL_ORDER_COL + ", " + ID_CATEGORIE_ORDER_CHANNEL_COL + ")" +
                ");";

        db.execSQL(CREATE_Order_channel_TABLE);


    }


    /**
     * Only Categorie and Channels are dropped; onCreate's IF NOT EXISTS then leaves both order
     * tables and their rows as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Nothing is recreated, so reading Categorie or Channels before CtrateTableIfNotExist runs
     * fails with a missing-table error.
     */
    public void DropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TV_NAME);
    }

    /**
     * Repeats the onCreate schemas with IF NOT EXISTS. A column added only in onCreate would be
     * absent from tables rebuilt here, and a table that already exists is never altered.
     */
    public void CtrateTableIfNotExist(SQLiteDatabase db) {
        String CREATE_CATEGORIE_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_NAME + " (" +
                ID_COL + " INTEGER PRIMARY KEY, " +
                NAME_COL + " TEXT, " +
                BOUQUET_COL + " INTEGER, " +
                ORDER_COL + " INTEGER" +
                ");";
        db.execSQL(CREATE_CATEGORIE_TABLE);

        String CREATE_CHANNELS_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_TV_NAME + " (" +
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

        String CREATE_Order_cat_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_ORDER_NAME + " (" +
                ID_CAT_ORDER_COL + " INTEGER PRIMARY KEY, " +
                POSITION_CAT_ORDER_COL + " INTEGER" +
                ");";

        db.execSQL(CREATE_Order_cat_TABLE);


        String CREATE_Order_channel_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_ORDER_CHANNEL_NAME + " (" +
                ID_CHANNEL_ORDER_COL + " INTEGER NOT NULL, " +
                ID_CATEGORIE_ORDER_CHANNEL_COL + " INTEGER NOT NULL, " +
                POSITION_CHANNEL_ORDER_COL + " INTEGER, " +
                "PRIMARY KEY (" + ID_CHANNEL_ORDER_COL + ", " + ID_CATEGORIE_ORDER_CHANNEL_COL + ")" +
                ");";

        db.execSQL(CREATE_Order_channel_TABLE);

    }
}
