/*
 * Shows a health-index screen that loads today's detection and score through HealthIndexPresenter,
 * then reveals both through two chains of animations. initViews attaches the view, requests the
 * detection, then requests the index with the app's step count. showDetection starts a row chain
 * in which each row's fade-in end fills that row and fades in the next one: heart rate, blood
 * pressure, oxygen, steps, drinking. showHealthIndex starts a score chain that adds one sub-score
 * per count-up animation to a shared total. Step counters, the running total and pendingDetection
 * are shared state that resetState must clear before a rerun.
 */
package com.allevex.health.ui.health.index;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.component.UiComponent;
import com.allevex.health.model.HealthDetectionModel;
import com.allevex.health.model.HealthIndexModel;
import com.allevex.health.model.event.MissionEvent;
import com.allevex.health.model.event.RefreshHealthDetectionEvent;
import com.allevex.health.model.home.DrinkingBean;
import com.allevex.health.model.home.RunBean;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.health.detection.HealthTestActivity;
import com.allevex.health.widget.HealthCircleProgress;

import de.greenrobot.event.EventBus;

public class HealthIndexActivity extends BasePresenterActivity<HealthIndexPresenter> implements HealthIndexContract.HealthIndexView {

	@BindView(R.id.health_progressGoalReadiness)
	HealthCircleProgress healthProgress;
	@BindView(R.id.tv_health_index)
	TextView healthIndexLabel;

	@BindView(R.id.tv_score)
	TextView tvScore;
	@BindView(R.id.btn_save)
	Button saveBtn;
	@BindView(R.id.btn_to_detect)
	Button btnToDetect;
	@BindView(R.id.tv_is_detect)
	TextView tvIsDetectLabel;
	@BindView(R.id.tv_heart_rate_label)
	TextView heartRateLabel;
	@BindView(R.id.tv_heartRate)
	TextView tvHeartRate;
	@BindView(R.id.pb_heart_rate)
	ProgressBar pb_heart_rate;
	@BindView(R.id.tv_heart_rate_status)
	TextView tv_heart_rate_status;
	@BindView(R.id.tv_blood_pressure_label)
	TextView bloodPressureLabel;
	@BindView(R.id.tv_blood_pressure)
	TextView tvBloodPressure;
	@BindView(R.id.tv_blood_pressure_status)
	TextView tv_blood_pressure_status;
	@BindView(R.id.pb_blood_pressure)
	ProgressBar pb_blood_pressure;
	@BindView(R.id.tv_blood_oxygen_label)
	TextView bloodOxygenLabel;
	@BindView(R.id.tv_blood_oxygen)
	TextView tvBloodOxygen;
	@BindView(R.id.tv_blood_oxygen_status)
	TextView tv_blood_oxygen_status;
	@BindView(R.id.pb_blood_oxygen)
	ProgressBar pb_blood_oxygen;
	@BindView(R.id.heart_rate_rl)
	RelativeLayout heartRateRl;
	@BindView(R.id.rl_heart_rate)
	RelativeLayout rl_heart_rate;
	@BindView(R.id.rl_blood_pressure)
	RelativeLayout rl_blood_pressure;
	@BindView(R.id.rl_blood_oxygen)
	RelativeLayout rl_blood_oxygen;
	// 累计体检标签
	@BindView(R.id.tv_total_days)
	TextView tvTotalDays;


	@BindView(R.id.tv_steps)
	TextView tvSteps;
	@BindView(R.id.tv_drink)
	TextView tvDrink;
	@BindView(R.id.tv_steps_status)
	TextView tvStepsStatus;
	@BindView(R.id.tv_drink_status)
	TextView tvDrinkStatus;
	@BindView(R.id.pb_steps)
	ProgressBar pb_steps;
	@BindView(R.id.pb_drink)
	ProgressBar pb_drink;
	@BindView(R.id.rl_steps)
	RelativeLayout rlSteps;
	@BindView(R.id.rl_drink)
	RelativeLayout rlDrink;

	@BindView(R.id.rl_score)
	RelativeLayout rlScore;
	@BindView(R.id.tv_beyond_rate)
	TextView tvBeyondRate;


	/**
	 * 1-based index of the row whose fade-in end callback runs next. Values past 5 match no case,
	 * so any extra animation changes nothing.
	 */
	private int animEndStep = 1;
	/**
	 * Index of the row whose fade-in start callback runs next. It advances separately from
	 * animEndStep.
	 */
	private int animStartStep = 1;

