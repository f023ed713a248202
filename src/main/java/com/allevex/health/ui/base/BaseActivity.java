/*
 * Base for the app's screens. onCreate runs a fixed sequence of hooks: read extras, inflate, bind
 * views, set up the toolbar and status bar, inject dependencies, init views, then two after-hooks.
 * It registers with EventBus, which onDestroy undoes. EventBus delivers login, logout and
 * session-expiry events on the main thread. It also owns a single progress dialog that each show
 * call replaces, toast helpers, a settings-help dialog and an optional payment receiver that turns
 * broadcasts into PayResultEvent posts.
 */
package com.allevex.health.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.event.PayResultEvent;
import com.allevex.health.model.event.SessionInvalidEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.ToastManager;
import com.allevex.health.util.ToastUtils;
import com.allevex.health.util.push.PushUtils;
import com.tendcloud.tenddata.TCAgent;
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
	protected Context context = null;
	protected Toolbar toolbar;
	protected TextView toolbarTitle;
	protected View toolbarLine;
	protected ProgressDialog progressDialog;

	private BroadcastReceiver payResultReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Extras are read before setContentView, so getLayoutId and every later hook can depend on
		// them.
		readIntentExtras();
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		// initToolbar needs the inflated layout and calls getPageTitle, which subclasses may base
		// on the extras.
		initToolbar();
		initStatusBar();
		// Injection comes before initViews, so subclasses can use injected objects there.
		injectDependencies(HealthApplication.getInstance().getComponent());
		initViews();
		onAfterInit();
		onAfterViews();
		// Registration comes after all setup, so no event handler runs on a half-built screen.
		EventBus.getDefault().register(this);
		TCAgent.onPageStart(context, getPageTitle());
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so its window does not outlive the
		// activity.
		dismissProgress();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		TCAgent.onPageEnd(context, getPageTitle());
	}

	private void initToolbar() {
		this.toolbar = (Toolbar) findViewById(R.id.toolbar);
		this.toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
		this.toolbarLine = findViewById(R.id.toolbar_line);
		// Assumes any layout with R.id.toolbar also contains R.id.toolbar_title; layouts without a
		// toolbar skip all of this.
		if (this.toolbar != null) {
			setSupportActionBar(this.toolbar);
			this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME);
			this.toolbar.setNavigationIcon(R.drawable.icon_back_gray);
			this.toolbar.setTitleTextColor(0xff39364a);
			this.toolbar.setTitle(getPageTitle());
			this.toolbarTitle.setText(getToolbarTitle());
		}
	}

	//EventBus方法
	public void onEventMainThread(LoginInfoEvent event) {
		// On login the mobile number is saved under login_user_name before the subclass hook runs;
		// any other event calls onLogout.
		if (event.isLogin)  {
			SpUtil.getDefault().putString("login_user_name", event.model.getMobile());
			onUserLogin(event.model);
		}
		else
			onLogout();
	}

	//session失效
	public void onEventMainThread(SessionInvalidEvent event) {
		dismissProgress();
		CookieStore.clearLoginCookie();
		CookieManager.getInstance().removeSessionCookie();
		PushUtils.clearAlias(HealthApplication.getInstance());
		// The cast picks the UserInfoModel overload of setUserInfo for the null argument.
		HealthApplication.getInstance().setUserInfo((UserInfoModel) null);
		LoginActivity.start(this);
	}


	/**
	 * Empty hooks for subclasses; the two event handlers above call the login and logout ones, and
	 * onCreate calls the after-init ones.
	 */
	protected void onUserLogin(UserInfoModel userModel) { }

	protected void onLogout() { }

	protected void onAfterInit() { }

	protected void onAfterViews() { }

	protected abstract int getLayoutId();

	protected abstract void injectDependencies(ComponentProvider provider);

	protected abstract void initViews();


	protected String getPageTitle() {
		return "";
	}

	protected String getToolbarTitle() {
		return "";
	}

	protected void readIntentExtras() { }

	protected void initStatusBar() {
		StatusBarUtil.setColor(this, 0xffffffff, 30);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showLoading() {
		// Any earlier dialog is dismissed first, so at most one progress dialog exists at a time.
		dismissProgress();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading_msg));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// Nulled even when the dialog was not showing, so the next show call always builds a new
		// one.
		progressDialog = null;
	}

	public void showProgress(String message) {
		dismissProgress();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public void showToast(String info){
		// Null or empty text shows nothing.
		if(!TextUtils.isEmpty(info))
			ToastManager.Instance.show(info);
	}

	public void showLongToast(String info) {
		ToastUtils.showStyledToast(this, info, 2);
	}

	public void showShortToast(String info) {
		ToastUtils.showStyledToast(this, info, 1);
	}

	public void showSettingsDialog(String msg) {
		// A null or empty message falls back to the notifyMsg string resource.
		if (msg == null || msg.equals(""))
			msg = getResources().getString(R.string.notifyMsg);

		android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.Dialog_Alert_Self)
				.setTitle("帮助")
				.setMessage(msg)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						// Opens the system details page for this app's own package.
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:"  + getPackageName());
						intent.setData(uri);
						startActivity(intent);
					}
				})
				.setNegativeButton("取消", null).create();
		dialog.show();
	}

	/**
	 * 注册支付广播
	 */
	public void registerPayReceiver(IntentFilter filter) {
		// Each call replaces the stored receiver, so unregisterPayReceiver can only remove the
		// latest one.
		this.payResultReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("com.galrarel.paysdk.pay_use_ali".equals(intent.getAction())) {
					String resultStatus = intent.getStringExtra("com.galrarel.paysdk.pay_result_use_ali");
					String errorMessage = intent.getStringExtra("com.galrarel.paysdk.pay_msg_use_ali");
					BaseActivity.this.dismissProgress();
					// Only the exact status string 9000 counts as success and posts result 1 with
					// an empty message. Anything else, null included, posts 0 with the broadcast's
					// error text.
					if("9000".equals(resultStatus)) {
						EventBus.getDefault().post(new PayResultEvent(1, ""));
						showToast("支付成功");
					}
					else {
						EventBus.getDefault().post(new PayResultEvent(0, errorMessage));
						showToast("支付失败");
					}
				}
			}
		};
		registerReceiver(this.payResultReceiver, filter);
	}

	/**
	 * 取消注册支付广播
	 */
	public void unregisterPayReceiver() {
		if(this.payResultReceiver != null)
			unregisterReceiver(this.payResultReceiver);
	}
}
