/*
 * Methods exposed to the page's JavaScript through DWebView, each taking a JSONObject. They turn
 * page requests into native actions: opening screens, clearing login cookies, sharing, paying and
 * calling back into the page. Two calls keep state: the login callback name goes into callbacks,
 * and the native share payload goes into shareInfo, which getShareInfo returns.
 */
package com.allevex.health.util.web;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.allevex.health.model.OrderInfoEntity;
import com.allevex.health.model.ShareSNSBean;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.me.order.MineOrderActivity;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.pay.PayManager;
import com.allevex.health.widget.jsbridge.DWebView;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeApi {

	private final String interfaceName = "JsApi";
	public ShareSNSBean shareInfo;
	private Map<String, String> callbacks = new HashMap<String, String>();

	private BaseActivity activity;
	private DWebView webView;
	
	public JsBridgeApi(BaseActivity activity, DWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}


	/**
	 * app跳转登录页面
	 * @param data
	 * @throws JSONException
	 */
	@JavascriptInterface
	public void loginActivity(JSONObject data) throws JSONException {
		// getString throws JSONException when the key is missing, so such a request fails before
		// login opens. An empty value is accepted but not stored.
		String callback = data.getString("callback");
		if (!TextUtils.isEmpty(callback)) {
			callbacks.put("login_callback", callback);
		}

		LoginActivity.startFirst(activity, true);

	}

	/**
	 *清除Cookie并关闭当前活动
	 * @param data
	 * @throws JSONException
	 */
	@JavascriptInterface
	public void closeCurrentPageAndClearCookie(JSONObject data) throws JSONException {
		CookieStore.clearLoginCookie();
		// removeSessionCookie drops only cookies without an expiry; persistent WebView cookies
		// remain.
		CookieManager.getInstance().removeSessionCookie();
		activity.finish();
	}


	@JavascriptInterface
	public void shareToSNSByHtml(JSONObject data) throws JSONException  {
		// Gson maps the JSON keys onto ShareSNSBean by field name, so the page must send title,
		// imageUrl, shareContent and targetUrl.
		ShareSNSBean snsBean = new GsonBuilder().create().fromJson(data.toString(),
				ShareSNSBean.class);
		ShareDialogFragment.newInstanceWithTarget(snsBean.title,
				snsBean.imageUrl,
				snsBean.shareContent,
				snsBean.targetUrl).show(activity.getSupportFragmentManager(),null);
	}
	


	@JavascriptInterface
	public void openHomePage(JSONObject data) throws JSONException  {
		MainActivity.startAtTab(activity,0);
	}

	@JavascriptInterface
	public void startGeneOrderListActivity(JSONObject data) throws JSONException  {
		MineOrderActivity.start(activity);
		activity.finish();
	}

	@JavascriptInterface
	public void ShareToSNSByNative(JSONObject data) throws JSONException  {
		shareInfo = new GsonBuilder().create().fromJson(data.toString(),
				ShareSNSBean.class);
		// The cast throws ClassCastException unless the bridge was built with a BaseHtmlActivity.
		// shareInfo is assigned first, so it already holds the new payload when showNativeShare
		// runs.
		BaseHtmlActivity activity=(BaseHtmlActivity)this.activity;
		activity.showNativeShare();
	}

	public ShareSNSBean getShareInfo() {
		return shareInfo;
	}

	@JavascriptInterface
	public String submitFromWeb(JSONObject data) throws JSONException {
		return "{This is native method!!}";
	}

	@JavascriptInterface
	public void playAudio(JSONObject data){
		// Calls the page's commBase.initAudio handler with no arguments; data is not read.
		webView.callHandler("commBase.initAudio",null);
		Log.e("====>","执行-----");
	}

	@JavascriptInterface
	public void openPaySdk(JSONObject data) throws JSONException {
		// The current activity replaces whatever activity PayManager held before.
		OrderInfoEntity model = new GsonBuilder().create().fromJson(data.toString(), OrderInfoEntity.class);
		PayManager.getInstance(activity).startPay(model);

	}

}
