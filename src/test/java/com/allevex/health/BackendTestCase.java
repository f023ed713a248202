package com.allevex.health;

import static org.junit.Assert.fail;

import android.app.Activity;

import com.allevex.health.api.ApiService;
import com.allevex.health.model.login.UserInfoModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.backend.BackendStandIn;

/**
 * Starts the backend stand-in for a test class and points the app's base URL and pay URL at it,
 * as the launcher does.
 */
public abstract class BackendTestCase {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendStandIn.start(0);
        System.setProperty("health.baseUrl", backend.baseUrl());
        System.setProperty("health.payUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // ButterKnife's click debouncing waits for a main-looper task that a finished test drops
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks a view and lets its click handling finish on the main looper. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static ApiService api() {
        return HealthApplication.getInstance().getComponent().getComponent();
    }

    /** Signs in through the app's own ApiService with the code the stand-in "sent". */
    protected static UserInfoModel login(String mobile) {
        api().requestSmsCode("1", mobile).blockingFirst();
        UserInfoModel user = api().mobileLogin(mobile, backend.lastSmsCode(mobile), "2", "0", "0").blockingFirst().getData();
        HealthApplication.getInstance().setUserId(user.getUserId());
        HealthApplication.getInstance().setUserMobile(user.getMobile());
        HealthApplication.getInstance().setUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds; answers arrive from the network thread. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not reached");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
