/*
 * Holds a run habit's goal and finished amounts and a finish degree; HabitBean pairs it with a
 * DrinkingBean.
 */
package com.allevex.health.model.home;

public class RunBean {
    private int finishAmount;
    /**
     * Stored as given; no code here derives it from the two amounts.
     */
    private int finishDegree;
    private int goalAmount;

    public int getFinishAmount() {
        return this.finishAmount;
    }

    public int getFinishDegree() {
        return this.finishDegree;
    }

    public int getGoalAmount() {
        return this.goalAmount;
    }

    public void setFinishAmount(int finishAmount) {
        this.finishAmount = finishAmount;
    }

    public void setFinishDegree(int finishDegree) {
        this.finishDegree = finishDegree;
    }

    public void setGoalAmount(int goalAmount) {
        this.goalAmount = goalAmount;
    }
}
