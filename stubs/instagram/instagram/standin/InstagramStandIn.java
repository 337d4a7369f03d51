/*
 * Stand-in for Instagram's servers (not Instagram's code): a small HTTP server on 127.0.0.1 that
 * answers the mobile-API calls InstaProcess makes, from the accounts, sessions, follows, stories
 * and highlights in stubs/instagram/instagram-data.json, and serves the files of
 * stubs/instagram/media/. A call without a known sessionid cookie is refused as Instagram refuses
 * it. startOnce() starts it and points the app at it (system property insta.api.url).
 */
package instagram.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request under /api/v1/ is checked first against the sessions map, whose value is the
 * viewer's pk; a known path then builds a JSON answer from the loaded data and marks it status ok,
 * and any other path gets 404. Every picture and video URL in an answer is built from baseUrl, so
 * it points back at this server's /media/ context, which reads the file by name from the media
 * folder.
 */
public class InstagramStandIn {
    private static final String DIR = "stubs/instagram/";
    private static final Pattern REEL_MEDIA = Pattern.compile("feed/user/(\\d+)/reel_media/");
    private static final Pattern HIGHLIGHTS = Pattern.compile("highlights/(\\d+)/highlights_tray/");
    private static String baseUrl;
    private final JsonObject data;

    private InstagramStandIn(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server once per JVM and points the app at it; gives its address.
     */
    public static synchronized String startOnce() throws IOException {
        if (baseUrl == null) {
            String json = new String(Files.readAllBytes(Paths.get(DIR + "instagram-data.json")), StandardCharsets.UTF_8);
            InstagramStandIn standIn = new InstagramStandIn(new Gson().fromJson(json, JsonObject.class));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/v1/", standIn::api);
            server.createContext("/media/", standIn::media);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("insta.api.url", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Instagram stand-in at " + startOnce() + " (run the app with -Dinsta.api.url=" + baseUrl + ")");
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        JsonElement viewer = data.getAsJsonObject("sessions").get(cookie(exchange, "sessionid"));
        if (viewer == null) {
            send(exchange, 403, fail("login_required"));
            return;
        }
        JsonObject answer = new JsonObject();
        Matcher reelMedia = REEL_MEDIA.matcher(path);
        Matcher highlights = HIGHLIGHTS.matcher(path);
        if (path.equals("accounts/current_user/")) {
            answer.add("user", user(viewer.getAsString()));
        } else if (path.equals("feed/reels_tray/")) {
            JsonArray tray = new JsonArray();
            JsonArray follows = data.getAsJsonObject("follows").getAsJsonArray(viewer.getAsString());
            for (JsonElement pk : follows == null ? new JsonArray() : follows) {
                JsonArray stories = stories(pk.getAsString());
                if (stories.size() > 0) {
                    JsonObject reel = new JsonObject();
                    reel.add("id", pk);
                    reel.add("user", user(pk.getAsString()));
                    reel.addProperty("media_count", stories.size());
                    tray.add(reel);
                }
            }
            answer.add("tray", tray);
        } else if (reelMedia.matches() && user(reelMedia.group(1)) != null) {
            answer.addProperty("id", reelMedia.group(1));
            answer.add("user", user(reelMedia.group(1)));
            answer.add("items", items(stories(reelMedia.group(1))));
        } else if (path.equals("users/search/")) {
            String text = query(exchange, "q").isEmpty() ? "" : query(exchange, "q").get(0).toLowerCase();
            JsonArray users = new JsonArray();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                JsonObject a = account.getAsJsonObject();
                if (!text.isEmpty() && (a.get("username").getAsString().toLowerCase().contains(text)
                        || a.get("full_name").getAsString().toLowerCase().contains(text))) {
                    users.add(user(a.get("pk").getAsString()));
                }
            }
            answer.addProperty("num_results", users.size());
            answer.add("users", users);
        } else if (highlights.matches() && user(highlights.group(1)) != null) {
            JsonArray tray = new JsonArray();
            for (JsonElement highlight : highlights(highlights.group(1))) {
                JsonObject h = highlight.getAsJsonObject();
                JsonObject reel = new JsonObject();
                reel.add("id", h.get("id"));
                reel.add("title", h.get("title"));
                reel.addProperty("media_count", h.getAsJsonArray("items").size());
                tray.add(reel);
            }
            answer.add("tray", tray);
        } else if (path.equals("feed/reels_media/")) {
            JsonObject reels = new JsonObject();
            List<String> ids = query(exchange, "reel_ids");
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                for (JsonElement highlight : highlights(account.getAsJsonObject().get("pk").getAsString())) {
                    JsonObject h = highlight.getAsJsonObject();
                    if (ids.contains(h.get("id").getAsString())) {
                        JsonObject reel = new JsonObject();
                        reel.add("id", h.get("id"));
                        reel.add("items", items(h.getAsJsonArray("items")));
                        reels.add(h.get("id").getAsString(), reel);
                    }
                }
            }
            answer.add("reels", reels);
        } else {
            send(exchange, 404, fail("Page not found"));
            return;
        }
        answer.addProperty("status", "ok");
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        Path file = Paths.get(DIR + "media").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, fail("Page not found"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".mp4") ? "video/mp4" : "image/png");
        send(exchange, 200, Files.readAllBytes(file));
    }

    private JsonObject user(String pk) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (a.get("pk").getAsString().equals(pk)) {
                JsonObject user = new JsonObject();
                user.add("pk", a.get("pk"));
                user.add("username", a.get("username"));
                user.add("full_name", a.get("full_name"));
                user.addProperty("profile_pic_url", baseUrl + "media/" + a.get("profile_pic").getAsString());
                return user;
            }
        }
        return null;
    }

    private JsonArray stories(String pk) {
        JsonArray stories = data.getAsJsonObject("stories").getAsJsonArray(pk);
        return stories == null ? new JsonArray() : stories;
    }

    private JsonArray highlights(String pk) {
        JsonArray highlights = data.getAsJsonObject("highlights").getAsJsonArray(pk);
        return highlights == null ? new JsonArray() : highlights;
    }

    /**
     * Media items as the API gives them: image candidates and, for a video, its versions.
     */
    private JsonArray items(JsonArray stories) {
        JsonArray items = new JsonArray();
        for (JsonElement story : stories) {
            JsonObject s = story.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", s.get("id"));
            item.addProperty("media_type", s.has("video") ? 2 : 1);
            // Each item gets one image candidate with only a url, unlike Instagram's API, which
            // lists several candidates, each with its width and height.
            JsonObject candidate = new JsonObject();
            candidate.addProperty("url", baseUrl + "media/" + s.get("image").getAsString());
            JsonArray candidates = new JsonArray();
            candidates.add(candidate);
            JsonObject versions = new JsonObject();
            versions.add("candidates", candidates);
            item.add("image_versions2", versions);
            if (s.has("video")) {
                JsonObject video = new JsonObject();
                video.addProperty("url", baseUrl + "media/" + s.get("video").getAsString());
                JsonArray videos = new JsonArray();
                videos.add(video);
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        return items;
    }

    private static String cookie(HttpExchange exchange, String name) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : header == null ? new String[0] : header.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }

    private static List<String> query(HttpExchange exchange, String name) throws UnsupportedEncodingException {
        List<String> values = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
                values.add(URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("status", "fail");
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
