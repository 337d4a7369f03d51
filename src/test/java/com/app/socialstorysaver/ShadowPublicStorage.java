/*
 * Maps each public directory type to a child of the external storage directory without creating
 * it, so Download becomes the Download folder under external storage. ShadowLegacyDownloadRequest
 * creates the folder when a download needs it.
 */
package com.app.socialstorysaver;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Public storage folders as a device gives them: under the external storage folder, and not made
 * by asking for them (Robolectric's own shadow makes each asked-for path as a folder).
 */
@Implements(Environment.class)
public class ShadowPublicStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }
}
