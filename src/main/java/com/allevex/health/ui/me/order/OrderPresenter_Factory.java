/*
 * Builds OrderPresenter instances for injection. get asks apiProvider for an ApiService,
 * constructs a new presenter with it, and then runs the presenter members injector on it, so a
 * caller receives a fully injected presenter. create and the constructor only store the two
 * collaborators, checked with assert statements that run only when Java assertions are enabled.
 */
package com.allevex.health.ui.me.order;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private final MembersInjector<OrderPresenter> presenterMembersInjector;
    private final Provider<ApiService> apiProvider;

    public OrderPresenter_Factory(
            MembersInjector<OrderPresenter> presenterMembersInjector,
            Provider<ApiService> apiProvider) {
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<OrderPresenter> create(
            MembersInjector<OrderPresenter> presenterMembersInjector,
            Provider<ApiService> apiProvider) {
        return new OrderPresenter_Factory(presenterMembersInjector, apiProvider);
    }

    @Override
    public OrderPresenter get() {
        // A new presenter is created on every get call; this class holds no instance itself.
        OrderPresenter presenter = new OrderPresenter(apiProvider.get());
        presenterMembersInjector.injectMembers(presenter);
        return presenter;
    }
}
