/*
 * Drives the step-counting feature end to end under Robolectric. A shadow step-counter sensor
 * feeds readings into PedometerManager and the stored daily totals. The profile screens chain from
 * sex to weight and post the user info to the test backend. The step screen, the goal settings,
 * the home card and DaemonService are then checked against what the backend returns. The test
 * object subscribes to the default EventBus to collect HabitRunEvent and
 * FinishSettingUserInfoEvent into events, and restore() undoes both that registration and any
 * change to the default time zone after each test.
 */
package com.allevex.health.ui.health.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.database.PedometerEntityDao;
import com.allevex.health.model.PedometerEntity;
import com.allevex.health.model.event.FinishSettingUserInfoEvent;
import com.allevex.health.model.event.HabitRunEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.service.DaemonService;
import com.allevex.health.ui.home.HomeFragment;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.dialog.ShareDialogFragment;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.health.step.pedometer.PedometerManager;
import com.allevex.health.ui.health.step.receiver.ShutdownBroadcastReceiver;
import com.allevex.health.ui.health.step.setting.StepSettingActivity;
import com.allevex.health.ui.health.step.util.StepSupportUtils;
import com.allevex.health.ui.health.step.util.StepUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.IntStream;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class StepTest extends BackendTestCase {
    /**
     * Events received by the onEvent handlers, in arrival order. Tests that read a given index
     * either clear the list or register just before the action they check.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Default zone captured when the test instance is built, so the zone the daemon test switches
     * to can be put back in restore().
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * This EventBus finds subscriber methods by the onEvent name and the parameter type, so only
     * these two event types are collected.
     */
    public void onEvent(HabitRunEvent event) {
        events.add(event);
    }

    public void onEvent(FinishSettingUserInfoEvent event) {
        events.add(event);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // The isRegistered check lets tests that never call register, such as the pedometer test,
        // pass through restore() too.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static PedometerEntityDao days() {
        return HealthApplication.getInstance().getDaoSession().getPedometerEntityDao();
    }

    /**
     * Inserts a new row dated today with the given count in both count fields, and the null id
     * lets the DAO assign one. Each call adds a row and does not change an existing one.
     */
    private static void todaySteps(int steps) {
        days().insert(new PedometerEntity(null, StepUtil.getToday(), steps, steps, 0, 0, false, false));
    }

    /**
     * Delivers one TYPE_STEP_COUNTER reading to every listener on the shadow manager. The value is
     * the cumulative count since boot, as the real sensor reports it, and not a per-event
     * increment.
     */
    private static void countedBySensor(ShadowSensorManager sensors, Sensor counter, int sinceBoot) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{sinceBoot})
                .setTimestamp(System.nanoTime()).build();
        sensors.sendSensorEventToListeners(event);
    }

    @Test
    public void pedometerCountsTheDayCarriesAcrossARebootAndStartsEachDayAtZero() {
        HealthApplication app = HealthApplication.getInstance();
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        // No step-counter sensor exists yet, so support is reported as absent. Adding the shadow
        // sensor below flips the check.
        assertTrue(!StepSupportUtils.isStepSupported(app));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        assertTrue(StepSupportUtils.isStepSupported(app));
        // init() runs after the sensor is added so its counter listener can register against it.
        PedometerManager.getInstance().init();
        assertTrue(PedometerManager.getInstance().getStepCounter().isRegistered());

        countedBySensor(sensors, counter, 1000);
        // The first reading, 1000, only sets the baseline. The second adds 1500 - 1000 = 500.
        countedBySensor(sensors, counter, 1500);
        assertEquals(500, app.getTodaySteps());
        // The shutdown broadcast mimics a reboot. The counter then restarts from 200, which is
        // added in full to give 500 + 200 = 700, and 260 then adds 60 for 760.
        new ShutdownBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));
        countedBySensor(sensors, counter, 200);
        assertEquals(700, app.getTodaySteps());
        countedBySensor(sensors, counter, 260);
        assertEquals(760, app.getTodaySteps());

        // At this point the only row is today's. Dating it in the past leaves no row for today, so
        // today's count reads 0.
        PedometerEntity yesterday = days().loadAll().get(0);
        yesterday.setDate("2000-01-01");
        days().update(yesterday);
        assertEquals(0, app.getTodaySteps());
        // After the day change, the first reading, 300, becomes the new baseline and counts
        // nothing. 340 then gives 40, kept in a new row beside the old one, which makes two rows.
        countedBySensor(sensors, counter, 300);
        assertEquals(0, app.getTodaySteps());
        countedBySensor(sensors, counter, 340);
        assertEquals(40, app.getTodaySteps());
        assertEquals(2, days().count());
    }

    @Test
    public void profileStepsSaveSexBirthdayHeightAndWeightThenOpenTheStepScreen() {
        login("13800000161");
        // Registered before the chain starts so the FinishSettingUserInfoEvent it posts lands in
        // events.
        EventBus.getDefault().register(this);
        SetSexActivity sex = Robolectric.buildActivity(SetSexActivity.class).setup().get();
        click(sex, R.id.btn_next);
        sex.findViewById(R.id.rb_female).performClick();
        click(sex, R.id.btn_next);
        // Each screen is built from the intent its predecessor started, so the chain follows the
        // app's own navigation and extras.
        Intent next = shadowOf(sex).getNextStartedActivity();
        SetBirthdayActivity birthday = Robolectric.buildActivity(SetBirthdayActivity.class, next).setup().get();
        ((DatePicker) birthday.findViewById(R.id.dp_birthday)).updateDate(1990, 4, 1);
        click(birthday, R.id.btn_next);
        SetHeightActivity height = Robolectric.buildActivity(SetHeightActivity.class, shadowOf(birthday).getNextStartedActivity()).setup().get();
        // The preset height is read from the screen by stripping every non-digit, so the later
        // assertion holds whatever value the screen starts with.
        String cm = ((TextView) height.findViewById(R.id.tv_height)).getText().toString().replaceAll("\\D", "");
        click(height, R.id.btn_next);
        SetWeightActivity weight = Robolectric.buildActivity(SetWeightActivity.class, shadowOf(height).getNextStartedActivity()).setup().get();
        // the scale preset to 50 moves to a new value, not by it
        ((com.allevex.health.widget.WeightScalesView) weight.findViewById(R.id.weight_view)).setRealValue(70);
        click(weight, R.id.btn_next);
        // Finishing happens asynchronously after the save, so the test waits for it before reading
        // the next started activity.
        waitUntil(weight::isFinishing);
        assertEquals(StepIndexActivity.class.getName(), nextStarted(weight));
        assertTrue(events.stream().anyMatch(e -> e instanceof FinishSettingUserInfoEvent));
        // Completing the last step also finishes the earlier screens of the chain.
        assertTrue(birthday.isFinishing() && height.isFinishing());

        UserInfoModel saved = api().getUserInfo().compose(new ResultTransformer<>()).blockingFirst();
        // Choosing female is stored as sex 0.
        assertEquals(Integer.valueOf(0), saved.getSex());
        assertEquals("1990-05-01", saved.getBirthday());
        assertEquals(cm, String.valueOf(saved.getHeight()));
        assertEquals(Integer.valueOf(70), saved.getWeight());
    }

    @Test
    public void stepScreenSyncsShowsTheWeekAndFinishesTheMissionOnce() {
        login("13800000162");
        // 12000 steps is above the goal of 10000 that the first HabitRunEvent carries.
        todaySteps(12000);
        EventBus.getDefault().register(this);
        StepIndexActivity screen = Robolectric.buildActivity(StepIndexActivity.class).setup().get();
        ViewPager week = screen.findViewById(R.id.view_pager_steps);
        // Seven pages, one per day of the week shown, with the current item on the last index, 6.
        waitUntil(() -> week.getAdapter() != null && week.getAdapter().getCount() == 7);
        assertEquals(6, week.getCurrentItem());
        // 12000 steps shown as 8.4 matches 12000 × 0.7 / 1000.
        assertEquals("8.4", ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(10000, ((HabitRunEvent) events.get(0)).targetSteps);
        // The bubble appears once the sync has finished the step mission. The backend then reports
        // that mission at list index 2 with status 2, and a newest habit amount of 12000.
        waitUntil(() -> screen.findViewById(R.id.ll_bubble).getVisibility() == View.VISIBLE);
        assertEquals(2, api().listMissions().compose(new ResultTransformer<>()).blockingFirst().get(2).getStatus());
        assertEquals(12000, api().getNewestHabit(1).compose(new ResultTransformer<>()).blockingFirst().getFinishAmount());
        // Clicking the progress background opens the share dialog.
        click(screen, R.id.iv_progress_bg);
        dialog(screen, ShareDialogFragment.class);

        // A second screen on the same day keeps the bubble hidden, so the mission finish is shown
        // only once.
        StepIndexActivity again = Robolectric.buildActivity(StepIndexActivity.class).setup().get();
        waitUntil(() -> ((ViewPager) again.findViewById(R.id.view_pager_steps)).getAdapter() != null);
        assertEquals(View.GONE, again.findViewById(R.id.ll_bubble).getVisibility());
    }

    @Test
    public void stepGoalIsChosenFromTheStepScreenAndShownThereAndOnTheHomeCard() {
        // The profile is completed locally before the home screen loads, so the run card goes
        // straight to the step screen and not to the sex screen.
        UserInfoModel user = login("13800000163");
        user.setSex(1);
        user.setBirthday("1990-01-01");
        user.setHeight(170);
        user.setWeight(60);
        HealthApplication.getInstance().setUserInfo(user);
        todaySteps(3000);
        EventBus.getDefault().register(this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        row(home, 0).findViewById(R.id.rl_run).performClick();
        ActivityController<StepIndexActivity> step = Robolectric.buildActivity(StepIndexActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ViewPager week = step.get().findViewById(R.id.view_pager_steps);
        waitUntil(() -> week.getAdapter() != null);

        ((Toolbar) step.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_step_setting, 0);
        // The step screen is paused and stopped while the setting screen is in front, so the later
        // restart runs the same lifecycle path as returning to it.
        step.pause().stop();
        ActivityController<StepSettingActivity> setting = Robolectric.buildActivity(StepSettingActivity.class,
                shadowOf(step.get()).getNextStartedActivity()).setup();
        RecyclerView goals = setting.get().findViewById(R.id.recycler_view);
        waitUntil(() -> goals.getAdapter().getItemCount() == 3);
        // Cleared just before the choice, so events.get(0) is the event from choosing and not one
        // from loading the step screen.
        events.clear();
        // The third goal row is 15000 steps, which the backend records as the chosen habit at
        // index 2.
        row(goals, 2).performClick();
        waitUntil(() -> !events.isEmpty());
        assertEquals(15000, ((HabitRunEvent) events.get(0)).targetSteps);
        assertEquals(1, api().listHabits(1).compose(new ResultTransformer<>()).blockingFirst().get(2).getIsChosen());
        setting.pause().stop().destroy();

        step.restart().start().resume();
        // A second event shows that the resumed step screen has reloaded the goal before its pages
        // are checked.
        waitUntil(() -> events.size() > 1);
        // Some page must end with today's 3000 steps over the new goal of 15000. The home card
        // shows the same text.
        assertTrue(IntStream.range(0, week.getChildCount())
                .anyMatch(i -> ((TextView) week.getChildAt(i)).getText().toString().endsWith("\n3000/15000步")));
        assertEquals("3000/15000步", ((TextView) row(home, 0).findViewById(R.id.tv_run)).getText().toString());
    }

    @Test
    public void daemonUploadsTheDaysStepsOnceAtEleven() {
        login("13800000164");
        todaySteps(4321);
        // Picks the first zone whose current local time is between 23:00 and 23:54, so
        // DaemonService sees the upload hour. The 55-minute cutoff keeps the run away from
        // midnight, where the date and the day key would change. If no zone matches, the default
        // stays.
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone candidate = TimeZone.getTimeZone(id);
            java.util.Calendar c = java.util.Calendar.getInstance(candidate);
            if (c.get(java.util.Calendar.HOUR_OF_DAY) == 23 && c.get(java.util.Calendar.MINUTE) < 55) {
                TimeZone.setDefault(candidate);
                break;
            }
        }
        // an upload that fails while the backend is down is tried again by the next run
        backend.setUnavailable(true);
        // This start fails against the unavailable backend. The 1.5-second wait gives that attempt
        // time to end before the backend comes back.
        Robolectric.buildService(DaemonService.class).create();
        long failed = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > failed);
        backend.setUnavailable(false);
        Robolectric.buildService(DaemonService.class).create();
        // Idling the main looper runs whatever the service posted to it during create.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        waitUntil(() -> api().getNewestHabit(1).compose(new ResultTransformer<>()).blockingFirst().getFinishAmount() == 4321);
        // the day's key is set, so a second daemon start does not upload again
        todaySteps(5000);
        Robolectric.buildService(DaemonService.class).create();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(4321, api().getNewestHabit(1).compose(new ResultTransformer<>()).blockingFirst().getFinishAmount());
    }
}
