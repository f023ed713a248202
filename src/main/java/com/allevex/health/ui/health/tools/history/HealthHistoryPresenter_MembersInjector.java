/*
 * Fills the injected members of a HealthHistoryPresenter. It first runs the base injector for
 * BasePresenter's members, then sets api from the ApiService provider. Without this step the
 * presenter's load methods have no api to call.
 */
package com.allevex.health.ui.health.tools.history;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

public final class HealthHistoryPresenter_MembersInjector
		implements MembersInjector<HealthHistoryPresenter> {
	private final MembersInjector<BasePresenter<HealthHistoryContract.HistoryView>> baseInjector;
	private final Provider<ApiService> apiProvider;

	public HealthHistoryPresenter_MembersInjector(
			MembersInjector<BasePresenter<HealthHistoryContract.HistoryView>> baseInjector,
			Provider<ApiService> apiProvider) {
		// Asserts are only checked when assertions are enabled. Otherwise a null argument shows up
		// later, in injectMembers.
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert apiProvider != null;
		this.apiProvider = apiProvider;
	}

	public static MembersInjector<HealthHistoryPresenter> create(
			MembersInjector<BasePresenter<HealthHistoryContract.HistoryView>> baseInjector,
			Provider<ApiService> apiProvider) {
		return new HealthHistoryPresenter_MembersInjector(baseInjector, apiProvider);
	}

	@Override
	public void injectMembers(HealthHistoryPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base members go in first, then api is set from the provider.
		baseInjector.injectMembers(instance);
		instance.api = apiProvider.get();
	}
}
