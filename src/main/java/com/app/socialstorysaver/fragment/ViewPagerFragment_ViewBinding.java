package com.app.socialstorysaver.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;

public class ViewPagerFragment_ViewBinding implements Unbinder {
  private ViewPagerFragment target;

  private View linearWhatsappView;
  private View linearInstaView;

  @UiThread
  public ViewPagerFragment_ViewBinding(final ViewPagerFragment target, View source) {
    this.target = target;

    // view is reused for the two rows that need both a field and a click listener. Each is kept in
    // linearWhatsappView or linearInstaView so unbind can detach its listener.
    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivWhatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'ivWhatsapp'", ImageView.class);
    target.tvWhatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tvWhatsapp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_whatsapp, "field 'linearWhatsapp' and method 'Clicked'");
    target.linearWhatsapp = Utils.castView(view, R.id.linear_whatsapp, "field 'linearWhatsapp'", LinearLayout.class);
    linearWhatsappView = view;
    // Debouncing ignores a rapid second tap until the first click is dispatched, so a double tap
    // cannot start Clicked and its animation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.ivInsta = Utils.findRequiredViewAsType(source, R.id.iv_insta, "field 'ivInsta'", ImageView.class);
    target.tvInsta = Utils.findRequiredViewAsType(source, R.id.tv_insta, "field 'tvInsta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_insta, "field 'linearInsta' and method 'Clicked'");
    target.linearInsta = Utils.castView(view, R.id.linear_insta, "field 'linearInsta'", LinearLayout.class);
    linearInstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerFragment target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivWhatsapp = null;
    target.tvWhatsapp = null;
    target.linearWhatsapp = null;
    target.ivInsta = null;
    target.tvInsta = null;
    target.linearInsta = null;
    target.bannerContainer = null;

    // Click listeners are cleared last so the rows no longer reference the fragment after unbind.
    linearWhatsappView.setOnClickListener(null);
    linearWhatsappView = null;
    linearInstaView.setOnClickListener(null);
    linearInstaView = null;
  }
}
