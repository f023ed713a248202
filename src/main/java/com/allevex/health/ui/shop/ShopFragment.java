/*
 * Shows a web shop page in a DWebView under a status-bar spacer, with pull-to-refresh. initViews
 * sizes the spacer, loads the page and installs a WebViewClient. That client turns the refresh
 * spinner on when a page starts and off when it finishes or fails, and it opens any link the page
 * tries to follow in BaseHtmlActivity. Pulling down reruns initViews, which reloads the page.
 */
package com.allevex.health.ui.shop;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseFragment;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.util.CommonUtils;
import com.allevex.health.util.ScreenUtils;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.MySwipeRefreshLayout;
import com.allevex.health.widget.jsbridge.DWebView;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.webView)
    DWebView mWebView;
    @BindView(R.id.my_swipe)
    MySwipeRefreshLayout my_swipe;
    @BindView(R.id.view_statue)
    View statueView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void inject(ComponentProvider component) {
        // Uses my_swipe, so it relies on the views being bound before BaseFragment calls inject.
        my_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initViews();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // The spacer is resized to the status bar height only on API 19 and above; below that it
        // keeps its layout size.
        if (Build.VERSION.SDK_INT >= 19) {
            statueView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getActivity())));
        }
        mWebView.loadUrl("https://shop.example/page/app/healthApp/main.htm");
        // Each refresh sets a new client that replaces the previous one, so clients are never
        // stacked.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                CommonUtils.refreshSwipeLayout(my_swipe, false);
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                CommonUtils.refreshSwipeLayout(my_swipe, true);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                CommonUtils.refreshSwipeLayout(my_swipe, false);
            }

            // Returning true keeps this WebView on its current page, while the target URL opens in
            // BaseHtmlActivity with login required.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                WebOptions options = new WebOptions(url);
                options.setNeedsLogin(true);
                BaseHtmlActivity.launch(getActivity(), options);
                return true;
            }
        });
    }

}
