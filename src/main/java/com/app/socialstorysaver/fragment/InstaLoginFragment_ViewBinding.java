/*
 * Binds the fragment's WebView and its frame from the inflated layout and nulls them on unbind, so
 * the fragment holds no views after onDestroyView.
 */
package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaLoginFragment_ViewBinding implements Unbinder {
  private InstaLoginFragment target;

  @UiThread
  public InstaLoginFragment_ViewBinding(InstaLoginFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the quoted field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webviewFrame = Utils.findRequiredViewAsType(source, R.id.webview_frame, "field 'webviewFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaLoginFragment target = this.target;
    // target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewFrame = null;
  }
}
