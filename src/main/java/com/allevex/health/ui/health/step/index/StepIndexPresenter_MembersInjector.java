/*
 * Fills a StepIndexPresenter's fields. The base presenter injector runs first for inherited
 * members, and then the repository field receives an ApiService from its provider.
 */
package com.allevex.health.ui.health.step.index;

import dagger.MembersInjector;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import javax.inject.Provider;

public final class StepIndexPresenter_MembersInjector implements MembersInjector<StepIndexPresenter> {
  private final MembersInjector<BasePresenter<StepIndexContract.StepIndexView>> baseInjector;

  private final Provider<ApiService> repositoryProvider;

  public StepIndexPresenter_MembersInjector(
      MembersInjector<BasePresenter<StepIndexContract.StepIndexView>> baseInjector,
      Provider<ApiService> repositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StepIndexPresenter> create(
      MembersInjector<BasePresenter<StepIndexContract.StepIndexView>> baseInjector,
      Provider<ApiService> repositoryProvider) {
    return new StepIndexPresenter_MembersInjector(baseInjector, repositoryProvider);
  }

  @Override
  public void injectMembers(StepIndexPresenter instance) {
    // A null presenter fails immediately rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Set last, so anything the base injector assigns is already in place; each presenter gets its
    // own provider call, so sharing depends on the provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
