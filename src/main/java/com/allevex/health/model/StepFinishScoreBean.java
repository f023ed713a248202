/*
 * Holds three integer scores for a finished step task, the beyond rate and two point values, with
 * plain getters and setters. Nothing is computed here, and unset fields read as 0.
 */
package com.allevex.health.model;

public class StepFinishScoreBean {

    /**
     * 超越人数比例
     */
    private int beyondNumRate;
    /**
     * 步数任务的惯性分
     */
    private int habitIntegral;
    /**
     * 步数任务的倒数第2天分
     */
    private int missionIntegral;

    public int getBeyondNumRate() {
        return beyondNumRate;
    }

    public int getHabitIntegral() {
        return habitIntegral;
    }

    public int getMissionIntegral() {
        return missionIntegral;
    }

    public void setBeyondNumRate(int beyondNumRate) {
        this.beyondNumRate = beyondNumRate;
    }

    public void setHabitIntegral(int habitIntegral) {
        this.habitIntegral = habitIntegral;
    }

    public void setMissionIntegral(int missionIntegral) {
        this.missionIntegral = missionIntegral;
    }
}
