/*
 * Supplies two pages to a ViewPager: a WhatsApp page at position 0 and an Instagram page at
 * position 1 whose fragment changes as the user moves through the Instagram flow. mFragmentAtPos1
 * holds the current position 1 fragment; callbacks replace it, remove the old fragment and call
 * notifyDataSetChanged, after which getItemPosition reports the replaced page as gone so the pager
 * asks getItem(1) again and receives the new fragment. getItem(1) reads the stored session from
 * SharedPref, which only the three-argument constructor supplies.
 */
package com.app.socialstorysaver.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.widget.ImageView;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.PageFragmentListener;
import com.app.socialstorysaver.common.PageFragmentListener1;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.fragment.InstaLoginFragment;
import com.app.socialstorysaver.fragment.InstaUserListFragment;
import com.app.socialstorysaver.fragment.InstagramFragment;
import com.app.socialstorysaver.fragment.WhatsappFragment;
import com.app.socialstorysaver.insta.InstaProcess;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
    /**
     * Fixed page count; getItem handles positions 0 and 1 and returns null for any other.
     */
    private static int NUM_ITEMS = 2;
    private static final String STR_CHILD_TAG_2 = " -> child fragment of tag 2";
    private static final String TAG = "MyPagerAdapter";
    public AbstractFragment mFragmentAtPos1;
    FragmentManager mFragmentManager;
    ImageView ivInsta, ivWhatsapp;
    Context context;
    SharedPref sharedPref;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }


    public MyPagerAdapter(Context context, FragmentManager fm, SharedPref sharedPref) {
        super(fm);
        this.context = context;
        this.sharedPref = sharedPref;
        mFragmentManager = fm;

    }

    public int getCount() {
        return NUM_ITEMS;
    }


    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return WhatsappFragment.newInstance(0);
            case 1:
                if (mFragmentAtPos1 == null) {
                    // With a user id in preferences, the saved cookies, CSRF value, user id and
                    // session id are loaded into InstaProcess and the user list page is shown
                    // straight away; that fragment is not stored in mFragmentAtPos1.
                    if (!sharedPref.getDataFromPref(Conts.USER_ID).equals("")) {
                        InstaProcess.setCookies(sharedPref.getDataFromPref(Conts.COOKIES));
                        InstaProcess.setCsrf(sharedPref.getDataFromPref(Conts.CSRF), null);
                        InstaProcess.setDs_user_id(sharedPref.getDataFromPref(Conts.USER_ID));
                        InstaProcess.setSessionId(sharedPref.getDataFromPref(Conts.SESSION_ID));
                        return InstaUserListFragment.newInstance(1);
                    }
                    // Without a stored user id the flow runs InstagramFragment, then
                    // InstaLoginFragment, then InstaUserListFragment, each step triggered by the
                    // previous fragment's listener.
                    mFragmentAtPos1 = InstagramFragment.newInstance(new PageFragmentListener() {
                        @Override
                        public void onSwitchToNextFragment() {
                            // The old fragment is removed explicitly before the field is
                            // overwritten, since getItem will no longer return it.
                            mFragmentManager.beginTransaction().remove(mFragmentAtPos1).commit();
                            mFragmentAtPos1 = InstaLoginFragment.newInstance(new PageFragmentListener1() {
                                @Override
                                public void childToNextFragment() {
                                    mFragmentManager.beginTransaction().remove(mFragmentAtPos1).commit();
                                    mFragmentAtPos1 = InstaUserListFragment.newInstance(1);
                                    mFragmentAtPos1.setShowingChild(true);
                                    // Makes the pager re-query getItemPosition for its pages and
                                    // rebuild the one now reported as POSITION_NONE.
                                    notifyDataSetChanged();
                                }
                            });
                            mFragmentAtPos1.setShowingChild(true);
                            notifyDataSetChanged();
                        }
                    });
                }
                return mFragmentAtPos1;
            default:
                return null;
        }
    }

    // Returns the page title for the top indicator
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }


    public int getItemPosition(Object object) {
        // recreate the Instagram-side pages when they are swapped
        if (object instanceof InstagramFragment && mFragmentAtPos1 instanceof InstaLoginFragment) {
            return POSITION_NONE;
        } else if (object instanceof InstaLoginFragment) {
            return POSITION_NONE;
        } else if (object instanceof InstaUserListFragment) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }


}
