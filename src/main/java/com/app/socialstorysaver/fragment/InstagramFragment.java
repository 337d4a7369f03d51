/*
 * Inflates two login rows and forwards a tap on either to the listener that newInstance stored, so
 * the pager can swap in the login page; the view bindings are released in onDestroyView.
 */
package com.app.socialstorysaver.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.common.PageFragmentListener;

/**
 * Page 1 before login: two rows, each of which moves the page on to the login page.
 */
public class InstagramFragment extends AbstractFragment {
    @BindView(R.id.linear_insta_login)
    LinearLayout linearInstaLogin;
    @BindView(R.id.linear_fb_login)
    LinearLayout linearFbLogin;
    Unbinder unbinder;

    public static InstagramFragment newInstance(PageFragmentListener listener) {
        InstagramFragment fragment = new InstagramFragment();
        // mListener is inherited from AbstractFragment and set only here, not saved in the
        // arguments.
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagram, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.linear_insta_login, R.id.linear_fb_login})
    public void Clicked(View view) {
        mListener.onSwitchToNextFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rows; each binding can be unbound only once.
        unbinder.unbind();
    }
}
