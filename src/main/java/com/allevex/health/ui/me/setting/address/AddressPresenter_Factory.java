/*
 * Builds AddressPresenter for Dagger. Each get() takes an ApiService from the provider, passes it
 * to the constructor, and then lets the members injector fill any injected fields. The static
 * create only wraps the constructor.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressPresenter get() {
    // Whether every presenter gets the same ApiService depends on how the provider is bound.
    AddressPresenter instance = new AddressPresenter(repositoryProvider.get());
    // This runs after construction, so injected fields are set on a fully built instance before it
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    return new AddressPresenter_Factory(membersInjector, repositoryProvider);
  }
}
