/*
 * Shows one Instagram user's current stories in a three-column grid, with a banner ad in
 * bannerContainer. The user's name, picture URL and id arrive as intent extras. init reads them,
 * sets up the grid, then starts getInstaStoryList, which fetches stories off the main thread with
 * InstaProcess and on completion replaces the contents of instsStoryList, the list the adapter
 * displays. Tapping an item opens FullInstaStoryImgActivity with the whole list and the tapped
 * position; the refresh button repeats the fetch and back closes the screen.
 */
package com.app.socialstorysaver.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.InstaStoryAdapter;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.model.InstagramStoryModel;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstaStoryActivity extends BaseActivity {
    private static final String TAG = "InstaStoryActivity";
    @BindView(R.id.rv_insta_story)
    RecyclerView rvInstaStory;
    @BindView(R.id.iv_drawer)
    ImageView ivDrawer;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_insta_profile)
    CircleImageView ivInstaProfile;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    InstaStoryAdapter instaStoryAdapter;
    /**
     * The one list the adapter shows and item taps pass on; only onPostExecute changes it, on the
     * main thread.
     */
    List<InstagramStoryModel> instsStoryList = new ArrayList<>();
    HashMap<String, String> instsStoryList1 =
            new HashMap<String, String>();
    List<String> downloadData = new ArrayList<>();
    Dialog dialog;
    private String storyUsername;
    private String userprofile;
    private String storyUserId;
    private AdView fbAdView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_story);
        ButterKnife.bind(this);
        loadBannerAds();
        init();
    }

    /**
     * The AdView is added to bannerContainer before loading; a failed load hides only the AdView,
     * while a loaded ad makes the container visible.
     */
    private void loadBannerAds() {
        fbAdView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbAdView);
        fbAdView.loadAd();
        fbAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(">>>>>>", "fbAdsError: Fb ad failed : " + adError.getErrorMessage());
                fbAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerContainer.setVisibility(View.VISIBLE);
                Log.e(">>>>>>", "fbAdsLoaded: FB ad found");

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Order matters: getIntentData must set storyUserId before getUSerStoryList starts the task
     * that reads it, and the adapter must exist before that task's onPostExecute notifies it.
     */
    private void init() {
        dialog = commonUtils.createCustomLoader(this, false);
        ivStar.setVisibility(View.GONE);
        ivDrawer.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        getIntentData();
        bindSstoryAdapter();
        getUSerStoryList();
    }

    /**
     * Without a connection no task starts, so the grid keeps whatever it showed before and only a
     * toast appears.
     */
    private void getUSerStoryList() {
        if (commonUtils.isNetworkAvailable()) {
            new getInstaStoryList().execute();
        } else {
            Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void getUserHighlightStoryList() {
        if (commonUtils.isNetworkAvailable()) {
            new getInstaHighLightStory().execute();
        } else {
            Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindSstoryAdapter() {
        rvInstaStory.setHasFixedSize(true);
        // Items fill rows of three from the top, so position 4 sits in the second row, middle
        // column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvInstaStory.setLayoutManager(gridLayoutManager);
        // The adapter holds the same list instance that the task's onPostExecute clears and
        // refills, so notifyDataSetChanged is enough to show the new contents.
        instaStoryAdapter = new InstaStoryAdapter(this, instsStoryList, new InstaStoryAdapter.ItemListener() {
            @Override
            public void onItemClick(InstagramStoryModel instagramStoryModel, int position) {
                Intent intent = new Intent(InstaStoryActivity.this, FullInstaStoryImgActivity.class);
                intent.putExtra("position", position);
                // The cast holds because instsStoryList is an ArrayList; the list as it stands at
                // tap time goes along with the index of the tapped item.
                intent.putExtra("imageStoryList", (Serializable) instsStoryList);
                startActivity(intent);
            }
        });
        rvInstaStory.setAdapter(instaStoryAdapter);
    }

    /**
     * With no extras at all, the three fields stay null and the header views keep their layout
     * text, yet init still starts the story fetch afterwards.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storyUsername = bundle.getString("username");
            userprofile = bundle.getString("userprofile");
            storyUserId = bundle.getString("userid");
            tvUsername.setText(storyUsername);
            tvToolbarTitle.setText(storyUsername);
            // Glide loads the profile picture from the URL asynchronously into the round image
            // view.
            Glide.with(this).load(userprofile).into(ivInstaProfile);

        }
    }

    /**
     * Only back and refresh are bound to this method; back just finishes the activity, while
     * refresh reruns the same network check and fetch that init does.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh})
    public void Clicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh:
                getUSerStoryList();
                break;
        }
    }

    /**
     * Runs the story fetch on a background thread; onPreExecute and onPostExecute bracket it with
     * the loading dialog on the main thread.
     */
    private class getInstaStoryList extends AsyncTask<Void, Void, List<InstagramStoryModel>> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showCustomDialog(dialog, InstaStoryActivity.this);
        }

        @Override
        protected List<InstagramStoryModel> doInBackground(Void... voids) {
            // Fetched into a list of its own; the list on screen is only changed on the main
            // thread.
            List<InstagramStoryModel> stories = new ArrayList<>();
            // Any exception from InstaProcess is printed and swallowed; because addAll runs only
            // after stories() has returned, a failed fetch returns an empty list and the dialog is
            // still dismissed.
            try {
                stories.addAll(InstaProcess.stories(storyUserId, InstaStoryActivity.this, sharedPref));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return stories;
        }

        @Override
        protected void onPostExecute(List<InstagramStoryModel> instaImageModelList) {
            super.onPostExecute(instaImageModelList);
            commonUtils.dismissCustomDialog(dialog);
            // A refresh replaces the items rather than appending to them, and an empty result
            // clears the grid.
            instsStoryList.clear();
            instsStoryList.addAll(instaImageModelList);
            // bindSstoryAdapter sets the adapter before init or refresh can start this task, so
            // the check passes on those runs.
            if (instaStoryAdapter != null) {
                instaStoryAdapter.notifyDataSetChanged();

            }


        }
    }

    /**
     * Asks InstaProcess for all highlight stories of storyUserId off the main thread;
     * getUserHighlightStoryList starts it after the same network check.
     */
    private class getInstaHighLightStory extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            InstaProcess.getallhighlightstories(storyUserId, InstaStoryActivity.this, sharedPref);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Destroys the banner AdView only if loadBannerAds created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fbAdView != null) {
            fbAdView.destroy();
        }
    }
}
