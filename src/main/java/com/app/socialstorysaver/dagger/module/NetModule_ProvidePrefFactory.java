/*
 * Dagger factory that builds SharedPref by passing the Application from its provider to
 * NetModule.providePref, and rejects a null result.
 */
package com.app.socialstorysaver.dagger.module;

import android.app.Application;

import com.app.socialstorysaver.common.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePrefFactory implements Factory<SharedPref> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidePrefFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPref get() {
    // applicationProvider is resolved here rather than in the constructor, which defers it until
    // the component first asks for SharedPref.
    return Preconditions.checkNotNull(
        module.providePref(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPref> create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidePrefFactory(module, applicationProvider);
  }

  /** Proxies {@link NetModule#providePref(Application)}. */
  public static SharedPref proxyProvidePref(NetModule instance, Application application) {
    // Calls the module method directly with a given Application, skipping both the provider and
    // the null check that get() adds.
    return instance.providePref(application);
  }
}
