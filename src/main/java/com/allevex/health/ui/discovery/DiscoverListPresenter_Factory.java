/*
 * Dagger factory that builds a new list presenter on each get call. It passes an ApiService from
 * its provider to the constructor, then runs the members injector on the instance before returning
 * it.
 */
package com.allevex.health.ui.discovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class DiscoverListPresenter_Factory implements Factory<DiscoverListPresenter> {
	private final MembersInjector<DiscoverListPresenter> membersInjector;

	private final Provider<ApiService> dataManagerProvider;

	public DiscoverListPresenter_Factory(
			MembersInjector<DiscoverListPresenter> membersInjector,
			Provider<ApiService> dataManagerProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored and fails on first use.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public DiscoverListPresenter get() {
		return createPresenter();
	}

	public DiscoverListPresenter createPresenter() {
		DiscoverListPresenter instance = new DiscoverListPresenter(
				dataManagerProvider.get());
		// Members injection runs after construction, so injected fields are unset while the
		// constructor executes.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<DiscoverListPresenter> create(
			MembersInjector<DiscoverListPresenter> membersInjector,
			Provider<ApiService> dataManagerProvider) {
		return new DiscoverListPresenter_Factory(membersInjector, dataManagerProvider);
	}
}
