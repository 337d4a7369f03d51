/*
 * Binds InstaUserListActivity's RecyclerView and SearchView fields to the views with matching ids,
 * and clears them on unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaUserListActivity_ViewBinding implements Unbinder {
  private InstaUserListActivity target;

  @UiThread
  public InstaUserListActivity_ViewBinding(InstaUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstaUserListActivity_ViewBinding(InstaUserListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails at bind time.
    target.rvInstaUsers = Utils.findRequiredViewAsType(source, R.id.rv_insta_users, "field 'rvInstaUsers'", RecyclerView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaUserListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstaUsers = null;
    target.searchview = null;
  }
}
