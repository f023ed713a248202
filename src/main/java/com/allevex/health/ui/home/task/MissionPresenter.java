/*
 * Runs the three mission requests and reports their outcome to the attached view. Each call takes
 * an ApiService observable, unwraps it with ResultTransformer and schedules it with
 * SchedulerTransformer. It then registers the resulting subscriber through addSubscription.
 * Success and failure land in the matching view callback, so attachView must be called before any
 * load.
 */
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

    /**
     * Passes the detail, possibly null, to showMissionDetail; failures go to showError.
     */
    public void loadMissionDetail(int missionType) {
        addSubscription(repository.getMissionDetail(missionType)
                .compose(new ResultTransformer<MissionDetailBean>())
                .compose(new SchedulerTransformer<MissionDetailBean>())
                .subscribeWith(new ResultSubscriber<MissionDetailBean>() {
                    @Override
                    public void handleResult(MissionDetailBean result) {
                        view.showMissionDetail(result);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    /**
     * The returned string is ignored; success alone triggers notifyMissionChanged, which on the
     * detail screen posts a MissionEvent.
     */
    public void finishMission(int missionType) {
        addSubscription(repository.finishMission(missionType)
                .compose(new ResultTransformer<String>())
                .compose(new SchedulerTransformer<String>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void handleResult(String result) {
                        view.notifyMissionChanged();
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    /**
     * Serves the first load, pull-to-refresh, retry and MissionEvent reloads alike.
     */
    public void loadMissionList() {
        addSubscription(repository.listMissions()
                .compose(new ResultTransformer<List<MissionListBean>>())
                .compose(new SchedulerTransformer<List<MissionListBean>>())
                .subscribeWith(new ResultSubscriber<List<MissionListBean>>() {
                    @Override
                    public void handleResult(List<MissionListBean> result) {
                        view.showMissionList(result);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }
}
