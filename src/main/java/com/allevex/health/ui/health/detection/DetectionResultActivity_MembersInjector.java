/*
 * Injects a DetectionResultActivity in two steps: it runs the BaseActivity injector on the
 * instance, then fills the activity's presenter field from the HealthDetectionPresenter provider.
 */
package com.allevex.health.ui.health.detection;

import dagger.MembersInjector;
import com.allevex.health.ui.base.BaseActivity;
import javax.inject.Provider;

public final class DetectionResultActivity_MembersInjector implements MembersInjector<DetectionResultActivity> {
	private final MembersInjector<BaseActivity> baseMembersInjector;
	private final Provider<HealthDetectionPresenter> presenterProvider;

	public DetectionResultActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector,
			Provider<HealthDetectionPresenter> presenterProvider) {
		// Java assert checks run only when assertions are enabled, so without them a null argument
		// is stored as is.
		assert baseMembersInjector != null;
		this.baseMembersInjector = baseMembersInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(DetectionResultActivity instance) {
		// A null instance is rejected before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base class fields are filled first, then the subclass field below.
		baseMembersInjector.injectMembers(instance);
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<DetectionResultActivity> create(MembersInjector<BaseActivity> baseMembersInjector,
			Provider<HealthDetectionPresenter> presenterProvider) {
		return new DetectionResultActivity_MembersInjector(baseMembersInjector, presenterProvider);
	}
}
