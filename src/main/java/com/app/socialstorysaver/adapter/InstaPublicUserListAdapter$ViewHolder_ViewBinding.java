/*
 * Butter Knife binding for the adapter's row holder. The constructor looks up the three row views
 * by id in the inflated layout and stores them on the holder, and unbind clears them.
 * findRequiredViewAsType throws if an id is absent or the view has another type, naming the field
 * in its message.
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

public class InstaPublicUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstaPublicUserListAdapter.ViewHolder target;

  @UiThread
  public InstaPublicUserListAdapter$ViewHolder_ViewBinding(InstaPublicUserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivInstaStory = Utils.findRequiredViewAsType(source, R.id.iv_insta_story, "field 'ivInstaStory'", CircleImageView.class);
    target.tvInstaUsername = Utils.findRequiredViewAsType(source, R.id.tv_insta_username, "field 'tvInstaUsername'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaPublicUserListAdapter.ViewHolder target = this.target;
    // Since target is nulled on the first unbind, a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstaStory = null;
    target.tvInstaUsername = null;
    target.tvName = null;
  }
}
