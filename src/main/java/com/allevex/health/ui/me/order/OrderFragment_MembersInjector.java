/*
 * Fills OrderFragment's injected fields. injectMembers first runs the BaseFragment injector for
 * inherited fields, then stores a presenter taken from presenterProvider in the fragment's
 * package-private field. create and the constructor only keep the two collaborators, with assert
 * checks that run only when Java assertions are enabled.
 */
package com.allevex.health.ui.me.order;

import com.allevex.health.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    private final MembersInjector<BaseFragment> membersInjector;
    private final Provider<OrderPresenter> presenterProvider;

    public OrderFragment_MembersInjector(
            MembersInjector<BaseFragment> membersInjector,
            Provider<OrderPresenter> presenterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderFragment> create(
            MembersInjector<BaseFragment> membersInjector,
            Provider<OrderPresenter> presenterProvider) {
        return new OrderFragment_MembersInjector(membersInjector, presenterProvider);
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        if (instance == null) {
            // A null target fails immediately instead of partway through injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // Each call takes a fresh value from the provider, so the presenter the fragment receives
        // depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
