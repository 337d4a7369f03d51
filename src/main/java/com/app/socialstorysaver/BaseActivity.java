/*
 * Base for screens that need the app's shared network and storage objects: on creation it asks the
 * application's Dagger component to fill the injected fields, so subclasses can use them once
 * super.onCreate has returned.
 */
package com.app.socialstorysaver;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.rest.SBAppInterface;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Retrofit;

public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    protected SBAppInterface sbAppInterface;
    @Inject
    public Gson gson;
    @Inject
    protected CommonUtils commonUtils;
    @Inject
    public SharedPref sharedPref;
    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SBApp) getApplication()).getmNetComponent().inject(this);
    }
}
