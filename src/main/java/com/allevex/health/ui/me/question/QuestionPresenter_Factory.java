/*
 * Builds QuestionPresenter instances for dependency injection. Each get call constructs a new
 * presenter with an ApiService taken from the provider, then runs member injection on it before
 * returning it.
 */
package com.allevex.health.ui.me.question;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final MembersInjector<QuestionPresenter> lazy;

  private final Provider<ApiService> provider;

  public QuestionPresenter_Factory(
      MembersInjector<QuestionPresenter> lazy,
      Provider<ApiService> provider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // argument fails later, on the first get.
    assert lazy != null;
    this.lazy = lazy;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QuestionPresenter get() {
    return newInstance();
  }

  public static Factory<QuestionPresenter> create(
      MembersInjector<QuestionPresenter> lazy,
      Provider<ApiService> provider) {
    return new QuestionPresenter_Factory(lazy, provider);
  }

  public QuestionPresenter newInstance() {
    QuestionPresenter instance = new QuestionPresenter(provider.get());
    lazy.injectMembers(instance);
    return instance;
  }
}
