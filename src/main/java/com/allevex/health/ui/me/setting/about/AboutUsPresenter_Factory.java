package com.allevex.health.ui.me.setting.about;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AboutUsPresenter get() {
    AboutUsPresenter instance = new AboutUsPresenter(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
    return new AboutUsPresenter_Factory(membersInjector, apiServiceProvider);
  }
}
