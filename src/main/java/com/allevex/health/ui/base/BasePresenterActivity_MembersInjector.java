/*
 * Fills the injectable members of a BasePresenterActivity. The BaseActivity injector runs first,
 * and then the presenter field is set from the provider.
 */
package com.allevex.health.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterActivity_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BasePresenterActivity<T>> {
    private final MembersInjector<BaseActivity> superInjector;
    private final Provider<T> presenterProvider;

    public BasePresenterActivity_MembersInjector(
            MembersInjector<BaseActivity> superInjector, Provider<T> presenterProvider) {
        // These asserts check the arguments only when assertions are enabled at run time.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BasePresenterActivity<T>> create(
            MembersInjector<BaseActivity> superInjector, Provider<T> presenterProvider) {
        return new BasePresenterActivity_MembersInjector<T>(superInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BasePresenterActivity<T> instance) {
        // A null instance is rejected before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        // get() is called once per injection; whether that yields a new presenter depends on the
        // provider.
        instance.presenter = presenterProvider.get();
    }
}
