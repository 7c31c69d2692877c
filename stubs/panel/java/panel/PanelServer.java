// Stand-in for the app's subscription panel server (its licence, API and media server),
// which is not to be had here. It speaks the same protocol: POST {"data": enc} -> {"data": enc},
// enc being the XOR of each char with the key that SplashActivity writes. It answers GetFB on any
// path with addresses of its own, endpoint n of the API at /api/module<n>, endpoint AP(n) at
// /res/ap<n>, and GETs with the files in stubs/panel/media (the one placeholder video for every
// stream), the XMLTV guide, and the speed test's configuration and download. Its data is
// stubs/panel/data.json. As the licence server it always refuses: login and restore answer User
// id 0, CheckUser id -1.
package panel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PanelServer {
    static final String KEY = "YOUR_CRYPT_KEY";
    static final File DIR = new File("stubs/panel");
    HttpServer http;
    ExecutorService pool;
    JsonObject data;

    public static PanelServer start(int port) throws IOException {
        PanelServer s = new PanelServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8);
        s.data = new JsonParser().parse(text.replace("{base}", s.url())).getAsJsonObject();
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).url());
    }

    static String crypt(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            out.append((char) (s.charAt(i) ^ KEY.charAt(i % KEY.length())));
        }
        return out.toString();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("POST")) {
                JsonObject body = object(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JsonObject in = object(crypt(text(body, "data")));
                String last = path.substring(path.lastIndexOf('/') + 1);
                JsonElement reply = last.matches("module\\d+") ? module(Integer.parseInt(last.substring(6)), in, text(body, "search_string"))
                        : last.matches("ap\\d+") ? ap(Integer.parseInt(last.substring(2)), in) : fb();
                JsonObject out = new JsonObject();
                if (reply != null) out.addProperty("data", crypt(reply.toString()));
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/xmltv.php")) {
                send(ex, 200, "text/xml; charset=utf-8", xmltv().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/speedtest-config.php")) {
                send(ex, 200, "text/xml", "<settings><client ip=\"127.0.0.1\" isp=\"Loopback\" country=\"XX\"/></settings>".getBytes());
            } else if (path.endsWith("/releases/ffmpeg-snapshot.tar.bz2")) {
                file(ex, new byte[2 * 1024 * 1024], "application/octet-stream");
            } else if (path.matches(".*\\.(mp4|ts|m3u8|mkv|mp3)")) {
                file(ex, Files.readAllBytes(new File(DIR, "media/video.mp4").toPath()), "video/mp4");
            } else {
                File f = new File(DIR, "media/" + path.substring(path.lastIndexOf('/') + 1));
                if (f.isFile()) file(ex, Files.readAllBytes(f.toPath()), path.endsWith(".png") ? "image/png" : "application/octet-stream");
                else send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    /** The addresses every other call is built from (SplashActivity.getI, AppModule, ModuleResource). */
    JsonObject fb() {
        JsonObject f = new JsonObject();
        f.addProperty("str0", "module");
        f.addProperty("str1", url() + "/");
        f.addProperty("str2", "api/");
        f.addProperty("str3", url() + "/xmltv.php?username=!1!&password=!2!");
        f.addProperty("str7", "ap");
        f.addProperty("str8", url() + "/");
        f.addProperty("str9", "/icons");
        f.addProperty("str10", "/intro");
        f.addProperty("str11", "/main");
        f.addProperty("str12", "files");
        f.addProperty("str13", "res/");
        return f;
    }

    JsonElement ap(int n, JsonObject in) {
        switch (n) {
            case 1: return data.get("resources");
            case 2:
                JsonArray codes = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("locked_bouquets")) {
                    JsonObject b = new JsonObject();
                    b.add("id", id);
                    codes.add(b);
                }
                return codes;
            case 3:
                List<String> typed = new ArrayList<>(data.getAsJsonObject("menu_categories").keySet());
                int i = number(text(in, "str1"));
                return rep(i > 0 && i <= typed.size() ? typed.get(i - 1) : "");
            case 4:
                JsonObject app = new JsonObject();
                app.add("version_code", data.get("version_code"));
                return app;
            case 7: return rep(data.get("package_key").getAsString());
            case 8: return data.get("menu_active");
            case 9: return data.get("music");
            case 10: return data.get("quran");
            case 11: return data.get("artists");
            case 12: return data.get("albums");
            case 13: return data.get("menu");
            default: return null;
        }
    }

    JsonElement module(int n, JsonObject in, String search) {
        JsonArray channels = data.getAsJsonArray("channels");
        JsonArray cats = data.getAsJsonArray("categories");
        String code = text(in, "code");
        switch (n) {
            case 1: case 2: return id(0);  // restore, login: no subscription, always
            case 16: return id(-1);        // CheckUser: expired, always
            case 17: return new JsonObject();
            case 3: return where(data.getAsJsonArray("bouquets"), "type", "live");
            case 21: return where(data.getAsJsonArray("bouquets"), "type", text(in, "macW"));
            case 4: return where(where(cats, "type", "1"), "id_bouquet", code);
            case 13: return where(cats, "type", "4");
            case 19: return byIds(cats, String.valueOf(data.getAsJsonObject("menu_categories").get(text(in, "str1"))));
            case 22: return where(where(cats, "type", type(text(in, "str2"))), "id_bouquet", text(in, "str3"));
            case 26: return where(cats, "type", type(text(in, "str2")));
            case 23: return where(cats, "type", "1");
            case 28:
                JsonArray withChannels = new JsonArray();
                for (JsonElement c : where(cats, "type", "1")) {
                    JsonObject cat = c.getAsJsonObject().deepCopy();
                    cat.add("list_channels", where(channels, "category_id", text(cat, "id")));
                    withChannels.add(cat);
                }
                return withChannels;
            case 5: return where(channels, "category_id", text(in, "str1"));
            case 18: return byIds(channels, text(in, "str1"));
            case 7: return vod(data.getAsJsonArray("films"), "stream_display_name", in, search, "str5");
            case 8: return vod(data.getAsJsonArray("series"), "title", in, search, "str4");
            case 24: return where(data.getAsJsonArray("films"), "category_id", text(in, "str1"));
            case 25: return where(data.getAsJsonArray("series"), "category_id", text(in, "str1"));
            case 29: case 30:
                JsonObject pop = data.getAsJsonObject("popular");
                JsonObject popular = new JsonObject();
                popular.add("streams", byIds(channels, String.valueOf(n == 29 ? pop.get("streams") : data.get("timeshift"))));
                if (n == 29) {
                    popular.add("movies", byIds(data.getAsJsonArray("films"), pop.get("movies").toString()));
                    popular.add("series", byIds(data.getAsJsonArray("series"), pop.get("series").toString()));
                }
                return popular;
            case 31:
                JsonElement seasons = data.getAsJsonObject("seasons").get(text(in, "str1"));
                return seasons == null ? new JsonArray() : seasons;
            default: return null;
        }
    }

    /** Films (7) or series (8) by the str2 mode their callers send. */
    JsonArray vod(JsonArray items, String name, JsonObject in, String search, String myList) {
        switch (text(in, "str2")) {
            case "1": case "2": return where(items, "category_id", text(in, "str1"));
            case "3": return find(items, name, search.isEmpty() ? text(in, "str3") : search);
            case "4": return byIds(items, text(in, myList));
            case "5": return byIds(items, text(in, "str5"));
            case "6": return where(find(items, name, text(in, "str3")), "category_id", text(in, "str6"));
            case "7":
                List<JsonElement> newest = new ArrayList<>();
                items.forEach(newest::add);
                newest.sort((a, b) -> number(text(b.getAsJsonObject(), "id")) - number(text(a.getAsJsonObject(), "id")));
                JsonArray out = new JsonArray();
                newest.forEach(out::add);
                return out;
            default: return new JsonArray();
        }
    }

    static JsonArray where(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (text(e.getAsJsonObject(), key).equals(value)) out.add(e);
        }
        return out;
    }

    static JsonArray find(JsonArray items, String key, String part) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (!part.isEmpty() && text(e.getAsJsonObject(), key).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT))) out.add(e);
        }
        return out;
    }

    /** The items whose ids appear in the list, in its order ("12,34,", "12@34@" or "[12,34]"). */
    static JsonArray byIds(JsonArray items, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split("[^0-9]+")) {
            for (JsonElement e : items) {
                if (!id.isEmpty() && text(e.getAsJsonObject(), "id").equals(id)) out.add(e);
            }
        }
        return out;
    }

    static String type(String movieOrSeries) {
        return movieOrSeries.equals("movie") ? "2" : "3";
    }

    static JsonObject id(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    static JsonObject rep(String str) {
        JsonObject o = new JsonObject();
        o.addProperty("str", str);
        return o;
    }

    static JsonObject object(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Hourly programmes from 3 hours ago to 24 hours ahead for every channel of the data. */
    String xmltv() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        SimpleDateFormat hour = new SimpleDateFormat("HH:mm", Locale.US);
        long h = 3600000L;
        long first = (System.currentTimeMillis() / h - 3) * h;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            for (long t = first; t < first + 27 * h; t += h) {
                x.append("<programme start=\"").append(f.format(new Date(t))).append("\" stop=\"").append(f.format(new Date(t + h)))
                        .append("\" channel=\"").append(xml(text(c, "channel_id"))).append("\"><title>")
                        .append(xml(text(c, "stream_display_name") + " " + hour.format(new Date(t)))).append("</title></programme>\n");
            }
        }
        return x.append("</tv>\n").toString();
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A file, or the part of it that a Range header asks for. */
    static void file(HttpExchange ex, byte[] body, String type) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, body);
            return;
        }
        String[] r = range.substring(6).split(",")[0].trim().split("-", -1);
        int from = r[0].isEmpty() ? Math.max(0, body.length - number(r[1])) : number(r[0]);
        int to = r[0].isEmpty() || r[1].isEmpty() ? body.length - 1 : Math.min(number(r[1]), body.length - 1);
        if (from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        send(ex, 206, type, Arrays.copyOfRange(body, from, to + 1));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
