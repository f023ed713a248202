/*
 * Full-screen alarm shown when a drinking reminder goes off. It shows the time at display, shows
 * the tag of the clock from the "ALARM_CLOCK" extra, loops the default ringtone and a vibration
 * pattern, and closes when the sliding view reports a finished slide. initViews needs clockBean
 * set first by readIntentExtras. onDestroy stops both sound and vibration, so finishing the
 * activity is what ends the alarm.
 */
package com.allevex.health.ui.home.drinking;

import android.app.Service;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.TextView;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.ui.home.drinking.service.SlidingView;
import com.statusbar.util.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 闹钟铃声界面展示
 */
public class DrinkingTimeClockActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView timeText;
    @BindView(R.id.tv_tag)
    TextView tagText;
    @BindView(R.id.my_sliding_view)
    SlidingView slidingView;
    @BindView(R.id.tv_sliding_tip)
    TextView slidingText;

    private MediaPlayer player;
    private Vibrator vibrator;
    private DrinkingClockBean clockBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drinking_setting_time_clock;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {
        // Shows the time right now, not the clock's stored hour and minute.
        timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        tagText.setText(clockBean.getTag());
        // Index 0 is the left drawable in getCompoundDrawables order (left, top, right, bottom).
        // The cast requires the layout to set an animation-list there.
        AnimationDrawable animation = (AnimationDrawable) slidingText.getCompoundDrawables()[0];
        // Starting inside a posted runnable delays it until the UI thread's next pass, after the
        // view has been set up.
        slidingText.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
        slidingView.setSlidingTipListener(new SlidingView.SlidingTipListener() {
            @Override
            public void onSlidingComplete() {
                finish();
                // Both arguments are 0, so the screen closes with no exit or enter animation.
                overridePendingTransition(0, 0);
            }
        });
        startRingtone();
        startVibration();
    }


    /**
     * 循环播放默认铃声
     */
    private void startRingtone() {
        // Any failure, such as a missing default ringtone or a prepare error, is only logged. The
        // screen still shows and the vibration still starts.
        try {
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

            //播放声音
            player = new MediaPlayer();
            player.setDataSource(context, alert);
            // Set before prepare so that playback goes through the ring stream and follows its
            // volume.
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVibration() {
        try {
            vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
            // Durations in milliseconds, starting with a pause: 800 off, 150 on, 400 off, 130 on.
            long[] pattern = new long[]{800, 150, 400, 130};// 停止 开启 停止 开启
            // Repeat index 2 means that after one full pass the pattern loops 400 off and 130 on
            // until cancel is called.
            vibrator.vibrate(pattern, 2);  //从pattern下标2处开始循环振动，直到cancel
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // This key differs from the add screen's. Whoever raises the alarm must put the bean under
        // "ALARM_CLOCK".
        clockBean = getIntent().getParcelableExtra("ALARM_CLOCK");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentForView(this, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops the player only if it is still playing, then releases it. The vibrator is
            // cancelled and dropped so the loop set in startVibration ends with the screen.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
            if (player != null) {
                player.release();
            }
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
