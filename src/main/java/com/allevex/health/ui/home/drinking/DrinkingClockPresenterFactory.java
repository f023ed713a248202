/*
 * Dagger factory that builds a fresh DrinkingClockPresenter on each get() with the no-argument
 * constructor, then runs members injection on it. The assert only checks for a null injector when
 * assertions are enabled.
 */
package com.allevex.health.ui.home.drinking;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DrinkingClockPresenterFactory implements Factory<DrinkingClockPresenter> {
    private final MembersInjector<DrinkingClockPresenter> membersInjector;

    public DrinkingClockPresenterFactory(MembersInjector<DrinkingClockPresenter> membersInjector) {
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
        return new DrinkingClockPresenterFactory(membersInjector);
    }
}
