/*
 * A Dagger factory for RecommendDetailPresenter. get takes an ApiService from the provider for the
 * constructor, then lets the members injector fill any injected fields. So every get call returns
 * a new presenter.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecommendDetailPresenter_Factory implements Factory<RecommendDetailPresenter> {
  private final MembersInjector<RecommendDetailPresenter> membersInjector;

  private final Provider<ApiService> serviceProvider;

  public RecommendDetailPresenter_Factory(
      MembersInjector<RecommendDetailPresenter> membersInjector, Provider<ApiService> serviceProvider) {  
    // These asserts check the dependencies only when Java assertions are enabled; otherwise a null
    // is stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RecommendDetailPresenter get() {  
    RecommendDetailPresenter presenter = new RecommendDetailPresenter(serviceProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecommendDetailPresenter> create(
      MembersInjector<RecommendDetailPresenter> membersInjector, Provider<ApiService> serviceProvider) {  
    return new RecommendDetailPresenter_Factory(membersInjector, serviceProvider);
  }
}
