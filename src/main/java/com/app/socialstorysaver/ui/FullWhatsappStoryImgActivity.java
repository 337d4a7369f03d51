/*
 * Shows a swipeable pager of WhatsApp story images that opens at the tapped item, with a cancel
 * icon that closes the screen and a banner ad under it. onCreate binds the views, then init reads
 * the list and start position from the launching intent, sets up the pager and starts the banner
 * load. The banner view is kept in a field so onDestroy can release it.
 */
package com.app.socialstorysaver.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.StroyImgViewPageAdapter;
import com.app.socialstorysaver.common.CustomViewPager;
import com.app.socialstorysaver.model.WhatsappStoryModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.List;

public class FullWhatsappStoryImgActivity extends BaseActivity {
    private static final String TAG = "FullWhatsappStoryImgAct";
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    int imgposition;
    Dialog dialog;
    List<WhatsappStoryModel> imageStoryList;
    StroyImgViewPageAdapter stroyImgViewPageAdapter;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_whatsappstory);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.iv_cancel)
    public void Clicked() {
        finish();
    }

    private void init() {
        dialog = commonUtils.createCustomLoader(FullWhatsappStoryImgActivity.this, false);
        // A missing extra defaults to 0, the first page.
        imgposition = getIntent().getIntExtra("position", 0);
        // The launching intent is expected to hold a serializable List of WhatsappStoryModel under
        // this key. The cast is unchecked, so wrong element types only fail when an element is
        // read.
        imageStoryList = (List<WhatsappStoryModel>) getIntent().getSerializableExtra("imageStoryList");

        // The adapter gets the start position as well, and the pager is then moved to that same
        // page.
        stroyImgViewPageAdapter = new StroyImgViewPageAdapter(this, imageStoryList, imgposition);
        viewpager.setAdapter(stroyImgViewPageAdapter);

        viewpager.setCurrentItem(imgposition);
        viewpager.setOffscreenPageLimit(0);
        viewpager.getCurrentItem();


        // The banner load starts only after the pager is ready, so ad failures cannot affect the
        // image view.
        loadBannerAds();

    }
    private AdView fbAdView;
    /**
     * Builds a 50dp-high banner from the id in resources, adds it to the container and starts
     * loading. The listener shows the container on success and hides only the ad view on error.
     */
    private void loadBannerAds() {

            fbAdView = new AdView(FullWhatsappStoryImgActivity.this,
                    getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("OZnQnmgbZOTyYTmgb77cKO5C8zs=");
        bannerContainer.addView(fbAdView);
            fbAdView.loadAd();
            fbAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(">>>>>>", "fbAdsError: Fb ad failed : " + adError.getErrorMessage());
                    // Only the ad view is hidden; the container's visibility is left as it is.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fbAdView != null) {
            fbAdView.destroy();
        }
    }
}
