package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaUserListFragment_ViewBinding implements Unbinder {
  private InstaUserListFragment target;

  @UiThread
  public InstaUserListFragment_ViewBinding(InstaUserListFragment target, View source) {
    this.target = target;

    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.rvInstaUsers = Utils.findRequiredViewAsType(source, R.id.rv_insta_users, "field 'rvInstaUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaUserListFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchview = null;
    target.rvInstaUsers = null;
  }
}
