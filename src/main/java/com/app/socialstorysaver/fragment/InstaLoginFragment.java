/*
 * Prepares the shared cookie store, configures a WebView for the Instagram login page and installs
 * LoginWebViewClass with the helper and the listener; ButterKnife binds the views in onCreateView
 * and releases them in onDestroyView. The cookie setup runs before the page loads so the cookies
 * the page sets are accepted.
 */
package com.app.socialstorysaver.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.SBApp;
import com.app.socialstorysaver.common.PageFragmentListener1;
import com.app.socialstorysaver.insta.FBhelper;
import com.app.socialstorysaver.insta.LoginWebViewClass;

/**
 * Page 1 during login: Instagram's login page in a WebView, whose client tells the pager once
 * the user is signed in.
 */
public class InstaLoginFragment extends AbstractFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webview_frame)
    FrameLayout webviewFrame;
    FBhelper fBhelper;
    /**
     * Set only through newInstance as a plain field, not kept in the fragment's arguments.
     */
    PageFragmentListener1 pageFragmentListener1;
    Unbinder unbinder;

    public static InstaLoginFragment newInstance(PageFragmentListener1 listener) {
        InstaLoginFragment fragment = new InstaLoginFragment();
        fragment.pageFragmentListener1 = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_insta_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same FBhelper instance the application holds, which is also handed to the WebView
        // client below.
        fBhelper = SBApp.getApp().getHelper();
        fBhelper.createCookiManger(getActivity());

        // JavaScript and DOM storage are switched on for the loaded page; WebView leaves both off
        // by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, WebView refuses third-party cookies unless allowed per view, and
            // mixed content follows this compatibility mode; older versions have neither setting.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Called only below API 18, since later versions deprecate the setting and no longer
            // save passwords.
            webView.getSettings().setSavePassword(false);
        }

        webView.setWebViewClient(new LoginWebViewClass(getActivity(), fBhelper, pageFragmentListener1));
        webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind of the same binding would throw.
        unbinder.unbind();
    }
}
