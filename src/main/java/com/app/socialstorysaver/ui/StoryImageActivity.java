/*
 * Displays one story, either as a looping video or as a still image, under the owner's user name.
 * Everything comes from the launching intent's "username" and "url" extras, read once in onCreate
 * after the views are bound. With no extras at all, the views keep their layout defaults.
 */
package com.app.socialstorysaver.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.bumptech.glide.Glide;

public class StoryImageActivity extends BaseActivity {

    @BindView(R.id.iv_insta_story)
    ImageView ivInstaStory;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.videoview)
    VideoView videoview;
    private String storyUsername;
    private String storyUrl;
    private static final String TAG = StoryImageActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_image);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storyUsername = bundle.getString("username");
            storyUrl = bundle.getString("url");
            tvUserName.setText(storyUsername);
            // Chooses by substring, not by file ending: "…/a.mp4?x=1" and any URL containing mp4
            // anywhere take the video path, while "…/a.jpg" goes to Glide. A non-null url is
            // needed whenever extras exist.
            if (storyUrl.contains("mp4")) {
                videoview.setVisibility(View.VISIBLE);
                ivInstaStory.setVisibility(View.GONE);
                videoview.setVideoURI(Uri.parse(storyUrl));
                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Restarting the player on completion makes the video loop until the
                        // screen is left.
                        mediaPlayer.start();
                    }
                });
                // Adds play, pause and seek controls, anchored to the video view so they appear
                // over it.
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoview);
                videoview.setMediaController(mediaController);
                videoview.start();
            } else {
                videoview.setVisibility(View.GONE);
                ivInstaStory.setVisibility(View.VISIBLE);
                // Glide loads the image off the main thread and ties the request to this
                // activity's lifecycle.
                Glide.with(this).load(storyUrl).into(ivInstaStory);
            }
        }
    }
}
