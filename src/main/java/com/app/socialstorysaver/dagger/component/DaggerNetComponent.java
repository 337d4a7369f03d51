/*
 * Builds the object graph for the network and app dependencies and injects it into activities and
 * fragments. The Builder collects the three modules, and build() creates the component. Its
 * initialize step wraps each module factory in a DoubleCheck provider, so each dependency is made
 * once per component and then shared. The providers form a chain: Application feeds the HTTP cache
 * and SharedPref, the cache feeds OkHttpClient, OkHttpClient and Gson feed Retrofit, and Retrofit
 * feeds SBAppInterface. The two inject methods copy these shared instances into the target's
 * fields.
 */
package com.app.socialstorysaver.dagger.component;

import android.app.Application;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.AbstractFragment_MembersInjector;
import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.BaseActivity_MembersInjector;
import com.app.socialstorysaver.common.CommonUtils;
import com.app.socialstorysaver.common.SharedPref;
import com.app.socialstorysaver.dagger.module.APIModule;
import com.app.socialstorysaver.dagger.module.APIModule_ProvideSbAppInterfaceFactory;
import com.app.socialstorysaver.dagger.module.AppModule;
import com.app.socialstorysaver.dagger.module.AppModule_ProvideApplicationFactory;
import com.app.socialstorysaver.dagger.module.NetModule;
import com.app.socialstorysaver.dagger.module.NetModule_ProvideCommonUtilsFactory;
import com.app.socialstorysaver.dagger.module.NetModule_ProvideGsonFactory;
import com.app.socialstorysaver.dagger.module.NetModule_ProvideOkHttpCacheFactory;
import com.app.socialstorysaver.dagger.module.NetModule_ProvideOkHttpClientFactory;
import com.app.socialstorysaver.dagger.module.NetModule_ProvidePrefFactory;
import com.app.socialstorysaver.dagger.module.NetModule_ProvideRetrofitFactory;
import com.app.socialstorysaver.rest.SBAppInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
  /**
   * Each provider field is set once in initialize and holds a DoubleCheck wrapper, so repeated
   * get() calls return the same instance.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPref> providePrefProvider;

  private Provider<CommonUtils> provideCommonUtilsProvider;

  private Provider<SBAppInterface> provideSbAppInterfaceProvider;

  /**
   * The member injectors are built from the provider fields above and are used by the two inject
   * methods.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<AbstractFragment> abstractFragmentMembersInjector;

  /**
   * The constructor is private, so a component can only come from Builder.build(), which has
   * already checked the required modules.
   */
  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters because each factory captures the provider fields as
   * they are at that moment. A provider must be assigned before any factory that takes it; moving
   * the cache line below the OkHttpClient line, for example, would pass null into the client
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpCacheFactory.create(
                builder.netModule, provideApplicationProvider));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(
                builder.netModule, provideOkHttpCacheProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideSbAppInterfaceProvider =
        DoubleCheck.provider(
            APIModule_ProvideSbAppInterfaceFactory.create(
                builder.aPIModule, provideRetrofitProvider));

    // SharedPref depends only on Application, so it can be created here, but it must come before
    // the CommonUtils provider that reads it.
    this.providePrefProvider =
        DoubleCheck.provider(
            NetModule_ProvidePrefFactory.create(
                builder.netModule, provideApplicationProvider));

    this.provideCommonUtilsProvider =
        DoubleCheck.provider(
            NetModule_ProvideCommonUtilsFactory.create(
                builder.netModule,
                provideApplicationProvider,
                provideGsonProvider,
                providePrefProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideSbAppInterfaceProvider,
            provideGsonProvider,
            provideCommonUtilsProvider,
            providePrefProvider,
            provideRetrofitProvider);

    // These are the same five providers as for BaseActivity, passed in the order the fragment
    // injector's create method takes them. Because the providers are shared, activities and
    // fragments receive the same singleton instances.
    this.abstractFragmentMembersInjector =
            AbstractFragment_MembersInjector.create(
                    provideCommonUtilsProvider,
                    provideSbAppInterfaceProvider,
                    provideGsonProvider,
                    providePrefProvider,
                    provideRetrofitProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(AbstractFragment abstractFragment) {
    abstractFragmentMembersInjector.injectMembers(abstractFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private APIModule aPIModule;

    private Builder() {}

    /**
     * netModule and appModule must be set before building, or an IllegalStateException names the
     * missing module. APIModule has a no-argument constructor, so a default one is created when
     * none was given.
     */
    public NetComponent build() {
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      return new DaggerNetComponent(this);
    }

    /**
     * Preconditions.checkNotNull makes each setter reject null with a NullPointerException at
     * once, instead of the failure being deferred to build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }
  }
}
