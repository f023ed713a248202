/*
 * Fetches scheme data for a category through the injected ApiService: either the groups in the
 * category or one page of schemes. Both requests pass through the result and scheduler
 * transformers and are registered with addSubscription, so the base presenter can dispose them.
 * Each result or error message goes to the attached view.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class RecommendListPresenter extends BasePresenter<RecommendListContract.RecommendListView> {

    private ApiService service;

    public RecommendListPresenter(ApiService service) {
        this.service = service;
    }

    public void loadSchemes(int schemeCategoryId) {
        // The reply is cast unchecked to a list of RecommendSchemeBean, and its elements are not
        // checked until the view uses them.
        addSubscription(service.listSchemeCategories(schemeCategoryId)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void handleResult(Object data) {
                        showSchemes((List<RecommendSchemeBean>)data);
                    }

                    public void showSchemes(List<RecommendSchemeBean> items) {
                        view.showSchemes(items);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }
                }));
    }

    /**
     * pageNum is passed through unchanged, so the start index and end detection are left to the
     * caller and the API. Each page arrives as a single RecommendSchemeBean.
     */
    public void loadScheme(int schemeCategoryId, int pageNum) {
        addSubscription(service.listSchemesByCategory(schemeCategoryId, pageNum)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void handleResult(Object data) {
                        showScheme((RecommendSchemeBean)data);
                    }

                    public void showScheme(RecommendSchemeBean recommendSchemeBean) {
                        view.showScheme(recommendSchemeBean);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showError(msg);
                    }
                }));
    }
}
