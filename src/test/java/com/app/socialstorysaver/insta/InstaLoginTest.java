/*
 * Robolectric tests of the Instagram login flow. Each test sets session cookies through
 * InstaSession and calls the WebView client's onPageFinished by hand with the Instagram home page,
 * as if that page had loaded after a login. assertSessionStored then reads SharedPref to check
 * that the login flag, user id, session id, csrf token and cookie string were all saved. The pager
 * test also checks that page 1 of the home pager goes from a login prompt to the login fragment
 * and then to a user list, and that a fresh HomeActivity shows that list from the start.
 */
package com.app.socialstorysaver.insta;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.app.socialstorysaver.InstaSession;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.MyPagerAdapter;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.fragment.InstaLoginFragment;
import com.app.socialstorysaver.fragment.InstaUserListFragment;
import com.app.socialstorysaver.ui.HomeActivity;
import com.app.socialstorysaver.ui.InstaLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.app.socialstorysaver.InstaSession.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstaLoginTest {
    @Before
    public void setUp() throws Exception {
        InstaSession.setUp();
    }

    /**
     * The user id and csrf must equal these literals, so they are tied to what the app receives
     * once InstaSession.setCookies has run. The cookie string is checked with contains, so other
     * cookies may sit around sessionid.
     */
    private static void assertSessionStored() {
        SharedPref pref = new SharedPref(app());
        assertTrue(pref.getBoolean(Conts.IS_INSTA_LOGIN));
        assertEquals("101", pref.getDataFromPref(Conts.USER_ID));
        assertEquals(InstaSession.SESSION, pref.getDataFromPref(Conts.SESSION_ID));
        assertEquals("csrf101", pref.getDataFromPref(Conts.CSRF));
        assertTrue(pref.getDataFromPref(Conts.COOKIES).contains("sessionid=" + InstaSession.SESSION));
    }

    private static HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        InstaSession.waitFor(() -> true);
        return home;
    }

    @Test
    public void pagerLoginTurnsPage1IntoUserList() throws Exception {
        ViewPager pager = startHome().findViewById(R.id.viewpager);
        MyPagerAdapter adapter = (MyPagerAdapter) pager.getAdapter();
        // Clicking the login row replaces the fragment held in mFragmentAtPos1. The wait's lambda
        // therefore rereads the adapter field rather than keeping the old fragment in a local.
        adapter.mFragmentAtPos1.getView().findViewById(R.id.linear_insta_login).performClick();
        // The wait covers both the new type and a created view, because getView() is null until
        // the fragment's view exists.
        InstaSession.waitFor(() -> adapter.mFragmentAtPos1 instanceof InstaLoginFragment
                && adapter.mFragmentAtPos1.getView() != null);
        WebView webView = adapter.mFragmentAtPos1.getView().findViewById(R.id.webView);

        // Cookies are set first so they already exist when onPageFinished runs.
        InstaSession.setCookies();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.instagram.com/");
        // The page is swapped a second time here, so this waits until the replacement has a view
        // before reading it.
        InstaSession.waitFor(() -> adapter.mFragmentAtPos1.getView() != null);

        assertSessionStored();
        assertTrue(adapter.mFragmentAtPos1 instanceof InstaUserListFragment);
        RecyclerView users = adapter.mFragmentAtPos1.getView().findViewById(R.id.rv_insta_users);
        assertEquals(2, users.getAdapter().getItemCount());

        // A second HomeActivity starts with the stored login. The loop scans every child fragment
        // of the content fragment, since the check needs only a user list somewhere in the pager,
        // not at a given index.
        Fragment next = startHome().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        boolean listShown = false;
        for (Fragment page : next.getChildFragmentManager().getFragments()) {
            listShown |= page instanceof InstaUserListFragment;
        }
        assertTrue(listShown);
    }

    @Test
    public void loginScreenStoresSession() {
        // This makes the same storage check on the standalone login screen, but with no wait in
        // between, so the session must be saved within the onPageFinished call itself.
        InstaLoginActivity activity = Robolectric.buildActivity(InstaLoginActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        InstaSession.setCookies();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.instagram.com/");
        assertSessionStored();
    }
}
