/*
 * Fetches an XML config, copies the ip, isp and country attributes of its client element into
 * fields, then starts a timed download on a SpeedTestSocket. The rest happens in the socket's
 * listener. onCompletion turns the transfer rate into megabits per second and passes it to the
 * registered OnSpeedTestListener on the UI thread. It then builds a JSON body, runs it through
 * CryptR.encryptDecrypt and sends it with Retrofit. setVersionCode, setC, setModule and
 * setOnSpeedTestListener must be called before the test completes, because onCompletion reads
 * those fields at that moment. A null versionCode or c is sent as the text "null".
 */
package prince.tv.proo.Model;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import prince.tv.proo.Api.ACCClient;
import prince.tv.proo.Api.ACCService;
import prince.tv.proo.AppModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Background task that fetches client details from the speedtest.net config, starts a download
 * speed test and, on completion, reports the rate in Mbit/s to the listener and posts it
 * encrypted. doInBackground always returns null, so the Document result is never used.
 * The system property "panel.url", when set, takes the place of both fixed hosts (see README).
 */
public class GetInfoNetwork extends AsyncTask<String, Void, Document> {
    /**
     * Used only to post the listener call onto the UI thread.
     */
    Activity activity;
    OnSpeedTestListener listener;
    /**
     * Becomes true once onCompletion has run.
     */
    Boolean test_finish;
    /**
     * Rate in Mbit/s, truncated to two decimals; it stays 0.00 until a test completes.
     */
    float speed;
    /**
     * These fields are filled in doInBackground from the config's client element: isp goes here,
     * ip into ipModem, and country into country.
     */
    String operateur;
    String ipModem;

    String versionCode;
    AppModule module;
    String country;
    String c;
    String myAdressIp;
    /**
     * A new CryptR is built from these preferences for every completed test.
     */
    SharedPreferences sharedpreferences;
    String u;

    /**
     * Only stores its arguments; no network work starts until the task is executed.
     */
    public GetInfoNetwork(Activity activity, String ip, SharedPreferences sp, AppModule module) {
        this.activity = activity;
        this.myAdressIp = ip;
        this.module = module;
        sharedpreferences = sp;
        test_finish = false;
        speed = 0.00f;
    }

