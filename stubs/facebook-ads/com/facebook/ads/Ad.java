/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt here): just enough for
 * the app to run. No ad is fetched or shown.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy() and getPlacementId().
 */
public interface Ad {
}
