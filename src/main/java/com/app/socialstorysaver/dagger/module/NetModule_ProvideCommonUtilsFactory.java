/*
 * Dagger factory for CommonUtils: each get() pulls the Application, Gson and SharedPref from their
 * providers and hands them to NetModule.provideCommonUtils. The component builds it through
 * create() and wraps it in DoubleCheck, so the three providers are only read on first use.
 * proxyProvideCommonUtils calls the same module method with values given directly, bypassing both
 * the providers and the null check.
 */
package com.app.socialstorysaver.dagger.module;

import android.app.Application;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCommonUtilsFactory implements Factory<CommonUtils> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public NetModule_ProvideCommonUtilsFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public CommonUtils get() {
    // The providers are resolved in argument order, so the Application is obtained before Gson and
    // SharedPref; a null result fails the check.
    return Preconditions.checkNotNull(
        module.provideCommonUtils(
            applicationProvider.get(), gsonProvider.get(), sharedPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonUtils> create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider) {
    return new NetModule_ProvideCommonUtilsFactory(
        module, applicationProvider, gsonProvider, sharedPrefProvider);
  }

  /** Proxies {@link NetModule#provideCommonUtils(Application, Gson, SharedPref)}. */
  public static CommonUtils proxyProvideCommonUtils(
      NetModule instance, Application application, Gson gson, SharedPref pref) {
    return instance.provideCommonUtils(application, gson, pref);
  }
}
