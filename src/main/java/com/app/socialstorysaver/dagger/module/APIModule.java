/*
 * Supplies the REST interface as a singleton by letting Retrofit generate an implementation of
 * SBAppInterface, and includes NetModule for the Retrofit it needs.
 */
package com.app.socialstorysaver.dagger.module;

import com.app.socialstorysaver.rest.SBAppInterface;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = NetModule.class)
public class APIModule {

    @Provides
    @Singleton
    public SBAppInterface provideSbAppInterface(Retrofit retrofit) {
        return retrofit.create(SBAppInterface.class);
    }
}
