/*
 * Declares the calls MainPresenter makes on the main screen: highlight a tab, supply the fragment
 * manager, and show a label recommendation.
 */
package com.allevex.health.ui.main;

import android.support.v4.app.FragmentManager;

import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.ui.base.BaseContract;

public class MainContract {
    public interface MainView extends BaseContract.BaseView {

        void selectTab(int position);

        FragmentManager provideFragmentManager();

        void showLabelRecommend(LabelRecommandBean info);

    }
}
