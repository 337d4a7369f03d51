/*
 * Ties the four view fields of an InstaUserListAdapter.ViewHolder to the views found by id inside
 * its item view, and unbind later clears them again; the constructor must run on the item view
 * before the holder's setData touches those fields.
 */
package com.app.socialstorysaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InstaUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstaUserListAdapter.ViewHolder target;

  @UiThread
  public InstaUserListAdapter$ViewHolder_ViewBinding(InstaUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or its view is not of the requested class, so a layout mismatch surfaces at bind time rather
    // than at first use.
    target.ivInstaStory = Utils.findRequiredViewAsType(source, R.id.iv_insta_story, "field 'ivInstaStory'", CircleImageView.class);
    target.tvInstaUsername = Utils.findRequiredViewAsType(source, R.id.tv_insta_username, "field 'tvInstaUsername'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaUserListAdapter.ViewHolder target = this.target;
    // A binding can be cleared once: target is nulled before the fields, so a second unbind throws
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstaStory = null;
    target.tvInstaUsername = null;
    target.tvName = null;
    target.tvTotalCount = null;
  }
}
