/*
 * Dagger factory that builds a fresh HabitListPresenter on each get(). The ApiService comes from
 * the provider and goes in through the constructor, then members injection runs on the new
 * instance, so field injection always follows construction. The asserts only check for null
 * arguments when assertions are enabled.
 */
package com.allevex.health.ui.home.drinking;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class HabitListPresenter_Factory implements Factory<HabitListPresenter> {
    private final MembersInjector<HabitListPresenter> membersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public HabitListPresenter_Factory(
            MembersInjector<HabitListPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public HabitListPresenter get() {
        // No caching here: every call yields a new presenter and asks the provider for an
        // ApiService again.
        HabitListPresenter instance =
                new HabitListPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HabitListPresenter> create(
            MembersInjector<HabitListPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        return new HabitListPresenter_Factory(membersInjector, apiServiceProvider);
    }
}
