/*
 * Robolectric tests of the Instagram story screens and of InstaProcess, whose calls fetch a user's
 * stories, highlights and profile. Most tests first log in through InstaSession, so the stored
 * cookies let those calls through. openStories builds InstaStoryActivity for one user id and waits
 * before the grid is read. The tests cover the grid's video and saved-file marks, opening the full
 * viewer, refreshing with good and with expired cookies, queueing a download, the highlight list,
 * a refused call with no session, and the no-network toast.
 */
package com.app.socialstorysaver.insta;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.app.socialstorysaver.InstaSession;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.ShadowLegacyDownloadRequest;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.model.InstagramStoryModel;
import com.app.socialstorysaver.ui.FullInstaStoryImgActivity;
import com.app.socialstorysaver.ui.InstaStoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.app.socialstorysaver.InstaSession.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstaStoriesTest {
    @Before
    public void setUp() throws Exception {
        InstaSession.setUp();
    }

    /**
     * The activity gets the name and id from the "username" and "userid" extras, and the id picks
     * whose stories are fetched.
     */
    private static InstaStoryActivity openStories(String userId) throws Exception {
        Intent intent = new Intent(app(), InstaStoryActivity.class)
                .putExtra("username", "Leo Park").putExtra("userid", userId);
        InstaStoryActivity activity = Robolectric.buildActivity(InstaStoryActivity.class, intent).setup().get();
        InstaSession.waitFor(() -> true);
        return activity;
    }

    @Test
    public void storyGridMarksVideosAndSavedFiles() throws Exception {
        InstaSession.login();
        // This creates an empty file under <app name>/Story in public storage, named by the
        // <id>_<user id> pattern that getImagename values follow. The photo story 3101 of user 102
        // should therefore count as already saved.
        File saved = new File(Environment.getExternalStoragePublicDirectory(app().getString(R.string.app_name) + "/Story"), "3101_102.jpg");
        saved.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so this also fails if the file
        // is left over.
        assertTrue(saved.createNewFile());
        InstaStoryActivity activity = openStories("102");
        RecyclerView grid = activity.findViewById(R.id.rv_insta_story);
        // User 102 has two stories: position 0 is the photo with a saved file, and position 1 is a
        // video with no saved copy.
        assertEquals(2, grid.getAdapter().getItemCount());
        View photo = grid.findViewHolderForAdapterPosition(0).itemView;
        View video = grid.findViewHolderForAdapterPosition(1).itemView;
        // iv_video flags a video and linear_done flags a story already on disk, and each row is
        // checked for both marks.
        assertEquals(View.GONE, photo.findViewById(R.id.iv_video).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.linear_done).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.linear_done).getVisibility());

        // Clicking a row opens FullInstaStoryImgActivity at that row's index, passed as the
        // "position" extra.
        video.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullInstaStoryImgActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        // A refresh with the stored cookies keeps the same two stories.
        activity.findViewById(R.id.iv_refresh).performClick();
        InstaSession.waitFor(() -> true);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Overwriting the stored cookies with an expired session makes the next refresh empty the
        // grid. The result of waitFor is asserted so the test fails if the grid never empties.
        new SharedPref(activity).setDataInPref(Conts.COOKIES, "sessionid=expired");
        activity.findViewById(R.id.iv_refresh).performClick();
        assertTrue(InstaSession.waitFor(() -> grid.getChildCount() == 0));
        activity.findViewById(R.id.iv_back).performClick();
        InstaSession.waitFor(() -> true);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = ShadowLegacyDownloadRequest.class)
    public void downloadQueuesVideoIntoStoryFolder() throws Exception {
        InstaSession.login();
        // The story list comes from InstaProcess rather than from models built by hand, so the
        // viewer gets the same data as the grid. It is copied into an ArrayList for the intent
        // extra.
        ArrayList<InstagramStoryModel> stories = new ArrayList<>(InstaProcess.stories("102", app(), new SharedPref(app())));
        Intent intent = new Intent(app(), FullInstaStoryImgActivity.class)
                .putExtra("imageStoryList", stories).putExtra("position", 1);
        FullInstaStoryImgActivity activity = Robolectric.buildActivity(FullInstaStoryImgActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // The pager may also hold the neighbouring photo page, so only the page whose videoview is
        // visible, the video at position 1, gets its download clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.videoview).getVisibility() == View.VISIBLE) {
                pager.getChildAt(i).findViewById(R.id.linear_download).performClick();
            }
        }
        // ShadowDownloadManager records queued requests instead of downloading them, so the test
        // reads the single request back.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(stories.get(1).getVideourl(), shadowOf(request).getUri().toString());
        // The destination is <app name>/Story/<image name>.mp4, which here is Social Story
        // Saver/Story/3102_102.mp4.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Social Story Saver/Story/3102_102.mp4"));
    }

    @Test
    public void highlightStoriesFetched() {
        InstaSession.login();
        // User 102 has three highlight items: an image, a clip and another image. An image's video
        // URL is the empty string, not null.
        List<InstagramStoryModel> highlights = InstaProcess.getallhighlightstories("102", app(), new SharedPref(app()));
        assertEquals(3, highlights.size());
        assertEquals("2901_102", highlights.get(0).getImagename());
        assertEquals("", highlights.get(0).getVideourl());
        assertTrue(highlights.get(1).getVideourl().endsWith("/media/clip.mp4"));
        assertEquals("2903_102", highlights.get(2).getImagename());
    }

    @Test
    public void callWithoutSessionIsRefused() throws Exception {
        // There is no login here, so the call must throw an IOException whose message holds both
        // 403 and login_required. fail() catches the case where the call returns normally.
        try {
            InstaProcess.getCurrentUserProfile(new SharedPref(app()));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("403") && e.getMessage().contains("login_required"));
        }
    }

    @Test
    public void noNetworkGivesToast() throws Exception {
        InstaSession.login();
        // With no active network, the activity sees the device as offline.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView grid = openStories("102").findViewById(R.id.rv_insta_story);
        // Opening stories offline must show the connection error as a short toast and leave the
        // grid empty.
        assertEquals(app().getString(R.string.internet_connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
