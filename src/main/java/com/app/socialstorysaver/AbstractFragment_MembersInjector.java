/*
 * Dagger members injector for AbstractFragment, holding one Provider per injected field. The
 * constructor and the create factory take the providers in the same order. injectMembers pulls a
 * value from each provider and writes it straight into the fragment's fields, which is why those
 * fields are not private. The static inject helpers each set a single field from a provider and
 * leave the others untouched.
 */
package com.app.socialstorysaver;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.rest.SBAppInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AbstractFragment_MembersInjector implements MembersInjector<AbstractFragment> {
  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<SBAppInterface> sbAppInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AbstractFragment_MembersInjector(
      Provider<CommonUtils> commonUtilsProvider,
      Provider<SBAppInterface> sbAppInterfaceProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider,
      Provider<Retrofit> retrofitProvider) {
    this.commonUtilsProvider = commonUtilsProvider;
    this.sbAppInterfaceProvider = sbAppInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AbstractFragment> create(
      Provider<CommonUtils> commonUtilsProvider,
      Provider<SBAppInterface> sbAppInterfaceProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AbstractFragment_MembersInjector(
        commonUtilsProvider,
        sbAppInterfaceProvider,
        gsonProvider,
        sharedPrefProvider,
        retrofitProvider);
  }

  @Override
  public void injectMembers(AbstractFragment instance) {
    // A null target is rejected before any field is written, so this path never leaves a partly
    // injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections receive the same instance depends on how each provider is bound,
    // not on this class. If a provider throws, fields assigned before it keep their new values.
    instance.commonUtils = commonUtilsProvider.get();
    instance.sbAppInterface = sbAppInterfaceProvider.get();
    instance.gson = gsonProvider.get();
    instance.sharedPref = sharedPrefProvider.get();
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here fails on the field write rather than with the
   * explicit message above.
   */
  public static void injectCommonUtils(
      AbstractFragment instance, Provider<CommonUtils> commonUtilsProvider) {
    instance.commonUtils = commonUtilsProvider.get();
  }

  public static void injectSbAppInterface(
      AbstractFragment instance, Provider<SBAppInterface> sbAppInterfaceProvider) {
    instance.sbAppInterface = sbAppInterfaceProvider.get();
  }

  public static void injectRetrofit(
      AbstractFragment instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
