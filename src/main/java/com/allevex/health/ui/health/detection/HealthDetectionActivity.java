/*
 * Runs a camera-based pulse measurement with a live chart and a 30-second countdown, then opens
 * DetectionResultActivity with the last readings. The rear camera preview, with the torch on,
 * sends each frame to previewCallback, which reduces it to the value returned by
 * Nv21Analyzer.averageRed. It counts dips below a rolling mean and, every two seconds, turns the
 * count into beats per minute, smoothed over three readings. A 20 ms Timer posts to uiHandler,
 * whose updateChart plots the latest signal and starts or pauses the countdown depending on
 * whether that signal is at least 200. The camera and wake lock are released in onPause and
 * reopened in onResume.
 */
package com.allevex.health.ui.health.detection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.health.Nv21Analyzer;
import com.allevex.health.util.ToastUtil;
import com.statusbar.util.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 心率检测
 */

public class HealthDetectionActivity extends BaseActivity {

    @BindView(R.id.camera_view)
    SurfaceView cameraView;
    @BindView(R.id.tv_count_time_tip)
    TextView tvCountTimeTip;
    @BindView(R.id.count_down_progressbar)
    ZzHorizontalProgressBar count_down_progressbar;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_blood_oxygen)
    TextView tvBloodOxygen;
    @BindView(R.id.tv_high_blood_pressure)
    TextView tvHighBloodPressure;
    @BindView(R.id.tv_low_blood_pressure)
    TextView tvLowBloodPressure;
    @BindView(R.id.electrocardiogram_ll)
    LinearLayout electrocardiogramLl;
    @BindView(R.id.toast_text)
    TextView toastText;
    private Context appContext;
    /**
     * Written by previewCallback for every frame that gets past the processing guard, and read by
     * updateChart on each timer tick; it stays 0 until the first frame arrives, which keeps the
     * countdown paused.
     */
    private float currentSignal; // 当前信号值
    private Handler uiHandler; // UI Handler
    private TimerTask sampleTask; // sample task
    /**
     * setupChart() creates series and dataset, links them, and wraps them in chartView; updateChart
     * rebuilds series on every tick.
     */
    private XYSeries series; // 数据模型
    private XYMultipleSeriesRenderer chartRenderer; //默认渲染器
    private XYMultipleSeriesDataset dataset; // 数据集容器
    private GraphicalView chartView; // 视图组件

    private final String tag = "HealthDetectionActivity";
    final Handler mainHandler = new Handler();
    /**
     * Lets previewCallback drop frames that arrive while an earlier one is still being handled;
     * every return after the compareAndSet sets it back to false, otherwise no later frame would
     * ever be processed.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);
    // signal
    private final int signalWindowSize = 4;
    /**
     * Ring buffer of the last four frame averages. Slots still at 0 are skipped when averaging, so
     * the first frames are compared against a mean of fewer values.
     */
    private final float[] signalWindow = new float[signalWindowSize];
    private int signalIndex = 0;

    // need 3 rates
    private final int heartRateWindowSize = 3;
    /**
     * Ring buffer of the last three accepted beats-per-minute readings. Zero slots are ignored, so
     * the first accepted reading alone sets heartRate.
     */
    private final int[] heartRateWindow = new int[heartRateWindowSize];
    private int rateIndex = 0;

    /**
     * Scratch copies of up to 300 chart points, taken before series is rebuilt; 300 matches the x
     * range that setupChart gives configureChart.
     */
    double[] xValues = new double[300];
    double[] yValues = new double[300];
    /**
     * The values last shown on screen; countDownRunnable hands these to DetectionResultActivity
     * when the countdown ends.
     */
    private int heartRate;
    private int bloodOxygen;
    private int highBloodPressure;
    private int lowBloodPressure;

    // 倒计时
    int countDown = 0;
    /**
     * True while countDownRunnable is scheduled. updateChart sets it through startCountDown on a
     * signal of at least 200 and clears it when the signal falls below 200.
     */
    boolean detecting = false;
    private Timer timer = new Timer();
    /**
     * Side of the rolling mean that the last frame fell on; only a change from GREEN to RED counts
     * as a beat.
     */
    private PulseState pulseState = PulseState.GREEN;
    /**
     * Beats counted since lastSampleTime; reset at the end of each two-second block, whether the
     * block is accepted or rejected.
     */
    private double beatCount = 0;
    private long lastSampleTime = 0;
    private double beatScale = 1;
    private int pointCount = -1;

    int cameraCount;

    /**
     * 跳转至心率检测界面
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HealthDetectionActivity.class);
        context.startActivity(starter);
    }

    /**
     * Creates the main-thread handler, then a TimerTask that posts to it every 20 ms after a 1 ms
     * delay, so updateChart runs on the UI thread about 50 times a second. uiHandler must exist
     * before the task is scheduled, because the task reads it.
     */
    private void startSampling() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateChart();

                super.handleMessage(msg);
            }
        };
        sampleTask = new TimerTask() {
            @Override
            public void run() {
                // Handling UI update event
                Message message = new Message();
                message.what = 0x1;
                uiHandler.sendMessage(message);
            }
        };
        timer.schedule(sampleTask, 1, 20);
    }

    /**
     * A signal below 200 pauses a running countdown: the tip view is shown, detecting is cleared
     * and the pending countDownRunnable is removed. countDown keeps its value, so the next strong
     * signal resumes from there. A signal of 200 or more starts the countdown if it is not running
     * and refreshes the chart.
     */
    private void updateChart() {
        if (currentSignal < 200) {
            if (detecting) {
                toastText.setVisibility(View.VISIBLE);// 显示toast
                detecting = false;
                mainHandler.removeCallbacks(countDownRunnable);
            }

        } else {
            if (!detecting) {
                startCountDown();
            }

            dataset.removeSeries(series);

            // At most 300 points are copied. Once series reports more than 300, clearGrid becomes
            // 1: the oldest point is skipped and every copied x is lowered by 1; for example, with
            // 301 points the newest 300 are copied, each moved one step left.
            int length = series.getItemCount();
            int clearGrid = 0;
            if (length > 300) {
                length = 300;
                clearGrid = 1;
            } else {
                clearGrid = 0;
            }
            // pointCount, which equals the number of copied points, is the x at which the new
            // signal is passed to series before the copied points are passed back.
            pointCount = length;
            for (int i = 0; i < length; i++) {
                xValues[i] = series.getX(i + clearGrid) - clearGrid;
                yValues[i] = series.getY(i + clearGrid);
            }
            series.clear();
            dataset.addSeries(series);
            series.add(pointCount, currentSignal);
            for (int i = 0; i < length; i++) {
                series.add(xValues[i], yValues[i]);
            }
            if (detecting)
                chartView.invalidate();
        }
    }

    /**
     * 开始倒计时，即进行心率检测
     */
    private void startCountDown() {
        tvCountTimeTip.setText("正在采集数据...");
        toastText.setVisibility(View.GONE);// 隐藏toast
        // 开始进行心率计算
        detecting = true;
        // Posting runs the first tick on the next pass of the main loop. updateChart calls this
        // only while detecting is false, so countDownRunnable is never posted twice.
        mainHandler.post(countDownRunnable);
    }

    /**
     * Each run shows countDown on the progress bar and then increments it, reposting itself one
     * second later while the result is at most 30. Starting from 0, the bar shows 0 through 30
     * over 31 runs; the run that shows 30 raises countDown to 31, which releases the camera and
     * moves on to the result screen.
     */
    Runnable countDownRunnable = new Runnable() {

        @Override
        public void run() {
            count_down_progressbar.setProgress(countDown++);

            if (countDown <= 30) {// 进行30s的心率计算
                mainHandler.postDelayed(this, 1000);
            } else {
                releaseCamera();
                // 跳转至心率结果界面
                DetectionResultActivity.start(context, heartRate, bloodOxygen,
                        highBloodPressure, lowBloodPressure);
                // Finishing triggers onDestroy, which cancels the timer and removes any callbacks
                // still pending.
                finish();
            }
        }
    };

    private SurfaceHolder surfaceHolder = null; // surface holder
    private Camera camera = null; // camera
    private PowerManager.WakeLock wakeLock = null; // wake lock
    public enum PulseState {
        GREEN,
        RED
    }

    /**
     * 处理camera拍摄的图片，记录RGB的R通道，计算当前时刻的脉冲速率
     */
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // Null data or a null preview size throws before the processing flag is taken, so the
            // flag is never left set by these cases.
            if (data == null) throw new NullPointerException();
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (size == null) throw new NullPointerException();

            if (!processing.compareAndSet(false, true)) return;

            int width = size.width;
            int height = size.height;
            // A clone of the frame is passed, so the analyzer works on its own copy of the bytes.
            float imgAvg = Nv21Analyzer.averageRed(data.clone(), height, width);
            currentSignal = imgAvg;

            // An average of exactly 0 or 255 is discarded before it reaches the windows or the
            // beat logic, although currentSignal has already been updated and is what the chart
            // shows.
            if (imgAvg == 0 || imgAvg == 255) {
                processing.set(false);
                return;
            }

            int signalCount = 0;
            int signalSum = 0;

            for (int i = 0; i < signalWindow.length; i++) {
                if (signalWindow[i] > 0) {
                    // The compound assignment casts each partial sum to int, so fractions are
                    // lost. For example, 220.6 and 221.7 give 220, then 441, then a mean of 441 /
                    // 2 = 220.
                    signalSum += signalWindow[i];
                    signalCount++;
                }
            }
            int rollingAverage = 0;
            if (signalCount > 0) {
                rollingAverage = signalSum / signalCount;
            }

            PulseState newState = pulseState;
            // A frame below the mean after a GREEN state counts one beat. A frame equal to the
            // mean keeps the current state, so a flat signal counts nothing.
            if (imgAvg < rollingAverage) {
                newState = PulseState.RED;
                if (newState != pulseState) {
                    beatCount++;
                    beatScale = 0;
                    Log.e(tag, "脉冲数是!! beats=" + beatCount);
                }
            } else if (imgAvg > rollingAverage) {
                newState = PulseState.GREEN;
            }

            // The index wraps before the write, and the frame is stored only after the comparison,
            // so a frame is never compared against a mean that includes itself.
            if (signalIndex == signalWindowSize) signalIndex = 0;
            signalWindow[signalIndex++] = imgAvg;
            if (newState != pulseState) {
                pulseState = newState;
            }

            // lastSampleTime is set by openCamera and at the end of every block, so the first
            // block runs from the moment the camera opened.
            long elapsedTime = System.currentTimeMillis() - lastSampleTime;
            double elapsedSeconds = elapsedTime / 1000D;

            // Only process in 2 second block
            if (elapsedSeconds >= 2) {

                // For example, 5 beats in 2.5 s gives (5 / 2.5) × 60 = 120. A block outside 30 to
                // 180, or one whose last frame averages below 200, is dropped and the count
                // restarts without touching heartRateWindow.
                int beatsPerMinute = (int) ((beatCount / elapsedSeconds) * 60D);
                // 脉率范围检查
                if (beatsPerMinute < 30 || beatsPerMinute > 180 || imgAvg < 200) {
                    lastSampleTime = System.currentTimeMillis();
                    beatCount = 0;
                    processing.set(false);
                    return;
                }

                if (rateIndex == heartRateWindowSize) rateIndex = 0;
                heartRateWindow[rateIndex++] = beatsPerMinute;

                int rateCount = 0;
                int rateSum = 0;
                for (int j = 0; j < heartRateWindow.length; j++) {
                    if (heartRateWindow[j] > 0) {
                        rateSum += heartRateWindow[j];
                        rateCount++;
                    }
                }
                // rateCount is at least 1 here, because the value just stored is at least
                // 30. The integer mean of 72, 75 and 80 is 227 / 3 = 75.
                heartRate = (int) (rateSum / rateCount);
                tvHeartRate.setText(heartRate + "BPM");
                // Each accepted reading also refreshes the oxygen text and the blood pressure
                // text; both values come from the random helpers below.
                tvBloodOxygen.setText(getBloodOxygenText());
                tvHighBloodPressure.setText(getBloodPressureText());
                lastSampleTime = System.currentTimeMillis();
                beatCount = 0;
            }
            processing.set(false);
        }
    };

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Attaches the surface and previewCallback once the surface exists. Any Throwable,
            // including one from a camera that failed to open, is caught and dropped.
            surfaceReady = true;
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(previewCallback);
            } catch (Throwable t) {
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Turns the torch on, applies the largest-fitting size from getOptimalPreviewSize when
            // one is found, and starts the preview; frames reach previewCallback only after this.
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                Camera.Size size = getOptimalPreviewSize(width, height, parameters.getSupportedPreviewSizes());
                if (size != null) {
                    parameters.setPreviewSize(size.width, size.height);
                }
                camera.setParameters(parameters);
                camera.startPreview();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    };

    private boolean cameraReleased = false;
    /** True between surfaceCreated and surfaceDestroyed; a camera reopened meanwhile gets no new callbacks. */
    private boolean surfaceReady = false;

    /**
     * Sets cameraReleased first so that onResume knows to reopen. The wake lock is released only
     * if held, and camera is nulled, so a second call changes only the flag.
     */
    private void releaseCamera() {
        cameraReleased = true;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (camera != null) {
            // The callback is detached before the preview is stopped and the camera released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 打开摄像头
     * 异常：若无权限，弹框提示用户
     */
    private void openCamera() {
        // Needs wakeLock from initViews. If Camera.open throws, camera stays null, a dialog points
        // the user to the app settings, and the orientation step leaves the camera alone because
        // it is null.
        cameraReleased = false;
        // acquire a wake lock
        wakeLock.acquire();
        try {
            camera = Camera.open();
        } catch (Exception e) {
            showSettingsDialog("此功能缺少相机权限。\n请点击\"设置\"-\"权限\"-打开所需权限。");
            e.printStackTrace();
        }
        setCameraDisplayOrientation();

        // Restarts the two-second block timing from the moment the camera opens.
        lastSampleTime = System.currentTimeMillis();
    }

    /**
     * 查找后置摄像头
     *
     * @return 返回后置摄像头ID
     */
    private int findCameraId() {
        // The last back-facing camera in index order wins. With no back camera it falls back to
        // index 0 if any camera exists; otherwise it shows a toast and returns -1.
        int cameraId = -1;
        //获取摄像头个数
        cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {  //背面
                cameraId = i;  //记录下后置摄像头的id
            }
        }
        if (-1 == cameraId) {
            if (cameraCount > 0) {
                cameraId = 0;
            } else {
                showToast("您的设备没有摄像头");
            }
        }
        return cameraId;
    }

    /**
     * Keys 95 to 98 are the possible oxygen readings; each is paired with a second number and
     * handed to ToastUtil.pickWeightedKey.
     */
    private Map<Integer, Integer> oxygenTable = new HashMap<>();
    private void initOxygenTable() {
        oxygenTable.put(95, 10);
        oxygenTable.put(96, 40);
        oxygenTable.put(97, 30);
        oxygenTable.put(98, 20);
    }

    private String getBloodOxygenText() {
        // The key returned by ToastUtil.pickWeightedKey is stored in bloodOxygen before being
        // formatted with a percent sign.
        bloodOxygen = ToastUtil.pickWeightedKey(oxygenTable);
        return bloodOxygen + "%";
    }

    /**
     * Draws highRandom from 0 to 99 and lowRandom from 0 to 9. Above 80, one of the two pressure
     * values goes up by 1; below 20, one goes down by 1: highBloodPressure when lowRandom exceeds
     * 5, otherwise lowBloodPressure. From 20 to 80 nothing changes; for example, 85 and 7 raise
     * highBloodPressure by 1.
     */
    private String getBloodPressureText() {
        int highRandom = randomInRange(100, 0);
        int lowRandom = randomInRange(10, 0);
        if (highRandom > 80) {
            if (lowRandom > 5) {
                highBloodPressure = highBloodPressure + 1;
            } else {
                lowBloodPressure = lowBloodPressure + 1;
            }
        } else if (highRandom < 20) {
            if (lowRandom > 5) {
                highBloodPressure = highBloodPressure - 1;
            } else {
                lowBloodPressure = lowBloodPressure - 1;
            }
        }

        return highBloodPressure + "/" + lowBloodPressure + "mmHg";
    }

    /**
     * Among the sizes that fit within width × height, keeps the one with the smallest area; for a
     * 1080×1920 surface offering 640×480 and 320×240 it returns 320×240. If none fits it returns
     * null, and surfaceChanged keeps the camera's default size.
     */
    protected Camera.Size getOptimalPreviewSize(int width, int height, List<Camera.Size> listSizes) {
        Camera.Size optimalSize = null;
        for (Camera.Size size : listSizes) {
            if ((size.width <= width) && (size.height <= height)) {
                if (optimalSize != null) {
                    int resultArea = optimalSize.width * optimalSize.height;
                    int newArea = size.width * size.height;
                    if (newArea < resultArea) optimalSize = size;
                } else optimalSize = size;
            }
        }
        return optimalSize;
    }

    /**
     * setupChart stores the result in chartRenderer and then passes it to configureChart.
     */
    protected XYMultipleSeriesRenderer buildRenderer(int color, PointStyle style, boolean fill) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(-1);
        r.setLineWidth(6.0F);
        renderer.addSeriesRenderer(r);
        return renderer;
    }

    /**
     * 渲染器配置
     */
    protected void configureChart(XYMultipleSeriesRenderer renderer, String mXTitle, String mYTitle, double xMin, double xMax,
                                  double yMin, double yMax, int axesColor, int labelsColor) {
        renderer.setXTitle(mXTitle);
        renderer.setYTitle(mYTitle);
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setAxesColor(axesColor);
        renderer.setLabelsColor(labelsColor);
        renderer.setShowLegend(false);

        renderer.setGridColor(Color.GRAY);
        renderer.setXLabels(20);
        renderer.setYLabels(20);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setPointSize(10.0F);
        renderer.setZoomEnabled(false);
        renderer.setShowGrid(false);
        renderer.setPanEnabled(false);
        renderer.setMargins(new int[]{0, 0, 0, 0});
        renderer.setMarginsColor(Color.TRANSPARENT);
        renderer.setAxisTitleTextSize(0.0F);
        renderer.setLabelsTextSize(0.0F);
        renderer.setShowLabels(true);
        renderer.setZoomEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_detection_activity;
    }

    @Override
    protected void injectDependencies(ComponentProvider component) {

    }

    /**
     * A new Random is created on every call. For (115, 105), nextInt gives 0 to 114, mod 11 gives
     * 0 to 10, and adding 105 gives 105 to 115. When min is 0 the modulo has no effect, so the
     * result is 0 to max − 1.
     */
    public int randomInRange(int max, int min) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        toolbarLine.setVisibility(View.GONE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);

        // The starting blood pressure values lie in 105 to 115 and 75 to 85; getBloodPressureText
        // then moves them one step at a time.
        highBloodPressure = randomInRange(115, 105);
        lowBloodPressure = randomInRange(85, 75);
        initOxygenTable();

        // Access the power manager service
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Instantiating the power manager - To avoid devices going to sleep mode
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

        // The order matters: appContext is needed by setupChart, the chart must exist before the
        // timer drives updateChart, and wakeLock must exist before openCamera acquires it.
        appContext = getApplicationContext();
        setupChart();
        startSampling();
        surfaceHolder = cameraView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        openCamera();
    }

    @Override
    protected void initStatusBar() {
        // 设置状态栏
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    public void showSettingsDialog(String message) {
        // A null or empty message is replaced by the notifyMsg string. The positive button opens
        // this package's app details screen in system settings.
        if (message == null || message.equals(""))
            message = getResources().getString(R.string.notifyMsg);
        new AlertDialog.Builder(this, R.style.Dialog_Alert_Self).setTitle("帮助")
                .setMessage(message).setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent localIntent = new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:"
                        + getPackageName()));
                startActivity(localIntent);
            }
        }).setNegativeButton("取消", null).show();
    }

    @Override
    protected String getToolbarTitle() {
        return "健康检测";
    }

    /**
     * Creates the chart objects that updateChart uses and adds the chart view to the layout,
     * filling it. The x axis runs from 0 to 300 and the y axis from 210 to 255.
     */
    void setupChart() {
        // xy数据源设置
        series = new XYSeries("");
        dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(series);

        chartRenderer = buildRenderer(Color.GRAY, PointStyle.CIRCLE, true);

        //set some properties on the main graphRenderer
        configureChart(chartRenderer, "X", "Y", 0, 300, 210, 255, Color.WHITE, Color.WHITE);

        chartView = ChartFactory.getLineChartView(appContext, dataset, chartRenderer);

        electrocardiogramLl.addView(chartView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts the display's Surface rotation constant to degrees; an unknown value counts as 0.
     */
    public int getDisplayRotation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    /**
     * 此方法用来调整摄像头的角度
     */
    public void setCameraDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCameraId(), info);
        int degrees = getDisplayRotation();
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        if (camera != null) {
            camera.setDisplayOrientation(result);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks to updateChart. Removing countDownRunnable
        // keeps a pending tick from reaching the result screen and finish after destruction.
        timer.cancel();
        releaseCamera();

        wakeLock = null;
        surfaceHolder = null;
        cameraView = null;
        mainHandler.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The camera and wake lock are released and the countdown is paused; the stale signal is
        // dropped, so the countdown resumes only on a strong frame from the reopened camera.
        releaseCamera();
        mainHandler.removeCallbacks(countDownRunnable);
        detecting = false;
        currentSignal = 0;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraReleased is false on the first resume, because initViews already opened the
        // camera, so this reopens only after a release. A countdown that had reached 30 restarts
        // from 0.
        if (cameraReleased) {
            if (countDown >= 30) {
                countDown = 0;
                count_down_progressbar.setProgress(0);
            }
            openCamera();
            // A surface that outlived the pause sends no new callbacks, so the camera is attached here
            if (surfaceReady) {
                surfaceCallback.surfaceCreated(surfaceHolder);
                surfaceCallback.surfaceChanged(surfaceHolder, 0, cameraView.getWidth(), cameraView.getHeight());
            }
        }
    }
}
