/*
 * Works out when a drinking reminder should next fire and adds or removes the matching
 * AlarmManager broadcast to DaemonBroadcast. scheduleAlarm gets the trigger time from the clock's
 * hour, minute and weeks through computeNextTriggerMillis and keys the PendingIntent by the clock
 * id. cancelAlarm builds a PendingIntent with the same id and receiver class, so the alarm manager
 * sees it as the same alarm.
 */
package com.allevex.health.ui.home.drinking.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.allevex.health.model.home.drinking.DrinkingClockBean;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Returns the earliest wall-clock time after now at hour:minute. weeks is null for a one-off
     * alarm, or else a comma list of Calendar.DAY_OF_WEEK numbers (1 = Sunday to 7 = Saturday).
     * Each entry goes through Integer.parseInt, so an empty or non-numeric entry throws
     * NumberFormatException.
     */
    public static long computeNextTriggerMillis(int hour, int minute, String weeks) {

        // 当前时间毫秒
        final long now = System.currentTimeMillis();

        // 用当前时间创建Calendar
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);

        // 时间设置
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long nextTriggerMillis = calendar.getTimeInMillis();

        // 判断是否循环
        if (weeks == null) {
            // 不循环的,且已经到时间了,进入明日同一时刻
            if (nextTriggerMillis <= now) {
                // Example: at 10:00, an alarm for 9:00 gives today 9:00, which is not after now,
                // so it moves to 9:00 tomorrow; an alarm set exactly at now also moves.
                calendar.add(Calendar.DATE, 1);
                nextTriggerMillis = calendar.getTimeInMillis();
            }
        } else {
            // 0 means no day has been seen yet. Each listed day is placed in the calendar's
            // current week, pushed on a week if it has already passed, and the smallest result is
            // kept. Example: on Wednesday at 10:00, with weeks "2,4" and a 9:00 alarm, Monday and
            // Wednesday 9:00 have both passed, giving next Monday and next Wednesday, and Monday
            // is returned.
            nextTriggerMillis = 0;
            // 获取周期的天数
            String[] days = weeks.split(",");
            for (String day : days) {
                // 计算next时间
                calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(day));
                long next = calendar.getTimeInMillis();
                // 已经过了的进入下一个星期的同一天
                if (next <= now) {
                    next += 1000 * 60 * 60 * 24 * 7;
                }
                // 和其它天比一下是否最小的
                if (nextTriggerMillis != 0) {
                    next = Math.min(next, nextTriggerMillis);
                }
                nextTriggerMillis = next;
            }
        }

        return nextTriggerMillis;
    }

    public static void cancelAlarm(Context context, int id) {
        // Alarm为非唯一的,因为判断其它Intent是否关联,主要根据 action,data,type,class
        // requestCode参数为了区分哪个intent相同pendingIntent，这样就能删除准确的闹钟
        Intent intent = new Intent(context, DaemonBroadcast.class);

        // Extras are not compared when PendingIntents are matched, so this bare intent with the
        // same id and receiver class finds the alarm that scheduleAlarm set.
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(operation);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void scheduleAlarm(Context context, DrinkingClockBean clockBean) {
        Intent intent = new Intent(context, DaemonBroadcast.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ALARM_CLOCK", clockBean);
        intent.putExtra("ALARM_BUNDLE", bundle);
        // Using the clock id as request code keeps one alarm per clock; FLAG_UPDATE_CURRENT swaps
        // in the new extras when a PendingIntent for that id already exists. getId() must be
        // non-null.
        PendingIntent operation = PendingIntent.getBroadcast(context, clockBean.getId().intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long millis = computeNextTriggerMillis(clockBean.getHour(), clockBean.getMinute(), clockBean.getWeeks());
        // From API 19 on, set() may be delayed and batched by the system, so setExact is used to
        // fire at the computed minute; RTC_WAKEUP wakes the device.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, millis, operation);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, millis, operation);
        }
    }
}
