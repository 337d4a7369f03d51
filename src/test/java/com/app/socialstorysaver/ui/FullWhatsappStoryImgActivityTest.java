/*
 * Robolectric tests of the full-screen WhatsApp status viewer. status writes a small file into
 * WhatsApp/Media/.Statuses on external storage and wraps it in a WhatsappStoryModel. open passes
 * the list and a start position as intent extras, builds the activity, runs pending work through
 * Launcher.idle and returns the page laid out at the pager's scroll offset. The tests check image
 * versus video display, that only the shown video plays, that a save copies the file once, and
 * that share and repost send a content URI with the right MIME type.
 */
package com.app.socialstorysaver.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.app.socialstorysaver.Launcher;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.CustomViewPager;
import com.app.socialstorysaver.model.WhatsappStoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullWhatsappStoryImgActivityTest {

    /**
     * open sets this field, so assertions on activity always refer to the most recently built
     * viewer, which the share test relies on when it opens a second one.
     */
    private FullWhatsappStoryImgActivity activity;

    private static WhatsappStoryModel status(String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds text built from its own name, so files differ and the save test can
            // compare bytes to prove a true copy.
            out.write(("bytes of " + name).getBytes());
        }
        // The first argument is the text after the first dot, so "b.mp4" gives "mp4" and "a.jpg"
        // gives "jpg". A name with no dot gets indexOf -1 and so keeps the whole name.
        return new WhatsappStoryModel(name.substring(name.indexOf('.') + 1), file.getAbsolutePath(), name);
    }

    private View open(int position, WhatsappStoryModel... statuses) {
        ArrayList<WhatsappStoryModel> list = new ArrayList<>();
        for (WhatsappStoryModel status : statuses) {
            list.add(status);
        }
        Intent intent = new Intent().putExtra("imageStoryList", list).putExtra("position", position);
        // Each call builds a new activity and replaces the field, and the earlier activity is left
        // as it was.
        activity = Robolectric.buildActivity(FullWhatsappStoryImgActivity.class, intent).setup().get();
        Launcher.idle();
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        // This confirms the "position" extra was applied before a page is picked.
        assertEquals(position, pager.getCurrentItem());
        // The pager's child order is not its page order, so the shown page is the child whose left
        // edge equals the scroll offset. For position 1 on a pager of width w, that is the child
        // at left w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // This is reached only when no child's left edge matches the scroll offset.
        throw new AssertionError("no page at " + position);
    }

    @Test
    public void viewerPagesAtThePositionShowingImageOrVideo() throws Exception {
        // Position 1 of [a.jpg, b.mp4] is the video, so its VideoView is shown with the file's
        // path and the image view is hidden.
        View video = open(1, status("a.jpg"), status("b.mp4"));
        VideoView videoView = video.findViewById(R.id.videoview);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.iv_touch_viewpager).getVisibility());
        assertTrue(shadowOf(videoView).getVideoURIString().endsWith("b.mp4"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());

        // A second viewer opened at position 0 shows the image view instead.
        View image = open(0, status("a.jpg"), status("b.mp4"));
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_touch_viewpager).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.videoview).getVisibility());
    }

    @Test
    public void onlyTheShownVideoPlays() throws Exception {
        // With three videos the pager holds all three pages as children. The shown one must be
        // started and the other two paused.
        View shown = open(1, status("v0.mp4"), status("v1.mp4"), status("v2.mp4"));
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            assertEquals(page == shown ? ShadowVideoView.START : ShadowVideoView.PAUSE, videoState(page));
        }
        // After moving to the last page, the playing page is found by its URI ending in v2.mp4,
        // since the child order does not follow the page order.
        pager.setCurrentItem(2);
        Launcher.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean last = shadowOf((VideoView) page.findViewById(R.id.videoview)).getVideoURIString().endsWith("v2.mp4");
            assertEquals(last ? ShadowVideoView.START : ShadowVideoView.PAUSE, videoState(page));
        }
    }

    /**
     * This returns the last state ShadowVideoView recorded for the page's VideoView, such as START
     * or PAUSE.
     */
    private static int videoState(View page) {
        return shadowOf((VideoView) page.findViewById(R.id.videoview)).getCurrentVideoState();
    }

    @Test
    public void saveCopiesTheFileOnce() throws Exception {
        WhatsappStoryModel status = status("save.jpg");
        View page = open(0, status);
        page.findViewById(R.id.linear_download).performClick();
        // The copy lands under <app name>/Story with the same file name, and comparing bytes with
        // the source shows it is a full copy.
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/Story/save.jpg");
        assertArrayEquals(Files.readAllBytes(new File(status.getImage()).toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Saved successfully!", ShadowToast.getTextOfLatestToast());

        // A second save of the same status finds the existing copy and gives the "already saved"
        // toast instead.
        page.findViewById(R.id.linear_download).performClick();
        assertEquals("Image already saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndRepostSendAContentUri() throws Exception {
        View page = open(0, status("share.jpg"));
        // This registers an activity for ACTION_CHOOSER so the package manager can resolve the
        // chooser that the share button starts.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        page.findViewById(R.id.linear_share).performClick();
        // The started intent is the chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is sent as a content URI under the com.app.socialstorysaver.provider authority,
        // with its path relative to external storage under external_files, not as a file path.
        assertEquals("content://com.app.socialstorysaver.provider/external_files/WhatsApp/Media/.Statuses/share.jpg", uri.toString());

        // com.whatsapp is installed before repost, and the wrapped repost intent must target that
        // package and carry the same URI as share.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        page.findViewById(R.id.linear_repost).performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(uri, repost.getParcelableExtra(Intent.EXTRA_STREAM));

        // For a video status, both share and repost must send the type video/mp4.
        View video = open(0, status("share.mp4"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        video.findViewById(R.id.linear_share).performClick();
        assertEquals("video/mp4", ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        video.findViewById(R.id.linear_repost).performClick();
        assertEquals("video/mp4", ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
