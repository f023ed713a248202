/*
 * Fills the injectable fields of a HomeFragment. The base fragment injector runs first, then the
 * presenter field gets a value from its provider.
 */
package com.allevex.health.ui.home;

import com.allevex.health.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HomePresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // accepted here and fails later, during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so that inherited fields are set before the fragment's own presenter.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
