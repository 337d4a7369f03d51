/*
 * Starts InstagramStandIn and launches the app's launcher activity through Launcher. It then
 * prints the activity's name, every visible text and icon description in the view tree, and which
 * fragment fills content_frame. It asserts nothing; the printed output is the result.
 */
package com.app.socialstorysaver;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import instagram.standin.InstagramStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the Instagram
 * stand-in, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        InstagramStandIn.startOnce();
        Activity activity = Launcher.start();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        // findFragmentById gives null when the frame holds no fragment, and that case is printed
        // as "empty".
        Fragment content = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        System.out.println("content_frame: " + (content == null ? "empty" : content.getClass().getSimpleName()));
    }

    /**
     * Prints the texts on screen, and in brackets the words of the icons.
     */
    private static void print(View view) {
        // Hidden or off-screen views are skipped together with their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text prints that text. Anything else with a content description prints
        // it in brackets, and so does an empty TextView that has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
