/*
 * Links FullWhatsappStoryImgActivity's annotated fields and its cancel handler to views found
 * under a root view, and undoes the link on unbind. The constructor looks up the cancel icon,
 * pager and banner container by id and fails if one is missing. It keeps the cancel view so unbind
 * can detach its listener.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.CustomViewPager;

public class FullWhatsappStoryImgActivity_ViewBinding implements Unbinder {
    private FullWhatsappStoryImgActivity target;

    private View ivCancelView;

    @UiThread
    public FullWhatsappStoryImgActivity_ViewBinding(FullWhatsappStoryImgActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullWhatsappStoryImgActivity_ViewBinding(final FullWhatsappStoryImgActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'Clicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        // A debouncing listener drops clicks fired in quick succession, so one gesture runs
        // Clicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Clicked();
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        // This lookup must succeed before loadBannerAds adds the ad view to the container.
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullWhatsappStoryImgActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.viewpager = null;
        target.bannerContainer = null;

        // Clearing the listener drops its hold on the activity through the captured target.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
