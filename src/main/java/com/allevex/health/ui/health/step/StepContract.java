/*
 * Declares the success callback the step presenter calls with the saved user info model.
 */
package com.allevex.health.ui.health.step;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseContract;

public class StepContract {
    public interface StepView extends BaseContract.BaseView {
        void onUserInfoUpdated(UserInfoModel userInfoModel);
    }
}
