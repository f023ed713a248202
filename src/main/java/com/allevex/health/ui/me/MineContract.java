/*
 * Declares the callback through which the profile presenter delivers fetched user info to its
 * view.
 */
package com.allevex.health.ui.me;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseContract;

public class MineContract {

    public interface MineView extends BaseContract.BaseView {

        void showUserInfo(UserInfoModel userInfo);

    }

}
