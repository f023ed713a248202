/*
 * Fills a ResultPresenter's injected members: those of BasePresenter go in first through
 * baseMembersInjector, then repository gets an ApiService from the provider, which is asked again
 * for every instance.
 */
package com.allevex.health.ui.health.tools.result;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultPresenter_MembersInjector implements MembersInjector<ResultPresenter> {

    private final MembersInjector<BasePresenter<HealthResultContract.ResultView>> baseMembersInjector;

    private final Provider<ApiService> apiProvider;

    public ResultPresenter_MembersInjector(
            MembersInjector<BasePresenter<HealthResultContract.ResultView>> baseMembersInjector, Provider<ApiService> apiProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null surfaces on the
        // first injectMembers call.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ResultPresenter> create(
            MembersInjector<BasePresenter<HealthResultContract.ResultView>> baseMembersInjector, Provider<ApiService> apiProvider) {
        return new ResultPresenter_MembersInjector(baseMembersInjector, apiProvider);
    }

    @Override
    public void injectMembers(ResultPresenter instance) {
        // A null instance throws before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        instance.repository = apiProvider.get();
    }
}
