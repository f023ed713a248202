/*
 * Declares what a step index screen must offer its presenter, beyond the base view: showing step
 * records, a finish score and a load failure.
 */
package com.allevex.health.ui.health.step.index;

import com.allevex.health.model.StepFinishScoreBean;
import com.allevex.health.model.StepInfoBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class StepIndexContract {

    public interface StepIndexView extends BaseContract.BaseView{
        void showStepInfoList(List<StepInfoBean> stepInfoBeanList);
        void showFinishScore(StepFinishScoreBean stepFinishScoreBean);
        void showLoadFailure();
    }
}
