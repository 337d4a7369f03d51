/*
 * Called by InstagramFragment when either of its two login rows is tapped.
 */
package com.app.socialstorysaver.common;

/**
 * Lets the first Instagram page ask the pager to move on to the login page.
 */
public interface PageFragmentListener {
    void onSwitchToNextFragment();
}
