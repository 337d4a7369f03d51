/*
 * Prepares each Instagram test. setUp starts InstagramStandIn, makes AsyncTasks run on the calling
 * thread, zeroes both ad counters, clears InstaProcess's static session and the WebView cookies,
 * and grants storage permission. login() then puts the three Instagram cookies into CookieManager
 * and runs LoginWebViewClass.onPageFinished, so the session reaches SharedPref and InstaProcess by
 * the app's own path. waitFor steps the main looper while other threads finish.
 */
package com.app.socialstorysaver;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.webkit.CookieManager;

import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.insta.FBhelper;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.insta.LoginWebViewClass;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.BooleanSupplier;

import instagram.standin.InstagramStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the Instagram tests: the stand-in, AsyncTasks run in place, and a signed-in session
 * made the way a finished login page load makes it.
 */
public final class InstaSession {
    /** A session of account 101 in stubs/instagram/instagram-data.json. */
    public static final String SESSION = "IGSESS7f3a9c2e101";

    public static void setUp() throws Exception {
        InstagramStandIn.startOnce();
        // Runnable::run executes each task's background part at once on the calling thread; its
        // result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Conts.ADS_COUNT = 0;
        Conts.WHTSAPP_ADS_COUNT = 0;
        // The static session outlives a test, so it is cleared here; otherwise one test's login
        // would carry into the next.
        InstaProcess.setCookies("");
        InstaProcess.setCsrf("", null);
        InstaProcess.setDs_user_id("");
        InstaProcess.setSessionId("");
        // With all cookies removed, only login() decides whether a session exists.
        CookieManager.getInstance().removeAllCookies(null);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Instagram's cookies as the login page leaves them. */
    public static void setCookies() {
        CookieManager.getInstance().setCookie(FBhelper.INSTAGRAM_URL, "csrftoken=csrf101");
        CookieManager.getInstance().setCookie(FBhelper.INSTAGRAM_URL, "ds_user_id=101");
        CookieManager.getInstance().setCookie(FBhelper.INSTAGRAM_URL, "sessionid=" + SESSION);
    }

    public static void login() {
        setCookies();
        // The view argument is null; onPageFinished passes it only to super and otherwise reads
        // cookies through FBhelper.
        new LoginWebViewClass(app(), new FBhelper(), null).onPageFinished(null, FBhelper.INSTAGRAM_URL);
    }

    /** Runs the main looper until the condition holds (other threads: filters, Glide). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms each, about five seconds, before giving up.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever was posted during the final wait, and the condition is then
        // read again; the method returns false on a timeout.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
