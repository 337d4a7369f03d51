/*
 * Dagger members injector for BaseActivity, laid out like the fragment injector. The constructor
 * and the create factory store one Provider per field. injectMembers assigns a value from each
 * provider directly to the activity's non-private fields in a fixed order. The two static helpers
 * each set one field from its provider, without the null check that injectMembers performs.
 */
package com.app.socialstorysaver;

import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.rest.SBAppInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SBAppInterface> sbAppInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<Retrofit> retrofitProvider;

  public BaseActivity_MembersInjector(
      Provider<SBAppInterface> sbAppInterfaceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<SharedPref> sharedPrefProvider,
      Provider<Retrofit> retrofitProvider) {
    this.sbAppInterfaceProvider = sbAppInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.commonUtilsProvider = commonUtilsProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SBAppInterface> sbAppInterfaceProvider,
      Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider,
      Provider<SharedPref> sharedPrefProvider,
      Provider<Retrofit> retrofitProvider) {
    return new BaseActivity_MembersInjector(
        sbAppInterfaceProvider,
        gsonProvider,
        commonUtilsProvider,
        sharedPrefProvider,
        retrofitProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Failing fast here keeps a null activity from reaching the provider calls below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another. If a provider throws partway, the earlier fields keep
    // their new values and the later ones stay as they were.
    instance.sbAppInterface = sbAppInterfaceProvider.get();
    instance.gson = gsonProvider.get();
    instance.commonUtils = commonUtilsProvider.get();
    instance.sharedPref = sharedPrefProvider.get();
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectGson(BaseActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * The provider is read on every call, so calling this again replaces the activity's Retrofit
   * with whatever the provider returns then.
   */
  public static void injectRetrofit(BaseActivity instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
