/*
 * Shows a mission's web page and makes the reader wait before it can be marked read. Once the page
 * has loaded, the bottom bar appears and a countdown starts. When the countdown ends, the finish
 * button is enabled. A click returns RESULT_OK to the activity that started this one for a result.
 * The countdown subscription is disposed when it completes and in onDestroy.
 */
package com.allevex.health.ui.home.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseHtmlActivity;
import com.allevex.health.util.web.WebOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class MissionTipHtmlActivity extends BaseHtmlActivity {

    @BindView(R.id.btn_finish)
    TextView finishBtn;
    @BindView(R.id.ll_bottom)
    RelativeLayout bottomLayout;

    @BindView(R.id.pb_finish)
    ProgressBar missionProgress;

    /**
     * Handle to the running countdown; replaced each time a countdown starts.
     */
    private Disposable countdownDisposable;
    /**
     * Progress bar maximum and the first value shown on the button.
     */
    private int totalSeconds = 30;

    private void setFinishEnabled(boolean enabled) {
        finishBtn.setEnabled(enabled);
        finishBtn.setTextColor(enabled ? 0xffffffff : 0xffa5a6b5);
    }

    /**
     * Takes an Activity because the result is awaited by requestCode; the detail screen passes
     * 100.
     */
    public static void start(Activity context, WebOptions options, int requestCode) {
        Intent starter = new Intent(context, MissionTipHtmlActivity.class);
        starter.putExtra("HTML_CONFIG", options);
        context.startActivityForResult(starter, requestCode);
    }

    // Counts down the reading time once a second and enables the finish button at the end
    private void startCountdown() {
        // interval emits 0, 1, 2… and map turns them into 30, 29, 28…. take(29) lets 30 down to 2
        // through, so the button reads 30s to 2s while progress goes 0 to 28. Then onComplete sets
        // progress to 30 and shows read_finish.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return totalSeconds - aLong.intValue();
                    }
                })
                .take(29L)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the button before the first tick so it cannot be tapped during
                        // the wait.
                        setFinishEnabled(false);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        disposeCountdown();
                    }
                })
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer second) {
                        // Progress counts up as the remaining seconds count down.
                        missionProgress.setProgress(totalSeconds - second);
                        finishBtn.setText(second + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        missionProgress.setProgress(totalSeconds);
                        finishBtn.setText(R.string.read_finish);
                        setFinishEnabled(true);
                    }
                });
    }

    /**
     * Does nothing when no countdown has started yet.
     */
    private void disposeCountdown() {
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_tip;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The bar starts empty with a maximum of 30 until the page loads.
        missionProgress.setMax(totalSeconds);
        missionProgress.setProgress(0);
    }

    @Override
    protected String getToolbarTitle() {
        return "健康任务";
    }

    @Override
    protected void onPageLoaded() {
        super.onPageLoaded();
        bottomLayout.setVisibility(View.VISIBLE);
        // The wait starts only once content has loaded, not when the activity opens.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching views after the activity is destroyed.
        disposeCountdown();
    }

    @OnClick
    public void onViewClicked() {
        // RESULT_OK, together with request code 100, is what MissionDetailActivity checks before
        // marking the mission finished.
        setResult(RESULT_OK);
        finish();
    }
}
