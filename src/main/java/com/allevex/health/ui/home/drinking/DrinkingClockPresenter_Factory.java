/*
 * Dagger factory that builds a fresh DrinkingClockPresenter on each get() with the no-argument
 * constructor, then runs members injection on it. The assert only checks for a null injector when
 * assertions are enabled.
 */
package com.allevex.health.ui.home.drinking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DrinkingClockPresenter_Factory implements Factory<DrinkingClockPresenter> {
    private final MembersInjector<DrinkingClockPresenter> membersInjector;

    public DrinkingClockPresenter_Factory(MembersInjector<DrinkingClockPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DrinkingClockPresenter get() {
        DrinkingClockPresenter instance = new DrinkingClockPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DrinkingClockPresenter> create(
            MembersInjector<DrinkingClockPresenter> membersInjector) {
        return new DrinkingClockPresenter_Factory(membersInjector);
    }
}
