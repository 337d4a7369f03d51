/*
 * Thin wrapper over one private preferences file, shared as a singleton through NetModule; reads
 * never return null, and a missing boolean reads as false.
 */
package com.app.socialstorysaver.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and the Instagram session, kept in one SharedPreferences file.
 */
public class SharedPref {
    private static final String PREF_NAME = "social_story_saver";
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Gives "" for a key that was never set.
     */
    public String getDataFromPref(String key) {
        return preferences.getString(key, "");
    }

    public void setDataInPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
