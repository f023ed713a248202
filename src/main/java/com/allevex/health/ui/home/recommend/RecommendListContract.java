/*
 * Declares the list screen's view: one call for a list of scheme groups and one for a single
 * group, plus the base view calls.
 */
package com.allevex.health.ui.home.recommend;

import com.allevex.health.model.home.RecommendSchemeBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class RecommendListContract {

    public interface RecommendListView extends BaseContract.BaseView {
        
        void showSchemes(List<RecommendSchemeBean> items);
        
        void showScheme(RecommendSchemeBean recommendSchemeBean);
    }
}
