/*
 * Holds a mission summary: a finished count, a total count, and the list of MissionListBean
 * entries.
 */
package com.allevex.health.model.home;

import com.allevex.health.model.home.mission.MissionListBean;

import java.util.List;

public class MissionBean {
    /**
     * finishNum and totalNum are stored apart from the list; nothing here ties them to its size or
     * to each other.
     */
    private int finishNum;
    private List<MissionListBean> list;
    private int totalNum;

    public int getFinishNum() {
        return this.finishNum;
    }

    public List<MissionListBean> getList() {
        return this.list;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setList(List<MissionListBean> list) {
        this.list = list;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
