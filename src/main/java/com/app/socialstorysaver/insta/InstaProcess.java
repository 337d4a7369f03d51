/*
 * Fetches Instagram data for the app. Each public method except searchUser first copies the stored
 * session into the shared static fields through useSession. It then builds an api/v1 URL from
 * Conts.instaApiUrl(), sends a GET through get(), and maps the JSON with toUser or toStories. The
 * static cookies, csrf, ds_user_id and sessionId fields are shared by every call; they are set
 * either by the setters, as LoginWebViewClass does after login, or from SharedPref. A non-2xx
 * answer becomes an IOException carrying the code and body, and only getallhighlightstories
 * swallows it. Highlights take two calls: the tray gives the reel ids, then one reels_media
 * request carries all of them.
 */
package com.app.socialstorysaver.insta;

import android.content.Context;

import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.model.InstagramModel;
import com.app.socialstorysaver.model.InstagramStoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's Instagram client: calls Instagram's mobile API at Conts.instaApiUrl() with the session
 * cookies of the signed-in account and turns the JSON answers into the app's models.
 */
public class InstaProcess {
    /**
     * Sent as the User-Agent header on every request built in get().
     */
    private static final String USER_AGENT = "Instagram 10.34.0 Android (28/9; 420dpi; 1080x1920; unknown; unknown; unknown; en_US)";
    /**
     * get() uses this client with execute(), which blocks the calling thread until the answer
     * arrives.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Session state shared by all callers. get() sends cookies whole when it is non-empty, and
     * otherwise builds the Cookie header from sessionId, ds_user_id and csrf.
     */
    private static String cookies = "";
    private static String csrf = "";
    private static String ds_user_id = "";
    private static String sessionId = "";

    public static void setCookies(String cookies) {
        InstaProcess.cookies = cookies;
    }

    /**
     * The second argument is not used; callers pass null.
     */
    public static void setCsrf(String csrf, Context context) {
        InstaProcess.csrf = csrf;
    }

    public static void setDs_user_id(String ds_user_id) {
        InstaProcess.ds_user_id = ds_user_id;
    }

    public static void setSessionId(String sessionId) {
        InstaProcess.sessionId = sessionId;
    }

    /**
     * The signed-in account, as a list of one.
     */
    public static List<InstagramModel> getCurrentUserProfile(SharedPref sharedPref) throws IOException {
        useSession(sharedPref);
        List<InstagramModel> list = new ArrayList<>();
        // accounts/current_user/ answers with the account under user; if that object is missing,
        // toUser gets null and fails with an unchecked exception rather than IOException.
        list.add(toUser(get(url("accounts/current_user/")).getAsJsonObject("user")));
        return list;
    }

    /**
     * The accounts whose stories are in the signed-in account's tray, each with its story count.
     */
    public static List<InstagramModel> getUserList(Context context, SharedPref sharedPref) throws IOException {
        useSession(sharedPref);
        List<InstagramModel> list = new ArrayList<>();
        // Each tray entry holds the account under user and its story count under media_count.
        for (JsonElement element : get(url("feed/reels_tray/")).getAsJsonArray("tray")) {
            JsonObject reel = element.getAsJsonObject();
            InstagramModel model = toUser(reel.getAsJsonObject("user"));
            // The count is kept as text for display, so a media_count of 2 becomes "2".
            model.setTotalCount(reel.get("media_count").getAsString());
            list.add(model);
        }
        return list;
    }

    public static List<InstagramStoryModel> stories(String userId, Context context, SharedPref sharedPref) throws IOException {
        useSession(sharedPref);
        // userId goes into the path as given, and the stories are the reel's items array.
        return toStories(get(url("feed/user/" + userId + "/reel_media/")).getAsJsonArray("items"));
    }

    /**
     * There is no useSession call here, so the search sends whatever session the static fields
     * hold at that moment.
     */
    public static List<InstagramModel> searchUser(String text) throws IOException {
        // addQueryParameter URL-encodes the text, so "ann b" is sent as q=ann%20b.
        HttpUrl url = HttpUrl.parse(Conts.instaApiUrl() + "api/v1/users/search/").newBuilder()
                .addQueryParameter("q", text).build();
        List<InstagramModel> list = new ArrayList<>();
        for (JsonElement element : get(url).getAsJsonArray("users")) {
            list.add(toUser(element.getAsJsonObject()));
        }
        return list;
    }

