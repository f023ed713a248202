/*
 * Runs as a long-lived background service. On creation it reschedules enabled drinking reminders,
 * starts a five-minute polling loop that uploads today's step count once per day during the 23:00
 * hour, and enters the foreground with a repeating five-minute broadcast alarm. The polling loop
 * and onDestroy share one Handler, so removing its callbacks stops the loop. A per-day
 * SharedPreferences flag, keyed by the date suffix, guards the upload; it is set before the
 * request and cleared on failure so a later pass retries.
 */
package com.allevex.health.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.allevex.health.HealthApplication;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.ui.home.drinking.service.AlarmScheduler;
import com.allevex.health.util.ToastUtil;
import com.allevex.health.util.SpUtil;

import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class DaemonService extends Service {
	private final String todayCommitKey = "sp_today_commit_step_data";
	private Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		com.a.a.b_2.a(this, DaemonService.class, 60);

		// Reminders are rescheduled only when the stored switch is on; a missing key counts as
		// off.
		if (SpUtil.getDefault().getBoolean("drinking_clock_switch", false))
			startDrinkingAlarms();

		scheduleStepCommit();

		startKeepAlive();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Emptying the handler queue stops the repeating step-commit runnable before a new start
		// is requested.
		handler.removeCallbacksAndMessages(null);
		// Requests a fresh start of this same service, so after a stop a new onCreate repeats the
		// whole setup.
		startService(new Intent(this, DaemonService.class));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	private void startDrinkingAlarms() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The database query runs on its own thread, and only clocks whose on/off flag is
				// true get an alarm.
				List<DrinkingClockBean> clocks = HealthApplication.getInstance().getDaoSession().getDrinkingClockBeanDao().queryBuilder().list();
				for (DrinkingClockBean clock : clocks) {
					if (clock.getOnOff())
						AlarmScheduler.scheduleAlarm(DaemonService.this, clock);
				}
			}
		}).start();
	}

	private void scheduleStepCommit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The key joins the fixed prefix with today's date, so a new day starts with no
				// stored value and reads false.
				boolean hasCommit = SpUtil.getDefault().getBoolean(todayCommitKey + getDateSuffix(), false);
				// True only from 23:00 to 23:59; with a five-minute delay between passes this
				// gives about twelve chances a day.
				boolean shouldCommit = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 23 && !hasCommit;
				if (shouldCommit && HealthApplication.getInstance().isLoggedIn()) {
					// The flag is written before the upload so later passes in the same hour skip
					// it; showError resets it to false.
					SpUtil.getDefault().putBoolean(todayCommitKey + getDateSuffix(), true);
					commitStepData();
					handler.postDelayed(this, 5 * 60 * 1000);
				}
				else {
					// Both branches reschedule after 300000 ms, so the loop keeps running until
					// onDestroy clears the handler.
					handler.postDelayed(this, 5 * 60 * 1000);
				}
			}
		});
	}

	private void startKeepAlive() {
		// Below API 18 the service only enters the foreground. From 18 it also starts
		// DaemonInnerService, which calls startForeground with the same id -1001 and then stops
		// itself.
		if (Build.VERSION.SDK_INT < 18) {
			startForeground(-1001, new Notification());
		}
		else {
			startService(new Intent(this, DaemonInnerService.class));
			startForeground(-1001, new Notification());
		}
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction("com.kaku.weac.wake.gray");
		// Request code 6666 with FLAG_UPDATE_CURRENT makes a repeated call update the same
		// PendingIntent instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 6666, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		long interval = 5 * 60 * 1000;
		alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pendingIntent);//每5分钟广播一次
	}

	private String getDateSuffix() {
		// An underscore followed by the date from ToastUtil.formatDate, so the flag keys differ
		// from one day to the next.
		return "_" + ToastUtil.formatDate(System.currentTimeMillis());
	}

	private void commitStepData() {
		// The container is cleared in both callbacks, which releases the subscription once the
		// upload ends either way.
		final CompositeDisposable holder = new CompositeDisposable();
		holder.add(HealthApplication.getInstance().getComponent().getApiService()
				.uploadStepData(1, HealthApplication.getInstance().getTodaySteps())
				.compose(new ResultTransformer<>())
				.compose(new SchedulerTransformer<>())
				.subscribeWith(new ResultSubscriber<String>() {
					@Override
					public void showError(String msg) {
						// not uploaded: the next run retries
						SpUtil.getDefault().putBoolean(todayCommitKey + getDateSuffix(), false);
						if (holder != null)
							holder.clear();
					}

					@Override
					public void handleResult(String response) {
						if (holder != null)
							holder.clear();
					}
				}));
	}

	/**
	 * Started only from startKeepAlive on API 18 and above; binding throws, and each start command
	 * calls startForeground and then stopSelf.
	 */
	public static class DaemonInnerService extends Service {

		@Override
		public IBinder onBind(Intent intent) {
			throw new UnsupportedOperationException("Not yet implemented");
		}

		@Override
		public void onCreate() {
			super.onCreate();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			startForeground(-1001, new Notification());
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
	}
}
