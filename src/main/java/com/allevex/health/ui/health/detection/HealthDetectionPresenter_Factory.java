/*
 * Builds HealthDetectionPresenter instances: each get() call creates a new presenter with the
 * no-argument constructor and runs the members injector on it before returning it. The caller
 * therefore receives a presenter whose base fields and ApiService are already set.
 */
package com.allevex.health.ui.health.detection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HealthDetectionPresenter_Factory implements Factory<HealthDetectionPresenter> {
	private final MembersInjector<HealthDetectionPresenter> membersInjector;

	public HealthDetectionPresenter_Factory(MembersInjector<HealthDetectionPresenter> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
	}

	@Override
	public HealthDetectionPresenter get() {
		return newHealthDetectionPresenter();
	}

	public static Factory<HealthDetectionPresenter> create(MembersInjector<HealthDetectionPresenter> membersInjector) {
		return new HealthDetectionPresenter_Factory(membersInjector);
	}

	public HealthDetectionPresenter newHealthDetectionPresenter() {
		HealthDetectionPresenter instance = new HealthDetectionPresenter();
		// Injection runs before the instance is returned, so callers never see a presenter with an
		// unset service.
		membersInjector.injectMembers(instance);
		return instance;
	}
}