    /**
     * The stories of all of the user's highlights. A failed call is printed and gives what was
     * fetched so far.
     */
    public static List<InstagramStoryModel> getallhighlightstories(String userId, Context context, SharedPref sharedPref) {
        List<InstagramStoryModel> list = new ArrayList<>();
        try {
            useSession(sharedPref);
            // First call: each entry of the highlights tray has an id that is a reel id.
            JsonArray tray = get(url("highlights/" + userId + "/highlights_tray/")).getAsJsonArray("tray");
            // With no highlights, the second call is skipped and the empty list is returned.
            if (tray.size() == 0) {
                return list;
            }
            // One reel_ids parameter is added per highlight, so three highlights give
            // reel_ids=a&reel_ids=b&reel_ids=c in a single request.
            HttpUrl.Builder builder = url("feed/reels_media/").newBuilder();
            for (JsonElement element : tray) {
                builder.addQueryParameter("reel_ids", element.getAsJsonObject().get("id").getAsString());
            }
            // reels is an object keyed by reel id, and each reel's items are appended in the order
            // the answer lists the reels.
            for (Map.Entry<String, JsonElement> reel : get(builder.build()).getAsJsonObject("reels").entrySet()) {
                list.addAll(toStories(reel.getValue().getAsJsonObject().getAsJsonArray("items")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Takes the stored session, for calls made before the pager restored it.
     */
    private static void useSession(SharedPref sharedPref) {
        // The stored session replaces the fields only when a user id is stored, and then all four
        // are replaced together. Otherwise, or with a null sharedPref, what the setters put there
        // stays.
        if (sharedPref != null && !sharedPref.getDataFromPref(Conts.USER_ID).equals("")) {
            cookies = sharedPref.getDataFromPref(Conts.COOKIES);
            csrf = sharedPref.getDataFromPref(Conts.CSRF);
            ds_user_id = sharedPref.getDataFromPref(Conts.USER_ID);
            sessionId = sharedPref.getDataFromPref(Conts.SESSION_ID);
        }
    }

    private static HttpUrl url(String path) {
        return HttpUrl.parse(Conts.instaApiUrl() + "api/v1/" + path);
    }

    private static JsonObject get(HttpUrl url) throws IOException {
        // A stored cookie string wins. Only when it is null or empty is a header made from the
        // parts, for example sessionid=S; ds_user_id=101; csrftoken=C.
        String cookie = cookies == null || cookies.isEmpty()
                ? "sessionid=" + sessionId + "; ds_user_id=" + ds_user_id + "; csrftoken=" + csrf : cookies;
        Request request = new Request.Builder().url(url)
                .header("User-Agent", USER_AGENT)
                .header("Cookie", cookie)
                .header("X-CSRFToken", csrf == null ? "" : csrf)
                .build();
        // try-with-resources closes the response and so frees the connection. The body is read
        // before the status check, so the error message can include it.
        try (Response response = client.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("Instagram answered " + response.code() + ": " + body);
            }
            return gson.fromJson(body, JsonObject.class);
        }
    }

    /**
     * pk, username and profile_pic_url must be present. full_name is optional and becomes "". pk
     * is read as text, so a numeric 101 becomes "101".
     */
    private static InstagramModel toUser(JsonObject user) {
        InstagramModel model = new InstagramModel();
        model.setmUserid(user.get("pk").getAsString());
        model.setmUsername(user.get("username").getAsString());
        model.setmName(user.has("full_name") ? user.get("full_name").getAsString() : "");
        model.setmImage(user.get("profile_pic_url").getAsString());
        return model;
    }

    /**
     * Each item's first (largest) image, its first video ("" for a photo) and its id as the file name.
     */
    private static List<InstagramStoryModel> toStories(JsonArray items) {
        List<InstagramStoryModel> list = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            InstagramStoryModel model = new InstagramStoryModel();
            // Only candidates[0] is taken. An item without image_versions2, or with an empty
            // candidates array, throws.
            model.setImageurl(item.getAsJsonObject("image_versions2").getAsJsonArray("candidates")
                    .get(0).getAsJsonObject().get("url").getAsString());
            // For photos, video_versions is absent or empty; videourl then keeps the model's
            // default "".
            if (item.has("video_versions") && item.getAsJsonArray("video_versions").size() > 0) {
                model.setVideourl(item.getAsJsonArray("video_versions").get(0).getAsJsonObject().get("url").getAsString());
            }
            model.setImagename(item.get("id").getAsString());
            list.add(model);
        }
        return list;
    }
}
