/*
 * Supplies SettingPresenter instances for dependency injection. Each get call creates a new
 * presenter from the provided ApiService and injects its members before returning it.
 */
package com.allevex.health.ui.me.setting;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> lazy;

  private final Provider<ApiService> provider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> lazy,
      Provider<ApiService> provider) {
    assert lazy != null;
    this.lazy = lazy;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SettingPresenter get() {
    return newInstance();
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> lazy,
      Provider<ApiService> provider) {
    return new SettingPresenter_Factory(lazy, provider);
  }

  public SettingPresenter newInstance() {
    // A new ApiService is requested from the provider on every call; whether instances are shared
    // depends on that provider's scope.
    SettingPresenter instance = new SettingPresenter(provider.get());
    lazy.injectMembers(instance);
    return instance;
  }
}
