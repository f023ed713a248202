/*
 * Fills the injected fields of an existing HealthIndexPresenter. It first runs the injector for
 * BasePresenter's fields and then sets repository from the ApiService provider. The provider is
 * asked on each injectMembers call, so whether presenters share one ApiService depends on that
 * provider.
 */
package com.allevex.health.ui.health.index;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthIndexPresenter_MembersInjector implements MembersInjector<HealthIndexPresenter> {
  private final MembersInjector<BasePresenter<HealthIndexContract.HealthIndexView>> baseMembersInjector;
  private final Provider<ApiService> repositoryProvider;

  public HealthIndexPresenter_MembersInjector(
      MembersInjector<BasePresenter<HealthIndexContract.HealthIndexView>> baseMembersInjector,
      Provider<ApiService> repositoryProvider) {
    // assert checks run only when assertions are enabled; otherwise a null argument passes
    // silently.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HealthIndexPresenter> create(
      MembersInjector<BasePresenter<HealthIndexContract.HealthIndexView>> baseMembersInjector,
      Provider<ApiService> repositoryProvider) {
    return new HealthIndexPresenter_MembersInjector(baseMembersInjector, repositoryProvider);
  }

  @Override
  public void injectMembers(HealthIndexPresenter instance) {
    // A null instance is rejected here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own field.
    baseMembersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }
}
