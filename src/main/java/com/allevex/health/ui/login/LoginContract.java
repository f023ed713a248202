/*
 * Declares the callbacks LoginPresenter drives: a WeChat profile needing binding, login success
 * with its push role set, code-sent notice and a loading indicator.
 */
package com.allevex.health.ui.login;

import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.login.WechatBean;
import com.allevex.health.ui.base.BaseContract;

import java.util.Set;

public class LoginContract {
	
	public interface LoginView extends BaseContract.BaseView {
		public abstract void onWechatInfo(WechatBean wechatInfo);
		public abstract void onLoginSuccess(Set<String> roles, UserInfoModel model);
		public abstract void onCodeSent(boolean isBind);
		public abstract void showLoading();
	}
}
