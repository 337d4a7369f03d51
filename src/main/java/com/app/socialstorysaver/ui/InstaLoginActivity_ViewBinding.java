/*
 * Fills the webView and webviewFrame fields of an InstaLoginActivity from its layout and nulls
 * them again on unbind; neither view gets a click listener here, so unbind has no listeners to
 * remove.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaLoginActivity_ViewBinding implements Unbinder {
  private InstaLoginActivity target;

  @UiThread
  public InstaLoginActivity_ViewBinding(InstaLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstaLoginActivity_ViewBinding(InstaLoginActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webviewFrame = Utils.findRequiredViewAsType(source, R.id.webview_frame, "field 'webviewFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaLoginActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared before the fields
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewFrame = null;
  }
}
