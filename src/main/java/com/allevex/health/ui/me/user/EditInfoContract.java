/*
 * Declares what EditInfoPresenter calls on its view: showUserInfo after loading user info and
 * showSaveResult after a save.
 */
package com.allevex.health.ui.me.user;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseContract;

public class EditInfoContract {

    public interface EditInfoView extends BaseContract.BaseView {
        void showUserInfo(UserInfoModel models);

        void showSaveResult(UserInfoModel userModel);
    }
}
