/*
 * Hosts the main screen: a drawer menu that swaps fragments in one content frame, toolbar share
 * and rate actions, and, when a login flag is stored, the Instagram username and picture loaded in
 * the background. Nothing loads until write-storage permission is held, so onCreate either loads
 * the first fragment at once or waits for onRequestPermissionsResult. Each menu choice sets
 * navItemIndex and CURRENT_TAG before it calls loadHomeFragment. That method uses the tag to skip
 * a fragment already shown and the index to choose which fragment to build. Back closes the drawer
 * first, then exit takes two presses within two seconds.
 */
package com.app.socialstorysaver.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.fragment.InstaPublicsearchFragment;
import com.app.socialstorysaver.fragment.ViewPagerFragment;
import com.app.socialstorysaver.fragment.WhatsappFragment;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.model.InstagramModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    private static final String TAG = "HomeActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_drawer)
    ImageView ivDrawer;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.linear_home)
    LinearLayout linearHome;
    @BindView(R.id.linear_privacy)
    LinearLayout linearPrivacy;
    @BindView(R.id.linear_insta_search)
    LinearLayout linearInstaSearch;
    @BindView(R.id.linear_rateus)
    LinearLayout linearRateus;
    @BindView(R.id.linear_shareapp)
    LinearLayout linearShareapp;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_insta_username)
    TextView tvInstaUsername;
    @BindView(R.id.imageView)
    ImageView imageView;

    private ActionBarDrawerToggle toggle;
    /**
     * Selects the fragment that getHomeFragment builds; it is always set together with
     * CURRENT_TAG.
     */
    private int navItemIndex;
    /**
     * The tag the new fragment is added under, and the tag loadHomeFragment checks to skip
     * reloading the same screen.
     */
    private String CURRENT_TAG;
    Dialog dialog;
    /**
     * Stays true for two seconds after a first back press; a second press in that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    Handler mHandler;

    /**
     * Shared across fetches. Each run appends to it, so after a repeat fetch index 0 still holds
     * the first result.
     */
    private List<InstagramModel> currentuserListResp = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        dialog = commonUtils.createCustomLoader(HomeActivity.this, false);
        setSupportActionBar(toolbar);
        // Must exist before loadHomeFragment runs, because that method posts its transaction to
        // this handler.
        mHandler = new Handler();

        // Without permission, a request is shown and nothing loads here.
        // onRequestPermissionsResult repeats these steps once the user answers.
        if (isStoragePermissionGranted()) {
            // After a restore the fragment manager brings back the last fragment, so only a fresh
            // start adds one.
            if (savedInstanceState == null) {
                navItemIndex = 0;
                // Index 0 builds a ViewPagerFragment, filed under WhatsappFragment's tag.
                CURRENT_TAG = WhatsappFragment.class.getSimpleName();
                loadHomeFragment();
            }
            init();
        }

    }

    private void init() {
        // The profile is fetched only when a stored flag marks an Instagram login.
        if (sharedPref.getBoolean(Conts.IS_INSTA_LOGIN)) {
            getInstaUserProfile();
        }
    }

    private void getInstaUserProfile() {
        if (commonUtils.isNetworkAvailable()) {
            new getInstaUserProfile().execute();
        } else {
            Toast.makeText(HomeActivity.this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the logged-in user's profile off the main thread, then shows the first entry's
     * username and picture.
     */
    private class getInstaUserProfile extends AsyncTask<Void, Void, List<InstagramModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<InstagramModel> doInBackground(Void... voids) {
            try {

                // Any exception leaves the list as it was and returns null, which onPostExecute
                // treats like an empty result.
                currentuserListResp.addAll(InstaProcess.getCurrentUserProfile(sharedPref));
                return currentuserListResp;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final List<InstagramModel> modelList) {
            super.onPostExecute(modelList);
            // A fetch that outlives this activity, closed or rotated, must not start a load for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                return;
            }

            // A null or empty result leaves the username view and the picture unchanged.
            if (modelList != null && modelList.size() != 0) {
                tvInstaUsername.setVisibility(View.VISIBLE);
                tvInstaUsername.setText(modelList.get(0).getmUsername());
                Glide.with(HomeActivity.this).load(modelList.get(0).getmImage()).into(imageView);


            }
        }
    }

    private void loadHomeFragment() {

        // the selected fragment is already shown
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            drawerLayout.closeDrawers();
            return;
        }

        // The transaction runs in a later main-thread message, after closeDrawers below has
        // started.
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                Fragment fragment = getHomeFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.content_frame, fragment, CURRENT_TAG);
                // Commits even after the state was saved, so the swap is not refused; such a
                // change may be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        if (mPendingRunnable != null) {
            mHandler.post(mPendingRunnable);
        }
        drawerLayout.closeDrawers();
        invalidateOptionsMenu();
    }


    public Fragment getHomeFragment() {
        // Index 0 builds ViewPagerFragment, 1 and 2 both build InstaPublicsearchFragment, and any
        // other index builds WhatsappFragment. Each gets the argument 1.
        switch (navItemIndex) {
            case 0:
                return ViewPagerFragment.newInstance(1);
            case 1:
            case 2:
                return InstaPublicsearchFragment.newInstance(1);
            default:
                return WhatsappFragment.newInstance(1);
        }
    }

    @OnClick({R.id.iv_drawer, R.id.iv_share, R.id.iv_star, R.id.linear_home, R.id.linear_insta_search,
            R.id.linear_privacy, R.id.linear_rateus, R.id.linear_shareapp})
    public void Clicked(View view) {
        // Drawer rows change the screen; the toolbar icons and the rate and share rows open other
        // apps.
        switch (view.getId()) {
            case R.id.iv_drawer:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.iv_share:
                shareApp();
                break;
            case R.id.iv_star:
                rateApp();
                break;
            case R.id.linear_home:
                navItemIndex = 0;
                CURRENT_TAG = WhatsappFragment.class.getSimpleName();
                loadHomeFragment();
                break;
            case R.id.linear_privacy:
                navItemIndex = 1;
                // Index 1 builds the same class as search but under its own tag, so the
                // shown-check treats the two as different screens.
                CURRENT_TAG = "PrivacyFragment";
                loadHomeFragment();
                break;
            case R.id.linear_insta_search:
                navItemIndex = 2;
                CURRENT_TAG = InstaPublicsearchFragment.class.getSimpleName();
                loadHomeFragment();
                break;
            case R.id.linear_rateus:
                rateApp();
                break;
            case R.id.linear_shareapp:
                shareApp();
                break;
        }
    }

    private void rateApp() {
        String packageName = getPackageName();
        // Opens the store app first. If no app handles the market link, the store's web page opens
        // instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    private void shareApp() {
        // The share text carries a store link built from this app's package name, and the chooser
        // lets the user pick the target app.
        String appId = getPackageName();
        String shareText = "Hey check out this Whatsapp & instagram story saver app at: https://play.google.com/store/apps/details?id=" + appId;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share via.."));
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so no exit press is counted while it shows.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                // The ad counters in Conts are static, so they are reset here and count from zero
                // again while the process lives.
                Conts.WHTSAPP_ADS_COUNT = 0;
                Conts.ADS_COUNT = 0;
                finish();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            // Until Never ask again is chosen, the first press opens the rating dialog instead of
            // the exit hint.
            if (!sharedPref.getBoolean(Conts.NEVET_ASK))
                ratingAppDialog();
            else {
                Toast.makeText(HomeActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
            // Example: presses at 0 s and 1.5 s exit. With presses at 0 s and 2.5 s, the flag is
            // already cleared, so the second press starts over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    private void ratingAppDialog() {
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle("Rate this App")
                .setMessage("If you like to RateUs this app,please give start and comment")
                .setPositiveButton("Rate US", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rateApp();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel closes the activity at once, with no second back press.
                        finish();
                    }
                })
                .setNeutralButton("Never ask again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only stores the flag; pressing a dialog button dismisses the dialog by
                        // itself.
                        sharedPref.setBoolean(Conts.NEVET_ASK, true);
                    }
                })
                .show();
    }

    public boolean isStoragePermissionGranted() {
        // Below API 23 storage permission is granted at install, so only newer devices ask at run
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Asks for write and read together with request code 1 and returns false. The
                // answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, write storage, decides the outcome. If granted, the first screen
        // and the profile load; if denied, the activity closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            navItemIndex = 0;
            CURRENT_TAG = WhatsappFragment.class.getSimpleName();
            loadHomeFragment();
            init();
        } else {
            finish();
        }
    }
}
