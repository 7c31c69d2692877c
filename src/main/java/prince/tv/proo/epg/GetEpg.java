/*
 * Reads the programme rows stored by EpgViewModel into memory and turns them into display text for
 * one channel at a time. SetEPG must run first: it waits on the EPG_loaded preference, which
 * EpgViewModel's constructor resets to 0 and its load task sets to 1. It then replaces listEPG
 * with every row from the database and sets loaded. The string methods scan listEPG in its stored
 * order and never touch the database, so before loading finishes they return empty results.
 */
package prince.tv.proo.epg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import prince.tv.proo.Api.DBHandler;

public class GetEpg {

    private static final String TABLE_NAME = "epg";
    private static final String ID_COL = "id";
    private static final String CHANNEL_ID_COL = "channel_id";
    private static final String START_COL = "start";
    private static final String END_COL = "end";
    private static final String TITLE_COL = "titre";
    Context context;
    DBHandler dbHandler;
    /**
     * Uses the same pattern EpgViewModel applies to stop values, so StringtoDate reads the stored
     * start and stop text.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
    SharedPreferences sharedPreferences;
    ArrayList<EPG> listEPG = new ArrayList<>();
    boolean loaded = false;

    public GetEpg(Context context,SharedPreferences sharedPreferences) {
        this.context = context;
        dbHandler = new DBHandler(context);
        this.sharedPreferences = sharedPreferences;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Returns null instead of throwing when the text does not fit the pattern; callers must handle
     * that null.
     */
    public Date StringtoDate(String d) {

        try {
            return format.parse(d);
        } catch (ParseException e) {
            Log.e("Date Parsing Error", "Error parsing date: " + d);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Collects the first two entries for the channel that have not ended yet, in list order, each
     * written as start, end and title. For example, two hits give "20:00 - 21:00 : A\n21:00 -
     * 22:00 : B". A single hit keeps its trailing newline, and no hit gives an empty string.
     */
    public String getEpgString(String id) {
        String res = "";
        int nbr = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date currentDate = new Date();
        for (int i = 0; i < listEPG.size(); i++) {


            if (listEPG.get(i).getChannel_id().equals(id)) {
                // A null end, which comes from an unparsable stop value, excludes the entry, and
                // entries already over are skipped. Only programmes not yet finished are kept, in
                // list order.
                if (listEPG.get(i).getEnd() != null && listEPG.get(i).getEnd().after(currentDate)) {

                    String hoursAndMinutes = format.format(listEPG.get(i).getStart());
                    res = res + hoursAndMinutes + " - ";

                    hoursAndMinutes = format.format(listEPG.get(i).getEnd());
                    res = res + hoursAndMinutes + " : " + listEPG.get(i).getTitre();

                    nbr++;
                    if (nbr == 1) {
                        res = res + "\n";
                    }
                }
            }
            // Checked outside the channel test so the scan stops as soon as the second line is
            // written.
            if (nbr == 2) {
                break;
            }
        }

        return res;
    }
    /**
     * Same selection as getEpgString, but it stops after the first unfinished entry and adds no
     * newline. The result is one "HH:mm - HH:mm : title" line or an empty string.
     */
    public String getEpgStringNow(String id) {
        String res = "";
        int nbr = 0;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");


        Date currentDate = new Date();
        for (int i = 0; i < listEPG.size(); i++) {


            if (listEPG.get(i).getChannel_id().equals(id)) {
                if (listEPG.get(i).getEnd() != null && listEPG.get(i).getEnd().after(currentDate)) {

                    String hoursAndMinutes = format.format(listEPG.get(i).getStart());
                    res = res + hoursAndMinutes + " - ";

                    hoursAndMinutes = format.format(listEPG.get(i).getEnd());
                    res = res + hoursAndMinutes + " : " + listEPG.get(i).getTitre();

                    nbr++;

                }
            }
            if (nbr == 1) {
                break;
            }
        }

        return res;
    }
    /**
     * Collects channel id's entries whose start lies from 00:00:00.000 up to 23:59:59.999 of
     * today's date in the default time zone; an entry starting exactly at midnight is included.
     */
    public ArrayList<EPGString> getEpgStringNowNew(String id, Date today) {
        int nbr = 0;
        ArrayList<EPGString> reps = new ArrayList<>();

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        // get the start of the current day
        Calendar startCal = Calendar.getInstance();
        // Both bounds come from the same date in the default time zone, so the window is that
        // local calendar day and not the 24 hours around the given instant.
        startCal.setTime(today);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Date startOfDay = startCal.getTime();

        // get the end of the current day
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(today);
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        endCal.set(Calendar.MILLISECOND, 999);

        Date endOfDay = endCal.getTime();

        for (int i = 0; i < listEPG.size(); i++) {

            if (listEPG.get(i).getChannel_id().equals(id) && listEPG.get(i).getStart() != null){
                Log.v("DateSEPGStart",listEPG.get(i).getStart().toString());
            }
            // Check if the date of the event is within the current day
            if (listEPG.get(i).getChannel_id().equals(id) && listEPG.get(i).getStart() != null && listEPG.get(i).getStart().compareTo(startOfDay) >= 0 && listEPG.get(i).getStart().compareTo(endOfDay) < 0) {
                String hoursAndMinutesStart = format.format(listEPG.get(i).getStart());
                // A null end keeps the entry but shows an empty end time, while EPGString still
                // receives the raw null end date.
                String hoursAndMinutes = listEPG.get(i).getEnd() != null ? format.format(listEPG.get(i).getEnd()) : "";
                EPGString e = new EPGString(hoursAndMinutesStart,hoursAndMinutes,listEPG.get(i).getStart(),listEPG.get(i).getEnd(),listEPG.get(i).getTitre());
                reps.add(e);
                nbr++;
            }
        }

        return reps;
    }

    public void SetEPG(){
        // The wait happens on the task's background thread and re-reads the preference until it
        // turns nonzero. If EPG_loaded is still 1 from an earlier load, the wait ends at once and
        // whatever the table then holds is read.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Wait until EpgViewModel has finished storing the EPG data
                int l = sharedPreferences.getInt("EPG_loaded",0);
                while (l==0){
                    l = sharedPreferences.getInt("EPG_loaded",0);
                }



                // Replaces the list reference instead of appending to it, so repeated calls do not
                // duplicate entries; loaded is set only after the new list is in place.
                listEPG = dbHandler.SelectAll();
                loaded = true;

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

}
