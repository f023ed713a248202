/*
 * Takes a reading from the camera preview and shows it with a live chart and a 30-second countdown.
 * initViews seeds the blood-pressure values and oxygen weights, then calls initMeasurement, which
 * builds the chart, starts a 20 ms timer whose messages drive updateChart, registers the surface
 * callback and opens the camera. surfaceChanged turns on the torch and starts the preview, and
 * every frame goes to previewCallback, which counts pulses from the frame average and refreshes the
 * figure every two seconds. updateChart starts the countdown once the signal reaches 200 and pauses
 * it when the signal drops; at the end the camera stops and the result screen opens with the value
 * for measureType.
 */
package com.allevex.health.ui.health.tools.result;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.health.Nv21Analyzer;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.util.ToastUtil;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.statusbar.util.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class HeartRateDetectActivity extends BaseActivity {

    private final String TAG = HeartRateDetectActivity.class.getSimpleName();


    final Handler uiHandler = new Handler();
    /**
     * Set while a frame is being analysed so that frames arriving in the meantime are dropped;
     * every return after the compareAndSet must clear it again.
     */
    private final AtomicBoolean frameBusy = new AtomicBoolean(false);

    private final int sampleSize = 4;
    /**
     * Ring of the last four frame averages. Slots still at 0 are skipped when averaging, so the
     * baseline works before the ring has filled.
     */
    private final float[] redValues = new float[sampleSize];

    private final int histLen = 3;
    /**
     * Ring of the last three accepted bpm values; the heart-rate display averages its non-zero
     * slots.
     */
    private final int[] beatsHistory = new int[histLen];
    private Handler timerHandler;

    /**
     * Scratch copies of the chart points, 300 long, which is why updateChart caps each copy at
     * 300.
     */
    float[] xValues = new float[300];
    float[] yValues = new float[300];
    int[] waveforms = {
            9, 10, 11, 12, 13, 14, 13, 12, 11, 10,
            9, 8, 7, 6, 7, 8, 9, 10, 11, 10, 10
    };

    int cameraCount;
    int progressSeconds = 0;
    boolean measuring = false;

    private Timer timer = new Timer();
    private double beatPhase = 1;

    private String chartTitle = "";
    /**
     * Number of points copied in the last updateChart pass; it is passed as the x value together
     * with lastSignal.
     */
    private int pointCount = -1;

    private SurfaceHolder previewHolder = null;
    private Camera camera = null;
    private GraphicalView chartView;
    private XYMultipleSeriesDataset chartDataset;
    private XYMultipleSeriesRenderer chartRenderer;
    private PowerManager.WakeLock wakeLock = null;
    private int sampleIndex = 0;

    public enum PulseState {
        GREEN, RED
    }

    /**
     * State of the previous frame. A beat is counted only on a change to RED, so a run of dark
     * frames counts once.
     */
    private PulseState pulseState = PulseState.GREEN;
    private int bpmIndex = 0;
    /**
     * Beats counted since startTime; both are reset after each two-second window, after each
     * rejected window, and by startCamera.
     */
    private double beatCount = 0.0;
    private long startTime = 0;
    private boolean stopped;
    private TimerTask timerTask;
    /**
     * Latest frame average, written by the preview callback and read by updateChart to decide
     * whether measuring runs or pauses.
     */
    private float lastSignal;
    private Context appContext;
    private XYSeries series;
    private int measureType;
    private int bloodOxygenValue;
    private int diastolicValue;
    private int systolicValue;
    /**
     * Keys are the oxygen percentages that can be shown; values are the weights handed with them
     * to ToastUtil.pickWeightedKey.
     */
    private Map<Integer, Integer> oxygenWeights = new HashMap<>();

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        /**
         * 这个就是得到图形信息的方法
         * */
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (data == null)
                throw new NullPointerException();
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (size == null)
                throw new NullPointerException();

            // If a frame is still being analysed, this one is dropped without touching any state.
            if (!frameBusy.compareAndSet(false, true))
                return;

            int width = size.width;
            int height = size.height;
            float imgAvg = Nv21Analyzer.averageRed(data.clone(), height, width);
            lastSignal = imgAvg;
            // Frames whose average is exactly 0 or 255 are skipped before they reach the sample
            // ring or the beat count.
            if (imgAvg == 0 || imgAvg == 255) {
                frameBusy.set(false);
                return;
            }

            int signalCount = 0;
            int signalSum = 0;

            for (int i = 0; i < redValues.length; i++) {
                if (redValues[i] > 0) {
                    signalSum += redValues[i];
                    signalCount++;
                }
            }

            // The baseline is the integer mean of the stored non-zero samples, taken before the
            // current frame is added, so each frame is compared with its predecessors. For
            // example, samples 220, 222, 224 and 226 give 223.
            int rollingAverage = signalCount > 0 ? signalSum / signalCount : 0;
            PulseState state = pulseState;

            // 脉冲判别
            if (imgAvg < rollingAverage) {
                state = PulseState.RED;
                if (state != pulseState) {
                    beatCount++;
                    beatPhase = 0;
                    Log.e(TAG, "脉冲数是!! beats=" + beatCount);
                }
            } else if (imgAvg > rollingAverage) {
                state = PulseState.GREEN;
            }

            if (sampleIndex == sampleSize)
                sampleIndex = 0;

            redValues[sampleIndex] = imgAvg;
            sampleIndex++;

            if (state != pulseState) {
                pulseState = state;
            }

            double elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;

            // 每隔一段时间计算一次bpm
            if (elapsedSeconds >= 2) {
                double bpm = beatCount / elapsedSeconds * 60.0;
                int finalBpm = (int) bpm;
                // A rate outside 30–180, or a frame average under 200, throws the window away and
                // starts a new one without changing the display.
                if (finalBpm < 30 || finalBpm > 180 || imgAvg < 200) {
                    startTime = System.currentTimeMillis();
                    beatCount = 0;
                    frameBusy.set(false);
                    return;
                }

                if (bpmIndex == histLen)
                    bpmIndex = 0;

                beatsHistory[bpmIndex] = finalBpm;
                bpmIndex++;

                int beatsCount = 0;
                int beatsSum = 0;
                // Averages the non-zero history; beatsCount is at least 1 here because the value
                // just stored is at least 30. A history of 90, 84 and 0 shows 87.
                for (int i = 0; i < beatsHistory.length; i++) {
                    if (beatsHistory[i] > 0) {
                        beatsSum += beatsHistory[i];
                        beatsCount++;
                    }
                }

                String resultText = "";
                // Only type 1 shows the computed rate; types 2 and 3 take a new value from their
                // helpers on each accepted window; any other type shows an empty string.
                switch (measureType) {
                    case 1:// 心率
                        resultText = String.valueOf(beatsSum / beatsCount);
                        break;
                    case 2:// 血氧
                        resultText = getBloodOxygenText();
                        break;
                    case 3:// 血压
                        resultText = getBloodPressureText();
                        break;
                }
                heart_rate_tv.setText(resultText);
                startTime = System.currentTimeMillis();
                beatCount = 0;
            }
            frameBusy.set(false);
        }
    };

    /**
     * The shown value is the key returned for oxygenWeights. It is kept in bloodOxygenValue
     * because the countdown passes it to the result screen.
     */
    private String getBloodOxygenText() {
        bloodOxygenValue = ToastUtil.pickWeightedKey(oxygenWeights);
        return bloodOxygenValue + "%";
    }

    /**
     * Each call may move one seeded pressure by one. changeRoll is 0–99 and valueRoll is 0–9:
     * 81–99 raises and 0–19 lowers a value, with valueRoll 6–9 choosing systolic and 0–5
     * diastolic; 20–80 leaves both unchanged.
     */
    private String getBloodPressureText() {
        int changeRoll = randomInRange(100, 0);
        int valueRoll = randomInRange(10, 0);
        if (changeRoll > 80) {
            if (valueRoll > 5)
                systolicValue++;
            else
                diastolicValue++;
        } else if (changeRoll < 20) {
            if (valueRoll > 5)
                systolicValue--;
            else
                diastolicValue--;
        }
        return systolicValue + "/" + diastolicValue;
    }

    @BindView(R.id.camera_view)
    SurfaceView camera_view;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbar_layout;
    @BindView(R.id.circle_progress)
    DonutProgress circle_progress;
    @BindView(R.id.layoutHeartRate)
    CardView layoutHeartRate;
    @BindView(R.id.heart_rate_tv)
    TextView heart_rate_tv;
    @BindView(R.id.heart_rate_rl)
    RelativeLayout heart_rate_rl;
    @BindView(R.id.begin_tip_tv)
    TextView begin_tip_tv;
    @BindView(R.id.electrocardiogram_ll)
    LinearLayout electrocardiogram_ll;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.toast_text)
    TextView toastText;

    /**
     * measureType travels as the "TYPE" extra and is read back in getToolbarTitle.
     */
    public static void start(Context context, int measureType) {
        Intent intent = new Intent(context, HeartRateDetectActivity.class);
        intent.putExtra("TYPE", measureType);
        context.startActivity(intent);
    }

    private void initTimers() {
        // The Handler binds to the looper of the thread running initTimers, so updateChart runs
        // there and not on the Timer's own thread.
        timerHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                updateChart();
                super.handleMessage(msg);
            }
        };

        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                timerHandler.sendMessage(message);
            }
        };

        // First run after 1 ms, then every 20 ms, about fifty chart updates a second until
        // onDestroy cancels the timer.
        timer.schedule(timerTask, 1, 20);
    }

    private void updateChart() {
        int pointLimit, offset;
        // A signal of 200 or more starts or continues measuring, which is the same threshold the
        // frame callback uses to reject a window.
        if (lastSignal >= 200) {
            if (!measuring) {
                startMeasuring();
            }
            chartDataset.removeSeries(series);
            int seriesCount = series.getItemCount();

            // The copy is capped at 300 to fit xValues and yValues. Only in that capped case is the
            // oldest point skipped and 1 subtracted from every copied x value.
            if (seriesCount > 300) {
                pointLimit = 300;
                offset = 1;
            } else {
                pointLimit = seriesCount;
                offset = 0;
            }

            pointCount = pointLimit;

            for (int i = 0; i < pointLimit; i++) {
                xValues[i] = (int) series.getX(i + offset) - offset;
                yValues[i] = (int) series.getY(i + offset);
            }
            series.clear();
            chartDataset.addSeries(series);
            series.add(pointCount, lastSignal);
            for (int i = 0; i < pointLimit; ++i) {
                series.add(xValues[i], yValues[i]);
            }
            if (measuring)
                chartView.invalidate();

        } else {
            // A signal below 200 during a measurement pauses it. The hint is shown and the pending
            // countdown tick is removed, but progressSeconds is kept, so the countdown resumes
            // from the same second when startMeasuring posts it again.
            if (measuring) {
                toastText.setVisibility(View.VISIBLE);
                measuring = false;
                uiHandler.removeCallbacks(countdownRunnable);
            }
        }

    }

    /**
     * Called from updateChart for the first strong frame; the countdown is posted at once.
     */
    private void startMeasuring() {
        begin_tip_tv.setText("正在采集数据...");
        toastText.setVisibility(View.GONE);
        measuring = true;
        uiHandler.post(countdownRunnable);
    }

    /**
     * The wake lock keeps the screen on until stopCamera releases it. If Camera.open fails, the
     * settings dialog is shown and camera stays null; later code checks for that. Resetting
     * startTime begins the first bpm window now.
     */
    private void startCamera() {
        stopped = false;
        wakeLock.acquire();
        try {
            camera = Camera.open();
        } catch (Exception e) {
            showSettingsDialog("此功能缺少相机权限。\n请点击\"设置\"-\"权限\"-打开所需权限。");
            e.printStackTrace();
        }
        adjustCameraOrientation();
        startTime = System.currentTimeMillis();
    }

    /**
     * Sets stopped so that onResume reopens the camera. The preview callback is cleared before
     * stopPreview and release so that no frame reaches previewCallback from a released camera.
     */
    private void stopCamera() {
        stopped = true;
        if (wakeLock != null)
            if (wakeLock.isHeld())
                wakeLock.release();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the index of the last back-facing camera found. If there is none it returns 0 when
     * any camera exists, or -1 after a toast. It also stores the camera count in cameraCount.
     */
    private int findCameraId() {
        int cameraId = -1;
        cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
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
     * The weights 10, 40, 30 and 20 sum to 100.
     */
    private void initOxygenWeights() {
        oxygenWeights.put(95, 10);
        oxygenWeights.put(96, 40);
        oxygenWeights.put(97, 30);
        oxygenWeights.put(98, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.heart_rate_detect_activity;
    }

    /**
     * nextInt(max) gives 0 to max−1, and the modulo by the range width then maps that into
     * min..max. For (115, 105), 0–114 mod 11 gives 0–10, so the result is 105–115. For (100, 0)
     * the modulo changes nothing and the result is 0–99.
     */
    public int randomInRange(int max, int min) {
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

    /**
     * 找出最佳大小的摄像头
     * param w 摄像头可以容纳的宽度
     * param h 摄像头可以容纳的高度
     * param sizes 所需的摄像机大小
     */
    protected Camera.Size findBestPreviewSize(int w, int h, List<Camera.Size> sizes) {
        Camera.Size bestSize = null;

        for (Camera.Size size : sizes) {
            // Keeps the smallest size that fits within w x h
            if (size.width <= w && size.height <= h && (bestSize == null || size.width * size.height < bestSize.width * bestSize.height)) {
                bestSize = size;
            }
        }

        return bestSize;
    }

    /**
     * Returns a new renderer with a single series renderer attached; configureRenderer applies the
     * chart settings afterwards.
     */
    protected XYMultipleSeriesRenderer createRenderer(int color, PointStyle pointStyle, boolean fill) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
        seriesRenderer.setColor(-1);
        seriesRenderer.setLineWidth(5f);
        renderer.addSeriesRenderer(seriesRenderer);
        return renderer;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    /**
     * Applies the given titles, axis bounds and label colours plus fixed styling. setupChart
     * passes x 0–300, matching the 300-point buffers, and y 215–255.
     */
    protected void configureRenderer(XYMultipleSeriesRenderer renderer, String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax, int xLabelColor, int
            yLabelColor) {
        renderer.setChartTitle(chartTitle);
        renderer.setXTitle(xTitle);
        renderer.setYTitle(yTitle);
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setAxesColor(xLabelColor);
        renderer.setLabelsColor(yLabelColor);
        renderer.setShowLegend(false);
        renderer.setGridColor(Color.GRAY);
        renderer.setXLabels(20);
        renderer.setYLabels(20);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setPointSize(3f);
        renderer.setZoomEnabled(false);
        renderer.setPanEnabled(false);
        renderer.setMargins(new int[]{0, 0, 0, 0});
        renderer.setMarginsColor(0);
        renderer.setAxisTitleTextSize(0f);
        renderer.setLabelsTextSize(0f);
        renderer.setShowLabels(false);
        renderer.setZoomEnabled(false);
    }

    @Override
    protected void initViews() {
        toolbarLine.setVisibility(View.GONE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        systolicValue = randomInRange(115, 105);
        diastolicValue = randomInRange(85, 75);
        initOxygenWeights();
        initMeasurement();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    public String getToolbarTitle() {
        measureType = getIntent().getIntExtra("TYPE", 0);
        switch (measureType) {
            case 1:
                tv_unit.setText("BPM");
                return "心率检测";
            case 2:
                tv_unit.setText("");
                return "血氧检测";
            case 3:
                tv_unit.setText("高压/mmHg    低压/mmHg");
                tv_unit.setTextSize(11);
                heart_rate_tv.setTextSize(50);
                heart_rate_tv.setText("0/0");
                return "血压检测";
        }
        return super.getToolbarTitle();
    }

    /**
     * The order matters. The wake lock must exist before startCamera acquires it, the chart must
     * be built before the timers fire updateChart, and the surface callback is registered before
     * the camera opens.
     */
    public void initMeasurement() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        appContext = this.getApplicationContext();
        setupChart();
        initTimers();
        previewHolder = camera_view.getHolder();
        previewHolder.addCallback(surfaceCallback);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        startCamera();
    }

    /**
     * 初始化图表
     */
    void setupChart() {
        series = new XYSeries(chartTitle);
        chartDataset = new XYMultipleSeriesDataset();
        chartDataset.addSeries(series);
        chartRenderer = createRenderer(Color.GRAY, PointStyle.CIRCLE, true);
        configureRenderer(chartRenderer, "X", "Y", 0, 300, 215, 255, Color.WHITE, Color.WHITE);
        chartView = ChartFactory.getLineChartView(appContext, chartDataset, chartRenderer);
        electrocardiogram_ll.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The post-increment shows 0 through 30, one step a second. After 30 is shown, progressSeconds
     * is 31, so the camera stops, the ring resets and the result screen opens. Heart rate is
     * parsed from heart_rate_tv, blood pressure passes both values, and other types pass
     * bloodOxygenValue.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            circle_progress.setProgress(progressSeconds++);
            if (progressSeconds <= 30) {
                uiHandler.postDelayed(this, 1000);
            } else {
                stopCamera();
                progressSeconds = 0;
                circle_progress.setProgress(progressSeconds);
                if (measureType == 3)// 血压
                    HealthResultActivity.startWithBloodPressure(context, systolicValue, diastolicValue, measureType);
                else if (measureType == 1) {// 心率
                    int heartRateValue = Integer.parseInt(heart_rate_tv.getText().toString());
                    HealthResultActivity.start(context, heartRateValue, measureType);
                } else
                    HealthResultActivity.start(context, bloodOxygenValue, measureType);
                finish();
            }
        }
    };

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The torch stays on for the whole preview, and the preview size changes only when a
            // fitting size is found.
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                Camera.Size size = findBestPreviewSize(width, height, parameters.getSupportedPreviewSizes());
                if (size != null)
                    parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Attaches the display and the frame callback. Any throwable, such as a null camera
            // after a failed open, is ignored, and the preview then delivers no frames.
            surfaceReady = true;
            try {
                camera.setPreviewDisplay(previewHolder);
                camera.setPreviewCallback(previewCallback);
            } catch (Throwable t) {

            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    };

    /** True between surfaceCreated and surfaceDestroyed; a camera reopened meanwhile gets no new callbacks. */
    private boolean surfaceReady = false;

    /**
     * Maps the display rotation constant to degrees; an unknown value gives 0.
     */
    public int getDisplayRotationDegrees() {
        WindowManager windowManager = getWindowManager();
        int displayRotation = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                break;
        }
        return displayRotation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, and only on Lollipop and later, the status bar is made
        // transparent with content laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置这个状态栏颜色=既达到沉浸式
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_health_detect, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so that no more chart messages are queued, then the camera
        // and the pending countdown are stopped.
        timer.cancel();
        stopCamera();
        uiHandler.removeCallbacks(countdownRunnable);
        wakeLock = null;
        previewHolder = null;
        camera_view = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_history:
                HealthHistoryActivity.start(context, measureType);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The countdown pauses with the camera; the stale signal is dropped, so it resumes only
        // on a strong frame from the reopened camera.
        stopCamera();
        uiHandler.removeCallbacks(countdownRunnable);
        measuring = false;
        lastSignal = 0;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera only if stopCamera ran. A countdown at 30 or more is reset along with
        // the tip text.
        if (stopped) {
            if (progressSeconds >= 30) {
                progressSeconds = 0;
                circle_progress.setProgress(progressSeconds);
                begin_tip_tv.setText("");
            }
            startCamera();
            // A surface that outlived the pause sends no new callbacks, so the camera is attached here
            if (surfaceReady) {
                surfaceCallback.surfaceCreated(previewHolder);
                surfaceCallback.surfaceChanged(previewHolder, 0, camera_view.getWidth(), camera_view.getHeight());
            }
        }
    }

    /**
     * A back camera with orientation 90 on an unrotated display gives 90. A front camera with
     * orientation 270 gives 270 and then (360 − 270) % 360 = 90, which offsets the mirroring.
     */
    public void adjustCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = findCameraId();
        Camera.getCameraInfo(cameraId, info);
        int rotation = getDisplayRotationDegrees();
        int degrees = 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (info.orientation + rotation) % 360;
            degrees = (360 - degrees) % 360;
        } else {
            degrees = (info.orientation - rotation + 360) % 360;
        }
        if (camera != null)
            camera.setDisplayOrientation(degrees);
    }
}
