/*
 * Sends vital-sign readings (heart rate, blood pressure, blood oxygen) to ApiService, fetches
 * their histories and recommendations, records scheme visits and mission completion, and pushes
 * the results to the attached ResultView. Each public load method follows the same pipeline: it
 * builds the repository call, composes it through ResultTransformer and then SchedulerTransformer,
 * subscribes with a ResultSubscriber, and hands the subscription to addSubscription from
 * BasePresenter. Errors go to view.showError, and successes go to a view method. The three add
 * calls format a fixed three-row summary whose icons come from the drawable helpers at the bottom.
 * Those helpers cast view to Context, so the attached view must be a Context.
 */
package com.allevex.health.ui.health.tools.result;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.allevex.health.R;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.BloodOxygenBean;
import com.allevex.health.model.BloodPressureBean;
import com.allevex.health.model.HeartRateBean;
import com.allevex.health.model.RecommendBean;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.ui.base.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the measurement result screen; it reads the view field inherited from
 * BasePresenter, so a view must be attached before any callback runs.
 */
public class ResultPresenter extends BasePresenter<HealthResultContract.ResultView>{

    /**
     * Filled in by the dependency-injection component; every method below dereferences it, so
     * injection must happen before the first load call.
     */
    @Inject
    ApiService repository;

