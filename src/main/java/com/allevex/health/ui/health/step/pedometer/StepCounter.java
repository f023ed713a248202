/*
 * Registers itself with the step-counter sensor when constructed and passes each reading,
 * truncated to an int, to the StepRecorder held by PedometerManager; a reading is dropped while
 * there is no recorder. registered is false when the sensor service or the sensor is missing or
 * when registration fails, and isRegistered reports it.
 */
package com.allevex.health.ui.health.step.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.allevex.health.HealthApplication;

/**
 * 监听计步传感器，把开机以来的累计步数交给 StepRecorder 记录
 */
public class StepCounter implements SensorEventListener {

    private final boolean registered;

    public StepCounter() {
        SensorManager sensorManager = (SensorManager) HealthApplication.getInstance()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        registered = sensor != null
                && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        StepRecorder recorder = PedometerManager.getInstance().getStepRecorder();
        if (recorder != null) {
            recorder.record((int) event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
