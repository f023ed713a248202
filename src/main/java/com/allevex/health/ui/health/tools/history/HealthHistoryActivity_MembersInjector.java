/*
 * Fills the injected members of a HealthHistoryActivity. It first runs the base injector for what
 * BaseActivity needs, then sets the presenter field from its Provider.
 */
package com.allevex.health.ui.health.tools.history;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.allevex.health.ui.base.BaseActivity;

public final class HealthHistoryActivity_MembersInjector
		implements MembersInjector<HealthHistoryActivity> {
	private final MembersInjector<BaseActivity> baseInjector;
	private final Provider<HealthHistoryPresenter> presenterProvider;

	public HealthHistoryActivity_MembersInjector(
			MembersInjector<BaseActivity> baseInjector,
			Provider<HealthHistoryPresenter> presenterProvider) {
		// These asserts are only checked when Java assertions are enabled. Otherwise a null
		// argument passes here and fails later in injectMembers.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<HealthHistoryActivity> create(
			MembersInjector<BaseActivity> baseInjector,
			Provider<HealthHistoryPresenter> presenterProvider) {
		return new HealthHistoryActivity_MembersInjector(baseInjector, presenterProvider);
	}

	@Override
	public void injectMembers(HealthHistoryActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base members come first. presenter is then set to whatever the provider returns on this
		// call.
		baseInjector.injectMembers(instance);
		instance.presenter = presenterProvider.get();
	}
}
