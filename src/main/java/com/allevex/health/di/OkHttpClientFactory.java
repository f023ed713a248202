/*
 * Supplies OkHttpClient instances by passing the Cache from cacheProvider to
 * ApiServiceModule.provideOkHttpClient. get() and provideOkHttpClient() share these steps.
 */
package com.allevex.health.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;
  private final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(ApiServiceModule module, Provider<Cache> cacheProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null is stored and fails
    // later, on get().
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Asks cacheProvider for a Cache on every call before building a client. If that provider is a
    // CacheFactory, each client gets its own new Cache object over the same directory.
    OkHttpClient result = module.provideOkHttpClient(cacheProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module, Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cacheProvider);
  }

  /** Proxies {@link ApiServiceModule#provideOkHttpClient(Cache)}. */
  public OkHttpClient provideOkHttpClient() {
    OkHttpClient result = module.provideOkHttpClient(cacheProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
