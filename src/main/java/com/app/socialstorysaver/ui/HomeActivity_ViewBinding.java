/*
 * Connects a HomeActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the matching field of the activity. For eight of those views it
 * also installs a click listener that forwards to the activity's Clicked method. The View fields
 * here keep those eight clickable views so unbind can detach their listeners later. Binding must
 * happen on the main thread once the layout has been inflated, and unbind may run only once, after
 * which the activity's view fields are null.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HomeActivity target;

  /**
   * Holds the drawer icon, the first of eight View fields here, each keeping a view whose click
   * listener this binding set and must clear in unbind.
   */
  private View ivDrawerView;

  private View ivStarView;

  private View linearHomeView;

  private View linearPrivacyView;

  private View linearInstaSearchView;

  private View ivShareView;

  private View linearRateusView;

  private View linearShareappView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole inflated activity
   * layout.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it. Every lookup throws if
   * the id is absent from source or the view has another class, so a layout change that drops or
   * retypes one of these views fails here, at bind time, with the quoted field name in the
   * message.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is fetched first, cast separately for the activity field,
    // and kept in a View field here so unbind can remove the listener without going through the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_drawer, "field 'ivDrawer' and method 'Clicked'");
    target.ivDrawer = Utils.castView(view, R.id.iv_drawer, "field 'ivDrawer'", ImageView.class);
    ivDrawerView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has run the re-enable it posts after the first one, so a quick double tap
    // reaches Clicked once with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // Views that need no listener are found and cast in one step and are not kept in this class.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'Clicked'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_home, "field 'linearHome' and method 'Clicked'");
    target.linearHome = Utils.castView(view, R.id.linear_home, "field 'linearHome'", LinearLayout.class);
    linearHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_privacy, "field 'linearPrivacy' and method 'Clicked'");
    target.linearPrivacy = Utils.castView(view, R.id.linear_privacy, "field 'linearPrivacy'", LinearLayout.class);
    linearPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_insta_search, "field 'linearInstaSearch' and method 'Clicked'");
    target.linearInstaSearch = Utils.castView(view, R.id.linear_insta_search, "field 'linearInstaSearch'", LinearLayout.class);
    linearInstaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // ivBack, ivRefresh and tvInstaUsername get only a field here, with no click listener, unlike
    // ivShare below them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.tvInstaUsername = Utils.findRequiredViewAsType(source, R.id.tv_insta_username, "field 'tvInstaUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'Clicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rateus, "field 'linearRateus' and method 'Clicked'");
    target.linearRateus = Utils.castView(view, R.id.linear_rateus, "field 'linearRateus'", LinearLayout.class);
    linearRateusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shareapp, "field 'linearShareapp' and method 'Clicked'");
    target.linearShareapp = Utils.castView(view, R.id.linear_shareapp, "field 'linearShareapp'", LinearLayout.class);
    linearShareappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears all seventeen view fields of the activity, then removes
   * the eight click listeners and drops the references held here; subclasses overriding it must
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Because target is cleared before anything else, a repeat call finds it null and throws
    // instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrawer = null;
    target.tvToolbarTitle = null;
    target.ivStar = null;
    target.toolbar = null;
    target.contentFrame = null;
    target.imageView = null;
    target.linearHome = null;
    target.linearPrivacy = null;
    target.navView = null;
    target.drawerLayout = null;
    target.linearInstaSearch = null;
    target.ivBack = null;
    target.ivRefresh = null;
    target.tvInstaUsername = null;
    target.ivShare = null;
    target.linearRateus = null;
    target.linearShareapp = null;

    // Each listener captures the activity, so while a view still holds one the activity stays
    // reachable from that view; removing them cuts that link.
    ivDrawerView.setOnClickListener(null);
    ivDrawerView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    linearHomeView.setOnClickListener(null);
    linearHomeView = null;
    linearPrivacyView.setOnClickListener(null);
    linearPrivacyView = null;
    linearInstaSearchView.setOnClickListener(null);
    linearInstaSearchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    linearRateusView.setOnClickListener(null);
    linearRateusView = null;
    linearShareappView.setOnClickListener(null);
    linearShareappView = null;
  }
}
