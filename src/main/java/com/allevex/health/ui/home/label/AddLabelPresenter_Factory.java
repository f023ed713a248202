/*
 * Builds AddLabelPresenter instances for dependency injection: each get() takes an ApiService from
 * its provider, passes it to the constructor, then runs the members injector on the new object
 * before returning it.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLabelPresenter_Factory implements Factory<AddLabelPresenter> {
    private final MembersInjector<AddLabelPresenter> membersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public AddLabelPresenter_Factory(
            MembersInjector<AddLabelPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AddLabelPresenter get() {
        AddLabelPresenter instance = new AddLabelPresenter(apiServiceProvider.get());
        // Fields are injected only after the constructor returns, so the constructor cannot rely
        // on them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AddLabelPresenter> create(
            MembersInjector<AddLabelPresenter> membersInjector, Provider<ApiService> apiServiceProvider) {
        return new AddLabelPresenter_Factory(membersInjector, apiServiceProvider);
    }
}