    /**
     * Posts one heart-rate reading and renders the returned list as a three-row summary on the
     * view.
     */
    public void loadHeartRate(int rate){

        addSubscription(repository.addHeartRate(rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<HeartRateBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<HeartRateBean> result) {
                        handleList(result);
                    }

                    // Reads indices 0, 1 and 2 of the returned list, so the response is expected
                    // to hold at least three entries. Row 0 also chooses the text color, and row 1
                    // may be blank.
                    private void handleList(List<HeartRateBean> result){
                        // String.valueOf turns the numeric value into display text, for example 72
                        // becomes "72".
                        String value1 = String.valueOf(result.get(0).getHeartRateValue());
                        String desc1 = result.get(0).getHeartRateDesc();
                        Drawable icon1 = getHeartRateDrawable(result.get(0).getHeartRateNorm());
                        icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
                        // Stays -1 when the norm is outside 1..3. Otherwise norm 1 picks
                        // color_8641ff, 2 picks color_22d268 and 3 picks color_ff513c, matching
                        // the icon chosen by getHeartRateDrawable for the same norm.
                        int textColorId = -1;
                        switch (result.get(0).getHeartRateNorm()){
                            case 1:
                                textColorId = R.color.color_8641ff;
                                break;
                            case 2:
                                textColorId = R.color.color_22d268;
                                break;
                            case 3:
                                textColorId = R.color.color_ff513c;
                                break;
                        }

                        // Row 1 defaults to empty strings and a null icon, and is filled only when
                        // its value is non-null. The view therefore receives blanks for a missing
                        // second reading.
                        String value2 = "", desc2 = "";
                        Drawable icon2 = null;
                        // setBounds to the drawable's minimum size is needed when an icon is drawn
                        // through compound-drawable or span APIs that use preset bounds; the same
                        // is done for every icon in this class.
                        if(result.get(1).getHeartRateValue() != null){
                            value2 = String.valueOf(result.get(1).getHeartRateValue());
                            desc2 = result.get(1).getHeartRateDesc();
                            icon2 = getHeartRateDrawable(result.get(1).getHeartRateNorm());
                            icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
                        }

                        // Row 2 is always shown and has no null check, unlike row 1.
                        HeartRateBean item3 = result.get(2);
                        String value3 = String.valueOf(item3.getHeartRateValue());
                        String desc3 = item3.getHeartRateDesc();
                        Drawable icon3 = getHeartRateDrawable(item3.getHeartRateNorm());
                        icon3.setBounds(0, 0, icon3.getMinimumWidth(), icon3.getMinimumHeight());
                        // Parameter order is color, then value, description and icon for rows 0, 1
                        // and 2.
                        view.showResultSummary(textColorId, value1, desc1, icon1, value2, desc2, icon2, value3, desc3, icon3);
                    }
                }));
    }

    /**
     * Fetches the heart-rate history for a user and hands the list unchanged to showHeartRateList.
     * The rate argument is passed straight through to the query.
     */
    public void loadHeartRateList(long userId, int rate){

        addSubscription(repository.queryHeartRateHistory(userId, rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<HeartRateBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<HeartRateBean> result) {
                        handleList(result);
                    }

                    private void handleList(List<HeartRateBean> result){
                        view.showHeartRateList(result);
                    }
                }));
    }

    /**
     * Posts a systolic and diastolic pair and renders the same three-row summary layout as
     * loadHeartRate, using the blood-pressure fields.
     */
    public void loadBloodPressure(int systolic, int diastolic){

        addSubscription(repository.addBloodPressure(systolic, diastolic).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<BloodPressureBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<BloodPressureBean> result) {
                        handleList(result);
                    }

                    // getPressureValue already returns display text, so no String.valueOf is
                    // needed. The norm-to-color mapping is identical to the heart-rate one.
                    private void handleList(List<BloodPressureBean> result){
                        String value1 = result.get(0).getPressureValue();
                        String desc1 = result.get(0).getPressureDesc();
                        Drawable icon1 = getBloodPressureDrawable(result.get(0).getPressureNorm());
                        icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
                        int textColorId = -1;
                        switch (result.get(0).getPressureNorm()){
                            case 1:
                                textColorId = R.color.color_8641ff;
                                break;
                            case 2:
                                textColorId = R.color.color_22d268;
                                break;
                            case 3:
                                textColorId = R.color.color_ff513c;
                                break;
                        }

                        // Row 1 is filled only when its norm, not its value, is non-null.
                        // getBloodPressureDrawable below then receives that norm.
                        String value2 = "", desc2 = "";
                        Drawable icon2 = null;
                        if(result.get(1).getPressureNorm() != null){
                            value2 = result.get(1).getPressureValue();
                            desc2 = result.get(1).getPressureDesc();
                            icon2 = getBloodPressureDrawable(result.get(1).getPressureNorm());
                            icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
                        }

                        BloodPressureBean item3 = result.get(2);
                        String value3 = item3.getPressureValue();
                        String desc3 = item3.getPressureDesc();
                        Drawable icon3 = getBloodPressureDrawable(item3.getPressureNorm());
                        icon3.setBounds(0, 0, icon3.getMinimumWidth(), icon3.getMinimumHeight());
                        view.showResultSummary(textColorId, value1, desc1, icon1, value2, desc2, icon2, value3, desc3, icon3);
                    }
                }));
    }

    /**
     * Fetches the blood-pressure history for a user and forwards it as-is to
     * showBloodPressureList.
     */
    public void loadBloodPressureList(long userId, int rate){

        addSubscription(repository.queryBloodPressureHistory(userId, rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<BloodPressureBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<BloodPressureBean> result) {
                        handleList(result);
                    }

                    private void handleList(List<BloodPressureBean> result){
                        view.showBloodPressureList(result);
                    }
                }));
    }


    /**
     * Posts a blood-oxygen reading and renders a three-row summary. Oxygen uses four norm levels
     * instead of three.
     */
    public void loadBloodOxygen(int rate){

        addSubscription(repository.addBloodOxygen(rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<BloodOxygenBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<BloodOxygenBean> result) {
                        handleList(result);
                    }

                    // Each displayed value has "%" appended, so a value of 97 shows as "97%".
                    private void handleList(List<BloodOxygenBean> result){
                        String value1 = result.get(0).getOxygenValue() + "%";
                        String desc1 = result.get(0).getOxygenDesc();
                        Drawable icon1 = getBloodOxygenDrawable(result.get(0).getOxygenNorm());
                        icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
                        // Four-level mapping: norm 1 gives color_ff513c, 2 gives color_8641ff, 3
                        // gives color_00a4ff and 4 gives color_22d268. Any other norm leaves -1.
                        int textColorId = -1;
                        switch (result.get(0).getOxygenNorm()){
                            case 1:
                                textColorId = R.color.color_ff513c;
                                break;
                            case 2:
                                textColorId = R.color.color_8641ff;
                                break;
                            case 3:
                                textColorId = R.color.color_00a4ff;
                                break;
                            case 4:
                                textColorId = R.color.color_22d268;
                                break;
                        }

                        String value2 = "", desc2 = "";
                        Drawable icon2 = null;
                        // As with heart rate, the second row is populated only when its value is
                        // non-null.
                        if(result.get(1).getOxygenValue() != null){
                            value2 = result.get(1).getOxygenValue() + "%";
                            desc2 = result.get(1).getOxygenDesc();
                            icon2 = getBloodOxygenDrawable(result.get(1).getOxygenNorm());
                            icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
                        }

                        BloodOxygenBean item3 = result.get(2);
                        String value3 = item3.getOxygenValue() + "%";
                        String desc3 = item3.getOxygenDesc();
                        Drawable icon3 = getBloodOxygenDrawable(item3.getOxygenNorm());
                        icon3.setBounds(0, 0, icon3.getMinimumWidth(), icon3.getMinimumHeight());
                        view.showResultSummary(textColorId, value1, desc1, icon1, value2, desc2, icon2, value3, desc3, icon3);
                    }
                }));
    }

    /**
     * Fetches the blood-oxygen history for a user and forwards it to showBloodOxygenList.
     */
    public void loadBloodOxygenList(long userId, int rate){

        addSubscription(repository.queryBloodOxygenHistory(userId, rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<BloodOxygenBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<BloodOxygenBean> result) {
                        handleList(result);
                    }

                    private void handleList(List<BloodOxygenBean> result){
                        view.showBloodOxygenList(result);
                    }
                }));
    }

    /**
     * Loads recommendation schemes for the given rate and passes them straight to
     * showRecommendList.
     */
    public void loadRecommends(int rate){

        addSubscription(repository.listRecommendSchemes(rate).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<RecommendBean>>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(List<RecommendBean> result) {
                        handleList(result);
                    }


                    private void handleList(List<RecommendBean> result){
                        view.showRecommendList(result);
                    }
                }));
    }

    /**
     * Fire-and-forget call: both callbacks are empty, so neither success nor error reaches the
     * view.
     */
    public void syncData(int tagId){

        addSubscription(repository.recordSchemeVisit(tagId).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String message) {
                    }

                    @Override
                    public void handleResult(String result) {
                    }
                }));
    }

    /**
     * Reports a finished mission. Failures are silently ignored, and on success it broadcasts a
     * MissionEvent carrying the same missionType. HomeFragment reacts to that event by reloading
     * its home index.
     */
    public void completeMission(final int missionType){

        addSubscription(repository.finishMission(missionType).compose(new ResultTransformer<>()).compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String message) {
                    }

                    @Override
                    public void handleResult(String result) {
                        // missionType is final so the anonymous subscriber can capture it for the
                        // event.
                        MissionEvent missionEvent = new MissionEvent();
                        missionEvent.missionType = missionType;
                        EventBus.getDefault().post(missionEvent);
                    }
                }));
    }

    /**
     * Maps a norm level to an icon: 1 gives heart_rate_low_color, 2 gives heart_rate_normal_color
     * and 3 gives heart_rate_high_color. For example, norm 2 yields the normal icon alongside
     * color_22d268 in the summaries.
     */
    public Drawable getHeartRateDrawable(int norm){
        // Starts at 0 and stays 0 for any norm outside 1..3 before the resource lookup.
        int drawableId = 0;
        switch (norm){
            case 1:
                drawableId = R.drawable.heart_rate_low_color;
                break;
            case 2:
                drawableId = R.drawable.heart_rate_normal_color;
                break;
            case 3:
                drawableId = R.drawable.heart_rate_high_color;
                break;
        }
        // Casting view to Context means this works only while the attached view is itself a
        // Context, such as an Activity.
        return ((Context)view).getResources().getDrawable(drawableId);
    }
    /**
     * Blood pressure has no icons of its own and reuses the heart-rate icons for the same 1..3
     * norm scale.
     */
    public Drawable getBloodPressureDrawable(int norm){
        return getHeartRateDrawable(norm);
    }

    /**
     * Four-level oxygen icons: 1 gives blood_oxygen_low3_color, 2 gives blood_oxygen_low2_color, 3
     * gives blood_oxygen_low1_color and 4 gives heart_rate_normal_color.
     */
    public Drawable getBloodOxygenDrawable(int norm){
        int drawableId = 0;
        switch (norm){
            case 1:
                drawableId = R.drawable.blood_oxygen_low3_color;
                break;
            case 2:
                drawableId = R.drawable.blood_oxygen_low2_color;
                break;
            case 3:
                drawableId = R.drawable.blood_oxygen_low1_color;
                break;
            case 4:
                // Level 4 shares the heart-rate normal icon instead of an oxygen-specific one.
                drawableId = R.drawable.heart_rate_normal_color;
                break;
        }
        return ((Context)view).getResources().getDrawable(drawableId);
    }
}
