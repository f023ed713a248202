/*
 * A Dagger factory for RecommendListPresenter. get builds a new presenter around an ApiService
 * from the provider, then runs the members injector on it. create only wraps the two dependencies.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecommendListPresenter_Factory implements Factory<RecommendListPresenter> {
  private final MembersInjector<RecommendListPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  public RecommendListPresenter_Factory(
      MembersInjector<RecommendListPresenter> membersInjector, Provider<ApiService> serviceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null dependency shows
    // up on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RecommendListPresenter get() {  
    RecommendListPresenter presenter = new RecommendListPresenter(serviceProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendListPresenter> create(
      MembersInjector<RecommendListPresenter> membersInjector, Provider<ApiService> serviceProvider) {  
    return new RecommendListPresenter_Factory(membersInjector, serviceProvider);
  }
}
