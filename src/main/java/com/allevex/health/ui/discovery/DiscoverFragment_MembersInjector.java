/*
 * Dagger members injector for the discover fragment. It first applies the BaseFragment injector to
 * the instance, then assigns a presenter taken from its provider to the fragment's presenter
 * field.
 */
package com.allevex.health.ui.discovery;

import dagger.MembersInjector;

import com.allevex.health.ui.base.BaseFragment;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
	private final MembersInjector<BaseFragment> baseInjector;

	private final Provider<DiscoverCategoryPresenter> presenterProvider;

	public DiscoverFragment_MembersInjector(
			MembersInjector<BaseFragment> baseInjector,
			Provider<DiscoverCategoryPresenter> presenterProvider) {
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(DiscoverFragment instance) {
		// A null target is rejected at once, before either injection step runs.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		baseInjector.injectMembers(instance);
		// Each injection makes a fresh get call, so whether fragments share a presenter depends on
		// the provider's scope.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<DiscoverFragment> create(
			MembersInjector<BaseFragment> baseInjector,
			Provider<DiscoverCategoryPresenter> presenterProvider) {
		return new DiscoverFragment_MembersInjector(baseInjector, presenterProvider);
	}
}
