/*
 * Injects HealthScoreFragment in two steps: the parent injector first fills the fields its base
 * class needs, and then the presenter is taken from the provider. The presenter is fetched on each
 * call, so whether fragments share one depends on the provider's scope.
 */
package com.allevex.health.ui.me.health.score;

import dagger.MembersInjector;

import com.allevex.health.ui.base.BaseFragment;

import javax.inject.Provider;

public final class HealthScoreFragment_MembersInjector implements MembersInjector<HealthScoreFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<HealthScorePresenter> presenterProvider;

  public HealthScoreFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector, Provider<HealthScorePresenter> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthScoreFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<HealthScorePresenter> presenterProvider) {
    return new HealthScoreFragment_MembersInjector(parentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(HealthScoreFragment instance) {  
    // Rejects a null instance before any field is touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The base class members come first, so the fragment's own field is set last.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
