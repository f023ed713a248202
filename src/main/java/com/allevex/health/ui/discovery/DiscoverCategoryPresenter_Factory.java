/*
 * Dagger factory that builds a new category presenter on each get call. It passes an ApiService
 * from its provider to the constructor, then runs the members injector on the new instance before
 * returning it.
 */
package com.allevex.health.ui.discovery;

import dagger.MembersInjector;
import dagger.internal.Factory;

import com.allevex.health.api.ApiService;

import javax.inject.Provider;

public final class DiscoverCategoryPresenter_Factory implements Factory<DiscoverCategoryPresenter> {
	private final MembersInjector<DiscoverCategoryPresenter> membersInjector;

	private final Provider<ApiService> dataManagerProvider;

	public DiscoverCategoryPresenter_Factory(
			MembersInjector<DiscoverCategoryPresenter> membersInjector,
			Provider<ApiService> dataManagerProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null argument is
		// stored and fails later, on first use.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public DiscoverCategoryPresenter get() {
		return createPresenter();
	}

	public DiscoverCategoryPresenter createPresenter() {
		DiscoverCategoryPresenter instance = new DiscoverCategoryPresenter(
				dataManagerProvider.get());
		// Members injection runs after construction, so injected fields are not yet set while the
		// constructor executes.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<DiscoverCategoryPresenter> create(
			MembersInjector<DiscoverCategoryPresenter> membersInjector,
			Provider<ApiService> dataManagerProvider) {
		return new DiscoverCategoryPresenter_Factory(membersInjector, dataManagerProvider);
	}
}
