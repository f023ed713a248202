/*
 * Fetches all label categories from ApiService and passes the list to the attached AddLabelView,
 * with error messages going to its showError.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.LabelAllListBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class AddLabelPresenter extends BasePresenter<AddLabelContract.AddLabelView> {


    private ApiService apiService;

    public AddLabelPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadLabels() {
        // The subscription is registered through addSubscription. The result goes from
        // handleResult to handleLabels to view.onLabelsLoaded, so view must be attached before
        // loadLabels, as AddLabelActivity.initViews does.
        addSubscription(apiService.listLabels()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<LabelAllListBean>>() {

                    public void handleLabels(List<LabelAllListBean> list) {
                        view.onLabelsLoaded(list);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void handleResult(List<LabelAllListBean> list) {
                        handleLabels(list);
                    }
                }));
    }
}
