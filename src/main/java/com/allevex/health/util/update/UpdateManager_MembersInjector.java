/*
 * Sets the updateService field of an existing UpdateManager from a Provider of ApiService; create
 * builds the injector, and injectMembers does the assignment.
 */
package com.allevex.health.util.update;

import com.allevex.health.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateManager_MembersInjector implements MembersInjector<UpdateManager> {
	private final Provider<ApiService> updateServiceProvider;
	
	public UpdateManager_MembersInjector(Provider<ApiService> updateServiceProvider) {
		// This check runs only when the JVM has assertions enabled, so a null provider can
		// otherwise get through.
		assert updateServiceProvider != null;
		this.updateServiceProvider = updateServiceProvider;
	}

	public static MembersInjector<UpdateManager> create(Provider<ApiService> updateServiceProvider) {
		return new UpdateManager_MembersInjector(updateServiceProvider);
	}

	@Override
	public void injectMembers(UpdateManager instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is queried again on each call to injectMembers, not once at construction.
		instance.updateService = updateServiceProvider.get();
	}
}
