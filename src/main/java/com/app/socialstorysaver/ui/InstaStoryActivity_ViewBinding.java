/*
 * Fills the eleven view fields of an InstaStoryActivity from its layout and makes the back and
 * refresh buttons call the activity's Clicked method through debounced click listeners, the only
 * listeners set here. The two View fields keep those buttons so unbind can remove their listeners;
 * unbind also nulls all eleven fields and can run only once.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InstaStoryActivity_ViewBinding implements Unbinder {
  private InstaStoryActivity target;

  private View ivBackView;

  private View ivRefreshView;

  @UiThread
  public InstaStoryActivity_ViewBinding(InstaStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws when the id is missing or the view is of another class; for example, a
   * layout whose iv_insta_profile is a plain ImageView fails here rather than when Glide loads
   * into it.
   */
  @UiThread
  public InstaStoryActivity_ViewBinding(final InstaStoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvInstaStory = Utils.findRequiredViewAsType(source, R.id.rv_insta_story, "field 'rvInstaStory'", RecyclerView.class);
    target.ivDrawer = Utils.findRequiredViewAsType(source, R.id.iv_drawer, "field 'ivDrawer'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back needs both a field and a listener, so the view is found once, cast for the field,
    // and kept in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Clicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.ivInstaProfile = Utils.findRequiredViewAsType(source, R.id.iv_insta_profile, "field 'ivInstaProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'Clicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  /**
   * The activity is unlinked first, so a repeat call throws instead of nulling fields again; then
   * the listeners, which hold the activity, are taken off the two buttons.
   */
  @Override
  @CallSuper
  public void unbind() {
    InstaStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInstaStory = null;
    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivStar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivInstaProfile = null;
    target.ivRefresh = null;
    target.tvUsername = null;
    target.ivShare = null;
    target.bannerContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
