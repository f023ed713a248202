/*
 * Declares the setting view's callbacks for linked accounts, a finished cache clear and an
 * invalidated session, added to the base view contract.
 */
package com.allevex.health.ui.me.setting;

import com.allevex.health.model.login.ThirdAccountBean;
import com.allevex.health.ui.base.BaseContract;

public class SettingContract {
	public interface SettingView extends BaseContract.BaseView {
		void showThirdAccount(ThirdAccountBean bean);
		void showCacheCleared();
		void onSessionInvalid();
	}
}
