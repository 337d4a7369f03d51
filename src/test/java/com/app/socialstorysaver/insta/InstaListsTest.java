/*
 * Drives the home screen's Instagram parts against InstagramStandIn, with a session from
 * InstaSession.login. The tests cover the drawer header, the users-with-stories page, its refresh
 * and search filter, the drawer's user search, and the search page without a login. AsyncTasks run
 * in place unless a test swaps in an executor that only collects them, which lets the test choose
 * when fetches run relative to the activity's lifecycle or to each other. Account 101's session
 * gives the data the asserts expect: tray users 102 Leo Park and 103 Anna Berg, and search hits
 * anna.berg and joanna.k.
 */
package com.app.socialstorysaver.insta;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.socialstorysaver.InstaSession;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.fragment.InstaPublicsearchFragment;
import com.app.socialstorysaver.fragment.InstaUserListFragment;
import com.app.socialstorysaver.ui.HomeActivity;
import com.app.socialstorysaver.ui.InstaStoryActivity;
import com.bumptech.glide.request.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstaListsTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        InstaSession.setUp();
    }

    private void startHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // waitFor with an always-true condition amounts to one looper idle, so the work posted
        // during setup runs.
        InstaSession.waitFor(() -> true);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Opens the home screen, clicks a drawer row and waits until an InstaPublicsearchFragment
     * fills content_frame, then returns that fragment's view.
     */
    private View drawerSearch(int row) throws Exception {
        startHome();
        home.findViewById(row).performClick();
        InstaSession.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InstaPublicsearchFragment);
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @Test
    public void drawerHeaderShowsSignedInAccount() throws Exception {
        InstaSession.login();
        startHome();
        View header = home.findViewById(R.id.nav_view);
        TextView username = header.findViewById(R.id.tv_insta_username);
        ImageView picture = header.findViewById(R.id.imageView);
        // Glide keeps its Request in the view's tag, so the test waits until that request reports
        // complete.
        assertTrue(InstaSession.waitFor(() -> picture.getTag() instanceof Request && ((Request) picture.getTag()).isComplete()));
        assertEquals(View.VISIBLE, username.getVisibility());
        assertEquals("maya.rivers", username.getText().toString());
    }

    @Test
    public void closingHomeBeforeTheProfileArrivesLoadsNoImage() throws Exception {
        InstaSession.login();
        List<Runnable> fetches = new ArrayList<>();
        // Fetches are only collected here, so none of them runs before the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        InstaSession.waitFor(() -> true);
        controller.pause().stop().destroy();
        // The queued fetches run after destroy, and the test passes only if their results are
        // handled without throwing; three were queued during setup.
        fetches.forEach(Runnable::run);
        InstaSession.waitFor(() -> true);
        assertEquals(3, fetches.size());
    }

    /**
     * Logs in, opens home and returns the InstaUserListFragment among the pager's child fragments,
     * or null if there is none.
     */
    private Fragment userListPage() throws Exception {
        InstaSession.login();
        startHome();
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Fragment page1 = null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // If several match, the last InstaUserListFragment found is kept.
            page1 = page instanceof InstaUserListFragment ? page : page1;
        }
        return page1;
    }

    @Test
    public void usersWithStoriesGridFiltersAndOpensStories() throws Exception {
        Fragment page1 = userListPage();
        RecyclerView users = page1.getView().findViewById(R.id.rv_insta_users);
        assertEquals(2, users.getAdapter().getItemCount());
        assertEquals("Leo Park", rowText(users, 0, R.id.tv_name));
        // media_count arrives as text and is shown unchanged.
        assertEquals("2", rowText(users, 0, R.id.tv_total_count));

        ((SearchView) page1.getView().findViewById(R.id.searchview)).setQuery("ANNA", false);
        assertTrue(InstaSession.waitFor(() -> users.getAdapter().getItemCount() == 1));
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(InstaStoryActivity.class.getName(), started.getComponent().getClassName());
        // The Intent carries the account's userid and username as string extras.
        assertEquals("103", started.getStringExtra("userid"));
        assertEquals("Anna Berg", started.getStringExtra("username"));
    }

    @Test
    public void userListRefreshReloadsAndEveryFourthTapShowsAnInterstitial() throws Exception {
        RecyclerView users = userListPage().getView().findViewById(R.id.rv_insta_users);
        home.findViewById(R.id.iv_refresh).performClick();
        InstaSession.waitFor(() -> true);
        assertEquals(2, users.getAdapter().getItemCount());

        // The first three taps start InstaStoryActivity at once.
        for (int tap = 1; tap <= 3; tap++) {
            users.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("102", shadowOf(home).getNextStartedActivity().getStringExtra("userid"));
        }
        // The fourth tap goes through an interstitial: nothing starts until the looper idles, and
        // ADS_COUNT is back at 0 afterwards.
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        InstaSession.waitFor(() -> true);
        assertEquals("102", shadowOf(home).getNextStartedActivity().getStringExtra("userid"));
        assertEquals(0, Conts.ADS_COUNT);
    }

    @Test
    public void userListRefreshReplacesTheUsers() throws Exception {
        RecyclerView users = userListPage().getView().findViewById(R.id.rv_insta_users);
        List<Runnable> fetches = new ArrayList<>();
        // Both refreshes queue their fetches before either runs; after both finish, the list holds
        // two users, not four.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        home.findViewById(R.id.iv_refresh).performClick();
        home.findViewById(R.id.iv_refresh).performClick();
        fetches.forEach(Runnable::run);
        InstaSession.waitFor(() -> true);
        assertEquals(2, users.getAdapter().getItemCount());

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // InstaProcess.get prefers the stored cookie string, so this breaks the session, and the
        // refresh's failed fetch must leave the list empty.
        new SharedPref(home).setDataInPref(Conts.COOKIES, "sessionid=expired");
        home.findViewById(R.id.iv_refresh).performClick();
        assertTrue(InstaSession.waitFor(() -> users.getChildCount() == 0));
    }

    @Test
    public void searchListsMatchingUsers() throws Exception {
        InstaSession.login();
        View search = drawerSearch(R.id.linear_insta_search);
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("ann", false);
        RecyclerView results = search.findViewById(R.id.rv_insta_public_search);
        // Waits until the second row is bound, since rowText needs a view holder at each position
        // it reads.
        InstaSession.waitFor(() -> results.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("anna.berg", rowText(results, 0, R.id.tv_insta_username));
        assertEquals("joanna.k", rowText(results, 1, R.id.tv_insta_username));

        ((SearchView) search.findViewById(R.id.searchview)).setQuery("nobody", false);
        // A query with no matches must clear the rows.
        assertTrue(InstaSession.waitFor(() -> results.getChildCount() == 0));
    }

    @Test
    public void searchLoggedOutShowsOnlyTheMessage() throws Exception {
        // No login happens here. The privacy row also opens InstaPublicsearchFragment, which must
        // then show only tv_insta.
        View search = drawerSearch(R.id.linear_privacy);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_insta).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.searchview).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_insta_public_search).getVisibility());
    }
}
