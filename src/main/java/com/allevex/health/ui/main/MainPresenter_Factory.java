/*
 * Supplies MainPresenter instances: get() builds one with the no-argument constructor and then
 * runs the members injector on it, so its dependencies arrive through fields rather than the
 * constructor.
 */
package com.allevex.health.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

    private final MembersInjector<MainPresenter> injector;

    public MainPresenter_Factory(MembersInjector<MainPresenter> injector ) {
        // These asserts only check anything when the JVM runs with assertions enabled.
        assert injector != null;
        this.injector = injector;
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> injector) {
        return new MainPresenter_Factory(injector);
    }

    public MainPresenter createPresenter() {
        MainPresenter presenter = new MainPresenter();
        injector.injectMembers(presenter);
        return presenter;
    }

    @Override
    public MainPresenter get() {
        return createPresenter();
    }
}
