/*
 * A ViewPager with no added behaviour; the AttributeSet constructor lets layouts inflate it from
 * XML, the other serves creation in code.
 */
package com.app.socialstorysaver.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the full-screen story viewers.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
