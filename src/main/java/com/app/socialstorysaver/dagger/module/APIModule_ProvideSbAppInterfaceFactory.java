/*
 * Dagger factory that produces SBAppInterface by taking an instance from its Retrofit provider and
 * passing it to APIModule.provideSbAppInterface; the component wraps it in DoubleCheck so this
 * runs once.
 */
package com.app.socialstorysaver.dagger.module;

import com.app.socialstorysaver.rest.SBAppInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideSbAppInterfaceFactory
    implements Factory<SBAppInterface> {
  private final APIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideSbAppInterfaceFactory(
      APIModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SBAppInterface get() {
    // A null from the module method is rejected here with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSbAppInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SBAppInterface> create(
      APIModule module, Provider<Retrofit> retrofitProvider) {
    return new APIModule_ProvideSbAppInterfaceFactory(module, retrofitProvider);
  }
}
