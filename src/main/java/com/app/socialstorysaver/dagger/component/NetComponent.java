/*
 * Declares the singleton Dagger component over the app, network and API modules; its two inject
 * methods fill the injected fields of a BaseActivity or an AbstractFragment.
 */
package com.app.socialstorysaver.dagger.component;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.dagger.module.APIModule;
import com.app.socialstorysaver.dagger.module.AppModule;
import com.app.socialstorysaver.dagger.module.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class, APIModule.class})
public interface NetComponent {
    void inject(BaseActivity baseActivity);
    void inject(AbstractFragment abstractFragment);
}
