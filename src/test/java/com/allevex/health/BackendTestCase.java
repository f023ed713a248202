package com.allevex.health;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.allevex.health.api.ApiService;
import com.allevex.health.model.login.UserInfoModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

    /** A test that made the stand-in unavailable and then failed leaves no outage to the next one. */
    @Before
    public void backendIsUp() {
        backend.setUnavailable(false);
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // ButterKnife's click debouncing waits for a main-looper task that a finished test drops
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Clicks a view and lets its click handling finish on the main looper. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Brings a list row into view and returns it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount()
                + ", children " + list.getChildCount() + ", size " + list.getWidth() + "x" + list.getHeight() + " attached " + list.isAttachedToWindow());
        return holder.itemView;
    }

    /** Turns a picker to a value and tells its listener, as a fling that ends there does. */
    protected static void scroll(NumberPicker picker, int value) {
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /** The dialog fragment of the given class that the activity shows. */
    protected static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The class name of the next activity the given one started. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static ApiService api() {
        return HealthApplication.getInstance().getComponent().getApiService();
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
