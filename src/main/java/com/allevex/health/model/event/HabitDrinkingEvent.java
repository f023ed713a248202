/*
 * Carries drinking goal and finished amounts; the constructor always overwrites finishAmount's -1
 * default.
 */
package com.allevex.health.model.event;

public class HabitDrinkingEvent {
    public int goalAmount;
    public int finishAmount = -1;

    public HabitDrinkingEvent(int goalAmount, int finishAmount) {
        this.goalAmount = goalAmount;
        this.finishAmount = finishAmount;
    }
}
