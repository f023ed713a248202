/*
 * Holds one lazily created manager that gives access to a step counter and a step recorder. init
 * must run before the getters, which otherwise return null, and calling init again replaces both
 * objects.
 */
package com.allevex.health.ui.health.step.pedometer;

import android.content.Context;

import com.allevex.health.HealthApplication;

public class PedometerManager {

    /**
     * Taken from the application when the singleton is first built.
     */
    private final Context context = HealthApplication.getInstance().getAppContext();
    private StepCounter stepCounter;
    private StepRecorder stepRecorder;
    //单例模式
    private static PedometerManager instance = null;
    private PedometerManager() {
    }

    public static PedometerManager getInstance(){
        if(instance == null){
            instance = new PedometerManager();
        }
        return instance;
    }

    public void init(){
        stepCounter = new StepCounter();
        stepRecorder = new StepRecorder();
    }

    public StepCounter getStepCounter(){
        return stepCounter;
    }

    public StepRecorder getStepRecorder(){
        return stepRecorder;
    }
}
