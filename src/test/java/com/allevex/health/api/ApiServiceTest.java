/*
 * Robolectric tests of the API client against the test backend. They log in by SMS code and check
 * the login flag kept by HealthApplication. Failures go through ResultTransformer into a
 * ResultSubscriber that records what the app would show.
 */
package com.allevex.health.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.model.login.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest extends BackendTestCase {

    @Test
    public void smsCodeLogsInAndStoresTheSession() {
        assertFalse(HealthApplication.getInstance().isLoggedIn());
        UserInfoModel user = login("13800000001");
        assertEquals("13800000001", user.getMobile());
        assertTrue(HealthApplication.getInstance().isLoggedIn());
        // The stored session is what lets this follow-up call succeed for the same number.
        assertEquals("13800000001", api().getUserInfo().compose(new ResultTransformer<>()).blockingFirst().getMobile());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        api().requestSmsCode("1", "13800000002").blockingFirst();
        // Picks a code certain to differ from the one the backend sent: 111111 if it sent 000000,
        // otherwise 000000.
        String wrong = backend.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000";
        Errors errors = new Errors();
        api().mobileLogin("13800000002", wrong, "2", "0", "0").compose(new ResultTransformer<>()).blockingSubscribe(errors);
        assertEquals("验证码错误", errors.message);
        assertFalse(HealthApplication.getInstance().isLoggedIn());
    }

    @Test
    public void callsThatNeedALoginReportTheSessionLost() {
        Errors errors = new Errors();
        api().getUserInfo().compose(new ResultTransformer<>()).blockingSubscribe(errors);
        assertTrue(errors.failed);
        // A call made without a session still fails, but with a null message rather than a server
        // text.
        assertEquals(null, errors.message);
    }

    /** Keeps what the app's subscriber would show. */
    private static class Errors extends ResultSubscriber<Object> {
        boolean failed;
        String message;

        @Override
        public void handleResult(Object o) {
        }

        @Override
        public void showError(String errorMsg) {
            failed = true;
            message = errorMsg;
        }
    }
}
