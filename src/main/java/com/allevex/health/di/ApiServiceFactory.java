/*
 * Yields ApiService by asking ApiServiceModule to build one from the Retrofit its provider
 * returns. get() and provideApiService() run the same steps, and create() only calls the
 * constructor.
 */
package com.allevex.health.di;

import com.allevex.health.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as is.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is cached here: each call fetches Retrofit again and builds a new service. A null
    // from the module becomes an immediate NullPointerException instead of being returned.
    ApiService result = module.provideApiService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ApiService> create(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiServiceModule#provideApiService(Retrofit)}. */
  public ApiService provideApiService() {
    ApiService result = module.provideApiService(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
