/*
 * Robolectric tests of two story screens: StoryImageActivity, built with the "username" and "url"
 * extras, and StoryVideoActivity, built with no extras. The first test shows that the URL's ending
 * picks the view: a .jpg shows the image view, while a .mp4 hides it and plays that URL in the
 * VideoView. The second test only checks that the video screen's layout is inflated and on screen.
 */
package com.app.socialstorysaver.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.socialstorysaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

    private StoryImageActivity storyImage(String url) {
        Intent intent = new Intent().putExtra("username", "anna").putExtra("url", url);
        return Robolectric.buildActivity(StoryImageActivity.class, intent).setup().get();
    }

    @Test
    public void storyImageShowsAnImageOrPlaysAnMp4() {
        StoryImageActivity image = storyImage("http://127.0.0.1/media/a.jpg");
        assertEquals("anna", ((TextView) image.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_insta_story).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.videoview).getVisibility());

        StoryImageActivity video = storyImage("http://127.0.0.1/media/b.mp4");
        VideoView videoView = video.findViewById(R.id.videoview);
        assertEquals(View.GONE, video.findViewById(R.id.iv_insta_story).getVisibility());
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals("http://127.0.0.1/media/b.mp4", shadowOf(videoView).getVideoURIString());
        // isPlaying is true, so the screen starts the video on its own, with no user action.
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void storyVideoShowsItsLayout() {
        StoryVideoActivity activity = Robolectric.buildActivity(StoryVideoActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(content.isShown());
        assertTrue(((android.view.ViewGroup) content).getChildCount() > 0);
    }
}
