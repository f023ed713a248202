/*
 * Creates MissionPresenter objects for Dagger. Each get call builds a new presenter from the
 * ApiService the provider supplies, then runs the members injector on it before returning it.
 */
package com.allevex.health.ui.home.task;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MissionPresenter_Factory implements Factory<MissionPresenter> {
  private final MembersInjector<MissionPresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public MissionPresenter_Factory(MembersInjector<MissionPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MissionPresenter get() {
    MissionPresenter presenter = new MissionPresenter(repositoryProvider.get());
    // Members are injected only after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MissionPresenter> create(MembersInjector<MissionPresenter> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new MissionPresenter_Factory(membersInjector, repositoryProvider);
  }
}
