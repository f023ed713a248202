/*
 * Calls ApiService for the label screen. saveLabels posts an id string joined by commas and
 * reports success through onSaved, and loadRecommend fetches the recommendation and hands it to
 * showRecommend. Both send failures to the view's showError and register their subscription
 * through addSubscription.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.ui.base.BasePresenter;

public class LabelPresenter extends BasePresenter<LabelActivityContract.LabelActivityView> {

    private ApiService apiService;

    public LabelPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * ids may be empty, as the empty-selection dialog sends it. The returned string is not used;
     * only the arrival of a result matters.
     */
    public void saveLabels(String ids) {
        addSubscription(apiService.saveLabels(ids)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(String result) {
                        view.onSaved();
                    }
                }));
    }

    public void loadRecommend() {
        addSubscription(apiService.listRecommendedLabels()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<LabelRecommandBean>() {

                    // handleResult delegates here, so the view must be attached before
                    // loadRecommend is called, as LabelActivity.initViews does.
                    public void handleRecommend(LabelRecommandBean bean) {
                        view.showRecommend(bean);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(LabelRecommandBean result) {
                        handleRecommend(result);
                    }
                }));
    }
}
