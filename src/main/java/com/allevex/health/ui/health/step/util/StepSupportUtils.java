/*
 * Reports whether the device offers a step-counter sensor, returning false when the sensor service
 * or the sensor is absent.
 */
package com.allevex.health.ui.health.step.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * 判断设备是否支持计步传感器
 */
public class StepSupportUtils {

    public static boolean isStepSupported(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }
}
