/*
 * InstaLoginFragment passes it on to the WebView client it installs.
 */
package com.app.socialstorysaver.common;

/**
 * Lets the login page ask the pager to move on to the user list once signed in.
 */
public interface PageFragmentListener1 {
    void childToNextFragment();
}
