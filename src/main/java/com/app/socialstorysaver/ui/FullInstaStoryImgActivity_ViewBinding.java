/*
 * Links FullInstaStoryImgActivity's annotated fields and its cancel handler to views found under a
 * root view, and undoes the link on unbind. The constructor looks up each view by id and fails if
 * one is missing. It keeps the cancel view so unbind can detach the listener later.
 */
package com.app.socialstorysaver.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.CustomViewPager;

public class FullInstaStoryImgActivity_ViewBinding implements Unbinder {
    private FullInstaStoryImgActivity target;

    private View ivCancelView;

    @UiThread
    public FullInstaStoryImgActivity_ViewBinding(FullInstaStoryImgActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullInstaStoryImgActivity_ViewBinding(final FullInstaStoryImgActivity target, View source) {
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
    }

    @Override
    @CallSuper
    public void unbind() {
        FullInstaStoryImgActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.viewpager = null;

        // Clearing the listener drops its hold on the activity through the captured target.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
