/*
 * Stands in for DownloadManager.Request.setDestinationInExternalPublicDir in tests. It creates the
 * public folder under external storage, sets the destination from that folder and the sub-path,
 * and returns the real request so that calls can still be chained.
 */
package com.app.socialstorysaver;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A download's public folder as a device with legacy external storage gives it (the storage that
 * ShadowPublicStorage models): any folder, made when missing. Robolectric's own shadow refuses
 * all but the standard folders from SDK 29 on, whatever the app's storage mode.
 */
@Implements(DownloadManager.Request.class)
public class ShadowLegacyDownloadRequest extends ShadowDownloadManager.ShadowRequest {
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        // ShadowPublicStorage does not create folders on request, so the folder is made here
        // first; mkdirs does nothing when the folder already exists.
        Environment.getExternalStoragePublicDirectory(dirType).mkdirs();
        setDestinationFromBase(Environment.getExternalStoragePublicDirectory(dirType), subPath);
        return request;
    }
}
