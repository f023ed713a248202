/*
 * Serializable record of one drinking habit entry: date and description strings, goal and finished
 * amounts, a finish degree, an int named getIntegral, and an id. HabitBean holds one beside a
 * RunBean.
 */
package com.allevex.health.model.home;

import java.io.Serializable;

public class DrinkingBean implements Serializable {
    private String date;
    private String desc;
    private int finishAmount;
    private int finishDegree;
    /**
     * Because the field itself is named getIntegral, its accessors carry a doubled prefix,
     * getGetIntegral and setGetIntegral, so the bean property name is getIntegral.
     */
    private int getIntegral;
    private int goalAmount;
    private int id;

    public String getDate() {
        return this.date;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getFinishAmount() {
        return this.finishAmount;
    }

    public int getFinishDegree() {
        return this.finishDegree;
    }

    public int getGetIntegral() {
        return this.getIntegral;
    }

    public int getGoalAmount() {
        return this.goalAmount;
    }

    public int getId() {
        return this.id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFinishAmount(int finishAmount) {
        this.finishAmount = finishAmount;
    }

    public void setFinishDegree(int finishDegree) {
        this.finishDegree = finishDegree;
    }

    public void setGetIntegral(int getIntegral) {
        this.getIntegral = getIntegral;
    }

    public void setGoalAmount(int goalAmount) {
        this.goalAmount = goalAmount;
    }

    public void setId(int id) {
        this.id = id;
    }
}
