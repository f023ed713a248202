/*
 * Dagger members injector for the discover list fragment. It first applies the BaseListFragment
 * injector to the instance, then assigns a presenter from its provider to the fragment's presenter
 * field.
 */
package com.allevex.health.ui.discovery;

import dagger.MembersInjector;

import com.allevex.health.ui.base.BaseListFragment;

import javax.inject.Provider;

public final class DiscoverListFragment_MembersInjector implements MembersInjector<DiscoverListFragment> {
	private final MembersInjector<BaseListFragment> baseInjector;

	private final Provider<DiscoverListPresenter> presenterProvider;

	public DiscoverListFragment_MembersInjector(
			MembersInjector<BaseListFragment> baseInjector,
			Provider<DiscoverListPresenter> presenterProvider) {
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(DiscoverListFragment instance) {
		// A null target is rejected at once, before either injection step runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		baseInjector.injectMembers(instance);
		// Each injection makes a fresh get call, so whether list fragments share a presenter
		// depends on the provider's scope.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<DiscoverListFragment> create(
			MembersInjector<BaseListFragment> baseInjector,
			Provider<DiscoverListPresenter> presenterProvider) {
		return new DiscoverListFragment_MembersInjector(baseInjector, presenterProvider);
	}
}
