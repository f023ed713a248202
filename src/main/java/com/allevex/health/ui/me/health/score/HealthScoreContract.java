/*
 * Declares the callbacks the points presenter uses to deliver a page of records, together with the
 * cursor it was requested with, and the refreshed user info.
 */
package com.allevex.health.ui.me.health.score;

import com.allevex.health.model.HealthScoreBean;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseContract;

import java.util.List;

public class HealthScoreContract {

    public interface HealthScoreView extends BaseContract.BaseView {
        void showScoreList(List<HealthScoreBean> scoreList, String lastId);

        void showUserInfo(UserInfoModel userInfoModel);
    }

}
