/*
 * Holds one step-task record: date, goal and finished counts, completion, points, calories and
 * distance. Values are stored as set, with no link between them.
 */
package com.allevex.health.model;

/**
 * 步数API返回的对象Bean
 */
public class StepInfoBean {

    private int beyondNumRate; // 超越人数比例
    private int calories; // 消耗的卡路里
    /**
     * Kept as a String; no date format is parsed or checked here.
     */
    private String date;
    private int finishAmount; // 步数任务实际完成步数
    /**
     * finishDegree is not computed from finishAmount and goalAmount; with 6000 of 8000 steps it
     * keeps whatever value was set rather than becoming 75.
     */
    private int finishDegree; // 步数任务完成度，百分比不加小数点
    private int getIntegral; // 步数任务完成的获得积分
    private int goalAmount; // 目标步数
    private int goalIntegral; // 步数任务的目标积分
    private int id;
    /**
     * The only floating-point field; the distance is not derived from the step counts here.
     */
    private double kmDistance; // 完成的千米数

    public int getBeyondNumRate() {
        return beyondNumRate;
    }

    public int getCalories() {
        return calories;
    }

    public String getDate() {
        return date;
    }

    public int getFinishAmount() {
        return finishAmount;
    }

    public int getFinishDegree() {
        return finishDegree;
    }

    public int getGetIntegral() {
        return getIntegral;
    }

    public int getGoalAmount() {
        return goalAmount;
    }

    public int getGoalIntegral() {
        return goalIntegral;
    }

    public int getId() {
        return id;
    }

    public double getKmDistance() {
        return kmDistance;
    }

    public void setBeyondNumRate(int beyondNumRate) {
        this.beyondNumRate = beyondNumRate;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setGoalIntegral(int goalIntegral) {
        this.goalIntegral = goalIntegral;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKmDistance(double kmDistance) {
        this.kmDistance = kmDistance;
    }
}
