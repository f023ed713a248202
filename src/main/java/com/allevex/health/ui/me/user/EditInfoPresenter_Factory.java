/*
 * Builds EditInfoPresenter instances for dependency injection. Each get() takes a fresh value from
 * repositoryProvider for the constructor, then passes the new presenter to membersInjector before
 * returning it. Member injection therefore always happens after construction, and every call
 * yields a new presenter.
 */
package com.allevex.health.ui.me.user;

import com.allevex.health.api.ApiService;

public final class EditInfoPresenter_Factory implements a.a.a_2 {
  private final a.a_2<EditInfoPresenter> membersInjector;
  private final javax.a.a_2<ApiService> repositoryProvider;

  public EditInfoPresenter_Factory(
      a.a_2<EditInfoPresenter> membersInjector, javax.a.a_2<ApiService> repositoryProvider) {
    // These checks are Java assert statements, so they reject null only when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public EditInfoPresenter get() {
    EditInfoPresenter presenter = new EditInfoPresenter(repositoryProvider.b());
    membersInjector.a(presenter);
    return presenter;
  }

  @Override
  public Object b() {
    return get();
  }

  public static a.a.a_2<EditInfoPresenter> create(
      a.a_2<EditInfoPresenter> membersInjector, javax.a.a_2<ApiService> repositoryProvider) {
    return new EditInfoPresenter_Factory(membersInjector, repositoryProvider);
  }
}
