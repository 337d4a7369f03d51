/*
 * Process-wide holder: onCreate builds the single NetComponent that activities inject from and one
 * login helper, and records itself for static access through getApp.
 */
package com.app.socialstorysaver;

import android.app.Application;

import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.dagger.component.DaggerNetComponent;
import com.app.socialstorysaver.dagger.component.NetComponent;
import com.app.socialstorysaver.dagger.module.AppModule;
import com.app.socialstorysaver.dagger.module.NetModule;
import com.app.socialstorysaver.insta.FBhelper;

/**
 * Builds the Dagger component once for the whole app and keeps the helper of the Instagram login.
 */
public class SBApp extends Application {
    private static SBApp app;
    private NetComponent mNetComponent;
    private FBhelper helper;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this line has run.
        app = this;
        mNetComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(Conts.instaApiUrl()))
                .build();
        helper = new FBhelper();
    }

    public static SBApp getApp() {
        return app;
    }

    public NetComponent getmNetComponent() {
        return mNetComponent;
    }

    public FBhelper getHelper() {
        return helper;
    }
}
