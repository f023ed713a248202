/*
 * Holds today's and target steps; constructor order is today, then target.
 */
package com.allevex.health.model.event;

public class HabitRunEvent {
    public int targetSteps;
    public int todaySteps;

    public HabitRunEvent(int todaySteps, int targetSteps) {
        this.targetSteps = targetSteps;
        this.todaySteps = todaySteps;
    }
}
