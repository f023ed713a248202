/*
 * Shows a drinking-amount picker and reports the tapped choice to the dialog listener. When the
 * dialog starts, the close icon spins half a turn and four option layouts fly out from their
 * resting place onto points of an upper half circle of radius 300. Their labels appear once the
 * flight ends. Tapping an option sends TYPE_DRINKING with its amount to the listener. Any tap,
 * including the close icon, hides the labels, reverses both animations and dismisses the dialog
 * after a matching 200 ms. The view fields are filled by the binding class before any of these
 * methods run.
 */
package com.allevex.health.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.ui.base.BaseDialogFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 饮水量弹层
 */
public class DrinkingDialogFragment extends BaseDialogFragment {
    /**
     * Close icon: turned from 0 to 180 degrees on start and back to 0 on dismissal. Tapping it
     * closes the dialog without sending a result.
     */
    @BindView(R.id.iv_drinking)
    ImageView cancelImage;
    /**
     * List order sets each option's angle: more at 0°, 300 at 60°, 220 at 120° and 30 at 180°.
     */
    @BindViews({R.id.ll_drinking_more, R.id.ll_drinking_300, R.id.ll_drinking_220, R.id.ll_drinking_30})
    List<LinearLayout> layoutViews;
    /**
     * Labels are shown or hidden all together, so their order, which differs from layoutViews, has
     * no effect.
     */
    @BindViews({R.id.tv_drinking_30, R.id.tv_drinking_220, R.id.tv_drinking_300, R.id.tv_drinking_more})
    List<TextView> textViews;
    private final int defaultAmount = 300;

    public static DrinkingDialogFragment newInstance() {
        return new DrinkingDialogFragment();
    }

    /**
     * Starts both reverse animations first, then ends the dialog once they have had their 200 ms.
     */
    private void dismissWithAnimation(){
        collapseCancelIcon();
        collapseLayouts();
        // 200 ms matches the duration of the collapse animations started just above. The callback
        // dismisses only a dialog that still exists and is showing, so a dialog that is already
        // gone is left alone.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Half-turn of the close icon over 200 ms, run from the callback passed to Observable.timer;
     * collapseCancelIcon plays the exact reverse.
     */
    private void expandCancelIcon() {
        Observable.timer(1, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<Long>()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ObjectAnimator animator = ObjectAnimator.ofFloat(cancelImage, "rotation", 0, 180);
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    private void collapseCancelIcon() {
        Observable.timer(1, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<Long>()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ObjectAnimator animator = ObjectAnimator.ofFloat(cancelImage, "rotation", 180,0);
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    /**
     * Moves each option from its laid-out spot (translation 0) to its point on the half circle,
     * all in parallel over 200 ms.
     */
    private void expandLayouts(){
        for (int i = 0; i < layoutViews.size(); i++) {
            final PointF point = new PointF();
            // Integer arithmetic with four layouts: 180 / 3 = 60, so i = 0..3 gives 0, 60, 120 and
            // 180 degrees. At least two layouts are needed, because size - 1 is the divisor.
            final int angle = 180 / (layoutViews.size() - 1) * i;// 把一个半圆分为3等分，这三等分所对应的角度
            final int index = i;
            Observable.timer(1, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<Long>()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Polar to offset at radius 300, for example 60° gives x = 150 and y ≈ -259.8.
                    // y is negated because screen y grows downward, so a negative value lifts the
                    // option upward.
                    point.x = (float) Math.cos(angle * (Math.PI / 180)) * 300;
                    point.y = (float) -Math.sin(angle * (Math.PI / 180)) * 300;//这里之所以有负号，是因为要实现向上偏移半圆

                    ObjectAnimator translationX = ObjectAnimator.ofFloat(layoutViews.get(index), "translationX", 0, point.x);
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(layoutViews.get(index), "translationY", 0, point.y);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(200);
                    animatorSet.play(translationX).with(translationY);
                    animatorSet.start();
                    // Each of the four animations sets every label visible when it ends. The
                    // labels therefore show after the first flight finishes and stay visible after
                    // that.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            for (int i = 0; i < textViews.size(); i++) {
                                textViews.get(i).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
        }
    }

    private void collapseLayouts(){
        // Labels are hidden before the options move back, so they are never seen in mid-flight.
        for(int i = 0; i < textViews.size(); i++){
            textViews.get(i).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < layoutViews.size(); i++) {
            final PointF point = new PointF();
            // Same angles and points as expandLayouts, so each option returns along the path it
            // came out on.
            final int angle = 180 / (layoutViews.size() - 1) * i;// 把一个半圆分为3等分，这三等分所对应的角度
            final int index = i;
            Observable.timer(1, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<Long>()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    point.x = (float) Math.cos(angle * (Math.PI / 180)) * 300;
                    point.y = (float) -Math.sin(angle * (Math.PI / 180)) * 300;//这里之所以有负号，是因为要实现向上偏移半圆

                    // From the half-circle point back to translation 0, the reverse of the expand
                    // animation.
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(layoutViews.get(index), "translationX", point.x, 0);
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(layoutViews.get(index), "translationY", point.y, 0);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(200);
                    animatorSet.play(translationX).with(translationY);
                    animatorSet.start();
                }
            });
        }
    }

    @Override
    protected boolean hasBottomAnimation() {
        return false;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drinking;
    }

    @Override
    protected void initViews(View dialogView) {

    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    /**
     * Runs on every start, so each showing replays the fly-out from the resting position.
     */
    @Override
    public void onStart() {
        super.onStart();
        expandCancelIcon();
        expandLayouts();
    }

    /**
     * Every option reports through the listener only if one is set, and every branch ends with the
     * animated dismissal.
     */
    @OnClick({R.id.ll_drinking_more, R.id.ll_drinking_300, R.id.ll_drinking_220, R.id.ll_drinking_30, R.id.iv_drinking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_drinking: {
                dismissWithAnimation();
                break;
            }
            case R.id.ll_drinking_more: {
                if (dialogListener != null) {
                    // The "more" option sends -1 instead of an amount. The other options send 300,
                    // 220 or 30.
                    dialogListener.onResult(TYPE_DRINKING, -1);
                }
                dismissWithAnimation();
                break;
            }
            case R.id.ll_drinking_300: {
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_DRINKING, 300);
                }
                dismissWithAnimation();
                break;
            }
            case R.id.ll_drinking_220: {
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_DRINKING, 220);
                }
                dismissWithAnimation();
                break;
            }
            case R.id.ll_drinking_30: {
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_DRINKING, 30);
                }
                dismissWithAnimation();
                break;
            }
        }
    }
}