	/**
	 * Running score total shown on the ring. addProgress caps it at 100 and resetState sets it
	 * back to 0.
	 */
	private int progress;

	/**
	 * When true, showHealthIndex replays the row chain from the stored detectionModel, so a
	 * recompute reuses the last detection without reloading it.
	 */
	private boolean pendingDetection = false;

	/**
	 * Last non-null detection given to showDetection. The row end callbacks read it, so it must be
	 * set before a chain starts.
	 */
	private HealthDetectionModel detectionModel;
	/**
	 * Index result read by every step of the score chain.
	 */
	private HealthIndexModel indexModel;

	@Override
	protected int getLayoutId() {
		return R.layout.health_index_activity;
	}

	@Override
	protected void injectDependencies(ComponentProvider provider) {
		UiComponent.builder().setAppComponent(provider).build().inject(this);
	}

	@Override
	public void showError(String message) {
		dismissProgress();
		showToast(message);
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, HealthIndexActivity.class));
	}

	public static void restart(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, HealthIndexActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing instance
		// of this activity in the task instead of stacking a second copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		// The view must be attached before the loads start because the presenter calls back into
		// it. This also runs again from onEventMainThread.
		presenter.attachView(this);
		computeScore();
	}

	@Override
	protected String getPageTitle() {
		return "健康指数";
	}

	public void computeScore() {
		// The dialog is dismissed by showDetection (for a non-null model), by showHealthIndex or
		// by showError.
		showProgress("正在计算分数...");

		// Requests the detection; its result arrives through showDetection.
		cancelCompute();

		requestScore();
	}

	public void cancelCompute() {
		presenter.loadDetection();
    }

    public void requestScore() {
		// Locks the save button while scoring runs. The last step of either chain unlocks it.
		setComputing(true);
		presenter.loadIndex(HealthApplication.getInstance().getTodaySteps());
	}

	@OnClick({R.id.btn_compute, R.id.btn_to_detect})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_compute:
				// A recompute hides the rows, zeroes the total and sets pendingDetection, then
				// reloads only the index. The index result then replays the rows from the stored
				// detection.
				resetState();
				requestScore();
				break;
			case R.id.btn_to_detect:
				HealthTestActivity.start(this, -1);
				break;
		}
    }

    @Override
	public void showHealthIndex(HealthIndexModel model) {
		dismissProgress();
		
		// The model is stored before addProgress because the score chain's end callbacks read
		// indexModel.
		this.indexModel = model;
		tvTotalDays.setText("已累计体检"+model.getTotalDays()+"天");
		// Starts the score chain with the heart-rate sub-score. scoreStep should be 1 here so that
		// each animation end adds the next sub-score in order.
		addProgress(tvScore, indexModel.getHeartRateScore());

		if (pendingDetection) {
			// If no detection has arrived yet, detectionModel is null and showDetection ignores
			// it.
			showDetection(detectionModel);
		}
		
		// A MissionEvent is posted to the default EventBus each time an index is displayed.
		EventBus.getDefault().post(new MissionEvent());
	}

	/**
	 * Counts tv from start to end over one second. When it ends, scoreStep picks the next
	 * sub-score: 1 adds blood pressure, 2 oxygen, 3 run, and 4 drink, which also unlocks the
	 * button and shows the message. At step 5 the fifth animation only increments the counter, so
	 * the chain ends.
	 */
	private void animateScore(int start, final int end, final TextView tv) {
		ValueAnimator animator = ValueAnimator.ofInt(start, end);
		animator.setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				tv.setText(valueAnimator.getAnimatedValue().toString());
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Example: heart 20, pressure 20, oxygen 20, run 15, drink 10 counts tvScore 0→20,
				// 20→40, 40→60, 60→75, 75→85. The message below uses indexModel.getScore(), not
				// this running sum.
				switch (scoreStep) {
					case 1:
						addProgress(tvScore, indexModel.getBloodPressureScore());
						break;
					case 2:
						addProgress(tvScore, indexModel.getBloodOxygenScore());
						break;
					case 3:
						addProgress(tvScore, indexModel.getRunScore());
						break;
					case 4:
						addProgress(tvScore, indexModel.getDrinkScore());
						setComputing(false);
						tvBeyondRate.setText(getScoreMessage(indexModel.getScore()));
						break;
				}
				scoreStep++;
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		animator.start();
	}

	/**
	 * There are three bands: below 60, 60 through 90 inclusive, and above 90. For example, 90 gets
	 * the middle message and 91 gets the top one.
	 */
	private String getScoreMessage(int score) {
		if (score < 60) {
			return "您当前分数已经低于及格线，要加油哦！";
		} else if (score <= 90) {
			return "保持良好的生活作息，坚持科学饮食，完成每日任务提高健康指数哦！";
		}
		return "太棒了！继续保持，120岁不是梦！";
	}

	/**
	 * Puts a row in its loading state. The spinner is shown, and the value is hidden with
	 * INVISIBLE so it keeps its space. The status shows the computing text in green.
	 */
	private void showLoading(ProgressBar pb,TextView tv,TextView tv_status){
		pb.setVisibility(View.VISIBLE);
		tv.setVisibility(View.INVISIBLE);
		tv_status.setText("计算中...");
		tv_status.setTextColor(0xFF28DF8A);
	}

	private int scoreStep = 1;
    /**
     * Animates from the old total to old plus score, then stores the sum capped at 100. The text
     * animation uses the uncapped sum. Example: progress 90 and score 20 count the text 90→110,
     * while progress and the ring become 100, so the next animation starts from 100.
     */
    private void addProgress(TextView tv,int score) {
        animateScore(progress, progress + score, tv);
        progress += score;
        if (progress > 100) {
        	progress = 100;
		}
        healthProgress.setProgress(progress,false);
    }

	private void setComputing(boolean success) {
		// true disables the save button and shows the scoring text; false enables it again with
		// the re-score label.
		if (success) {
			saveBtn.setEnabled(false);
			saveBtn.setText("正在评分...");
		} else {
			saveBtn.setEnabled(true);
			saveBtn.setText("重新评分");
		}
	}

	/**
	 * EventBus calls this on the main thread when a RefreshHealthDetectionEvent is delivered.
	 * pendingDetection is cleared so that only the reloaded detection's showDetection starts the
	 * rows; otherwise showHealthIndex would start them as well.
	 */
	public void onEventMainThread(RefreshHealthDetectionEvent event) {
		resetState();
		// initViews loads the detection itself
		pendingDetection = false;
		initViews();
	}

	private void resetState(){
		// Both row counters and scoreStep go back to 1 so every switch matches its first case
		// again.
		animStartStep = 1;
		animEndStep = 1;
		scoreStep = 1;
		progress = 0;
		pendingDetection = true;
		// The rows are hidden so each one fades in again only when the row before it finishes.
		rl_heart_rate.setVisibility(View.INVISIBLE);
		rl_blood_oxygen.setVisibility(View.INVISIBLE);
		rl_blood_pressure.setVisibility(View.INVISIBLE);
		rlSteps.setVisibility(View.INVISIBLE);
		rlDrink.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showDetection(HealthDetectionModel model) {
		// A null model is ignored, which leaves the progress dialog and the rows as they are.
		if (model != null) {
			this.detectionModel = model;

			dismissProgress();

			rl_heart_rate.setVisibility(View.VISIBLE);
			// Only the first row is started here; each later row is started from the previous
			// row's end callback.
			startAnimator(rl_heart_rate);

			//未检测
			if(model.getHeartRateNorm()==-1 && model.getOxygenNorm() ==-1 && model.getPressureNorm()== -1){
				// The label appears only when all three norms are -1, the same value the row
				// callbacks treat as not tested.
				tvIsDetectLabel.setVisibility(View.VISIBLE);
			}else{
				tvIsDetectLabel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 渐显视图，结束后显示当前项结果并依次启动下一项
	 */
	public void startAnimator(View view){
		// Fades the view in over one second with a decelerating curve.
		AnimatorSet set = new AnimatorSet();

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view,"scaleX",0f,1f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view,"scaleY",0f,1f);

		set.setDuration(1000);
		set.setInterpolator(new DecelerateInterpolator());

		set.play(alphaAnimator);
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				// The post-increment means each start uses up one index, so after a reset the nth
				// animation started puts row n into loading.
				switch (animStartStep++) {
					case 1:
						showLoading(pb_heart_rate, tvHeartRate, tv_heart_rate_status);
						break;
					case 2:
						showLoading(pb_blood_pressure, tvBloodPressure, tv_blood_pressure_status);

						break;
					case 3:
						showLoading(pb_blood_oxygen, tvBloodOxygen, tv_blood_oxygen_status);
						break;
					case 4:
						showLoading(pb_steps,tvSteps,tvStepsStatus);
						break;
					case 5:
						showLoading(pb_drink,tvDrink,tvDrinkStatus);
						break;
				}
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// Each case fills one row from detectionModel, swaps the spinner for the value,
				// greys the status, then shows and starts the next row, so the rows appear
				// strictly in order. Case 5 ends the chain and unlocks the button.
				switch (animEndStep++) {
					case 1:
						//心率
						if (detectionModel.getHeartRateNorm() != -1) {
							tvHeartRate.setText(String.valueOf(detectionModel.getHeartRateValue()));
							tv_heart_rate_status.setText(detectionModel.getHeartRateDesc());
							Drawable leftDrawable = detectionModel.getHeartRateStatusDrawable(context);
							// setCompoundDrawables draws with the bounds already set on the
							// drawable, so setBounds must come first. The drawable goes in the
							// right-hand slot.
							leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
							heartRateLabel.setCompoundDrawables(null, null, leftDrawable, null);
						} else {
							tv_heart_rate_status.setText("未检测");
						}

						pb_heart_rate.setVisibility(View.GONE);
						tvHeartRate.setVisibility(View.VISIBLE);
						tv_heart_rate_status.setTextColor(0xFFADAFC5);
						rl_blood_pressure.setVisibility(View.VISIBLE);
						startAnimator(rl_blood_pressure);
						break;
					case 2:
						//血压
						if (detectionModel.getPressureNorm() != -1) {
							tvBloodPressure.setText(String.valueOf(detectionModel.getPressureValue()));
							tv_blood_pressure_status.setText(detectionModel.getPressureDesc());
							Drawable leftDrawable = detectionModel.getPressureStatusDrawable(context);
							leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
							bloodPressureLabel.setCompoundDrawables(null, null, leftDrawable, null);
						} else {
							tv_blood_pressure_status.setText("未检测");
						}
						pb_blood_pressure.setVisibility(View.GONE);
						tvBloodPressure.setVisibility(View.VISIBLE);
						tv_blood_pressure_status.setTextColor(0xFFADAFC5);
						rl_blood_oxygen.setVisibility(View.VISIBLE);
						startAnimator(rl_blood_oxygen);
						break;
					case 3:
						//血氧
						if (detectionModel.getOxygenNorm() != -1) {
							tvBloodOxygen.setText(String.valueOf(detectionModel.getOxygenValue()));
							tv_blood_oxygen_status.setText(detectionModel.getOxygenDesc());
							Drawable leftDrawable = detectionModel.getOxygenStatusDrawable(context);
							leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
							bloodOxygenLabel.setCompoundDrawables(null, null, leftDrawable, null);
						} else {
							tv_blood_oxygen_status.setText("未检测");
						}
						pb_blood_oxygen.setVisibility(View.GONE);
						tvBloodOxygen.setVisibility(View.VISIBLE);
						tv_blood_oxygen_status.setTextColor(0xFFADAFC5);
						rlSteps.setVisibility(View.VISIBLE);
						startAnimator(rlSteps);
						break;
					case 4:
						//步数
						if(detectionModel.getRun()!=null){
							RunBean run = detectionModel.getRun();
							// Example: finish amount 6000, goal 8000 and degree 75 show
							// "6000/8000" and "完成75%".
							tvSteps.setText(run.getFinishAmount()+"/"+run.getGoalAmount());
							tvStepsStatus.setText("完成"+run.getFinishDegree()+"%");
						}
						pb_steps.setVisibility(View.GONE);
						tvSteps.setVisibility(View.VISIBLE);
						tvStepsStatus.setTextColor(0xFFADAFC5);
						rlDrink.setVisibility(View.VISIBLE);
						startAnimator(rlDrink);
						break;
					case 5:
						//饮水
						if(detectionModel.getDrinking()!=null){
							DrinkingBean drink = detectionModel.getDrinking();
							tvDrink.setText(drink.getFinishAmount()+"/"+drink.getGoalAmount());
							tvDrinkStatus.setText("完成"+drink.getFinishDegree()+"%");
						}
						pb_drink.setVisibility(View.GONE);
						tvDrink.setVisibility(View.VISIBLE);
						tvDrinkStatus.setTextColor(0xFFADAFC5);
						//停止计算，恢复
						setComputing(false);
						break;
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		set.start();
	}
}
