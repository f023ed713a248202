/*
 * Handles the alarm broadcast for a drinking reminder. It reads the DrinkingClockBean that
 * scheduleAlarm nested under ALARM_BUNDLE, posts a notification, opens DrinkingTimeClockActivity
 * and books the same clock again through AlarmScheduler. The next time is computed after the
 * trigger has passed, so each firing schedules a later one, and every clock, a one-off one
 * included, is booked again on each firing.
 */
package com.allevex.health.ui.home.drinking.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.ui.home.drinking.DrinkingTimeClockActivity;
import com.allevex.health.ui.splash.StartUpActivity;
import com.allevex.health.util.SpUtil;

public class DaemonBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("ALARM_BUNDLE");

            // The bean sits inside a nested Bundle under ALARM_BUNDLE, as scheduleAlarm packs it.
            // A non-empty tag replaces the fixed default text of the notification.
            DrinkingClockBean clockBean = bundle.getParcelable("ALARM_CLOCK");
            if (clockBean != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle("\u559d\u6c34\u63d0\u9192");
                builder.setContentText(TextUtils.isEmpty(clockBean.getTag()) ? "\u6668\u5149\u63d0\u9192\u60a8\uff0c\u559d\u6c34\u65f6\u95f4\u5230\u5566\uff0c\u5feb\u53bb\u559d\u676f\u6c34\u653e\u677e\u4e00\u4e0b\u5fc3\u60c5\u5427^^" : clockBean.getTag());  // 文本内容
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setAutoCancel(true);

                //设置震动 长整型的数组，单位是毫秒，第一个是设置静的时间，第二个是动的时间，交替往复，震动时间
                builder.setVibrate(new long[]{100, 200, 300, 400});
                // Sound and the green light are added only when the drinking_prompt_sound
                // preference is true; it defaults to false, which leaves vibration alone.
                if (SpUtil.getInstance().getBoolean("drinking_prompt_sound", false)) {
                    builder.setSound(Uri.parse("android.resource://" + HealthApplication.getInstance().getPackageName() + "/" + R.raw.voice_drinking_click));
                    //闪光灯
                    builder.setLights(Color.GREEN, 300, 1000);
                }
                // The message with type 1 and subtype 6, and the initialized flag, are passed on
                // through fields of the application singleton rather than through resultIntent's
                // extras.
                MessageEntity message = new MessageEntity();
                message.setType(1);
                message.setSubType(6);
                message.setData("");
                HealthApplication.getInstance().messageEntity = message;
                HealthApplication.getInstance().initialized = true;
                Intent resultIntent = new Intent(context, StartUpActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // reminder. The fixed notification id 10 makes each new reminder replace the
                // previous notification instead of stacking.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(10, builder.build());

                // 响铃界面，并按时间预约下一次提醒
                Intent clockIntent = new Intent(context, DrinkingTimeClockActivity.class);
                clockIntent.putExtra("ALARM_CLOCK", clockBean);
                clockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(clockIntent);
                // now is already at or past this trigger, so the computed time lies in the future.
                // For example, a 9:00 clock firing at 9:00 is booked again for 9:00 the next day,
                // or for the next listed weekday.
                AlarmScheduler.scheduleAlarm(context, clockBean);
            }

        }
    }
}
