/*
 * Shows the settings screen: the user's mobile number, the cache size and the icons for linked
 * third-party accounts. It also has rows for address management, cache clearing, customer service
 * and logout. Those last three actions go through a confirm dialog whose listener calls the
 * presenter or dials a phone number, and presenter results return through the SettingView
 * callbacks. initViews fills the local fields first and only then attaches to the presenter and
 * starts the third-account load. A successful logout posts a SessionInvalidEvent on the default
 * EventBus and closes the screen.
 */
package com.allevex.health.ui.me.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.SessionInvalidEvent;
import com.allevex.health.model.login.ThirdAccountBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.dialog.ConfirmDialogFragment;
import com.allevex.health.ui.dialog.DialogListener;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.me.setting.address.AddressManagerActivity;
import com.allevex.health.util.CacheUtils;
import com.allevex.health.util.CommonUtils;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BasePresenterActivity<SettingPresenter> implements SettingContract.SettingView {

	@BindView(R.id.tv_account)
	TextView accountText;
	@BindView(R.id.iv_wechat)
	ImageView wechatImage;
	@BindView(R.id.iv_qbao)
	ImageView qbaoImage;
	@BindView(R.id.tv_cache)
	TextView cacheText;
	@BindView(R.id.btn_logout)
	Button logoutBtn;

	// action: 0 clears the cache, 1 calls customer service, 2 logs out
	private void showConfirmDialog(int titleId, int contentId, final int action) {
		ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance();
		// A titleId of -1 hides the title instead of being looked up as a resource; the logout
		// entry relies on this.
		if (-1 == titleId) {
			dialogFragment.setTitleVisible(false);
		} else {
			dialogFragment.setTitle(getString(titleId));
		}
		dialogFragment.setContent(getString(contentId));
		dialogFragment.setCancelText(getString(R.string.cancel));
		dialogFragment.setConfirmText(getString(R.string.confirm));
		dialogFragment.setDialogListener(new DialogListener() {
			@Override
			public void onResult(int which, Object object) {
				if (0 == action) {
					presenter.clearCache();
				} else if (1 == action) {
					CommonUtils.callPhone(context, "400-000-0000");
				} else if (2 == action) {
					presenter.logout();
				}
			}
		});
		// A null tag is passed, so the fragment is shown without a tag for later lookup.
		dialogFragment.show(getSupportFragmentManager(), null);
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, SettingActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void injectDependencies(ComponentProvider componentProvider) {
		UiComponent.builder().setAppComponent(componentProvider).build().inject(this);
	}

	@Override
	public void showThirdAccount(ThirdAccountBean bean) {
		// Icons only switch to their bound variants. A null bean or empty ids leave the current
		// images unchanged.
		if (null != bean) {
			if (!TextUtils.isEmpty(bean.getWxUnionid())) wechatImage.setImageResource(R.drawable.icon_third_wechat_bind);
			if (!TextUtils.isEmpty(bean.getQbUserName())) qbaoImage.setImageResource(R.drawable.icon_third_qbao_bind);
		}
	}

	@Override
	public void showCacheCleared() {
		showToast(getString(R.string.clean_success));
		// The cache label is reset from a string resource, not measured again.
		cacheText.setText(getString(R.string.zero_kb));
	}

	@Override
	public void showError(String error) {
		showToast(error);
	}


	@Override
	public void onSessionInvalid() {
		// Posts the event on the default bus and then finishes. Whatever reacts to the logged-out
		// state is left to the event's subscribers.
		EventBus.getDefault().post(new SessionInvalidEvent());
		finish();
	}

	@Override
	protected void initViews() {
		if (!HealthApplication.getInstance().isLoggedIn()) { // 未登录状态
			logoutBtn.setVisibility(View.GONE); // 隐藏注销按钮
		} else {
			logoutBtn.setVisibility(View.VISIBLE);
		}
		accountText.setText(HealthApplication.getInstance().getUserMobile());
		// If measuring the cache size fails, the exception is printed and swallowed, and the label
		// keeps its layout text.
		try {
			cacheText.setText(CacheUtils.getCacheSize(context));
		} catch (Exception e) {
			e.printStackTrace();
		}

		presenter.attachView(this);
		presenter.loadThirdAccount();
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.setting);
	}

	@OnClick({R.id.ll_address, R.id.ll_cache, R.id.ll_contact_service, R.id.btn_logout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_address:
				// When no user is logged in, the address row opens the login screen instead of the
				// address manager.
				if (HealthApplication.getInstance().isLoggedIn()) {
					AddressManagerActivity.start(this);
				} else {
					LoginActivity.start(this);
				}
				break;
			case R.id.ll_cache:
				showConfirmDialog(R.string.dialog_title_notice, R.string.dialog_content_clean_cache, 0);
				break;
			case R.id.ll_contact_service:
				showConfirmDialog(R.string.dialog_title_contact_service, R.string.dialog_content_contact_service, 1);
				break;
			case R.id.btn_logout:
				// Passes -1 as the title, so the logout dialog shows only its content text.
				showConfirmDialog(-1, R.string.dialog_content_logout, 2);
				break;
		}
	}
}
