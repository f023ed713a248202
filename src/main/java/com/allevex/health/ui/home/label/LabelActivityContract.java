/*
 * Declares the label screen's view callbacks: displaying a recommendation bean and reacting once a
 * save completes.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.model.LabelRecommandBean;
import com.allevex.health.ui.base.BaseContract;

public class LabelActivityContract {

    public interface LabelActivityView extends BaseContract.BaseView {

        void showRecommend(LabelRecommandBean bean);

        void onSaved();
    }
}
