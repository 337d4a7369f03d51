/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt here): just enough for
 * the app to run. No ad is fetched or shown.
 */
package com.facebook.ads;

public class AdSettings {
    /**
     * Test devices matter only to the real ad service.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
