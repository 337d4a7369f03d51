/*
 * Fills the adapter holder's four view fields from a cell's layout and clears them on unbind; each
 * holder is bound once, from its own constructor.
 */
package com.app.socialstorysaver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class WhatsappStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WhatsappStoryAdapter.ViewHolder target;

  @UiThread
  public WhatsappStoryAdapter$ViewHolder_ViewBinding(WhatsappStoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from the layout or the
    // view has another type.
    target.ivStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'ivStory'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.linearSave = Utils.findRequiredViewAsType(source, R.id.linear_save, "field 'linearSave'", LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsappStoryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStory = null;
    target.ivVideo = null;
    target.linearSave = null;
    target.linearShare = null;
  }
}
