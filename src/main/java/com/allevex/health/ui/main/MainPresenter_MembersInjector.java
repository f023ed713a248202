/*
 * Fills in a MainPresenter's injectable fields: it first hands the instance to the BasePresenter
 * injector for inherited members, then sets the dataManager field from the ApiService provider.
 */
package com.allevex.health.ui.main;

import dagger.MembersInjector;
import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;
import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {

    private final MembersInjector<BasePresenter<MainContract.MainView>> injector;
    private final Provider<ApiService> dataProvider;

    public MainPresenter_MembersInjector(MembersInjector<BasePresenter<MainContract.MainView>> injector, Provider<ApiService> dataProvider ) {
        assert injector != null;
        this.injector = injector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<MainPresenter> create(MembersInjector<BasePresenter<MainContract.MainView>> injector, Provider<ApiService> dataProvider) {
        return new MainPresenter_MembersInjector(injector,dataProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // A null instance fails at once with an explicit message, instead of failing later inside
        // the delegate injector.
        if(instance==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the subclass field, so base-class setup happens
        // first.
        injector.injectMembers(instance);
        instance.dataManager = dataProvider.get();
    }
}
