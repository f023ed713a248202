/*
 * Loads one page of heart rate, blood oxygen or blood pressure history from ApiService and hands it
 * to the attached HistoryView. Each load method starts the query with the cursor widened to long
 * and the page size. It chains a ResultTransformer, a SchedulerTransformer and a ResultSubscriber
 * onto the query and registers the result with addSubscription. A page goes to the matching show
 * method and a failure message goes to showError, both through the inherited view field, so a view
 * must be attached before any load starts.
 */
package com.allevex.health.ui.health.tools.history;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class HealthHistoryPresenter extends BasePresenter<HealthHistoryContract.HistoryView>
{

    /**
     * Set by HealthHistoryPresenter_MembersInjector. Every load method calls it, so injection must
     * happen before the first load.
     */
    ApiService api;

    /**
     * Requests up to pageSize heart rate entries using lastId as the cursor; for example,
     * loadHeartRates(41, 20) queries with 41L and 20. onNext forwards the list unchanged, even
     * null, and showHeartRates treats null as an empty page.
     */
    public void loadHeartRates(int lastId, int pageSize)
    {
        addSubscription(api.queryHeartRateHistory((long) lastId, pageSize)
                .compose(new ResultTransformer<List<HeartRateBean>>())
                .compose(new SchedulerTransformer<List<HeartRateBean>>())
                .subscribeWith(new ResultSubscriber<List<HeartRateBean>>()
                {
                    @Override
                    public void showError(String msg)
                    {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<HeartRateBean> heartRateBeans)
                    {
                        onHeartRatesLoaded(heartRateBeans);
                    }

                    public void onHeartRatesLoaded(List<HeartRateBean> heartRates)
                    {
                        view.showHeartRates(heartRates);
                    }
                }));
    }

    /**
     * Same flow as loadHeartRates for blood oxygen: onError goes to showError and onNext goes to
     * showBloodOxygens.
     */
    public void loadBloodOxygens(int lastId, int pageSize)
    {
        addSubscription(api.queryBloodOxygenHistory((long) lastId, pageSize)
                .compose(new ResultTransformer<List<BloodOxygenBean>>())
                .compose(new SchedulerTransformer<List<BloodOxygenBean>>())
                .subscribeWith(new ResultSubscriber<List<BloodOxygenBean>>()
                {
                    @Override
                    public void showError(String msg)
                    {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<BloodOxygenBean> bloodOxygenBeans)
                    {
                        onBloodOxygensLoaded(bloodOxygenBeans);
                    }

                    public void onBloodOxygensLoaded(List<BloodOxygenBean> bloodOxygens)
                    {
                        view.showBloodOxygens(bloodOxygens);
                    }
                }));
    }

    /**
     * Same flow for blood pressure: onNext goes to showBloodPressures.
     */
    public void loadBloodPressures(int lastId, int pageSize)
    {
        addSubscription(api.queryBloodPressureHistory((long) lastId, pageSize)
                .compose(new ResultTransformer<List<BloodPressureBean>>())
                .compose(new SchedulerTransformer<List<BloodPressureBean>>())
                .subscribeWith(new ResultSubscriber<List<BloodPressureBean>>()
                {
                    @Override
                    public void showError(String msg)
                    {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<BloodPressureBean> bloodPressureBeans)
                    {
                        onBloodPressuresLoaded(bloodPressureBeans);
                    }

                    public void onBloodPressuresLoaded(List<BloodPressureBean> bloodPressures)
                    {
                        view.showBloodPressures(bloodPressures);
                    }
                }));
    }
}
