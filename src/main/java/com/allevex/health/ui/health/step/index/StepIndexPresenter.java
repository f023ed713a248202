/*
 * Fetches step data through ApiService and hands the results to the attached view. Each request
 * passes through the result and scheduler transformers, is subscribed with a ResultSubscriber, and
 * is registered with addSubscription; errors go to view.showError. loadSteps chains into
 * loadStepInfoList once the sync succeeds. startMission announces success on the default EventBus
 * rather than to the view.
 */
package com.allevex.health.ui.health.step.index;

import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.StepFinishScoreBean;
import com.allevex.health.model.StepInfoBean;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.ui.base.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class StepIndexPresenter extends BasePresenter<StepIndexContract.StepIndexView>{

  /**
   * Set by the members injector after construction; every load method dereferences it, so a call
   * made before injection fails.
   */
  ApiService repository;

  public void loadSteps(int stepNum) {
    // Uploads stepNum first and refreshes the seven-day list only on success, so the view shows
    // data that includes the new count; a failed sync leaves the list as it was.
    addSubscription(repository.syncHabitData(1, stepNum).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>()).subscribeWith(new ResultSubscriber<String>() {
      @Override public void showError(String message) {
        view.showError(message);
      }
      @Override public void handleResult(String result) {
        loadStepInfoList();
      }
    }));
  }

  public void loadStepInfoList(){
    addSubscription(repository.getSevenDayRunInfo().compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
        .subscribeWith(new ResultSubscriber<List<StepInfoBean>>() {
          @Override public void showError(String message) {
            view.showError(message);
          }
          @Override public void handleResult(List<StepInfoBean> beans) {
            view.showStepInfoList(beans);
          }
        }));
  }

  public void loadFinishScore(){
    addSubscription(repository.getTodayShareRunBoxInfo().compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>()).subscribeWith(new ResultSubscriber<StepFinishScoreBean>() {
      @Override public void showError(String message) {
        view.showError(message);
      }
      @Override public void handleResult(StepFinishScoreBean stepFinishScoreBean) {
        view.showFinishScore(stepFinishScoreBean);
      }
    }));
  }

  public void startMission(){
    addSubscription(repository.finishMission(3).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>()).subscribeWith(new ResultSubscriber<String>() {
      @Override public void showError(String message) {
        view.showError(message);
      }
      @Override public void handleResult(String result) {
        MissionEvent event = new MissionEvent();
        // Carries the same mission type that was passed to finishMission, so listeners can tell
        // which mission completed.
        event.missionType = 3;
        EventBus.getDefault().post(event);
      }
    }));
  }

}
