/*
 * Robolectric tests of the web screens that host a DWebView. They cover which hosts get the
 * session cookie, what named bridge methods do when the page invokes them with JSON, how links and
 * closing are handled, and how NewsHtmlActivity and ShareDialogFragment share. Each screen is
 * opened through open(), which passes WebOptions in the HTML_CONFIG extra. Effects are read from
 * started intents, toasts, the options menu and evaluated script.
 */
package com.allevex.health.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.webkit.CookieManager;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.ui.NewsHtmlActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.me.order.MineOrderActivity;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.jsbridge.DWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends BackendTestCase {

    /**
     * The options ask for a title and a login. setup() runs create, start and resume, and
     * visible() also shows the window.
     */
    private static <T extends BaseHtmlActivity> T open(Class<T> screen, String url) {
        WebOptions options = new WebOptions(url);
        options.setTitle("健康页面");
        options.setNeedsLogin(true);
        Intent intent = new Intent(HealthApplication.getInstance(), screen).putExtra("HTML_CONFIG", options);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void pageGetsTheSessionCookieOnlyOnTheBackendsHost() {
        login("13800000101");
        String page = backend.baseUrl() + "pages/news-1.html";
        BaseHtmlActivity activity = open(BaseHtmlActivity.class, page);
        assertEquals(page, shadowOf((DWebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The backend page receives the JSESSIONID from the SMS login.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("JSESSIONID"));
        open(BaseHtmlActivity.class, "https://other.example/page.html");
        // A page on another host gets no cookie at all, so getCookie gives null rather than a
        // string that lacks the session.
        assertNull(CookieManager.getInstance().getCookie("https://other.example/page.html"));
    }

    @Test
    public void bridgeMethodsDoTheirWorkWhenThePageCallsThem() {
        BaseHtmlActivity activity = open(BaseHtmlActivity.class, backend.baseUrl() + "pages/ad-1.html");
        DWebView web = activity.findViewById(R.id.webView);

        // Each invoke calls a bridge method by name with a JSON string, as the page would.
        // loginActivity starts LoginActivity flagged INTENT_ISFIRST.
        web.invoke("loginActivity", "{\"callback\":\"onLogin\"}");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("INTENT_ISFIRST", false));

        web.invoke("openHomePage", "{}");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default makes a missing POSITION extra fail here.
        assertEquals(0, home.getIntExtra("POSITION", -1));

        // submitFromWeb answers synchronously with a fixed string.
        assertEquals("{This is native method!!}", web.invoke("submitFromWeb", "{}"));

        web.invoke("playAudio", "{}");
        // playAudio replies through script run on the main looper, so the looper is idled before
        // the check.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("commBase.initAudio"));

        web.invoke("shareToSNSByHtml", "{\"title\":\"好文\",\"shareContent\":\"一起看\",\"targetUrl\":\"https://app.example/a\"}");
        dialog(activity, ShareDialogFragment.class);

        // a share offered natively puts the share button in the menu
        Menu menu = shadowOf(activity).getOptionsMenu();
        activity.onPrepareOptionsMenu(menu);
        assertEquals(1, menu.size());
        web.invoke("ShareToSNSByNative", "{\"title\":\"好文\",\"shareContent\":\"一起看\",\"targetUrl\":\"https://app.example/a\"}");
        // ShareToSNSByNative takes effect on the main looper, so the looper is idled before the
        // menu is prepared again.
        ShadowLooper.idleMainLooper();
        activity.onPrepareOptionsMenu(menu);
        assertEquals(2, menu.size());

        web.invoke("startGeneOrderListActivity", "{}");
        assertEquals(MineOrderActivity.class.getName(), nextStarted(activity));
        // startGeneOrderListActivity both opens the order list and finishes the web page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkWithoutAPathIsLeftToThePage() {
        BaseHtmlActivity activity = open(BaseHtmlActivity.class, backend.baseUrl() + "pages/ad-1.html");
        DWebView web = activity.findViewById(R.id.webView);
        // A false result means the WebView loads the link itself, and the screen stays open.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closingFromThePageClearsTheSession() {
        login("13800000102");
        BaseHtmlActivity activity = open(BaseHtmlActivity.class, backend.baseUrl() + "pages/ad-1.html");
        ((DWebView) activity.findViewById(R.id.webView)).invoke("closeCurrentPageAndClearCookie", "{}");
        assertTrue(activity.isFinishing());
        // Closing also drops the stored login cookie and the app's logged-in state.
        assertNull(CookieStore.getLoginCookie());
        assertFalse(HealthApplication.getInstance().isLoggedIn());
    }

    @Test
    public void newsPageSharesItsNewsAndSharingNeedsWechatOrQq() {
        WebOptions options = new WebOptions(backend.baseUrl() + "pages/news-2.html");
        options.setTitle("冬季饮食三原则");
        BaseHtmlActivity list = open(BaseHtmlActivity.class, backend.baseUrl() + "pages/ad-1.html");
        // start() only queues an intent on the list screen; the test builds the news screen from
        // that intent.
        NewsHtmlActivity.start(list, options);
        Intent intent = shadowOf(list).getNextStartedActivity();
        NewsHtmlActivity news = Robolectric.buildActivity(NewsHtmlActivity.class, intent).setup().visible().get();
        // Menu item id 1 opens the share dialog. Its WeChat friend button then reports WeChat as
        // not installed.
        news.onOptionsItemSelected(new RoboMenuItem(1));
        ShareDialogFragment share = dialog(news, ShareDialogFragment.class);
        click(share.getView(), R.id.ll_friend);
        assertEquals(news.getString(R.string.toast_not_installed_weChat_error), ShadowToast.getTextOfLatestToast());

        // logged out, the default share link is still built, and QQ reports that it can't share
        ShareDialogFragment.newInstance("我的健康", null, "今天走了一万步", 3).show(news.getSupportFragmentManager(), null);
        ShareDialogFragment own = null;
        // Committing the pending show lets the new dialog be found among the fragments. It is told
        // apart from the earlier share dialog by identity.
        news.getSupportFragmentManager().executePendingTransactions();
        for (android.support.v4.app.Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment && f != share) own = (ShareDialogFragment) f;
        }
        click(own.getView(), R.id.ll_qq);
        assertEquals("分享出错", ShadowToast.getTextOfLatestToast());
    }
}
