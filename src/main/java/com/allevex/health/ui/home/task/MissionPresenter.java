package com.allevex.health.ui.home.task;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.mission.MissionDetailBean;
import com.allevex.health.model.home.mission.MissionListBean;
import com.allevex.health.ui.base.BasePresenter;

import java.util.List;

public class MissionPresenter extends BasePresenter<MissionContract.MissionView> {

    private ApiService repository;

    public MissionPresenter(ApiService service) {
        this.repository = service;
    }

    public void loadMissionDetail(int missionType) {
        addDisposable(repository.getMissionDetail(missionType)
                .a(new ResultTransformer<MissionDetailBean>())
                .a(new SchedulerTransformer<MissionDetailBean>())
                .c(new ResultSubscriber<MissionDetailBean>() {
                    @Override
                    public void handleResult(MissionDetailBean result) {
                        view.showMissionDetail(result);
                    }

                    @Override
                    public void handleError(String message) {
                        view.showError(message);
                    }
                }));
    }

    public void finishMission(int missionType) {
        addDisposable(repository.finishMission(missionType)
                .a(new ResultTransformer<String>())
                .a(new SchedulerTransformer<String>())
                .c(new ResultSubscriber<String>() {
                    @Override
                    public void handleResult(String result) {
                        view.notifyMissionChanged();
                    }

                    @Override
                    public void handleError(String message) {

                    }
                }));
    }

    public void loadMissionList() {
        addDisposable(repository.listMissions()
                .a(new ResultTransformer<List<MissionListBean>>())
                .a(new SchedulerTransformer<List<MissionListBean>>())
                .c(new ResultSubscriber<List<MissionListBean>>() {
                    @Override
                    public void handleResult(List<MissionListBean> result) {
                        view.showMissionList(result);
                    }

                    @Override
                    public void handleError(String message) {
                        view.showError(message);
                    }
                }));
    }
}
