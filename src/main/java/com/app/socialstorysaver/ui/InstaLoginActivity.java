/*
 * Shows the Instagram signup page inside a WebView with JavaScript, DOM storage and cookies
 * enabled, handing navigation to a LoginWebViewClass built with the shared FBhelper. A WebChrom
 * instance watches load progress, hiding the WebView behind the custom loading dialog until a page
 * reaches 100 percent and then showing it again. onDestroy removes the WebView from its parent and
 * destroys it.
 */
package com.app.socialstorysaver.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.SBApp;
import com.app.socialstorysaver.common.PageFragmentListener1;
import com.app.socialstorysaver.insta.FBhelper;
import com.app.socialstorysaver.insta.LoginWebViewClass;

public class InstaLoginActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webview_frame)
    FrameLayout webviewFrame;
    FBhelper fBhelper;
    PageFragmentListener1 pageFragmentListener1;
    Dialog dialog;
    private WebChrom WebCromeClass;

    /**
     * WebChrom is built here, before onCreate, but it reads the dialog field only when progress
     * events arrive, which happens after init has assigned it.
     */
    public InstaLoginActivity() {
        WebCromeClass = new WebChrom(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_login);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dialog = commonUtils.createCustomLoader(this, false);

        fBhelper = SBApp.getApp().getHelper();
        // The helper comes from the application object, and the same helper object is handed to
        // LoginWebViewClass below.
        fBhelper.createCookiManger(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, cookies set by other sites are accepted for this WebView and an
            // HTTPS page may load some HTTP content; older versions skip these calls because the
            // APIs don't exist there.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below API 18 the password-saving switch is turned off; from that level the WebView no
        // longer saves passwords, so the call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setSavePassword(false);
        }

        webView.setWebViewClient(new LoginWebViewClass(this, fBhelper, pageFragmentListener1));
        webView.setWebChromeClient(WebCromeClass);
        webView.loadUrl("https://www.instagram.com/accounts/signup/");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }

    private class WebChrom extends WebChromeClient {
        Context context;

        private WebChrom(Context context) {
            this.context = context;

        }

        @SuppressLint("WrongConstant")
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any progress below 100 shows the loader and hides the page: a load reporting 10, 60
            // and then 100 keeps the page hidden for the first two calls and shows it, with the
            // dialog dismissed, only at 100.
            if (newProgress < 100) {
                commonUtils.showCustomDialog(dialog, context);
                view.setVisibility(View.GONE);
            } else {
                commonUtils.dismissCustomDialog(dialog);
                view.setVisibility(View.VISIBLE);

            }
        }
    }


}
