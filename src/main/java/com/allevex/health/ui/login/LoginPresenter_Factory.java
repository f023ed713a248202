/*
 * Builds LoginPresenter instances for Dagger: each get() call constructs a new presenter around an
 * ApiService from the provider, then passes it to the members injector for field injection.
 */
package com.allevex.health.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import com.allevex.health.api.ApiService;
import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    private final MembersInjector<LoginPresenter> injector;
    private final Provider<ApiService> dataProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> injector, Provider<ApiService> dataProvider ) {
        assert injector != null;
        this.injector = injector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> injector, Provider<ApiService> dataProvider) {
        return new LoginPresenter_Factory(injector,dataProvider);
    }

    public LoginPresenter createPresenter() {
        // The ApiService enters through the constructor, before member injection runs.
        LoginPresenter presenter = new LoginPresenter(dataProvider.get());
        // Field injection has to come after construction, because fields can only be set on an
        // existing object.
        injector.injectMembers(presenter);
        return presenter;
    }

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }
}