    @Override
    protected Document doInBackground(String... strings) {
        try {
            // The path is appended to whichever base is chosen, so a base ending in a slash yields
            // a double slash in the URL.
            URL url = new URL(System.getProperty("panel.url", "https://www.speedtest.net") + "/speedtest-config.php");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // HttpURLConnection throws here on HTTP error statuses. The outer catch then prints
            // the error and no speed test starts.
            InputStream inputStream = connection.getInputStream();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse DOCTYPE declarations where the parser supports it
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            // Applied whether or not the parser accepted the feature above, so entity expansion
            // stays off when that feature is refused.
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document;
            try {
                document = builder.parse(inputStream);
            } finally {
                // Runs even when parse throws, so the stream and connection are released before
                // the exception reaches the outer catch.
                inputStream.close();
                connection.disconnect();
            }

            // item(0) is null when the response has no client element. getAttribute then throws
            // NullPointerException, which the outer catch swallows, and the test never starts. A
            // missing attribute yields an empty string under DOM rules.
            Element clientElement = (Element) document.getElementsByTagName("client").item(0);
            String ipAddress = clientElement.getAttribute("ip");
            String isp = clientElement.getAttribute("isp");
            String country1 = clientElement.getAttribute("country");

            country = country1;
            operateur = isp;
            ipModem = ipAddress;

            // Callbacks of this socket may run off the UI thread, which is why the listener call
            // below goes through runOnUiThread.
            SpeedTestSocket speedTestSocket = new SpeedTestSocket();

            // add a listener to wait for speedtest completion and progress
            speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {


                @Override
                public void onCompletion(final SpeedTestReport report) {
                    // called when download/upload is finished
                    BigDecimal speedb = report.getTransferRateBit();
                    // Dividing by 10^6 always terminates, so BigDecimal.divide without a
                    // MathContext cannot throw here. For example, 12345678 bit/s becomes
                    // 12.345678, and setScale(2, DOWN) gives 12.34.
                    BigDecimal speedMB = speedb.divide(new BigDecimal(1000000));
                    speed = speedMB.setScale(2, RoundingMode.DOWN).floatValue();
                    test_finish = true;
                    // With no listener registered, the UI callback is skipped but the report is
                    // still sent.
                    if (listener != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSpeedTestCompleted(speed);
                            }
                        });
                    }

                    CryptR crypt = new CryptR(sharedpreferences);

                    JSONObject sendInfo = new JSONObject();
                    // Set data to send
                    try {

                        // str1 to str3 are always empty. str4 holds the speed as float text such
                        // as "12.34", str5 holds c and str6 holds versionCode.
                        sendInfo.put("str1", "");
                        sendInfo.put("str2", "");
                        sendInfo.put("str3", "");
                        sendInfo.put("str4", speed + "");
                        sendInfo.put("str5", c + "");
                        sendInfo.put("str6", versionCode + "");

                    } catch (JSONException e) {
                        // put only throws for a null name or a non-finite number, and every value
                        // here is a String. Any exception is rethrown unchecked on the callback
                        // thread.
                        throw new RuntimeException(e);
                    }


                    String res = sendInfo.toString();

                    // The whole JSON text is transformed by CryptR and becomes the single BodyInfo
                    // payload.
                    String send = crypt.encryptDecrypt(res);
                    BodyInfo bodyInfo = new BodyInfo(send);
                    // The path and base URL are read from the module when the test completes, so
                    // setModule only affects tests that finish afterwards.
                    String mod = module.toStringModule(17);
                    String baseUrl = module.toStringBModle();
                    Retrofit retrofit2 = ACCService.ConfRetrofit(baseUrl);
                    ACCClient service2 = retrofit2.create(ACCClient.class);
                    Call<DataReturn> rep2 = service2.setNetSpeed(mod, "Prince-TV-Pro", bodyInfo);
                    // Sent asynchronously, and both the response and the failure are ignored. The
                    // value already given to the listener does not depend on this upload.
                    rep2.enqueue(new Callback<DataReturn>() {
                        @Override
                        public void onResponse(Call<DataReturn> call, Response<DataReturn> response) {
                            if (response.isSuccessful()) {
                            }
                        }


                        @Override
                        public void onFailure(Call<DataReturn> call, Throwable t) {


                        }
                    });

                }


                @Override
                public void onProgress(final float percent, final SpeedTestReport report) {
                    // called to notify download/upload progress
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    // called when a download/upload error occur
                    Log.v("errorspeed", speedTestError.toString());
                    // The listener is not notified on error, so a caller waiting for
                    // onSpeedTestCompleted gets no call.
                    speedTestSocket.forceStopTask();
                }
            });

            // The second argument is the duration limit handed to the library for the download.
            speedTestSocket.startFixedDownload(System.getProperty("panel.url", "https://ffmpeg.org") + "/releases/ffmpeg-snapshot.tar.bz2", 10000);


        } catch (Exception e) {
            // Any failure in fetching, parsing or starting the test is printed and swallowed, and
            // the task ends silently.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Does nothing; the speed result arrives only through the listener.
     */
    @Override
    protected void onPostExecute(Document doc) {

    }

    /**
     * Read when the test completes, so registering after completion misses the result.
     */
    public void setOnSpeedTestListener(OnSpeedTestListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the rate in Mbit/s on the UI thread.
     */
    public interface OnSpeedTestListener {
        void onSpeedTestCompleted(float speed);
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Sent as str6 in the report.
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getC() {
        return c;
    }

    /**
     * Sent as str5 in the report.
     */
    public void setC(String c) {
        this.c = c;
    }

    public AppModule getModule() {
        return module;
    }

    /**
     * Supplies the endpoint path and base URL used when the report is sent.
     */
    public void setModule(AppModule module) {
        this.module = module;
    }


}
