/*
 * Declares the view callback that AddLabelPresenter uses to hand the full categorized label list
 * to AddLabelActivity.
 */
package com.allevex.health.ui.home.label;

import com.allevex.health.model.LabelAllListBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class AddLabelContract {

    public interface AddLabelView extends BaseContract.BaseView {

        void onLabelsLoaded(List<LabelAllListBean> list);
    }
}
