/*
 * Fills the injectable fields of a StepIndexActivity. It first hands the instance to the
 * BaseActivity injector so inherited members are set, then assigns a presenter taken from the
 * provider. create is a static shortcut to the constructor.
 */
package com.allevex.health.ui.health.step.index;

import dagger.MembersInjector;

import com.allevex.health.ui.base.BaseActivity;

import javax.inject.Provider;

public final class StepIndexActivity_MembersInjector implements MembersInjector<StepIndexActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<StepIndexPresenter> presenterProvider;

  public StepIndexActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<StepIndexPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StepIndexActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<StepIndexPresenter> presenterProvider) {
    return new StepIndexActivity_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(StepIndexActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Every injection makes a new get call, so whether activities share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
