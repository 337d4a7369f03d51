/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt here): just enough for
 * the app to run. No ad is fetched or shown.
 */
package com.facebook.ads;

/**
 * Has no error code, unlike the SDK's AdError, which also gives one through getErrorCode().
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
