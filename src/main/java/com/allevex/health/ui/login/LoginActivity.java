/*
 * Runs the login screen. It offers SMS-code login, a web page opened for a result, and WeChat
 * login with an extra bind-by-phone flow. Every network call goes through LoginPresenter, and
 * results come back through the LoginView callbacks. A ViewFlipper holds the steps, and step
 * records how far the user has advanced so the back key can either walk back or leave. WeChat
 * authorization arrives as a WechatEvent and starts loginWithWechat; an unbound account returns
 * via onWechatInfo, the phone step requests a bind code, onCodeSent advances again, and the bind
 * button calls bindWechat.
 */
package com.allevex.health.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.event.ExitEvent;
import com.allevex.health.model.event.WechatEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.model.login.WechatBean;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.glide.ImageLoader;
import com.allevex.health.util.push.PushUtils;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.verify.KurtEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.statusbar.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.LoginView, KurtEditText.VerifyInputListener {
	
	public static void start(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
	
	/**
	 * Passing true makes a successful login also open MainActivity before this screen finishes;
	 * readIntentExtras reads the flag back under the same key, defaulting to false.
	 */
	public static void startFirst(Context context, boolean isFirst) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("INTENT_ISFIRST", isFirst);
		context.startActivity(intent);
	}
	
	@BindView(R.id.view_flipper) ViewFlipper flipper;
	@BindView(R.id.et_mobile) TextInputEditText mobileEdit;
	@BindView(R.id.et_verify_code) TextInputEditText verifyCodeEdit;
	@BindView(R.id.tv_send_verify_code) TextView sendVerifyCodeText;
	@BindView(R.id.iv_mobile_right) ImageView mobileRightImage;
	@BindView(R.id.tv_link) TextView linkText;
	@BindView(R.id.iv_avater) ImageView avatarImage;
	@BindView(R.id.tv_nickname) TextView nickNameText;
	@BindView(R.id.et_bind_mobile) TextInputEditText bindMobileEdit;
	@BindView(R.id.tv_bind_msg) TextView bindMsgText;
	@BindView(R.id.et_bind_verify_code) KurtEditText bindVerifyCodeText;
	@BindView(R.id.btn_second) TextView secondText;
	@BindViews({ R.id.iv_anim1, R.id.iv_anim2, R.id.iv_anim3, R.id.iv_anim4 }) List<ImageView> animImageList;
	
	/**
	 * Entry i animates element i of animImageList, so this array needs at least as many entries as
	 * that list has views, or startAnimations runs past its end.
	 */
	private int[] animResIds = { R.anim.anim_circle_1, R.anim.anim_circle_2, R.anim.anim_circle_3, R.anim.anim_circle_4 };
	private IWXAPI wxApi;
	private boolean isFirst = false;
	/**
	 * One-based position in the flipper, starting at the first child; showNextStep raises it and
	 * showPreviousStep lowers it, and onKeyDown treats 1 as the screen to leave.
	 */
	private int step = 1;
	private String phone;
	/**
	 * Shared by two paths: the login button writes it from its field, and the bind code widget
	 * writes it through onVerifyInput. It holds whichever was set last, and the bind button sends
	 * that value.
	 */
	private String verifyCode;
	/**
	 * Set only by onWechatInfo and passed to bindWechat, which reads its ids, nickname and avatar,
	 * so binding needs this set first.
	 */
	private WechatBean wechatInfo;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}
	
	@Override
	protected void injectDependencies(ComponentProvider provider) {
		UiComponent.builder().setAppComponent(provider).build().inject(this);
	}
	
	@Override
	public void showError(String error) {
		dismissProgress();
		super.showToast(error);
	}
	
	@Override
	public void onCodeSent(boolean isBind) {
		dismissProgress();
		if (isBind) {
			showNextStep();
			bindMsgText.setText(String.format(getString(R.string.send_verify_code_describe), phone));
			presenter.startCountdown(secondText, getString(R.string.second_waiting1));
		}
	}
	
	@Override
	public void onLoginSuccess(Set<String> roles, UserInfoModel model) {
		// 设置标签和别名
		PushUtils.setAlias(this, roles, model.getUserId());
		presenter.uploadRegistrationId(SpUtil.getInstance().getString("SP_JG_REGISTRATION_ID"));
		dismissProgress();
		if (isFirst) {
			MainActivity.startFromLogin(this, true);
		}
		finish();
	}
	
	@Override
	public void onWechatInfo(WechatBean wechatInfo) {
		dismissProgress();
		this.wechatInfo = wechatInfo;
		showNextStep();
		ImageLoader.getInstance().displayCircleImage(this, avatarImage, wechatInfo.getHeadimgurl());
		nickNameText.setText(wechatInfo.getNickname());
	}
	
	@OnTextChanged(value = R.id.et_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void afterMobileInput(Editable s) {
		// Same rule as the presenter's phone check: "13800138000" starts with 1 and has 11
		// characters, so the mark shows; "1380013800" has 10 characters, so it hides.
		if (s.toString().startsWith("1") && s.length() == 11) {
			mobileRightImage.setVisibility(View.VISIBLE);
		} else {
			mobileRightImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		isFirst = getIntent().getBooleanExtra("INTENT_ISFIRST", false);
	}
	
	@Override
	protected void initStatusBar() {
		StatusBarUtil.setTranslucentForView(this, 0, null);
	}
	
	@Override
	protected void initViews() {
		initWechat();
		startAnimations();
		bindVerifyCodeText.setKurtListener(this);
		presenter.attachView(this);
	}
	
	@Override
	public void onVerifyInput(String input) {
		this.verifyCode = input;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 matches the web page launched from onViewClicked; only an OK result is
		// treated as a login, and it follows the same upload-then-finish path as onLoginSuccess.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			presenter.uploadRegistrationId(SpUtil.getInstance().getString("SP_JG_REGISTRATION_ID"));
			if (isFirst) {
				MainActivity.start(this);
			}
			finish();
		}
	}
	
	/**
	 * By EventBus method naming this runs on the main thread. A success shows progress and
	 * exchanges the code through the presenter, and is skipped if no presenter is set; a failure
	 * only shows the event's message.
	 */
	public void onEventMainThread(WechatEvent event) {
		if (event.success) {
			String code = event.code;
			if (presenter != null) {
				showLoading();
				presenter.loginWithWechat(code);
			}
		} else {
			super.showToast(event.msg);
		}
	}
	
	private void startSendCountdown(String phone, TextView textview, String text) {
		// Checks only that the phone is non-empty with 11 characters, before the server replies,
		// so the label can start counting while the presenter's own validation rejects the number.
		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			presenter.startCountdown(textview, text);
		}
	}
	
	private void showNextStep() {
		flipper.setInAnimation(this, R.anim.push_left_in);
		flipper.setOutAnimation(this, R.anim.push_right_out);
		flipper.showNext();
		// Callers advance this counter together with the flipper so the back key and the visible
		// child stay in step.
		step++;
	}
	
	private void showPreviousStep() {
		flipper.setInAnimation(this, R.anim.push_right_in);
		flipper.setOutAnimation(this, R.anim.push_left_out);
		flipper.showPrevious();
		step--;
	}
	
	private void initWechat() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * 开启转圈动画
	 */
	private void startAnimations() {
		for (int index = 0; index < animImageList.size(); index++) {
			animImageList.get(index).setAnimation(AnimationUtils.loadAnimation(this, animResIds[index]));
		}
	}
	
	@Override
	public void showLoading() {
		super.showLoading();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back at step 1 posts ExitEvent, finishes and returns true; back at a later step shows
		// the previous child and returns false; any other key goes to the superclass.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (step == 1) {
				EventBus.getDefault().post(new ExitEvent());
				finish();
			} else {
				flag = false;
				showPreviousStep();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@OnClick({ R.id.tv_send_verify_code, R.id.iv_qbao, R.id.iv_wechat, R.id.btn_login, R.id.btn_next, R.id.btn_second, R.id.btn_bind, R.id.tv_link })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_send_verify_code:
				// Sends a plain, non-bind code and starts the countdown on the same label straight
				// away, without waiting for the send to succeed.
				phone = mobileEdit.getText().toString().trim();
				presenter.sendVerifyCode(phone, false);
				startSendCountdown(phone, sendVerifyCodeText, getString(R.string.second_waiting));
				break;
			case R.id.iv_qbao:
				WebOptions options = new WebOptions("https://open.qbao.com/qbao/authorize?client_id=YOUR_QBAO_CLIENT_ID&redirect_uri=https://app.example/login/qbLogin.html&response_type=code&scope=read");
				options.setNeedsLogin(true);
				options.setTitle("钱宝登录");
				// Request code 100 ties this launch to onActivityResult.
				BaseHtmlActivity.launchForResult(this, options, 100);
				break;
			case R.id.iv_wechat:
				// Without WeChat installed this only shows a toast; otherwise the authorization
				// request goes to the WeChat app and its answer comes back as a WechatEvent.
				if (!wxApi.isWXAppInstalled()) {
					ToastUtil.show(getString(R.string.toast_not_installed_weChat_error));
					break;
				}
				SendAuth.Req authRequest = new SendAuth.Req();
				authRequest.scope = "snsapi_userinfo";
				authRequest.state = "none";
				wxApi.sendReq(authRequest);
				break;
			case R.id.btn_login:
				phone = mobileEdit.getText().toString().trim();
				// Phone and code are read fresh from the first step's fields; the presenter
				// validates both before calling the server.
				verifyCode = verifyCodeEdit.getText().toString().trim();
				presenter.loginWithSms(phone, verifyCode);
				break;
			case R.id.btn_next:
				phone = bindMobileEdit.getText().toString().trim();
				// isBind true makes the presenter check the mobile before sending, and its success
				// reaches onCodeSent(true), which advances the flipper.
				presenter.sendVerifyCode(phone, true);
				break;
			case R.id.btn_second:
				// Resends to the phone saved by the previous case as a plain request, so
				// onCodeSent only closes progress while the countdown restarts on secondText.
				presenter.sendVerifyCode(phone, false);
				startSendCountdown(phone, secondText, getString(R.string.second_waiting1));
				break;
			case R.id.btn_bind:
				// Combines the bind-step phone, the code from the bind widget and the profile
				// stored by onWechatInfo.
				presenter.bindWechat(phone, verifyCode, wechatInfo);
				break;
			case R.id.tv_link:
				WebOptions noteOptions = new WebOptions("http://s1.analysys.cn/snippets/html/opt-out-note.html");
				noteOptions.setNeedsLogin(false);
				BaseHtmlActivity.launch(this, noteOptions);
				break;
		}
	}
	
}
