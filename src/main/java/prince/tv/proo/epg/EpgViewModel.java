/*
 * Downloads programme-guide XML and keeps each programme's start, stop, channel and title in an
 * in-memory DOM document, then writes those rows into the epg SQLite table. Building the view
 * model empties that table and sets the EPG_loaded and nbr_epg_loded preferences to 0. loadEpgData
 * runs an AsyncTask whose background step parses and stores the data, and whose completion step
 * sets EPG_loaded to 1. GetEpg polls that flag before reading the table, so the flag signals that
 * a load has ended, whether or not it succeeded.
 */
package prince.tv.proo.epg;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import prince.tv.proo.Api.DBHandler;

public class EpgViewModel extends ViewModel {
    DBHandler dbHandler;
    Context context;
    private static final String TABLE_NAME = "epg";
    private static final String ID_COL = "id";
    private static final String CHANNEL_ID_COL = "channel_id";
    private static final String START_COL = "start";
    private static final String END_COL = "end";
    private static final String TITLE_COL = "titre";
    /**
     * Expects fourteen digits from year down to second, a space, then a numeric zone offset such
     * as +0100.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
    SharedPreferences sharedPreferences ;
    private MutableLiveData<Document> epgData = new MutableLiveData<>();

    /**
     * Clears previously stored programmes so each new view model starts from an empty table; if
     * the delete throws, the error is only logged as a missing table and construction goes on.
     */
    public EpgViewModel(Context context,SharedPreferences sharedPreferences){
        this.context = context;
        dbHandler = new DBHandler(context);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        try {
            db.delete(TABLE_NAME,null,null);
            db.close();
        }catch (Exception e){
            Log.v("Error Table","Table Not Exist");
        }
        
        this.sharedPreferences = sharedPreferences;
        // commit writes synchronously, so the reset flags are in place before a load task or a
        // poller reads them.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("EPG_loaded", 0);
        editor.putInt("nbr_epg_loded", 0);
        editor.commit();
    }

    public LiveData<Document> getEpgData() {
        return epgData;
    }




