package com.allevex.health.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import com.allevex.health.api.ApiService;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {

    private final MembersInjector<LoginPresenter> injector;
    private final Provider<ApiService> dataProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> injector, Provider<ApiService> dataProvider ) {
        assert injector != null;
        this.injector = injector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> injector, Provider<ApiService> dataProvider) {
        return new LoginPresenterFactory(injector,dataProvider);
    }

    public LoginPresenter createPresenter() {
        LoginPresenter presenter = new LoginPresenter(dataProvider.get());
        injector.injectMembers(presenter);
        return presenter;
    }

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }
}
