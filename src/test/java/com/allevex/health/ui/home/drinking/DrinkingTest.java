/*
 * Covers the water-drinking feature. Amounts are logged through the drinking dialogs against the
 * test backend, plans and the sound and reminder switches are chosen, and reminder clocks are
 * stored in the DAO. The alarm path runs from DaemonBroadcast through the ringing screen and the
 * notification back into the app. Scheduled reminders are observed through the shadow
 * AlarmManager, and alarms() keeps only those whose PendingIntent targets DaemonBroadcast, so
 * every alarm count in these tests refers to reminder alarms alone. The drinking presenter's sound
 * pool is read by reflection.
 */
package com.allevex.health.ui.home.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.database.DrinkingClockBeanDao;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.service.DaemonService;
import com.allevex.health.ui.dialog.DrinkingCustomDialogFragment;
import com.allevex.health.ui.dialog.DrinkingDialogFragment;
import com.allevex.health.ui.dialog.DrinkingGoalFinishDialogFragment;
import com.allevex.health.ui.home.drinking.service.AlarmScheduler;
import com.allevex.health.ui.home.drinking.service.DaemonBroadcast;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.splash.StartUpActivity;
import com.allevex.health.util.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrinkingTest extends BackendTestCase {

    private static DrinkingClockBeanDao clocks() {
        return HealthApplication.getInstance().getDaoSession().getDrinkingClockBeanDao();
    }

    /** The drinking reminders among the scheduled alarms. */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) HealthApplication.getInstance().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()
                .stream().filter(a -> shadowOf(a.operation).getSavedIntent().getComponent() != null
                        && DaemonBroadcast.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .collect(java.util.stream.Collectors.toList());
    }

    private static android.view.Menu menu(DrinkingTimeActivity screen) {
        return ((android.support.v7.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Opens the choice dialog from the main button, then clicks the option with the given id
     * inside that dialog's view.
     */
    private static void drinkFromTheDialog(DrinkingActivity screen, int option) {
        click(screen, R.id.btn_drinking);
        DrinkingDialogFragment choices = dialog(screen, DrinkingDialogFragment.class);
        click(choices.getView(), option);
    }

    @Test
    public void waterIsLoggedSyncedAndTheGoalIsReachedOnce() throws Exception {
        login("13800000151");
        // The prompt sound is enabled before the screen is built, so its presenter sets up the
        // click sound.
        SpUtil.getDefault().putBoolean("drinking_prompt_sound", true);
        DrinkingActivity screen = Robolectric.buildActivity(DrinkingActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.tv_drinking_amount);
        waitUntil(() -> "目标 1500ml".equals(((TextView) screen.findViewById(R.id.tv_drinking_goal)).getText().toString()));
        // Seven bars in the chart, one per day shown.
        waitUntil(() -> ((LinearLayout) screen.findViewById(R.id.ll_chart)).getChildCount() == 7);

        drinkFromTheDialog(screen, R.id.ll_drinking_300);
        waitUntil(() -> "300".equals(amount.getText().toString()));
        // soundPool is private in DrinkingPresenter and presenter is private in
        // BasePresenterActivity, so reflection reaches the pool the screen actually uses.
        Field pool = DrinkingPresenter.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        Field presenter = com.allevex.health.ui.base.BasePresenterActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // the first click plays once its sample has loaded
        SoundPool sounds = (SoundPool) pool.get(presenter.get(screen));
        shadowOf(sounds).notifyResourceLoaded(R.raw.voice_drinking_click, true);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.voice_drinking_click));

        drinkFromTheDialog(screen, R.id.ll_drinking_more);
        DrinkingCustomDialogFragment custom = dialog(screen, DrinkingCustomDialogFragment.class);
        ((EditText) custom.getView().findViewById(R.id.et_amount)).setText("2000");
        // 2000 is refused and the custom dialog stays open. 1200 is then accepted, making 300 +
        // 1200 = 1500, exactly the goal.
        click(custom.getView(), R.id.btn_confirm);
        assertTrue(custom.getDialog().isShowing());
        ((EditText) custom.getView().findViewById(R.id.et_amount)).setText("1200");
        click(custom.getView(), R.id.btn_confirm);
        waitUntil(() -> "1500".equals(amount.getText().toString()));
        // Reaching the goal shows the finish dialog. The drinking mission at list index 1 turns to
        // status 2, and 1500 is stored on habit 2.
        DrinkingGoalFinishDialogFragment done = dialog(screen, DrinkingGoalFinishDialogFragment.class);
        waitUntil(() -> api().listMissions().compose(new ResultTransformer<>()).blockingFirst().get(1).getStatus() == 2);
        assertEquals(1500, api().getNewestHabit(2).compose(new ResultTransformer<>()).blockingFirst().getFinishAmount());

        done.dismiss();
        drinkFromTheDialog(screen, R.id.ll_drinking_30);
        waitUntil(() -> "1530".equals(amount.getText().toString()));
        // Pending fragment transactions are run first, so a finish dialog added by the last drink
        // would appear in the list. None does, because the goal was already reached at 1500 and
        // 1530 does not show it again.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertFalse(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DrinkingGoalFinishDialogFragment));
    }

    @Test
    public void plansAreChosenAndTheSwitchesStoredAndApplied() {
        login("13800000152");
        // One clock that is on, at 9:30, so turning the reminder switch on schedules exactly one
        // alarm.
        DrinkingClockBean clock = new DrinkingClockBean();
        clock.setHour(9);
        clock.setMinute(30);
        clock.setOnOff(true);
        clocks().insert(clock);
        DrinkingSettingActivity screen = Robolectric.buildActivity(DrinkingSettingActivity.class).setup().get();
        RecyclerView plans = screen.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) plans.getAdapter();
        waitUntil(() -> adapter.getData().size() == 3);
        // Row 1 of the three plans becomes the chosen plan for habit 2, at index 1 on the backend.
        row(plans, 1).performClick();
        waitUntil(() -> api().listHabits(2).compose(new ResultTransformer<>()).blockingFirst().get(1).getIsChosen() == 1);

        ((Switch) screen.findViewById(R.id.sw_prompt_sound)).setChecked(true);
        // Each switch writes its preference at once. The clock switch also schedules or cancels
        // the alarms for the stored clocks.
        assertTrue(SpUtil.getDefault().getBoolean("drinking_prompt_sound", false));
        ((Switch) screen.findViewById(R.id.sw_drinking_clock)).setChecked(true);
        assertTrue(SpUtil.getDefault().getBoolean("drinking_clock_switch", false));
        assertEquals(1, alarms().size());
        ((Switch) screen.findViewById(R.id.sw_drinking_clock)).setChecked(false);
        assertEquals(0, alarms().size());
    }

    @Test
    public void clocksAreAddedSwitchedOffDeletedAndRescheduledAtStart() {
        // The reminder switch is on from the start, so a newly saved clock gets scheduled.
        SpUtil.getDefault().putBoolean("drinking_clock_switch", true);
        DrinkingTimeActivity screen = Robolectric.buildActivity(DrinkingTimeActivity.class).setup().visible().get();
        // The first toolbar item opens the editor for a result. Robolectric does not pass results
        // between separately built activities, so the result is handed back with receiveResult.
        screen.onOptionsItemSelected(new RoboMenuItem(menu(screen).getItem(0).getItemId()));
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        DrinkingTimeAddActivity editor = Robolectric.buildActivity(DrinkingTimeAddActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.et_notice_content)).setText("下午茶");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(screen).receiveResult(add, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(1, clocks().count());
        assertEquals("下午茶", clocks().loadAll().get(0).getTag());
        assertEquals(1, alarms().size());

        // the reminder switch off in the list cancels its alarm; deleting removes it
        screen.onOptionsItemSelected(new RoboMenuItem(menu(screen).getItem(1).getItemId()));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.st_open).performClick();
        assertFalse(clocks().loadAll().get(0).getOnOff());
        assertEquals(0, alarms().size());
        row(list, 0).findViewById(R.id.st_open).performClick();
        assertEquals(1, alarms().size());

        // the daemon schedules the stored clocks again when it starts
        for (DrinkingClockBean c : clocks().loadAll()) AlarmScheduler.cancelAlarm(HealthApplication.getInstance(), c.getId().intValue());
        assertEquals(0, alarms().size());
        Robolectric.buildService(DaemonService.class).create();
        // Scheduling after the daemon's create runs asynchronously, so the test waits for the
        // count.
        waitUntil(() -> alarms().size() == 1);

        // Deleting the row removes both the stored clock and its alarm.
        row(list, 0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, clocks().count());
        assertEquals(0, alarms().size());
    }

    @Test
    public void alarmNotifiesRingsUntilSlidAndLeadsToTheDrinkingScreen() {
        HealthApplication app = HealthApplication.getInstance();
        // Stored synchronously so that StartUpActivity can read it when it runs later in this
        // test.
        SpUtil.getDefault().putIntSync("sp_key_is_first_login", 1);
        SpUtil.getDefault().putBoolean("drinking_prompt_sound", true);
        login("13800000153");
        DrinkingClockBean clock = new DrinkingClockBean();
        clock.setHour(15);
        clock.setMinute(0);
        clock.setOnOff(true);
        clock.setTag("下午茶");
        clocks().insert(clock);
        // The intent saved in the scheduled PendingIntent is delivered straight to the receiver,
        // as the alarm would deliver it.
        AlarmScheduler.scheduleAlarm(app, clock);
        Intent fired = shadowOf(alarms().get(0).operation).getSavedIntent();
        new DaemonBroadcast().onReceive(app, fired);

        // Notification id 10 carries the click sound as an android.resource URI built from the
        // package name and the raw resource id.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.voice_drinking_click, notice.sound.toString());
        // Firing the alarm leaves one reminder alarm scheduled.
        assertEquals(1, alarms().size());

        Intent ring = shadowOf(app).getNextStartedActivity();
        DrinkingTimeClockActivity clockScreen = Robolectric.buildActivity(DrinkingTimeClockActivity.class, ring).setup().visible().get();
        assertEquals("下午茶", ((TextView) clockScreen.findViewById(R.id.tv_tag)).getText().toString());
        android.view.View slider = clockScreen.findViewById(R.id.my_sliding_view);
        long t = SystemClock.uptimeMillis();
        // The touch goes down at x 5 and moves to the full width. The screen does not finish on
        // the move alone, only on the up event at the end of the track.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, slider.getWidth(), 5, 0));
        assertFalse(clockScreen.isFinishing());
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, slider.getWidth(), 5, 0));
        assertTrue(clockScreen.isFinishing());

        // Tapping the notification opens StartUpActivity. After one second of main-looper time it
        // starts MainActivity, which in turn starts DrinkingActivity.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(StartUpActivity.class.getName(), open.getComponent().getClassName());
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, open).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(startUp).getNextStartedActivity()).setup().get();
        assertEquals(DrinkingActivity.class.getName(), nextStarted(main));
    }
}