    /**
     * Only urls[0] is fetched by the background step, and any further URLs are not read. Results
     * reach callers through the epg table and the EPG_loaded flag.
     */
    public void loadEpgData(String... urls) {
        new AsyncTask<String, Void, Document>() {

            @Override
            protected Document doInBackground(String... urls) {
                InputStream inputStream = null;
                try {
                        Date currentDatenow = new Date();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDatenow);
                        calendar.add(Calendar.HOUR_OF_DAY, -10);
                        Date adjustedDate = calendar.getTime();
                        Calendar calendarend = Calendar.getInstance();
                        calendarend.setTime(currentDatenow);
                        calendarend.add(Calendar.HOUR_OF_DAY, 10);
                        Date adjustedDateend = calendarend.getTime();
                        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                        URL epgUrl = new URL(urls[0]);
                        inputStream = epgUrl.openStream();
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = factory.newPullParser();
                        // A null encoding leaves the parser to work out the character encoding
                        // itself.
                        parser.setInput(inputStream, null);
                        int eventType = parser.getEventType();


                        // A fresh DOM document with a single root element collects the accepted
                        // programmes, so storeEpg can read them back by tag name.
                        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                        Document doc = dBuilder.newDocument();
                        Element rootElement = doc.createElement("root");
                        doc.appendChild(rootElement);

                        String start = "";
                        String stop = "";
                        String channel = "";

                        // Walks every parser event once; only programme start tags are acted on,
                        // and any other element passes through untouched.
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                if ("programme".equals(parser.getName())) {
                                    start = parser.getAttributeValue(null, "start");
                                    stop = parser.getAttributeValue(null, "stop");
                                    channel = parser.getAttributeValue(null, "channel");

                                    // A stop value not matching the pattern gives null here; the
                                    // programme is still kept, and readers skip its unparsable stop.
                                    Date dateep = stop != null ? format.parse(stop, new ParsePosition(0)) : null;

                                    // A programme missing any of the three attributes, or with one
                                    // of them empty, is dropped. Its children are then stepped
                                    // over by the outer loop, because none of them is a programme
                                    // tag.
                                    if (channel != null && !channel.isEmpty() && start != null && !start.isEmpty() && stop != null && !stop.isEmpty() ) {

                                        Element programmeElement = doc.createElement("programme");
                                        programmeElement.setAttribute("start", start);
                                        programmeElement.setAttribute("stop", stop);
                                        programmeElement.setAttribute("channel", channel);

                                        String title = "";
                                        // Consumes the programme's children up to its closing tag,
                                        // so on exit the parser sits on that END_TAG and the outer
                                        // next() moves past it. The text right after a title start
                                        // tag becomes the title, and with several titles the last
                                        // one wins. An empty title element yields END_TAG instead
                                        // of TEXT, which leaves the title empty.
                                        while (!(eventType == XmlPullParser.END_TAG && "programme".equals(parser.getName()))) {
                                            if (eventType == XmlPullParser.START_TAG && "title".equals(parser.getName())) {
                                                eventType = parser.next();
                                                if (eventType == XmlPullParser.TEXT) {
                                                    title = parser.getText();

                                                }
                                            }
                                            eventType = parser.next();
                                        }


                                        // Every stored programme gets exactly one title child,
                                        // empty when none was found; storeEpg relies on this when
                                        // it reads item(0).
                                        Element titleElement = doc.createElement("title");
                                        titleElement.setTextContent(title);
                                        programmeElement.appendChild(titleElement);

                                        rootElement.appendChild(programmeElement);
                                    }




                                }
                            }
                            eventType = parser.next();
                        }

                        // Rows are written here on the background thread, before the document is
                        // handed to onPostExecute.
                        storeEpg(doc);
                        return doc;
                    }catch(MalformedURLException e){
                        Log.v("Eroror : ",e.getMessage());
                    }catch(XmlPullParserException e){
                        Log.v("Eroror : ",e.getMessage());
                    }catch(IOException e){
                        Log.v("Eroror : ",e.getMessage());
                    }catch(ParserConfigurationException e){
                        Log.v("Eroror : ",e.getMessage());
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                Log.v("Eroror : ", String.valueOf(e.getMessage()));
                            }
                        }
                    }
                    return null;
            }

            @Override
            protected void onPostExecute(Document doc) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("EPG_loaded", 1);
                editor.commit();
            }

            // Copies each programme element of the document into one epg row, all inside a single
            // transaction.
            private void storeEpg(Document doc) {
                Date currentDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                calendar.add(Calendar.HOUR_OF_DAY, 10);
                Date adjustedDateend = calendar.getTime();

                if (doc!=null){
                    NodeList nList = doc.getElementsByTagName("programme");

                    SQLiteDatabase db = dbHandler.getWritableDatabase();
                    // Batching every insert in one transaction avoids a commit for each row. If
                    // anything throws before setTransactionSuccessful, endTransaction rolls back
                    // all rows written in this call.
                    db.beginTransaction();
                    try {
                        for (int temp = 0; temp < nList.getLength(); temp++) {
                            Node nNode = nList.item(temp);

                            if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                                Element eElement = (Element) nNode;

                                // getAttribute returns an empty string rather than null for an
                                // absent attribute, so the length checks below are what reject a
                                // missing value.
                                String start = eElement.getAttribute("start");
                                String stop = eElement.getAttribute("stop");
                                String channel = eElement.getAttribute("channel");
                                String title = eElement.getElementsByTagName("title").item(0).getTextContent();


                                if (channel != null && channel.length() > 0 && channel != "" && start.length() > 0 && stop.length() > 0) {
                                    ContentValues values = new ContentValues();
                                    values.put(CHANNEL_ID_COL, channel);
                                    values.put(START_COL, start);
                                    values.put(END_COL, stop);
                                    values.put(TITLE_COL, title);

                                    // insert reports a rejected row by returning -1 instead of
                                    // throwing, so one bad row stops neither the loop nor the
                                    // transaction.
                                    db.insert(TABLE_NAME, null, values);
                                }

                            }
                        }

                        db.setTransactionSuccessful();
                    } finally {

                        db.endTransaction();

                    }

                }
            }
        }.execute(urls);
    }




}
