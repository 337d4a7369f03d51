/*
 * Binds StoryImageActivity's image, text and video fields to views found by id and nulls them
 * again on unbind. Built from the activity alone, it searches the decor view, so setContentView
 * must already have run; a missing or mistyped view throws during construction.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class StoryImageActivity_ViewBinding implements Unbinder {
  private StoryImageActivity target;

  @UiThread
  public StoryImageActivity_ViewBinding(StoryImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryImageActivity_ViewBinding(StoryImageActivity target, View source) {
    this.target = target;

    target.ivInstaStory = Utils.findRequiredViewAsType(source, R.id.iv_insta_story, "field 'ivInstaStory'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryImageActivity target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstaStory = null;
    target.tvUserName = null;
    target.videoview = null;
  }
}
