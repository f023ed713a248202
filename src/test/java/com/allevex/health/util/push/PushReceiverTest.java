/*
 * Tests the JPush broadcast receiver: storing the registration id, saving a received notification
 * as an unread message, and opening a notification. Broadcasts go through the application and are
 * handled when the main looper is idled. Opening a stored message marks it read and starts
 * StartUpActivity, which goes on to MainActivity, which in turn opens the screen for the message's
 * sub-type.
 */
package com.allevex.health.util.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.splash.StartUpActivity;
import com.allevex.health.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest extends BackendTestCase {

    /**
     * Builds a JPush broadcast for the app's own package with a type 1, sub-type 6 message
     * payload, message id msg-1 and notification id 5.
     */
    private static Intent push(String action) {
        return new Intent(action).setPackage(HealthApplication.getInstance().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1,\"subType\":6,\"title\":\"喝水提醒\",\"alert\":\"该喝水了\",\"targetType\":1,\"data\":\"{}\"}")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "msg-1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 5);
    }

    @Test
    public void registrationIdReachesThePreferences() {
        // Idling the main looper lets the registration callbacks run before the stored id is
        // compared.
        ShadowLooper.idleMainLooper();
        HealthApplication app = HealthApplication.getInstance();
        assertEquals(JPushInterface.getRegistrationID(app), SpUtil.getInstance().getString("SP_JG_REGISTRATION_ID"));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
    }

    @Test
    public void pushedMessageIsUnreadUntilOpenedAndThenOpensItsScreen() {
        HealthApplication app = HealthApplication.getInstance();
        // The guide flag and login make the start-up screen route to the main screen later in this
        // test.
        SpUtil.getDefault().putIntSync("sp_key_is_first_login", 1);
        login("13800000031");
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, app.getUnreadMessageCount(1));
        // Type 0 reports the stored type 1 message too, while type 2 reports none.
        assertEquals(1, app.getUnreadMessageCount(0));
        assertEquals(0, app.getUnreadMessageCount(2));

        // a notification whose message was never stored still opens the app
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_MSG_ID, "msg-gone"));
        ShadowLooper.idleMainLooper();
        assertEquals(StartUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, app.getUnreadMessageCount(1));

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        ShadowLooper.idleMainLooper();
        // With the stored id, opening marks the message read and again starts StartUpActivity.
        assertEquals(0, app.getUnreadMessageCount(1));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), start.getComponent().getClassName());

        // The Intent from the push is passed on step by step, and MainActivity must open the
        // drinking screen for sub-type 6.
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(startUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(DrinkingActivity.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
