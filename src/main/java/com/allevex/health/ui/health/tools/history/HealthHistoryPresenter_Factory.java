/*
 * Produces HealthHistoryPresenter instances for injection. Each instance is created with the
 * no-argument constructor and then passed to the members injector, which fills its fields.
 */
package com.allevex.health.ui.health.tools.history;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HealthHistoryPresenter_Factory
		implements Factory<HealthHistoryPresenter> {
	private final MembersInjector<HealthHistoryPresenter> membersInjector;

	public HealthHistoryPresenter_Factory(
			MembersInjector<HealthHistoryPresenter> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	public static Factory<HealthHistoryPresenter> create(
			MembersInjector<HealthHistoryPresenter> membersInjector) {
		return new HealthHistoryPresenter_Factory(membersInjector);
	}

	public HealthHistoryPresenter createPresenter() {
		HealthHistoryPresenter instance = new HealthHistoryPresenter();
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Nothing is cached: every get builds and injects a new presenter.
	 */
	@Override
	public HealthHistoryPresenter get() {
		return createPresenter();
	}
}
