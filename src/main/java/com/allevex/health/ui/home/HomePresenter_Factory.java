/*
 * Builds HomePresenter instances. Each get call constructs a new presenter with the ApiService
 * from its provider and then runs the members injector on it.
 */
package com.allevex.health.ui.home;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Construction must come first because member injection needs an existing object; every call
    // returns a separate presenter.
    HomePresenter presenter = new HomePresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    return new HomePresenter_Factory(membersInjector, repositoryProvider);
  }
}
