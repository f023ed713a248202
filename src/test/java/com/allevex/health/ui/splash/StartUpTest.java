/*
 * Tests the start-up screen's routing and the stored login state. StartUpActivity waits about a
 * second and then starts the guide on first run, the login screen when the guide was seen but no
 * one is logged in, or the main screen when logged in. It opens nothing if destroyed before the
 * delay ends. The sp_key_is_first_login preference and the stored session cookie decide which
 * route is taken.
 */
package com.allevex.health.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends BackendTestCase {

    /**
     * Advances the main looper by 1000 ms so the delayed start runs, then reads the next start
     * from the application's shadow, where the start-up screen's launch is recorded.
     */
    private Intent nextScreenAfterStartUp() {
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(startUp.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideAndItsLastPageLeadsToLogin() {
        Intent next = nextScreenAfterStartUp();
        assertEquals(GuiderActivity.class.getName(), next.getComponent().getClassName());
        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // The skip button is used on page 3, the last guide page.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        guide.findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Leaving the guide stores 1 under the first-login key, which the next two tests write
        // directly.
        assertEquals(1, SpUtil.getDefault().getInt("sp_key_is_first_login", -1));
    }

    @Test
    public void afterTheGuideWithoutALoginItOpensLogin() {
        // putIntSync is used so the value is already stored when StartUpActivity reads it.
        SpUtil.getDefault().putIntSync("sp_key_is_first_login", 1);
        assertEquals(LoginActivity.class.getName(), nextScreenAfterStartUp().getComponent().getClassName());
        // left within the second, it opens nothing
        Robolectric.buildActivity(StartUpActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedInItOpensTheMainScreen() {
        SpUtil.getDefault().putIntSync("sp_key_is_first_login", 1);
        login("13800000010");
        Intent next = nextScreenAfterStartUp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen must start with the stored login and the Intent passed on.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void loginStateFollowsTheStoredSessionCookie() {
        HealthApplication app = HealthApplication.getInstance();
        // A stored cookie without JSESSIONID does not count as logged in; only the JSESSIONID
        // cookie does.
        SpUtil.getInstance().putStringSet("login_cookie_session", Collections.singleton("other=1; Path=/"));
        assertFalse(app.isLoggedIn());
        SpUtil.getInstance().putStringSet("login_cookie_session", Collections.singleton("JSESSIONID=abc; Path=/"));
        assertTrue(app.isLoggedIn());
    }
}
