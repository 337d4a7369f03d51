/*
 * Looks up the fragment's RecyclerView in the inflated layout and nulls it on unbind.
 */
package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class WhatsappFragment_ViewBinding implements Unbinder {
  private WhatsappFragment target;

  @UiThread
  public WhatsappFragment_ViewBinding(WhatsappFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name when the id is absent or the view is not a RecyclerView.
    target.rvWhatsappStory = Utils.findRequiredViewAsType(source, R.id.rv_whatsapp_story, "field 'rvWhatsappStory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsappFragment target = this.target;
    // Only the first unbind passes; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWhatsappStory = null;
  }
}
