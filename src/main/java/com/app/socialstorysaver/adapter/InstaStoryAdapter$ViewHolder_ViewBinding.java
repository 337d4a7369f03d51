/*
 * Wires the views of an InstaStoryAdapter.ViewHolder row to the holder's fields by view id when
 * the holder is built. On unbind it sets those fields back to null, so the holder no longer points
 * at the row's views.
 */
package com.app.socialstorysaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class InstaStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, so a second unbind can be detected.
   */
  private InstaStoryAdapter.ViewHolder target;

  @UiThread
  public InstaStoryAdapter$ViewHolder_ViewBinding(InstaStoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the row layout lacks the id
    // or the view has another type. A layout change therefore shows up as soon as the holder is
    // constructed.
    target.ivStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'ivStory'", ImageView.class);
    target.linearDone = Utils.findRequiredViewAsType(source, R.id.linear_done, "field 'linearDone'", LinearLayout.class);
    target.linearSave = Utils.findRequiredViewAsType(source, R.id.linear_save, "field 'linearSave'", LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    target.frameImageView = Utils.findRequiredViewAsType(source, R.id.frame_image_view, "field 'frameImageView'", FrameLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstaStoryAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the fields; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStory = null;
    target.linearDone = null;
    target.linearSave = null;
    target.linearShare = null;
    target.frameImageView = null;
    target.cardView = null;
    target.ivVideo = null;
  }
}
