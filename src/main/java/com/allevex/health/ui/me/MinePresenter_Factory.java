/*
 * Produces a new MinePresenter on every get call. It constructs the presenter with an ApiService
 * from dataManagerProvider, then runs the members injector on it, so field injection follows
 * construction. create is a static shortcut to the constructor, and null arguments are checked
 * only by assertions.
 */
package com.allevex.health.ui.me;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<ApiService> dataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector, Provider<ApiService> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    MinePresenter presenter = new MinePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector, Provider<ApiService> dataManagerProvider) {
    return new MinePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
