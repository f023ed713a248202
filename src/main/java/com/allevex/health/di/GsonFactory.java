/*
 * Supplies Gson instances by delegating to ApiServiceModule.provideGson. get() and provideGson()
 * do the same thing, and create() only wraps the constructor.
 */
package com.allevex.health.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  private final ApiServiceModule module;

  public GsonFactory(ApiServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // Every call builds a new Gson with the module's date pattern, and a null from the module
    // throws NullPointerException.
    Gson result = module.provideGson();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Gson> create(ApiServiceModule module) {
    return new GsonFactory(module);
  }

  /** Proxies {@link ApiServiceModule#provideGson()}. */
  public Gson provideGson() {
    Gson result = module.provideGson();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
