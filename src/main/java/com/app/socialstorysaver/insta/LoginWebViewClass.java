/*
 * Runs after every page load of the login WebView and reads the cookies through FBhelper. On the
 * first load that has both sessionid and ds_user_id, it writes the session to SharedPref, sets
 * InstaProcess's static session and calls the listener. loggedIn makes later loads return early,
 * so the stored data and childToNextFragment are handled once per instance.
 */
package com.app.socialstorysaver.insta;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.PageFragmentListener1;
import com.app.socialstorysaver.common.SharedPref;

/**
 * Watches the login pages: once a page load leaves Instagram's session cookies set, the session is
 * stored, handed to InstaProcess and the listener (if any) is told, once.
 */
public class LoginWebViewClass extends WebViewClient {
    private final Context context;
    private final FBhelper fBhelper;
    private final PageFragmentListener1 pageFragmentListener1;
    /**
     * Set on the first load that carries a session; nothing in this class resets it.
     */
    private boolean loggedIn;

    public LoginWebViewClass(Context context, FBhelper fBhelper, PageFragmentListener1 pageFragmentListener1) {
        this.context = context;
        this.fBhelper = fBhelper;
        this.pageFragmentListener1 = pageFragmentListener1;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String cookies = fBhelper.getCookies();
        String sessionId = fBhelper.getCookie(cookies, "sessionid");
        String userId = fBhelper.getCookie(cookies, "ds_user_id");
        // Pages before login lack sessionid or ds_user_id and return here. isEmpty() is called on
        // both values, so getCookie must give a non-null string for an absent cookie.
        if (loggedIn || sessionId.isEmpty() || userId.isEmpty()) {
            return;
        }
        loggedIn = true;
        String csrf = fBhelper.getCookie(cookies, "csrftoken");
        SharedPref sharedPref = new SharedPref(context);
        // The whole cookie string is stored as well as its parts; InstaProcess.get prefers the
        // whole string whenever it is non-empty.
        sharedPref.setDataInPref(Conts.COOKIES, cookies);
        sharedPref.setDataInPref(Conts.CSRF, csrf);
        sharedPref.setDataInPref(Conts.USER_ID, userId);
        sharedPref.setDataInPref(Conts.SESSION_ID, sessionId);
        sharedPref.setBoolean(Conts.IS_INSTA_LOGIN, true);
        InstaProcess.setCookies(cookies);
        InstaProcess.setCsrf(csrf, null);
        InstaProcess.setDs_user_id(userId);
        InstaProcess.setSessionId(sessionId);
        // The listener is optional; InstaSession.login passes null.
        if (pageFragmentListener1 != null) {
            pageFragmentListener1.childToNextFragment();
        }
    }
}
