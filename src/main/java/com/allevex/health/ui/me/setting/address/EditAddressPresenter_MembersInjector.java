/*
 * Fills an EditAddressPresenter's injected state in two steps. It first runs the supertype
 * injector for whatever BasePresenter needs, then sets repository from its provider.
 */
package com.allevex.health.ui.me.setting.address;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditAddressPresenter_MembersInjector implements MembersInjector<EditAddressPresenter> {
  /**
   * This injector handles the injected members declared on BasePresenter, which this class does
   * not set itself.
   */
  private final MembersInjector<BasePresenter<EditAddressContract.EditAddressView>> membersInjector;
  private final Provider<ApiService> repositoryProvider;

  public EditAddressPresenter_MembersInjector(
      MembersInjector<BasePresenter<EditAddressContract.EditAddressView>> membersInjector,
      Provider<ApiService> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(EditAddressPresenter instance) {
    // A null instance is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled first, then the subclass field, which mirrors construction order.
    membersInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether this yields a shared ApiService
    // depends on its binding.
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<EditAddressPresenter> create(
      MembersInjector<BasePresenter<EditAddressContract.EditAddressView>> membersInjector,
      Provider<ApiService> repositoryProvider) {
    return new EditAddressPresenter_MembersInjector(membersInjector, repositoryProvider);
  }
}
