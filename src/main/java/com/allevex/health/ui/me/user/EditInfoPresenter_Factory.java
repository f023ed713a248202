/*
 * Builds EditInfoPresenter instances for dependency injection. Each get() takes a fresh value from
 * repositoryProvider for the constructor, then passes the new presenter to membersInjector before
 * returning it. Member injection therefore always happens after construction, and every call
 * yields a new presenter.
 */
package com.allevex.health.ui.me.user;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInfoPresenter_Factory implements Factory<EditInfoPresenter> {
  private final MembersInjector<EditInfoPresenter> membersInjector;
  private final Provider<ApiService> repositoryProvider;

  public EditInfoPresenter_Factory(
      MembersInjector<EditInfoPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    // These checks are Java assert statements, so they reject null only when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditInfoPresenter get() {
    EditInfoPresenter presenter = new EditInfoPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<EditInfoPresenter> create(
      MembersInjector<EditInfoPresenter> membersInjector, Provider<ApiService> repositoryProvider) {
    return new EditInfoPresenter_Factory(membersInjector, repositoryProvider);
  }
}
