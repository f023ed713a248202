package com.allevex.health.ui.me.setting.about;

import com.allevex.health.model.UpdateInfo;
import com.allevex.health.ui.base.BaseContract;

public class AboutUsContract {

    public interface AboutUsView extends BaseContract.BaseView {
        void showLatestVersion(UpdateInfo updateInfo);
    }
}
