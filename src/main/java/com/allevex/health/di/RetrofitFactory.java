/*
 * Supplies Retrofit instances by pulling a client and a Gson from two providers and handing them
 * to ApiServiceModule.provideRetrofit. get() and provideRetrofit() run the same steps, and
 * create() only calls the constructor.
 */
package com.allevex.health.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    // The assert checks run only when assertions are enabled; a null provider otherwise surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Pulls the client first and then the Gson on every call. With OkHttpClientFactory and
    // GsonFactory behind these providers, each Retrofit gets a fresh client, a fresh Cache and a
    // fresh Gson.
    Retrofit result = module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Retrofit> create(
      ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link ApiServiceModule#provideRetrofit(OkHttpClient, Gson)}. */
  public Retrofit provideRetrofit() {
    Retrofit result =
        module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
