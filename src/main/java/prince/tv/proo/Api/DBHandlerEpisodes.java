/*
 * Defines the Episode_time table in the shared epgDB file, keyed by episode id, with integer
 * position and duration columns. SQLiteOpenHelper runs onCreate only when the file is first made,
 * possibly through another helper, so CtrateTableIfNotExist adds the table to an already open
 * database. Keep both CREATE statements in step.
 */
package prince.tv.proo.Api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandlerEpisodes extends SQLiteOpenHelper {
    private final static String DB_NAME="epgDB";
    private final static int DB_VERSION=1;

    private final static String TABLE_NAME_EPISODE="Episode_time";
    private final static String ID_EPISODE_COL="id_episode";
    /**
     * The stored column is spelled posotion, and every query has to use that exact name.
     */
    private final static String POSITION_COL="posotion";
    private final static String DURATION_COL="duration";




    public DBHandlerEpisodes(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CATEGORIE_TABLE = "CREATE TABLE " + TABLE_NAME_EPISODE + " (" +
                ID_EPISODE_COL + " INTEGER PRIMARY KEY, " +
                POSITION_COL + " INTEGER, " +
                DURATION_COL + " INTEGER " +
                ");";
        db.execSQL(CREATE_CATEGORIE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only Episode_time is dropped, and onCreate then rebuilds it empty.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EPISODE);

        onCreate(sqLiteDatabase);
    }

    public void CtrateTableIfNotExist(SQLiteDatabase db) {
        String CREATE_CATEGORIE_TABLE = "CREATE TABLE IF NOT EXISTS "  + TABLE_NAME_EPISODE + " (" +
                ID_EPISODE_COL + " INTEGER PRIMARY KEY, " +
                POSITION_COL + " INTEGER, " +
                DURATION_COL + " INTEGER" +
                ");";
        db.execSQL(CREATE_CATEGORIE_TABLE);
    }
}
