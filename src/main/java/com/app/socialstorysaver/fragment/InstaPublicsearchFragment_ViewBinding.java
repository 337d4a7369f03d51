/*
 * ButterKnife binding that fills the fragment's three view fields from its inflated layout and
 * clears them on unbind.
 */
package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaPublicsearchFragment_ViewBinding implements Unbinder {
  private InstaPublicsearchFragment target;

  @UiThread
  public InstaPublicsearchFragment_ViewBinding(InstaPublicsearchFragment target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the layout lacks that id
    // or the view found has a different type.
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.rvInstaPublicSearch = Utils.findRequiredViewAsType(source, R.id.rv_insta_public_search, "field 'rvInstaPublicSearch'", RecyclerView.class);
    target.tvInsta = Utils.findRequiredViewAsType(source, R.id.tv_insta, "field 'tvInsta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaPublicsearchFragment target = this.target;
    // target is set to null first, so a second unbind hits this check and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchview = null;
    target.rvInstaPublicSearch = null;
    target.tvInsta = null;
  }
}
