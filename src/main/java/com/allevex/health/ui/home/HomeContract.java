/*
 * Declares the callbacks a home screen view receives on top of the base view methods: the loaded
 * home index bean and the list of recommended scheme areas.
 */
package com.allevex.health.ui.home;

import com.allevex.health.model.home.HomeIndexBean;
import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class HomeContract {

    public interface HomeView extends BaseContract.BaseView {
        void onHomeIndexLoaded(HomeIndexBean homeIndexBean);
        void onRecommendSchemesLoaded(List<RecommendSchemeBean> recommendSchemeBeanList);
    }
}
