/*
 * Wraps WebView's process-wide cookie store: createCookiManger enables cookies before a login page
 * loads, and getCookies and getCookie later pull Instagram's cookie header and single values out
 * of it.
 */
package com.app.socialstorysaver.insta;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Readies WebView's cookie store for the Instagram login and reads Instagram's cookies from it.
 */
public class FBhelper {
    public static final String INSTAGRAM_URL = "https://www.instagram.com/";

    @SuppressWarnings("deprecation")
    public void createCookiManger(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the sync manager must exist before the cookie store is used.
            CookieSyncManager.createInstance(context);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * All of Instagram's cookies as one Cookie header value, or "" when there are none.
     */
    public String getCookies() {
        String cookies = CookieManager.getInstance().getCookie(INSTAGRAM_URL);
        return cookies == null ? "" : cookies;
    }

    /**
     * The value of one cookie in a Cookie header value, or "" when it is not there.
     */
    public String getCookie(String cookies, String name) {
        for (String cookie : cookies.split(";")) {
            // For "x=1; y=2" and name "y", trim turns " y=2" into "y=2", giving "2"; limit 2 keeps
            // "a=b=c" as value "b=c", and "" yields one empty entry, so the method returns "".
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }
}
