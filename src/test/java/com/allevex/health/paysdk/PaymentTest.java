/*
 * Robolectric tests of payment started from a web page. The page's bridge method openPaySdk is
 * given an order JSON, and the started PaySdkActivity is built from that intent. A pay method is
 * then chosen, and the outcome is checked both as a toast and as script calling
 * commBase.payForAndroidResult in the paying page's DWebView. WeChat answers are fed in through
 * WXPayEntryActivity using intents from WechatAnswers. The WxPayEvent posts they cause are
 * collected while the test is registered on EventBus.
 */
package com.allevex.health.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.WechatAnswers;
import com.allevex.health.model.event.WxPayEvent;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.util.web.WebOptions;
import com.allevex.health.widget.jsbridge.DWebView;
import com.allevex.health.wxapi.WXPayEntryActivity;
import com.galrarel.paysdk.PaySdkActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendTestCase {
    /**
     * The orderNo here is what the cashier must show in its order number view.
     */
    private static final String ORDER = "{\"bizType\":1,\"tradeType\":1,\"amount\":\"499.00\",\"merchantCode\":\"M1\","
            + "\"outTradeNo\":\"T100\",\"orderNo\":\"O100\",\"tradeDesc\":\"基因检测套餐\",\"tradeTime\":\"20261218120000\","
            + "\"notifyUrl\":\"https://app.example/notify\",\"signCode\":\"s1\"}";
    private final List<WxPayEvent> wxPayEvents = new ArrayList<>();

    /**
     * This EventBus finds subscriber methods by the public onEvent name, and events arrive only
     * between register and unregister in the WeChat test.
     */
    public void onEvent(WxPayEvent event) {
        wxPayEvents.add(event);
    }

    private static BaseHtmlActivity page() {
        Intent intent = new Intent(HealthApplication.getInstance(), BaseHtmlActivity.class)
                .putExtra("HTML_CONFIG", new WebOptions(backend.baseUrl() + "pages/order.html"));
        return Robolectric.buildActivity(BaseHtmlActivity.class, intent).setup().get();
    }

    /**
     * The cashier opens asynchronously, so this waits for a queued start. It then builds the
     * activity from that same intent, so the order extras carry over.
     */
    private static PaySdkActivity cashier(BaseHtmlActivity page) {
        ((DWebView) page.findViewById(R.id.webView)).invoke("openPaySdk", ORDER);
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySdkActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaySdkActivity.class, intent).setup().get();
    }

    /**
     * Resolves a view id by name in the app package; getIdentifier returns 0 when the name is
     * unknown.
     */
    private static int id(String name) {
        return HealthApplication.getInstance().getResources().getIdentifier(name, "id", HealthApplication.getInstance().getPackageName());
    }

    @Test
    public void alipayPaymentFromAPageEndsUnpaidAndThePageIsTold() {
        // The extra page opened first gives the check its meaning: the result must reach
        // payingPage, the page that opened the cashier.
        page();
        BaseHtmlActivity payingPage = page();
        PaySdkActivity cashier = cashier(payingPage);
        assertEquals("O100", ((android.widget.TextView) cashier.findViewById(id("order_no"))).getText().toString());
        click(cashier, id("pay_by_ali"));
        click(cashier, id("start_pay"));
        DWebView web = payingPage.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().contains("commBase.payForAndroidResult"));
        // A result array starting with 0 is the unpaid outcome.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("[0,"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void wechatPaymentNeedsWechatAndItsFailedOrCancelledAnswerReachesThePage() {
        BaseHtmlActivity payingPage = page();
        PaySdkActivity cashier = cashier(payingPage);
        click(cashier, id("pay_by_weichat"));
        click(cashier, id("start_pay"));
        waitUntil(() -> "支付失败，请求安装最新版微信!".equals(ShadowToast.getTextOfLatestToast()));

        EventBus.getDefault().register(this);
        DWebView web = payingPage.findViewById(R.id.webView);
        // -1 and -2 are BaseResp.ErrCode.ERR_COMM and ERR_USER_CANCEL, the failed and the
        // cancelled answers.
        int[] answers = {-1, -2};
        for (int errCode : answers) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            // A distinct errStr per round lets the wait tell this round's script from the previous
            // one.
            resp.errStr = "微信答复" + errCode;
            // Only create() is run, so the answer must be handled while the entry activity is
            // created.
            Robolectric.buildActivity(WXPayEntryActivity.class,
                    WechatAnswers.answer(HealthApplication.getInstance(), WXPayEntryActivity.class, resp)).create();
            waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                    && shadowOf(web).getLastEvaluatedJavascript().contains("微信答复" + errCode));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("commBase.payForAndroidResult"));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("[0,"));
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        }
        EventBus.getDefault().unregister(this);
        assertTrue(cashier.isFinishing());
        // One event arrives per answer, and the cancelled one is not a success.
        assertEquals(2, wxPayEvents.size());
        assertEquals(false, wxPayEvents.get(1).isSuccess);
    }
}
