/*
 * Writes four files into WhatsApp/Media/.Statuses on external storage before launching the app,
 * then checks the status grid. Only the jpg and mp4 appear, newest first, and tapping a cell
 * starts FullWhatsappStoryImgActivity with the position and the whole list. The ad test taps four
 * times and expects the fourth click to start nothing until the main looper runs, with
 * WHTSAPP_ADS_COUNT then back at 0.
 */
package com.app.socialstorysaver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.app.socialstorysaver.Launcher;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.model.WhatsappStoryModel;
import com.app.socialstorysaver.ui.FullWhatsappStoryImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsappFragmentTest {

    private Activity activity;
    private RecyclerView grid;

    /**
     * Writes the name as the file's content and sets its modified time; the order the tests expect
     * rests on these times.
     */
    private static void status(String name, long modified) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
    }

    @Before
    public void setUp() throws Exception {
        // The static counter carries over between tests, so it is reset to start every test at 0.
        Conts.WHTSAPP_ADS_COUNT = 0;
        status("old.jpg", 1000000L);
        status("new.mp4", 2000000L);
        // .nomedia and notes.txt are the newest files, yet the grid count of 2 shows they are left
        // out, not just sorted last.
        status(".nomedia", 3000000L);
        status("notes.txt", 3000000L);
        activity = Launcher.start();
        grid = activity.findViewById(R.id.rv_whatsapp_story);
    }

    /**
     * Clicks the cell, idles, and returns the next started Intent, or null if none was started.
     */
    private Intent tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Launcher.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void statusesAppearNewestFirstAndATapOpensTheViewerThere() {
        assertEquals(2, grid.getAdapter().getItemCount());
        Intent viewer = tap(1);
        assertEquals(FullWhatsappStoryImgActivity.class.getName(), viewer.getComponent().getClassName());
        // Position 1 is the older file, old.jpg; the list is passed whole, newest first.
        assertEquals(1, viewer.getIntExtra("position", -1));
        List<WhatsappStoryModel> list = (List<WhatsappStoryModel>) viewer.getSerializableExtra("imageStoryList");
        assertEquals("new.mp4", list.get(0).getName());
        assertEquals("mp4", list.get(0).getType());
        assertEquals("jpg", list.get(1).getType());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/old.jpg").getAbsolutePath(),
                list.get(1).getImage());
    }

    @Test
    public void everyFourthTapGoesThroughAnInterstitial() {
        tap(0);
        tap(0);
        tap(0);
        // No idle follows the fourth click, so nothing has started yet, and the counter already
        // reads 0.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, Conts.WHTSAPP_ADS_COUNT);
        Launcher.idle();
        // After idling, the viewer starts for position 0 all the same.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
    }
}
