/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt here): just enough for
 * the app to run. No ad is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load reports loaded on the main looper; show() reports displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Reports at once, with no check for a load, while the SDK opens a full-screen ad and returns
     * false when none is loaded.
     */
    public boolean show() {
        if (adListener == null) {
            return false;
        }
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
        return true;
    }
}
