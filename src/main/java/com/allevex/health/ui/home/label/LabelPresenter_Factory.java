/*
 * Builds a new LabelPresenter on each get() call. It first runs the constructor with an ApiService
 * taken from the provider, then passes the instance to the members injector so that field and
 * method injection happen after construction. create only wraps the constructor.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelPresenter_Factory implements Factory<LabelPresenter> {

    private final MembersInjector<LabelPresenter> presenterInjector;

    private final Provider<ApiService> repositoryProvider;

    public LabelPresenter_Factory(
            MembersInjector<LabelPresenter> presenterInjector,
            Provider<ApiService> repositoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later inside get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LabelPresenter get() {
        // The factory keeps no instance, so each call produces a separate presenter.
        LabelPresenter instance =
        new LabelPresenter(repositoryProvider.get());
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LabelPresenter> create(
            MembersInjector<LabelPresenter> presenterInjector,
            Provider<ApiService> repositoryProvider) {
        return new LabelPresenter_Factory(presenterInjector, repositoryProvider);
    }
}
