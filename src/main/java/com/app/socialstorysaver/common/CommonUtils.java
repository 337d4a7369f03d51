/*
 * Small UI and connectivity helpers built around the Application: a screen creates a loader dialog
 * once, then passes it to show and dismiss, which both tolerate null and repeated calls.
 */
package com.app.socialstorysaver.common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loader dialog that the screens show while they fetch, and the network check.
 */
public class CommonUtils {
    /**
     * Application context for the system service, so the network check holds no activity.
     */
    private final Application application;

    public CommonUtils(Application application) {
        this.application = application;
    }

    public Dialog createCustomLoader(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; the transparent window background then leaves only the
        // spinner visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows the loader unless it is already showing or the screen is going away.
     */
    public void showCustomDialog(Dialog dialog, Context context) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // A finishing activity's window is going away, so the loader is not shown over it;
        // non-activity contexts skip this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismissCustomDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network gives false rather than an exception.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
