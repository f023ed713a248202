/*
 * Loads discovery categories from the API and hands them to the attached category view. The
 * request passes through a result transformer and then a scheduler transformer before it is
 * subscribed. The subscription is registered with the base presenter through addSubscription. On
 * success the list goes to showCategories, and on failure the message goes to showError.
 */
package com.allevex.health.ui.discovery;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.DiscoverCatagoryBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class DiscoverCategoryPresenter extends BasePresenter<DiscoverCategoryContract.CategoryView> {

    private ApiService dataManager;

    public DiscoverCategoryPresenter(ApiService apiService) {
        dataManager = apiService;
    }

    /**
     * Both callbacks dereference the inherited view field, so a view must be attached before a
     * response arrives. The result object is cast unchecked to a list of categories.
     */
    public void loadCategories() {
        addSubscription(dataManager.listDiscoverCategories()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber() {

                        @Override
                        public void handleResult(Object result) {
                            handleCategories((List<DiscoverCatagoryBean>) result);
                        }

                        public void handleCategories(List<DiscoverCatagoryBean> categories) {
                            ((DiscoverCategoryContract.CategoryView)view).showCategories(categories);
                        }

                        @Override
                        public void showError(String error) {
                            ((DiscoverCategoryContract.CategoryView)view).showError(error);
                        }
                }));
    }
}
