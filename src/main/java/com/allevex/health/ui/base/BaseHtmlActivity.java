/*
 * Hosts a web page in a bridged WebView. The WebOptions read from the intent give the URL, title
 * and flags. The session cookie for the API host is copied into the WebView before loading, and a
 * JavaScript bridge object supplies share data. The menu always has a close item and adds share
 * only while the bridge holds share info; navigation clears that info and rebuilds the menu.
 * Payment results from EventBus go back to the page through callHandler, and SSL errors cancel the
 * load.
 */
package com.allevex.health.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.di.ApiServiceModule;
import com.allevex.health.model.ShareSNSBean;
import com.allevex.health.model.event.PayResultEvent;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.web.JsBridgeApi;
import com.allevex.health.util.web.LoginRedirectHandler;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.jsbridge.DWebView;

import java.util.Set;

public class BaseHtmlActivity extends BaseActivity {
	@BindView(R.id.webView) DWebView mWebView;
	@BindView(R.id.pb_progress) ProgressBar progressBar;

	private ShareDialogFragment shareDialog;
	private WebOptions htmlConfig;
	private JsBridgeApi jsBridge;
	public final String jsBridgeName = "HEALTH_JS_BRIDGE";

	/**
	 * Both launchers put the options under HTML_CONFIG, the key that readIntentExtras reads back.
	 */
	public static void launchForResult(Activity from, WebOptions config, int reqCode) {
		Intent intent = new Intent(from, BaseHtmlActivity.class);
		intent.putExtra("HTML_CONFIG", config);
		from.startActivityForResult(intent, reqCode);
	}

	public static void launch(Context from, WebOptions config) {
		Intent intent = new Intent(from, BaseHtmlActivity.class);
		intent.putExtra("HTML_CONFIG", config);
		from.startActivity(intent);
	}

	private void loadUrlWithCookies(String url) {
		// The session cookie is copied only when the options enable it; the URL loads either way.
		if (htmlConfig.isEnabled())
			syncCookies(url);
		mWebView.loadUrl(url);
	}

	private void setTitleText(String title) {
		if(toolbar != null) {
			toolbar.setTitle(title);
		}
	}
	
	@Override protected int getLayoutId() {
		return R.layout.activity_base_html;
	}

	@Override protected void injectDependencies(ComponentProvider provider) { }

	@Override protected void initViews() {
		// BaseActivity.onCreate calls readIntentExtras before initViews, so htmlConfig is already
		// set here.
		jsBridge = new JsBridgeApi(this, mWebView);
		// The same bridge is registered both as a plain JavaScript interface under
		// HEALTH_JS_BRIDGE and through the DWebView's own handler API.
		mWebView.addJavascriptInterface(jsBridge, "HEALTH_JS_BRIDGE");
		mWebView.setJavascriptInterface(jsBridge);
		mWebView.setWebChromeClient(chromeClient);
		mWebView.setWebViewClient(webViewClient);
		mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		loadUrlWithCookies(htmlConfig.getUrl());
	}

	@Override protected void readIntentExtras() {
		super.readIntentExtras();
		htmlConfig = (WebOptions) getIntent().getSerializableExtra("HTML_CONFIG");
	}
	private WebChromeClient chromeClient = new WebChromeClient(){
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides; below that it is shown again and updated, so for example 40
			// shows it at 40.
			if (newProgress == 100)
				progressBar.setVisibility(View.INVISIBLE);
			else {
				if (View.INVISIBLE == progressBar.getVisibility())
					progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The page title replaces the toolbar title only when the options mark the page as
			// needing login.
			if(htmlConfig.isNeedsLogin())
				setTitleText(title);
		}
	};

	private WebViewClient webViewClient = new WebViewClient(){
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Each navigation drops the previous page's share info, so the share item disappears
			// until the new page supplies it through showNativeShare.
			jsBridge.shareInfo = null;
			refreshShareMenu();

			// Returning true stops the WebView from loading URLs the login handler has taken; all
			// others load normally.
			if (LoginRedirectHandler.handleLoginRedirect(BaseHtmlActivity.this, url))
				return true;

			return false;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error stops the load.
			handler.cancel();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			// Form posts are resent without asking the user.
			resend.sendToTarget();
		}

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			onPageLoaded();
		}
	};

	public void syncCookies(String url) {
		Uri uri = Uri.parse(url);
		String host = uri.getHost();

		// Cookies go only to URLs whose host matches the API base URL's host, ignoring case; a
		// page on any other host gets none.
		if (TextUtils.isEmpty(host) || !host.equalsIgnoreCase(Uri.parse(ApiServiceModule.baseUrl()).getHost()))
			return;

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		String sessionCookie = null;
		Set<String> cookies = CookieStore.getLoginCookie();
		if (cookies != null && cookies.size() > 0) {
			for (String cookie : cookies) {
				// The first stored cookie that starts with JSESSIONID after trimming is used, and
				// the rest are ignored.
				if (cookie.trim().startsWith("JSESSIONID")) {
					sessionCookie = cookie.trim();
					break;
				}
			}
		}

		if (!TextUtils.isEmpty(sessionCookie))
			cookieManager.setCookie(url, sessionCookie);

		CookieSyncManager.getInstance().sync();
	}

	@Override
	protected String getPageTitle() {
		// BaseActivity calls this in onCreate and onDestroy; the null check covers a missing
		// config.
		return htmlConfig != null? htmlConfig.getTitle(): "";
	}

	public void refreshShareMenu() {
		invalidateOptionsMenu();
	}

	/** 网页提供了分享信息，显示分享菜单 */
	public void showNativeShare() {
		// Posted to the UI thread because JavaScript interface calls arrive on a background
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshShareMenu();
			}
		});
	}

	protected void onPageLoaded() { }

	/** Share dialog callback */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// shareDialog is set only after the share item has been tapped, so results that arrive
		// before then are not passed on.
		if (shareDialog != null)
			shareDialog.handleActivityResult(requestCode, resultCode, data);
	}

	/** back listener */
	@Override public void onBackPressed() {
		if (mWebView.canGoBack())
			mWebView.goBack();
		else {
			mWebView.loadUrl("about:blank");
			super.onBackPressed();
		}
		jsBridge.shareInfo = null;
		refreshShareMenu();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		this.unregisterPayReceiver();
	}

	public void onEventMainThread(PayResultEvent event) {
		// The page's commBase.payForAndroidResult handler receives the result code (1 or 0) and
		// the error text.
		mWebView.callHandler("commBase.payForAndroidResult", new Object[]{event.result, event.errMessage});
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				finish();
				break;
			case 1:
				// This item exists only while getShareInfo returned non-null when the menu was
				// last prepared.
				ShareSNSBean shareInfo = jsBridge.getShareInfo();
				shareDialog = ShareDialogFragment.newInstanceWithTarget(shareInfo.title, shareInfo.imageUrl, shareInfo.shareContent, shareInfo.targetUrl);
				shareDialog.show(getSupportFragmentManager(), null);
				break;
			// The up arrow acts like back: it walks the web history first, then leaves the screen.
			case android.R.id.home:
				if (mWebView.canGoBack())
					mWebView.goBack();
				else {
					mWebView.loadUrl("about:blank");
					super.onBackPressed();
				}
				jsBridge.shareInfo = null;
				refreshShareMenu();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		menu.add(0, 0, 0, "").setIcon(R.drawable.login_close).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		if (jsBridge.getShareInfo() != null)
			menu.add(0, 1, 1, "").setIcon(R.drawable.icon_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
}
