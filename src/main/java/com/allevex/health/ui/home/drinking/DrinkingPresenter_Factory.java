/*
 * Dagger factory that builds a fresh DrinkingPresenter on each get(). The ApiService comes from
 * the provider and goes in through the constructor, then members injection runs on the finished
 * instance, so constructor arguments come before field injection. The asserts only check for null
 * arguments when assertions are enabled at runtime.
 */
package com.allevex.health.ui.home.drinking;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class DrinkingPresenter_Factory implements Factory<DrinkingPresenter> {
    private final MembersInjector<DrinkingPresenter> membersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public DrinkingPresenter_Factory(
            MembersInjector<DrinkingPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public DrinkingPresenter get() {
        // No caching here: every call yields a new presenter and asks the provider for an
        // ApiService again.
        DrinkingPresenter instance =
                new DrinkingPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DrinkingPresenter> create(
            MembersInjector<DrinkingPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        return new DrinkingPresenter_Factory(membersInjector, apiServiceProvider);
    }
}
