/*
 * Supplies the Application to the graph as a singleton; NetModule's cache and preference providers
 * take it as their argument.
 */
package com.app.socialstorysaver.dagger.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return mApplication;
    }
}
