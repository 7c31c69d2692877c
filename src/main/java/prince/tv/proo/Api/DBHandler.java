/*
 * Reads programme-guide entries from the epg table of the shared epgDB SQLite file and turns them
 * into EPG objects. onCreate builds the table with an auto-numbered id, a channel id, start and
 * end times stored as text, and a title. Both readers parse the times with the pattern
 * yyyyMMddHHmmss Z and drop any entry whose end is not after the current moment. SelectAll returns
 * all such entries, while getEPGById returns only the first one for a single channel.
 */
package prince.tv.proo.Api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import prince.tv.proo.epg.EPG;

public class DBHandler  extends SQLiteOpenHelper {

    private final static String DB_NAME="epgDB";
    private final static int DB_VERSION=1;

    private final static String EPG_TABLE_NAME="epg";
    private final static String EPG_ID_COL="id";
    private final static String EPG_CHANNEL_ID_COL="channel_id";
    private final static String EPG_START_COL="start";
    private final static String EPG_END_COL="end";
    private final static String EPG_TITLE_COL="titre";



    public DBHandler(Context context){
        super(context,DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String query = "CREATE TABLE " + EPG_TABLE_NAME + " (" +
                EPG_ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                EPG_CHANNEL_ID_COL + " TEXT," +
                EPG_START_COL + " TEXT," +
                EPG_END_COL + " TEXT," +
                EPG_TITLE_COL + " TEXT)";
        db.execSQL(query);

    }


    /**
     * Any version change discards every stored guide row, because the table is dropped and rebuilt
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + EPG_TABLE_NAME);
        onCreate(sqLiteDatabase);
    }







    public ArrayList<EPG> SelectAll() {
        Date start=null;
        Date stop=null;
        // A new formatter is made on each call rather than sharing one, because SimpleDateFormat
        // is not thread-safe. Each time must be fourteen digits, a space and a numeric zone offset
        // such as +0100.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss Z");
        Date now=new Date();
        SQLiteDatabase db= getReadableDatabase();
        // Columns come back in creation order, so indexes 1 to 4 below are channel_id, start, end
        // and titre.
        Cursor res = db.rawQuery("select * from "+EPG_TABLE_NAME, null );
        ArrayList<EPG> EPGList=new ArrayList<>();
        if(res.moveToFirst()){
            do {
                try {
                    start=sdf.parse(res.getString(2));
                    stop=sdf.parse(res.getString(3));
                } catch (ParseException e) {
                    Log.v("error in Epg ","date start");
                    // Inside a do-while, continue jumps to the moveToNext condition, so a row with
                    // an unparsable time is skipped rather than ending the loop.
                    continue;
                }

                // An end equal to now counts as finished, so an empty list means no stored entry
                // is still running or upcoming.
                if(stop.after(now)){
                    EPGList.add(new EPG(res.getString(1),start,stop,res.getString(4)));
                }
            }while( res.moveToNext()) ;
        }

        res.close();

        return EPGList;
    }


    public EPG getEPGById(String id) {
        Date start=null;
        Date stop=null;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss Z");
        Date now=new Date();
        SQLiteDatabase db= getReadableDatabase();
        // SQLite's LIKE ignores case for ASCII letters and treats % and _ inside the bound id as
        // wildcards.
        Cursor res = db.rawQuery("select * from "+EPG_TABLE_NAME+" WHERE "+ EPG_CHANNEL_ID_COL +" LIKE ?", new String[]{String.valueOf(id)} );
        Log.v("taille","select * from "+EPG_TABLE_NAME+" WHERE "+ EPG_CHANNEL_ID_COL +" LIKE '"+id+"'");


        if(res.moveToFirst()){
            do {
                try {
                    start=sdf.parse(res.getString(2));
                    stop=sdf.parse(res.getString(3));
                } catch (ParseException e) {
                    Log.v("error in Epg ","date start");
                    continue;
                }
                 // Rows arrive in cursor order with no ORDER BY, and the first one still ending
                 // after now wins. The cursor is closed here because this return skips the close
                 // further down.
                 if(stop.after(now)){
                    EPG epg = new EPG(res.getString(1),start,stop,res.getString(4));
                    res.close();
                    return epg;
                }
            }while( res.moveToNext()) ;
        }
        res.close();

        // When no current row exists, the caller still gets an EPG for the id, with null start and
        // stop and an empty title, so it must check the dates before using them.
        return new EPG(id,null,null,"");
    }
}
