/*
 * Produces a new FavoritePresenter on every get call. It constructs the presenter with an
 * ApiService from dataManagerProvider, then runs the members injector, so field injection follows
 * construction. create is a static shortcut to the constructor, and null arguments are checked
 * only by assertions, which the JVM skips unless they are enabled.
 */
package com.allevex.health.ui.me.favorite;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class FavoritePresenter_Factory
    implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter>
      membersInjector;

  private final Provider<ApiService> dataManagerProvider;

  public FavoritePresenter_Factory(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritePresenter get() {
    FavoritePresenter presenter = new FavoritePresenter(dataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FavoritePresenter> create(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<ApiService> dataManagerProvider) {
    return new FavoritePresenter_Factory(membersInjector, dataManagerProvider);
  }
}
