/*
 * Holds an assessment summary: an int flag, the last assessment date as a string, a score, and a
 * day count named unasmtDays; HomeIndexBean embeds one.
 */
package com.allevex.health.model.home;

public class AssessmentBean {
    private int asmtFlag;
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String lastAsmtDate;
    private int score;
    private int unasmtDays;

    public int getAsmtFlag() {
        return this.asmtFlag;
    }

    public String getLastAsmtDate() {
        return this.lastAsmtDate;
    }

    public int getScore() {
        return this.score;
    }

    public int getUnasmtDays() {
        return this.unasmtDays;
    }

    public void setAsmtFlag(int asmtFlag) {
        this.asmtFlag = asmtFlag;
    }

    public void setLastAsmtDate(String lastAsmtDate) {
        this.lastAsmtDate = lastAsmtDate;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUnasmtDays(int unasmtDays) {
        this.unasmtDays = unasmtDays;
    }
}
