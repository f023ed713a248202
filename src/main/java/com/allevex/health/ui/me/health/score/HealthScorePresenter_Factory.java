/*
 * Builds a new HealthScorePresenter on each get(): it constructs the presenter with an ApiService
 * from the provider, then lets the members injector fill any injected fields. Both dependencies
 * are checked non-null with assertions, which run only when assertions are enabled.
 */
package com.allevex.health.ui.me.health.score;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class HealthScorePresenter_Factory implements Factory<HealthScorePresenter> {
  private final MembersInjector<HealthScorePresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public HealthScorePresenter_Factory(
      MembersInjector<HealthScorePresenter> membersInjector, Provider<ApiService> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HealthScorePresenter get() {  
    HealthScorePresenter instance = new HealthScorePresenter(repositoryProvider.get());
    // Members are injected after construction, so the constructor cannot use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HealthScorePresenter> create(
      MembersInjector<HealthScorePresenter> membersInjector, Provider<ApiService> repositoryProvider) {  
    return new HealthScorePresenter_Factory(membersInjector, repositoryProvider);
  }
}
