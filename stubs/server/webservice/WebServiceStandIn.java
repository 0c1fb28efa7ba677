// Stand-in for the app's own web services, which can't be reached here: api.example and forum.example
// (Customer.svc GetNews, PostNews, GetComments, PostComments; post photos under /Images/), ashram.example
// (Customer.svc/Register) and www.developer.example (androidapi/cow/getnews.php, answered from news.json).
// A JDK HTTP server on 127.0.0.1; start() points the JVM's HTTP proxy at it, so the app keeps its URLs.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps posts, comments, registrations and photos only in memory, so nothing outlives the
 * instance. handle routes paths under /Images/ to stored photos, getnews.php to the file bytes
 * read once at construction, and the Customer.svc paths to answer, which reads and updates the
 * same lists under the instance lock. Unknown paths get 404 and any exception gets 500 with its
 * text. Tests seed data through addPost and addComment, which share storePost's newsid numbering
 * with PostNews, and read back copies made by a JSON round trip. stop clears the proxy properties
 * that start set.
 */
public class WebServiceStandIn implements HttpHandler {
    private final HttpServer server;
    private final byte[] news;
    private final List<JSONObject> posts = new ArrayList<JSONObject>();
    private final List<JSONObject> comments = new ArrayList<JSONObject>();
    private final List<JSONObject> registrations = new ArrayList<JSONObject>();
    private final Map<Integer, byte[]> photos = new HashMap<Integer, byte[]>();

    private WebServiceStandIn() throws IOException {
        news = Files.readAllBytes(Paths.get("stubs/server/webservice/news.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server on a free port and sets the JVM's HTTP proxy to it. */
    public static WebServiceStandIn start() {
        try {
            WebServiceStandIn s = new WebServiceStandIn();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Stores a post as PostNews does; returns its newsid. */
    public synchronized int addPost(String title, String description, String name, byte[] jpegOrNull) {
        try {
            return storePost(new JSONObject().put("userid", "1").put("title", title)
                    .put("description", description).put("name", name).put("gmailid", ""), jpegOrNull);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void addComment(int newsId, String name, String comment) {
        try {
            comments.add(new JSONObject().put("userid", "1").put("newsid", newsId).put("comment", comment)
                    .put("name", name).put("gmailid", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<JSONObject> registrations() { return copies(registrations); }

    public synchronized List<JSONObject> posts() { return copies(posts); }

    public synchronized List<JSONObject> comments() { return copies(comments); }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        try {
            for (JSONObject o : list) out.add(new JSONObject(o.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private int storePost(JSONObject post, byte[] jpeg) throws JSONException {
        int id = posts.size() + 1;
        post.put("newsid", id).put("photo", jpeg == null ? "" : "/Images/" + id + ".jpg");
        if (jpeg != null) photos.put(id, jpeg);
        posts.add(post);
        return id;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JSONObject req = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
            if (path.startsWith("/Images/")) {
                byte[] jpeg = photo(path);
                if (jpeg == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/jpeg", jpeg);
            } else if (path.equals("/androidapi/cow/getnews.php")) {
                send(ex, 200, "application/json; charset=utf-8", news);
            } else {
                JSONObject answer = answer(path, req);
                if (answer == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] photo(String path) {
        String id = path.substring("/Images/".length()).replace(".jpg", "");
        return id.matches("\\d+") ? photos.get(Integer.valueOf(id)) : null;
    }

    private synchronized JSONObject answer(String path, JSONObject req) throws JSONException {
        if (path.equals("/Customer.svc/PostNews")) {
            JSONObject p = req.getJSONObject("pstnws");
            String photo = p.optString("photo", "");
            p.remove("photo");
            storePost(p, photo.isEmpty() ? null : Base64.getMimeDecoder().decode(photo));
            return new JSONObject().put("PostNewsResult", "success");
        } else if (path.equals("/Customer.svc/GetNews")) {
            JSONArray arr = new JSONArray();
            for (JSONObject p : posts) {
                arr.put(new JSONObject().put("newsid", p.getInt("newsid")).put("title", p.optString("title"))
                        .put("photo", p.optString("photo")));
            }
            return new JSONObject().put("GetNewsResult", arr);
        } else if (path.equals("/Customer.svc/PostComments")) {
            comments.add(req.getJSONObject("pstcmt"));
            return new JSONObject().put("PostCommentsResult", "success");
        } else if (path.equals("/Customer.svc/GetComments")) {
            int newsId = req.getJSONObject("gcmt").getInt("newsid");
            String desc = newsId >= 1 && newsId <= posts.size() ? posts.get(newsId - 1).optString("description") : "";
            JSONArray arr = new JSONArray();
            for (JSONObject c : comments) {
                if (c.optInt("newsid") == newsId) {
                    arr.put(new JSONObject().put("newsid", newsId).put("name", c.optString("name"))
                            .put("comment", c.optString("comment")).put("description", desc));
                }
            }
            return new JSONObject().put("GetCommentsResult", arr);
        } else if (path.equals("/Customer.svc/Register")) {
            registrations.add(req.getJSONObject("register"));
            return new JSONObject().put("RegisterUserResult", "Success");
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
