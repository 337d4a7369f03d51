/*
 * Checks the home pager's two tabs. Clicking linear_insta or linear_whatsapp selects page 1 or
 * page 0 and shows only the matching label, tv_insta or tv_whatsapp; a swipe done with
 * setCurrentItem(1) must update the labels too. The second test recreates the activity right after
 * a tab click and passes if idling afterwards throws nothing.
 */
package com.app.socialstorysaver.fragment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.socialstorysaver.Launcher;
import com.app.socialstorysaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerFragmentTest {

    @Test
    public void tabRowsAndSwipesSwitchPageAndLabel() throws Exception {
        Activity activity = Launcher.start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View tvWhatsapp = activity.findViewById(R.id.tv_whatsapp);
        View tvInsta = activity.findViewById(R.id.tv_insta);

        activity.findViewById(R.id.linear_insta).performClick();
        // idle lets the page change and any delayed label update run before the asserts.
        Launcher.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, tvWhatsapp.getVisibility());
        assertEquals(View.VISIBLE, tvInsta.getVisibility());

        activity.findViewById(R.id.linear_whatsapp).performClick();
        Launcher.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tvWhatsapp.getVisibility());
        assertEquals(View.GONE, tvInsta.getVisibility());

        pager.setCurrentItem(1);
        Launcher.idle();
        assertEquals(View.GONE, tvWhatsapp.getVisibility());
        assertEquals(View.VISIBLE, tvInsta.getVisibility());
    }

    @Test
    public void rotatingDuringTheTabFadeKeepsTheAppRunning() throws Exception {
        Activity activity = Launcher.start();
        activity.findViewById(R.id.linear_insta).performClick();
        // recreate comes before idle, so whatever the click posted runs after the old activity is
        // gone.
        activity.recreate();
        Launcher.idle();
    }
}
