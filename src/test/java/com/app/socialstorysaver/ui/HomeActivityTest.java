/*
 * Robolectric tests of the home screen: the tab pager shown at start, the storage permission gate,
 * drawer rows that swap the content fragment, the rate and share intents, and the back-press
 * sequence. Launcher.start supplies the activity before each test. click and settleDrawer run
 * Launcher.idle after each action, so posted work is done before anything is asserted. Tests read
 * the current screen through content(), the fragment in content_frame.
 */
package com.app.socialstorysaver.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.app.socialstorysaver.Launcher;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.fragment.InstaPublicsearchFragment;
import com.app.socialstorysaver.fragment.ViewPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = (HomeActivity) Launcher.start();
    }

    /**
     * Idling after the click lets the work the click posts run before the caller checks the
     * result.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Launcher.idle();
    }

    /**
     * Finishes the drawer's slide, as the frames after the animation's end do.
     */
    private DrawerLayout settleDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        Launcher.idle();
        return drawer;
    }

    private Object content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startShowsThePagerWithBothTabs() {
        assertTrue(content() instanceof ViewPagerFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_whatsapp).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_insta).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void deniedStoragePermissionClosesTheActivity() {
        // Storage permission is denied before a new activity is built, so that activity shows no
        // content and asks for the permission with request code 1.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity denied = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(denied.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);

        // The denied result is delivered by hand, and the activity must then finish.
        denied.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }

    @Test
    public void drawerRowsSwapTheContentFragment() {
        click(R.id.iv_drawer);
        assertTrue(settleDrawer().isDrawerOpen(GravityCompat.START));

        // Each drawer row replaces the content fragment, and the search row's fragment is tagged
        // with its class name.
        click(R.id.linear_insta_search);
        assertTrue(content() instanceof InstaPublicsearchFragment);
        assertEquals(InstaPublicsearchFragment.class.getSimpleName(), ((InstaPublicsearchFragment) content()).getTag());
        // The privacy row also uses InstaPublicsearchFragment, tagged "PrivacyFragment", so the
        // cast still holds.
        click(R.id.linear_privacy);
        assertEquals("PrivacyFragment", ((InstaPublicsearchFragment) content()).getTag());
        click(R.id.linear_home);
        assertTrue(content() instanceof ViewPagerFragment);
    }

    @Test
    public void rateAndShareStartTheirIntents() {
        click(R.id.linear_rateus);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Rating opens the store page through a market URI for this app's package.
        assertEquals("market://details?id=com.app.socialstorysaver", rate.getDataString());

        click(R.id.linear_shareapp);
        // Share goes through a chooser, and the text sent ends with the store link for this app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.app.socialstorysaver"));
    }

    @Test
    public void backPressClosesDrawerThenAsksRatingThenExits() {
        click(R.id.iv_drawer);
        assertTrue(settleDrawer().isDrawerOpen(GravityCompat.START));
        // The first back press closes the open drawer and shows no dialog.
        activity.onBackPressed();
        Launcher.idle();
        assertFalse(settleDrawer().isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the drawer closed, back shows a rating dialog, and its neutral button is clicked to
        // go on.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Launcher.idle();

        // The ad counters are set to nonzero values so the exit can be seen resetting both of them
        // to 0.
        Conts.ADS_COUNT = 2;
        Conts.WHTSAPP_ADS_COUNT = 3;
        // The first back press after the dialog only shows the toast, and a second one finishes
        // the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, Conts.ADS_COUNT);
        assertEquals(0, Conts.WHTSAPP_ADS_COUNT);
    }
}
