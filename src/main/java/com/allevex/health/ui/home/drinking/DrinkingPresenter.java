/*
 * Drives the drinking screen from server calls. Each method starts an apiService request, chains
 * ResultTransformer and SchedulerTransformer onto it, and registers the subscription through
 * addSubscription. A ResultSubscriber then hands success or error to the view. The callbacks use
 * view directly, so a view must be attached when results arrive. It also plays an optional click
 * sound from a SoundPool that is built on first use and kept until detachView releases it.
 */
package com.allevex.health.ui.home.drinking;

import android.media.AudioManager;
import android.media.SoundPool;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.api.ApiService;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.ui.base.BasePresenter;
import com.allevex.health.util.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DrinkingPresenter extends BasePresenter<DrinkingContract.DrinkingView> {

    private SoundPool soundPool;
    private ApiService apiService;

    public DrinkingPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends the count with the same habit type 2 that every request in this package uses. On
     * success the view gets back the count that was sent, not anything read from the server reply.
     */
    public void loadDrinkingData(final int count) {
        addSubscription(apiService.syncHabitData(2, count)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }

                    @Override
                    public void handleResult(String s) {
                        view.showCount(count);
                    }
                }));
    }

    /**
     * Errors are ignored here. On success a MissionEvent with missionType 2 is posted on the
     * default EventBus, so subscribers elsewhere learn that the drinking mission was completed.
     */
    public void saveDrinkingRecord(int count) {
        addSubscription(apiService.finishMission(2)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<String>() {
                    @Override
                    public void showError(String message) {
                    }

                    @Override
                    public void handleResult(String s) {
                        MissionEvent event = new MissionEvent();
                        event.missionType = 2;
                        EventBus.getDefault().post(event);
                    }
                }));
    }


    /**
     * Fetches the newest type-2 habit record and passes it to showDrinking. Failures go to
     * showError.
     */
    public void loadLatestDrinking() {
        addSubscription(apiService.getNewestHabit(2)
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<DrinkingBean>() {
                    @Override
                    public void handleResult(DrinkingBean habit) {
                        view.showDrinking(habit);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    /**
     * Fetches the seven-day drink list and passes it unchanged to showDrinkingList.
     */
    public void loadDrinkingList() {
        addSubscription(apiService.getSevenDayDrinkInfo()
                .compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ResultSubscriber<List<DrinkingBean>>() {
                    @Override
                    public void handleResult(List<DrinkingBean> list) {
                        view.showDrinkingList(list);
                    }

                    @Override
                    public void showError(String message) {
                        view.showError(message);
                    }
                }));
    }

    /**
     * Does nothing unless the stored "drinking_prompt_sound" preference is true. It defaults to
     * false when never set.
     */
    public void playPromptSound() {
        //判断是否提示音为开启状态
        boolean voice = SpUtil.getDefault().getBoolean("drinking_prompt_sound", false);
        if (voice) {
            if (soundPool == null) {
                // Built once with room for one stream, and the sample is loaded once; the first
                // click plays when loading completes. Later calls reuse this pool.
                soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        pool.play(sampleId, 1, 1, 0, 0, 1);
                    }
                });
                soundPool.load(HealthApplication.getInstance(), R.raw.voice_drinking_click, 1);
                return;
            }
            // Plays sound id 1, taken to be the sample loaded above, at full left and right
            // volume, lowest priority, no loop, normal rate.
            soundPool.play(1, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void detachView() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.detachView();
    }
}
