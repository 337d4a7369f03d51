/*
 * Shows a swipeable pager of Instagram story images that opens at the tapped item, with a cancel
 * icon that closes the screen. onCreate inflates the layout and binds the views with ButterKnife.
 * init then reads the image list and start position from the launching intent and passes both to
 * the pager adapter.
 */
package com.app.socialstorysaver.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.InstaStroyImgViewPageAdapter;
import com.app.socialstorysaver.common.CustomViewPager;
import com.app.socialstorysaver.model.InstagramStoryModel;

import java.util.List;

public class FullInstaStoryImgActivity extends BaseActivity {
    private static final String TAG = "FullWhatsappStoryImgAct";
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    int imgposition;
    Dialog dialog;
    List<InstagramStoryModel> imageStoryList;
    InstaStroyImgViewPageAdapter stroyImgViewPageAdapter;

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
        dialog = commonUtils.createCustomLoader(FullInstaStoryImgActivity.this, false);
        // A missing extra defaults to 0, the first page.
        imgposition = getIntent().getIntExtra("position", 0);
        // The launching intent is expected to hold a serializable List of InstagramStoryModel
        // under this key. The cast is unchecked, so wrong element types only fail when an element
        // is read.
        imageStoryList = (List<InstagramStoryModel>) getIntent().getSerializableExtra("imageStoryList");
        Log.e(TAG, "init:=== " + imageStoryList.size());

        // The adapter gets the start position as well, and the pager is then moved to that same
        // page.
        stroyImgViewPageAdapter = new InstaStroyImgViewPageAdapter(this, imageStoryList, imgposition);
        viewpager.setAdapter(stroyImgViewPageAdapter);

        viewpager.setCurrentItem(imgposition);
        viewpager.setOffscreenPageLimit(0);
        Log.e(TAG, "currentPage==>>: " + viewpager.getCurrentItem());

    }
}
