/*
 * Base fragment that, when created, asks the application's network component to fill its injected
 * fields (shared preferences, utilities, REST interface, Gson, Retrofit). It also carries a
 * listener and a showing-child flag for subclasses. Injected fields stay null until onCreate has
 * run, so subclasses should touch them only after calling super.onCreate.
 */
package com.app.socialstorysaver;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.PageFragmentListener;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.rest.SBAppInterface;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Retrofit;

public abstract class AbstractFragment extends Fragment {
    @Inject
    public SharedPref sharedPref;
    @Inject
    protected CommonUtils commonUtils;
    @Inject
    protected SBAppInterface sbAppInterface;
    @Inject
    public Gson gson;
    @Inject
    Retrofit retrofit;
    public PageFragmentListener mListener;
    private boolean mShowingChild;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SBApp) getActivity().getApplication()).getmNetComponent().inject(this);
    }

    public boolean isShowingChild() {
        return mShowingChild;
    }

    public void setShowingChild(boolean mShowingChild) {
        this.mShowingChild = mShowingChild;
    }

}
