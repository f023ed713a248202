/*
 * Bundles the home data: an AssessmentBean, a list of BannerBean, a HabitBean with drinking and
 * run, and a MissionBean with its mission list. Each part is set and read on its own, and any can
 * be null.
 */
package com.allevex.health.model.home;

import java.util.List;

public class HomeIndexBean {
    private AssessmentBean assessment;
    /**
     * The list reference is stored as given, with no copy.
     */
    private List<BannerBean> banners;
    private HabitBean habits;
    private MissionBean missions;

    public AssessmentBean getAssessment() {
        return this.assessment;
    }

    public List<BannerBean> getBanners() {
        return this.banners;
    }

    public HabitBean getHabits() {
        return this.habits;
    }

    public MissionBean getMissions() {
        return this.missions;
    }

    public void setAssessment(AssessmentBean assessmentBean) {
        this.assessment = assessmentBean;
    }

    public void setBanners(List<BannerBean> list) {
        this.banners = list;
    }

    public void setHabits(HabitBean habitBean) {
        this.habits = habitBean;
    }

    public void setMissions(MissionBean missionBean) {
        this.missions = missionBean;
    }
}
