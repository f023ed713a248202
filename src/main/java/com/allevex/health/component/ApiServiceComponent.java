/*
 * Assembles a memoized chain that produces one ApiService, all configured by one ApiServiceModule.
 * The HTTP cache feeds the OkHttpClient, the client and Gson feed Retrofit, and Retrofit feeds the
 * service factory. Each link is wrapped in DoubleCheck, so each object is created on first request
 * and reused after that.
 */
package com.allevex.health.component;

import com.allevex.health.api.ApiService;
import com.allevex.health.di.ApiServiceModule;
import com.allevex.health.di.AppModule;
import com.allevex.health.di.OkHttpClientFactory;
import com.allevex.health.di.RetrofitFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiServiceComponent implements ComponentProvider {
  private Provider<Cache> cacheProvider;
  private Provider<OkHttpClient> clientProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<ApiService> apiServiceProvider;

  private ApiServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed into the next factory, so this order must be kept. Moving a line above
   * the one that assigns its input would hand a still-null field to that factory.
   */
  private void initialize(final Builder builder) {
    this.cacheProvider =
        DoubleCheck.provider(com.allevex.health.di.CacheFactory.create(builder.apiServiceModule));

    this.clientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.apiServiceModule, cacheProvider));

    this.gsonProvider =
        DoubleCheck.provider(com.allevex.health.di.GsonFactory.create(builder.apiServiceModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.apiServiceModule, clientProvider, gsonProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(
            com.allevex.health.di.ApiServiceFactory.create(builder.apiServiceModule, retrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    // Returns the same instance on every call, because DoubleCheck caches the first result of the
    // service factory.
    return apiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    /**
     * A missing AppModule throws IllegalStateException. A missing ApiServiceModule is replaced by
     * a default instance before the component is constructed.
     */
    public ComponentProvider build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new ApiServiceComponent(this);
    }

    /**
     * Null is refused here, so a null module field in build() can only mean the setter was never
     * called.
     */
    public Builder setApiServiceModule(ApiServiceModule apiServiceModule) {
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    public Builder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
