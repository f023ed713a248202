/*
 * Covers the login screen end to end: SMS login with input checks and a resend countdown, a wrong
 * code, WeChat login for a new and then a known account, web login through a redirect page, and
 * logout when the session is reported invalid. open registers the test on the EventBus to collect
 * LoginInfoEvents and builds LoginActivity marked as first; tearDown unregisters and resets RxJava
 * hooks after each test. The countdown test swaps the computation scheduler for a TestScheduler
 * before the screen is built, so the sixty seconds can be advanced by hand.
 */
package com.allevex.health.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.WechatAnswers;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.event.SessionInvalidEvent;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.SpUtil;
import com.allevex.health.util.web.LoginRedirectHandler;
import com.allevex.health.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestCase {
    /**
     * Collects events only between open and tearDown.
     */
    private final List<LoginInfoEvent> loginEvents = new ArrayList<>();

    /**
     * EventBus delivers each LoginInfoEvent here, matched by method name and parameter type.
     */
    public void onEvent(LoginInfoEvent event) {
        loginEvents.add(event);
    }

    @After
    public void tearDown() {
        // Runs after each test so neither the subscription nor the scheduler hook carries into the
        // next test.
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    private LoginActivity open() {
        // Registered before the activity is built, so an event posted during setup is not missed;
        // this is why the method is not static.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(HealthApplication.getInstance(), LoginActivity.class).putExtra("INTENT_ISFIRST", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        // Waits instead of asserting, because the toast can come from an asynchronous server
        // reply.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsLoginSignsInAndGoesOnToTheMainScreen() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        LoginActivity login = open();
        // With the field empty the click is refused with a toast at once; a seven-digit number is
        // refused with a different toast.
        click(login, R.id.tv_send_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "2380000");
        click(login, R.id.tv_send_verify_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_mobile, "13800000021");
        TextView send = login.findViewById(R.id.tv_send_verify_code);
        click(login, R.id.tv_send_verify_code);
        // triggerActions runs the countdown's first tick on the test clock and idleMainLooper lets
        // the UI apply it, so the button is disabled and starts at 60.
        clock.triggerActions();
        ShadowLooper.idleMainLooper();
        assertFalse(send.isEnabled());
        assertEquals("60" + login.getString(R.string.second_waiting), send.getText().toString());
        // The backend records the SMS code it sends; the test reads it back and types it in.
        waitUntil(() -> backend.lastSmsCode("13800000021") != null);

        type(login, R.id.et_verify_code, backend.lastSmsCode("13800000021"));
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertTrue(HealthApplication.getInstance().isLoggedIn());
        assertEquals("13800000021", HealthApplication.getInstance().getUserMobile());
        assertTrue(HealthApplication.getInstance().getUserId() > 0);
        assertEquals(1, loginEvents.size());
        // A successful login finishes the screen, sets the user's mobile and a positive id, posts
        // one event and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After the looper idles, the alias stored in the preferences file read here equals the
        // user id as a string.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(HealthApplication.getInstance().getUserId()),
                HealthApplication.getInstance().getSharedPreferences("jpush_stand_in", 0).getString("alias", null));

        // the countdown ends after its last second and the button works again
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        // The looper must idle after advancing 60 seconds so the last tick reaches the button,
        // which is then enabled and shows the send-again text.
        ShadowLooper.idleMainLooper();
        assertTrue(send.isEnabled());
        assertEquals(login.getString(R.string.send_again), send.getText().toString());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = open();
        type(login, R.id.et_mobile, "13800000022");
        click(login, R.id.tv_send_verify_code);
        waitUntil(() -> backend.lastSmsCode("13800000022") != null);
        // Whichever of the two fixed codes differs from the one sent is typed, so the code is
        // always wrong.
        type(login, R.id.et_verify_code, backend.lastSmsCode("13800000022").equals("123456") ? "654321" : "123456");
        click(login, R.id.btn_login);
        // The toast carries the server's message; the screen stays open and no login is stored.
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(HealthApplication.getInstance().isLoggedIn());
    }

    @Test
    public void wechatNeedsTheWechatApp() {
        LoginActivity login = open();
        // No WeChat app is installed under Robolectric, so the click only shows the not-installed
        // toast.
        click(login, R.id.iv_wechat);
        assertEquals(login.getString(R.string.toast_not_installed_weChat_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a successful SendAuth response with the given code and delivers it through
     * WXEntryActivity; creating that activity is enough for it to pass the response on and finish.
     */
    private static void answerFromWechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class,
                WechatAnswers.answer(HealthApplication.getInstance(), WXEntryActivity.class, resp)).create();
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void newWechatUserBindsAPhoneNumberAndIsKnownNextTime() {
        LoginActivity login = open();
        answerFromWechat("auth-code-1");
        ViewFlipper flipper = login.findViewById(R.id.view_flipper);
        // An unknown WeChat account moves the flipper to page 1, the bind page, which shows the
        // account's nickname.
        waitUntil(() -> flipper.getDisplayedChild() == 1);
        assertEquals("微信用户", ((TextView) login.findViewById(R.id.tv_nickname)).getText().toString());

        type(login, R.id.et_bind_mobile, "13800000023");
        // Next sends an SMS code and moves to page 2; binding with that code logs in under the
        // bound number.
        click(login, R.id.btn_next);
        waitUntil(() -> flipper.getDisplayedChild() == 2);
        type(login, R.id.et_bind_verify_code, backend.lastSmsCode("13800000023"));
        click(login, R.id.btn_bind);
        waitUntil(login::isFinishing);
        assertTrue(HealthApplication.getInstance().isLoggedIn());
        assertEquals("13800000023", HealthApplication.getInstance().getUserMobile());

        // the same WeChat account signs straight in, and its number can't be bound again
        CookieStore.clearLoginCookie();
        // The login cookie was cleared, so the app is logged out; this screen is built without the
        // first-time extra, and the same auth code now signs in directly, leaving the flipper on
        // page 0.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        answerFromWechat("auth-code-1");
        waitUntil(again::isFinishing);
        assertTrue(HealthApplication.getInstance().isLoggedIn());
        assertEquals(0, ((ViewFlipper) again.findViewById(R.id.view_flipper)).getDisplayedChild());
    }

    @Test
    public void qbaoWebLoginTakesTheSessionFromTheRedirectPage() {
        LoginActivity login = open();
        // The Qbao icon starts BaseHtmlActivity for a result, and the page is built from that
        // intent.
        click(login, R.id.iv_qbao);
        Intent web = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BaseHtmlActivity.class.getName(), web.getComponent().getClassName());
        BaseHtmlActivity page = Robolectric.buildActivity(BaseHtmlActivity.class, web).setup().get();

        // the web login ends on the app's redirect page, with the session cookie and the user
        login("13800000024");
        // Only the first name=value part of a real session cookie is kept; the stored cookie is
        // cleared and the value is set for the redirect URL in CookieManager, so the handler has
        // to read the session from there.
        String session = CookieStore.getLoginCookie().iterator().next().split(";")[0];
        CookieStore.clearLoginCookie();
        // The user comes as URL-encoded JSON in the data parameter; userId 7 is what getUserId
        // returns afterwards, not the id of the user whose session was borrowed.
        String url = "https://app.example/page/app/healthApp/login-success.htm?data="
                + android.net.Uri.encode("{\"userId\":7,\"mobile\":\"13800000024\",\"memberFlag\":0}");
        CookieManager.getInstance().setCookie(url, session);
        // The handler returns true for this URL, stores the login and finishes the page with
        // RESULT_OK; giving that result to the login screen finishes it too.
        assertTrue(LoginRedirectHandler.handleLoginRedirect(page, url));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(HealthApplication.getInstance().isLoggedIn());
        assertEquals(7, HealthApplication.getInstance().getUserId());

        shadowOf(login).receiveResult(web, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void sessionLossClearsTheLoginAndOpensLogin() {
        login("13800000025");
        // Logging in leaves a cookie set stored under login_cookie_session.
        assertNotNull(SpUtil.getInstance().getStringSet("login_cookie_session"));
        LoginActivity screen = open();
        // Once the looper idles, the app is logged out, a new LoginActivity is started from the
        // open screen, and the alias is reset to an empty string.
        EventBus.getDefault().post(new SessionInvalidEvent());
        ShadowLooper.idleMainLooper();
        assertFalse(HealthApplication.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", HealthApplication.getInstance().getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }
}
