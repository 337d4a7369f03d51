package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

/**
 * Binds both login rows and sends taps on either one to the same Clicked method, which receives
 * the tapped view.
 */
public class InstagramFragment_ViewBinding implements Unbinder {
  private InstagramFragment target;

  private View linearInstaLoginView;
  private View linearFbLoginView;

  @UiThread
  public InstagramFragment_ViewBinding(final InstagramFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.linear_insta_login, "field 'linearInstaLogin' and method 'Clicked'");
    target.linearInstaLogin = Utils.castView(view, R.id.linear_insta_login, "field 'linearInstaLogin'", LinearLayout.class);
    linearInstaLoginView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap calls Clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_fb_login, "field 'linearFbLogin' and method 'Clicked'");
    target.linearFbLogin = Utils.castView(view, R.id.linear_fb_login, "field 'linearFbLogin'", LinearLayout.class);
    linearFbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearInstaLogin = null;
    target.linearFbLogin = null;

    // Listeners are removed after the fields are cleared so the rows no longer hold a reference to
    // the fragment.
    linearInstaLoginView.setOnClickListener(null);
    linearInstaLoginView = null;
    linearFbLoginView.setOnClickListener(null);
    linearFbLoginView = null;
  }
}
