/*
 * Defines the view callback through which the category presenter hands the loaded discovery
 * categories to its screen.
 */
package com.allevex.health.ui.discovery;

import com.allevex.health.model.DiscoverCatagoryBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class DiscoverCategoryContract {

    public interface CategoryView extends BaseContract.BaseView {

        void showCategories(List<DiscoverCatagoryBean> categories);
    }
}
