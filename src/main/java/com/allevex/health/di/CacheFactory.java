/*
 * Supplies okhttp3 Cache objects by delegating to ApiServiceModule.provideCache. get() and
 * provideCache() do the same thing, and create() only wraps the constructor.
 */
package com.allevex.health.di;

import dagger.internal.Factory;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final ApiServiceModule module;

  public CacheFactory(ApiServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Cache get() {
    // Not cached here: every call builds a new Cache over the same directory, and a null from the
    // module throws NullPointerException.
    Cache result = module.provideCache();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Cache> create(ApiServiceModule module) {
    return new CacheFactory(module);
  }

  /** Proxies {@link ApiServiceModule#provideCache()}. */
  public Cache provideCache() {
    Cache result = module.provideCache();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
