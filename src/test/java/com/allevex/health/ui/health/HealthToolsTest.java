/*
 * Robolectric tests of the health tools. They cover the path from the tool list to a test screen,
 * heart rate and full detection measured from simulated camera frames, saved results and the
 * health index, paged history, the live chart's window and the red-averaging analyzer. Camera
 * screens are driven by measure(), which fires the surface callbacks, reads the screen's private
 * camera field and feeds alternating bright and dark NV21 frames at a pulse rate.
 * leaveAndComeBack() then pauses and resumes the screen, and idling the main looper by 31 seconds
 * ends each countdown.
 */
package com.allevex.health.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.allevex.health.BackendTestCase;
import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.ui.dialog.HealthTipDialogFragment;
import com.allevex.health.ui.health.detection.DetectionResultActivity;
import com.allevex.health.ui.health.detection.HealthDetectionActivity;
import com.allevex.health.ui.health.detection.HealthTestActivity;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.tools.HealthToolsActivity;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.ui.health.tools.result.HealthResultActivity;
import com.allevex.health.ui.health.tools.result.HeartRateDetectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HealthToolsTest extends BackendTestCase {

    /**
     * Registers a back-facing camera 0 before each test, so the screens and Camera.open() have a
     * camera to open.
     */
    @Before
    public void rearCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** A preview frame of even brightness: luma 214 gives a red average of 230, 206 gives 221. */
    private static byte[] frame(Camera.Size size, int luma) {
        // NV21 holds width × height luma bytes followed by half as many interleaved chroma bytes,
        // so a 4 × 2 frame is 8 + 4 = 12 bytes. Chroma 128 is neutral, so only the luma sets the
        // colour.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, 0, size.width * size.height, (byte) luma);
        java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        return nv21;
    }

    /** Starts the preview as the surface would, then feeds a finger's pulse at the given rate. */
    private static void measure(Activity screen, int bpm, long millis) throws Exception {
        // The callbacks are called by hand, with a 320 × 240 surface, to start the preview as a
        // real surface would.
        SurfaceHolder holder = shadowOf((SurfaceView) screen.findViewById(R.id.camera_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : ((org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 320, 240);
        }
        // Reads the screen's private field named camera, so renaming that field breaks the helper.
        Field field = screen.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(screen);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] high = frame(size, 214), low = frame(size, 206);
        long start = System.currentTimeMillis();
        // t is real elapsed time, so the pulse follows the wall clock. phase is the position
        // within the current beat: at 72 bpm, t = 400 gives 0.48, a bright frame, and t = 500
        // gives 0.6, a dark one.
        for (long t = 0; t < millis; t = System.currentTimeMillis() - start) {
            double phase = (t * bpm / 60000.0) % 1;
            shadowOf(camera).invokePreviewCallback(phase < 0.5 ? high : low);
            // Each frame is followed by idling the main looper so that work it posted runs, and a
            // 25 ms sleep spaces the frames.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // A last bright frame, a short wait and an idle let anything that frame posts reach the
        // main looper before the caller reads the screen.
        shadowOf(camera).invokePreviewCallback(high);
        Thread.sleep(60);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same reflective read as in measure(). It is needed after resume, because the screen then
     * holds a new camera.
     */
    private static Camera camera(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(screen);
    }

    /** Leaving mid-countdown pauses it; back on the still-existing surface, the new camera previews and the countdown goes on. */
    private static void leaveAndComeBack(ActivityController<? extends Activity> controller) throws Exception {
        controller.pause();
        // 31 seconds of looper time pass while paused. The screen must neither finish nor start a
        // result screen, which shows the countdown is held.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        Camera reopened = camera(controller.get());
        assertTrue(shadowOf(reopened).isPreviewing());
        // One bright frame is fed to the reopened camera and let through, as at the end of
        // measure().
        shadowOf(reopened).invokePreviewCallback(frame(reopened.getParameters().getPreviewSize(), 214));
        Thread.sleep(60);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void toolsOpenTheTestScreenWithItsTipHistoryAndMeasurement() {
        HealthToolsActivity tools = Robolectric.buildActivity(HealthToolsActivity.class).setup().get();
        click(tools, R.id.rl_blood_oxygen);
        Intent test = shadowOf(tools).getNextStartedActivity();
        // The blood-oxygen tool opens the test screen with model 1. That screen's test button
        // later starts the detector with TYPE 2.
        assertEquals(1, test.getIntExtra("model", -1));
        HealthTestActivity screen = Robolectric.buildActivity(HealthTestActivity.class, test).setup().get();
        // Menu item 0 shows the tip dialog, and item 1 opens the history.
        screen.onOptionsItemSelected(new RoboMenuItem(0));
        dialog(screen, HealthTipDialogFragment.class);
        screen.onOptionsItemSelected(new RoboMenuItem(1));
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(HealthHistoryActivity.class.getName(), history.getComponent().getClassName());
        click(screen, R.id.btn_test);
        Intent measure = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeartRateDetectActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals(2, measure.getIntExtra("TYPE", 0));
    }

    @Test
    public void heartRateIsMeasuredFromCameraFramesAndTheResultSaved() throws Exception {
        // A login is needed because the result is saved to the backend and read back at the end.
        login("13800000171");
        ActivityController<HeartRateDetectActivity> controller = Robolectric.buildActivity(HeartRateDetectActivity.class,
                new Intent(HealthApplication.getInstance(), HeartRateDetectActivity.class).putExtra("TYPE", 1)).setup();
        HeartRateDetectActivity screen = controller.get();
        // The wake lock is held while measuring and is released once the screen finishes.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        measure(screen, 72, 2600);
        leaveAndComeBack(controller);
        int shown = Integer.parseInt(((TextView) screen.findViewById(R.id.heart_rate_tv)).getText().toString());
        // about two seconds a window: 72 beats a minute count as two or three beats
        assertTrue("measured " + shown, shown >= 45 && shown <= 100);

        // Idling the looper 31 seconds ends the countdown, which finishes the screen and starts
        // the result screen.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertTrue(!ShadowPowerManager.getLatestWakeLock().isHeld());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(HealthResultActivity.class.getName(), result.getComponent().getClassName());

        HealthResultActivity page = Robolectric.buildActivity(HealthResultActivity.class, result).setup().get();
        RecyclerView list = page.findViewById(R.id.result_recycler_view);
        // The first row shows the measured value both as the current value and as the average.
        waitUntil(() -> String.valueOf(shown).equals(((TextView) row(list, 0).findViewById(R.id.tv_current_value)).getText().toString()));
        assertEquals(String.valueOf(shown), ((TextView) row(list, 0).findViewById(R.id.tv_avg_value)).getText().toString());
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 3);
        assertEquals(shown, (int) api().queryHeartRateHistory(0, 10).compose(new ResultTransformer<>()).blockingFirst().get(0).getHeartRateValue());
    }

    @Test
    public void historyPagesEachKindByLastId() {
        login("13800000172");
        // Saves 23 blood-oxygen readings cycling through 90 to 99; for example, i = 13 gives 93.
        for (int i = 0; i < 23; i++) api().addBloodOxygen(90 + i % 10).blockingFirst();
        HealthHistoryActivity history = Robolectric.buildActivity(HealthHistoryActivity.class,
                new Intent(HealthApplication.getInstance(), HealthHistoryActivity.class).putExtra("TYPE", 2)).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() >= 10);
        // Each round scrolls to the footer row, present when the item count exceeds the data, to
        // ask for the next page. It then waits until the data grows or the footer goes. If pages
        // hold ten, 10, 20, 23 takes two rounds, inside the limit of five.
        for (int i = 0; i < 5 && adapter.getData().size() < 23; i++) {
            int before = adapter.getData().size();
            if (adapter.getItemCount() > before) row(list, adapter.getItemCount() - 1);
            waitUntil(() -> adapter.getData().size() > before || adapter.getItemCount() == before);
        }
        assertEquals(23, adapter.getData().size());
    }

    @Test
    public void oneDetectionMeasuresAllThreeSavesThemAndLeadsToTheIndex() throws Exception {
        login("13800000173");
        ActivityController<HealthDetectionActivity> controller = Robolectric.buildActivity(HealthDetectionActivity.class).setup();
        HealthDetectionActivity screen = controller.get();
        // Measured at 75 bpm, the detection is left and resumed. Then 31 seconds of looper time
        // end it and start the result screen.
        measure(screen, 75, 2600);
        leaveAndComeBack(controller);
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetectionResultActivity.class.getName(), result.getComponent().getClassName());

        DetectionResultActivity page = Robolectric.buildActivity(DetectionResultActivity.class, result).setup().get();
        waitUntil(() -> ((TextView) page.findViewById(R.id.tv_heart_rate_status)).getText().length() > 0);
        // The newest detection on the backend must carry a heart-rate norm other than -1.
        assertTrue(api().getNewestHealthDetection().compose(new ResultTransformer<>()).blockingFirst().getHeartRateNorm() != -1);
        click(page, R.id.btn_health_index_page);
        Intent index = shadowOf(page).getNextStartedActivity();
        assertEquals(HealthIndexActivity.class.getName(), index.getComponent().getClassName());

        HealthIndexActivity indexScreen = Robolectric.buildActivity(HealthIndexActivity.class, index).setup().get();
        TextView score = indexScreen.findViewById(R.id.tv_score);
        waitUntil(() -> score.getText().toString().matches("\\d+"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitUntil(() -> ((TextView) indexScreen.findViewById(R.id.tv_heartRate)).getText().toString().matches("\\d+"));

        // a refreshed detection scores again from zero, step by step, to the same total
        String total = score.getText().toString();
        de.greenrobot.event.EventBus.getDefault().post(new com.allevex.health.model.event.RefreshHealthDetectionEvent());
        TextView save = indexScreen.findViewById(R.id.btn_save);
        // Each poll advances the looper one second, since the rescoring runs on looper time. It is
        // done when the save button shows its re-score label, and the total must then match the
        // first run.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "重新评分".equals(save.getText().toString());
        });
        assertEquals(total, score.getText().toString());
    }

    @Test
    public void liveChartKeepsTheNewestPointsOnceItIsFull() throws Exception {
        HealthDetectionActivity screen = Robolectric.buildActivity(HealthDetectionActivity.class).setup().get();
        // The chart is driven by hand through the private currentSignal field and updateChart
        // method, without the camera.
        Field signal = HealthDetectionActivity.class.getDeclaredField("currentSignal");
        signal.setAccessible(true);
        java.lang.reflect.Method tick = HealthDetectionActivity.class.getDeclaredMethod("updateChart");
        tick.setAccessible(true);
        for (int i = 0; i < 320; i++) {
            signal.setFloat(screen, 200 + i % 50);
            tick.invoke(screen);
        }
        Field field = HealthDetectionActivity.class.getDeclaredField("series");
        field.setAccessible(true);
        org.achartengine.model.XYSeries series = (org.achartengine.model.XYSeries) field.get(screen);
        // 320 ticks leave 301 points. The first still has x 0, and the last two hold the last two
        // signals, 218 and 219.
        assertEquals(301, series.getItemCount());
        assertEquals(0, series.getX(0), 0);
        assertEquals(200 + 318 % 50, series.getY(299), 0);
        assertEquals(200 + 319 % 50, series.getY(300), 0);
    }

    @Test
    public void analyzerAveragesTheRedOfAFrame() {
        // Size is an inner class of Camera, so creating one needs a camera instance, which the
        // registered camera info makes available.
        Camera.Size size = Camera.open().new Size(4, 2);
        assertEquals(230f, Nv21Analyzer.averageRed(frame(size, 214), 4, 2), 0.01);
        assertEquals(221f, Nv21Analyzer.averageRed(frame(size, 206), 4, 2), 0.01);
        // A null frame gives 0 rather than failing.
        assertEquals(0f, Nv21Analyzer.averageRed(null, 4, 2), 0.0);
    }
}
