/*
 * Fills a StepPresenter's injected fields: base-class members first through baseInjector, then api
 * from its provider. It asks the provider again for every instance injected, and a null instance
 * throws a NullPointerException before anything is touched.
 */
package com.allevex.health.ui.health.step;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepPresenter_MembersInjector implements MembersInjector<StepPresenter> {
  private final MembersInjector<BasePresenter<StepContract.StepView>> baseInjector;
  private final Provider<ApiService> apiProvider;

  public StepPresenter_MembersInjector(MembersInjector<BasePresenter<StepContract.StepView>> baseInjector,
      Provider<ApiService> apiProvider) {
    // These asserts check only when assertions are enabled; otherwise nulls surface on the first
    // injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<StepPresenter> create(
      MembersInjector<BasePresenter<StepContract.StepView>> baseInjector,
      Provider<ApiService> apiProvider) {    return new StepPresenter_MembersInjector(baseInjector, apiProvider);
  }

  @Override
  public void injectMembers(StepPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before api, matching the class hierarchy order.
    baseInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }
}
