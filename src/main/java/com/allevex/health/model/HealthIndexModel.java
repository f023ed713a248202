/*
 * Holds score data: an overall score, five per-area scores (blood oxygen, blood pressure, drink,
 * heart rate, run), a beyondNumRate, a total day count and a score time string. It carries no
 * logic. Every int stays 0 and scoreTime stays null until the setters run, so a partly filled
 * instance reads as zero scores.
 */
package com.allevex.health.model;

public class HealthIndexModel {

    private int beyondNumRate;
    private int bloodOxygenScore;
    private int bloodPressureScore;
    private int drinkScore;
    private int heartRateScore;
    private int runScore;
    /**
     * Kept apart from the five area scores; nothing here derives it from them or checks that they
     * agree.
     */
    private int score;
    /**
     * A plain string; no date parsing or format check happens here.
     */
    private String scoreTime;
    private int totalDays;

    public int getBeyondNumRate() {
        return beyondNumRate;
    }

    public int getBloodOxygenScore() {
        return bloodOxygenScore;
    }

    public int getBloodPressureScore() {
        return bloodPressureScore;
    }

    public int getDrinkScore() {
        return drinkScore;
    }

    public int getHeartRateScore() {
        return heartRateScore;
    }

    public int getRunScore() {
        return runScore;
    }

    public int getScore() {
        return score;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setBeyondNumRate(int beyondNumRate) {
        this.beyondNumRate = beyondNumRate;
    }

    public void setBloodOxygenScore(int bloodOxygenScore) {
        this.bloodOxygenScore = bloodOxygenScore;
    }

    public void setBloodPressureScore(int bloodPressureScore) {
        this.bloodPressureScore = bloodPressureScore;
    }

    public void setDrinkScore(int drinkScore) {
        this.drinkScore = drinkScore;
    }

    public void setHeartRateScore(int heartRateScore) {
        this.heartRateScore = heartRateScore;
    }

    public void setRunScore(int runScore) {
        this.runScore = runScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
