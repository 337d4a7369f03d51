/*
 * Inflates the activity_story_video layout and does nothing more: it binds no views and reads no
 * intent extras.
 */
package com.app.socialstorysaver.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;

public class StoryVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_video);
    }
}
