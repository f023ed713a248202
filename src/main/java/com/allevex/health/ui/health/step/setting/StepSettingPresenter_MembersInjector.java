/*
 * Fills a StepSettingPresenter's fields in two steps. baseInjector first handles whatever
 * BasePresenter declares, and then repository is taken from repositoryProvider.
 */
package com.allevex.health.ui.health.step.setting;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StepSettingPresenter_MembersInjector
    implements MembersInjector<StepSettingPresenter> {
  private final MembersInjector<BasePresenter<StepSettingContract.StepSettingView>> baseInjector;

  private final Provider<ApiService> repositoryProvider;

  public StepSettingPresenter_MembersInjector(
      MembersInjector<BasePresenter<StepSettingContract.StepSettingView>> baseInjector,
      Provider<ApiService> repositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(StepSettingPresenter instance) {
    // A null instance is rejected up front instead of failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether presenters share one ApiService
    // depends on how the provider is bound.
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<StepSettingPresenter> create(
      MembersInjector<BasePresenter<StepSettingContract.StepSettingView>> baseInjector,
      Provider<ApiService> repositoryProvider) {
    return new StepSettingPresenter_MembersInjector(baseInjector, repositoryProvider);
  }
}
