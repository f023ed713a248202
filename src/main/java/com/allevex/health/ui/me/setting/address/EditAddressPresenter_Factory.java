/*
 * Creates EditAddressPresenter for Dagger with its no-argument constructor and relies entirely on
 * the members injector for dependencies.
 */
package com.allevex.health.ui.me.setting.address;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EditAddressPresenter_Factory implements Factory<EditAddressPresenter> {
  private final MembersInjector<EditAddressPresenter> membersInjector;

  public EditAddressPresenter_Factory(MembersInjector<EditAddressPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EditAddressPresenter get() {
    // repository is still null at this point until injectMembers on the next line sets it.
    EditAddressPresenter instance = new EditAddressPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditAddressPresenter> create(
      MembersInjector<EditAddressPresenter> membersInjector) {
    return new EditAddressPresenter_Factory(membersInjector);
  }
}
