/*
 * Starts the activity named by getLaunchIntentForPackage, the one the device would launch. setup()
 * runs it through create, start and resume, and then the main looper is idled for three seconds so
 * that posted and delayed work is done before callers look at the screen.
 */
package com.app.socialstorysaver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher activity the way the device does, through the manifest, with storage
 * permission granted; for the start command and the tests.
 */
public final class Launcher {

    private Launcher() {
    }

    public static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity starts, so checks made in onCreate already
        // see them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the launch intent; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs what the main looper holds, and what becomes due within the next three seconds.
     */
    public static void idle() {
        // idleFor advances the looper's clock, so work posted with a delay of up to three seconds
        // runs; anything later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }
}
