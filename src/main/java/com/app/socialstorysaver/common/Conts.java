/*
 * Shared constants and process-wide counters: keys passed to SharedPref, tap counters that the
 * fragments increment and reset, and the base address handed to Retrofit.
 */
package com.app.socialstorysaver.common;

/**
 * Keys of the values kept in SharedPref, the ad counters and the address of Instagram's API.
 */
public class Conts {
    public static final String IS_INSTA_LOGIN = "is_insta_login";
    public static final String NEVET_ASK = "never_ask";
    public static final String COOKIES = "cookies";
    public static final String CSRF = "csrf";
    public static final String USER_ID = "user_id";
    public static final String SESSION_ID = "session_id";

    /**
     * Taps on users and on WhatsApp statuses since the last interstitial.
     */
    public static int ADS_COUNT = 0;
    /**
     * Static, so the count survives leaving the screen but not the process; WhatsappFragment
     * resets it at four.
     */
    public static int WHTSAPP_ADS_COUNT = 0;

    /**
     * The API address is read when it is used, so a run can point the app elsewhere with
     * -Dinsta.api.url=... before the first call.
     */
    public static final String INSTA_API_URL_PROPERTY = "insta.api.url";
    public static final String INSTA_API_URL = "https://i.instagram.com/";

    public static String instaApiUrl() {
        // Falls back to the constant when the property is unset.
        return System.getProperty(INSTA_API_URL_PROPERTY, INSTA_API_URL);
    }
}
