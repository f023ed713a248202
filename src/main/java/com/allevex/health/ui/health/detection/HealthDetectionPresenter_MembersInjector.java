/*
 * Fills a HealthDetectionPresenter's injected fields. It first applies the injector for
 * BasePresenter typed with DetectionCallback, then sets the service field from the ApiService
 * provider. HealthDetectionPresenter_Factory uses it right after construction. Both dependencies
 * are given to the constructor, and the assert checks against null take effect only when Java
 * assertions are enabled.
 */
package com.allevex.health.ui.health.detection;

import dagger.MembersInjector;
import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;
import javax.inject.Provider;

public final class HealthDetectionPresenter_MembersInjector implements MembersInjector<HealthDetectionPresenter> {
	private final MembersInjector<BasePresenter<HealthDetectionContract.DetectionCallback>> baseMembersInjector;
	private final Provider<ApiService> serviceProvider;

	public HealthDetectionPresenter_MembersInjector(
			MembersInjector<BasePresenter<HealthDetectionContract.DetectionCallback>> baseMembersInjector,
			Provider<ApiService> serviceProvider) {
		assert baseMembersInjector != null;
		this.baseMembersInjector = baseMembersInjector;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public void injectMembers(HealthDetectionPresenter instance) {
		// A null instance is rejected before either injector is used.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base presenter members are injected first so the superclass state exists before the
		// subclass field is set.
		baseMembersInjector.injectMembers(instance);
		// The provider is queried on every injection.
		instance.service = serviceProvider.get();
	}

	public static MembersInjector<HealthDetectionPresenter> create(
			MembersInjector<BasePresenter<HealthDetectionContract.DetectionCallback>> baseMembersInjector,
			Provider<ApiService> serviceProvider) {
		return new HealthDetectionPresenter_MembersInjector(baseMembersInjector, serviceProvider);
	}
}
