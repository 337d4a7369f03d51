/*
 * Builds the network graph in dependency order: the Application gives the cache folder, the cache
 * feeds the OkHttpClient, and Gson plus that client build Retrofit; SharedPref and CommonUtils
 * also hang off the Application. @Singleton keeps one of each per component.
 */
package com.app.socialstorysaver.dagger.module;

import android.app.Application;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the HTTP cache keeps on disk before evicting
     * entries.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    private final String mBaseUrl;

    public NetModule(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application application) {
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public SharedPref providePref(Application application) {
        return new SharedPref(application);
    }

    @Provides
    @Singleton
    public CommonUtils provideCommonUtils(Application application, Gson gson, SharedPref pref) {
        return new CommonUtils(application);
    }
}
