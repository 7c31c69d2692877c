/*
 * Stores and reads playback progress per episode (position and duration, keyed by episode id) in a
 * SQLite table reached through DBHandlerEpisodes. The constructor creates the table first.
 * SaveProgressEpisode then writes a row, and GetProgressEpisode reads it back into an EpisodeTime,
 * or null when no row exists. GetAllProg only logs the first stored row.
 */
package prince.tv.proo.Loading;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import prince.tv.proo.Api.DBHandlerEpisodes;
import prince.tv.proo.AppModule;
import prince.tv.proo.Model.EpisodeTime;

public class EpisodesDB {
    Context context;
    AppModule module;
    SharedPreferences sharedPreferences;
    DBHandlerEpisodes dbHandler;
    private static final String TABLE_NAME_EPISODE= "Episode_time";
    private static final String ID_EPISODE_COL = "id_episode";
    /**
     * The spelling must match the column name the table actually has, because it is used verbatim
     * in SQL.
     */
    private static final String POSITION_COL = "posotion";
    private static final String DURATION_COL = "duration";


    public EpisodesDB(Context context) {
        this.context=context;
        dbHandler=new DBHandlerEpisodes(context);
        // Creating the table here means the save and read methods never hit a missing table.
        dbHandler.CtrateTableIfNotExist(dbHandler.getWritableDatabase());
    }


    /**
     * INSERT OR REPLACE overwrites an earlier row only if the table declares id_episode unique or
     * as its key; otherwise each call adds another row. This method leaves the database open.
     */
    public void SaveProgressEpisode(int id_episode,int posotion,int duration){
        SQLiteDatabase db = dbHandler.getReadableDatabase();

        String sql = "INSERT OR REPLACE INTO "+TABLE_NAME_EPISODE+" ("+ID_EPISODE_COL+", "+POSITION_COL+", "+DURATION_COL+") VALUES (?, ?, ?)";
        db.execSQL(sql, new Object[]{id_episode, posotion, duration});
    }

    public EpisodeTime GetProgressEpisode(int id_episode){
        SQLiteDatabase db = dbHandler.getReadableDatabase();

        // Only the first matching row is used.
        Cursor cursor = db.query(TABLE_NAME_EPISODE, null, ID_EPISODE_COL+" = "+ id_episode, null, null, null, null);

        EpisodeTime  ep = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                 ep = new EpisodeTime();
                ep.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID_EPISODE_COL)));
                ep.setPos(cursor.getInt(cursor.getColumnIndexOrThrow(POSITION_COL)));
                ep.setDuree(cursor.getInt(cursor.getColumnIndexOrThrow(DURATION_COL)));
            }
            cursor.close();
        }
        // Closing here is harmless for later calls, because the helper reopens the database on the
        // next get call.
        db.close();
        return ep;
    }


    /**
     * Logs the three columns of the first row only, under separate tags, and returns nothing.
     */
    public void  GetAllProg(){
        SQLiteDatabase db = dbHandler.getReadableDatabase();
        Log.v("episodeprog","000");


        Cursor cursor = db.query(TABLE_NAME_EPISODE, null, null, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                EpisodeTime  ep = new EpisodeTime();
                ep.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID_EPISODE_COL)));
                ep.setPos(cursor.getInt(cursor.getColumnIndexOrThrow(POSITION_COL)));
                ep.setDuree(cursor.getInt(cursor.getColumnIndexOrThrow(DURATION_COL)));

                Log.v("episodeprog","" +cursor.getInt(cursor.getColumnIndexOrThrow(ID_EPISODE_COL)));
                Log.v("episodeprog2","" +cursor.getInt(cursor.getColumnIndexOrThrow(POSITION_COL)));
                Log.v("episodeprog3","" +cursor.getInt(cursor.getColumnIndexOrThrow(DURATION_COL)));
            }
            cursor.close();
        }

        db.close();

    }
}
