/*
 * Receives JPush broadcasts and dispatches on the intent action. A registration id is stored in
 * shared preferences. Custom messages and notifications are parsed into a MessageEntity, saved
 * through the greenDAO session and announced with a MessageRefreshEvent on the default EventBus.
 * When a notification is opened, the stored message with the same message id is marked read, the
 * refresh event is posted, and the start-up activity is launched with the message left on the
 * application object. Rich-push callbacks, connection changes and any other action are only
 * logged.
 */
package com.allevex.health.util.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.allevex.health.HealthApplication;
import com.allevex.health.database.MessageEntityDao;
import com.allevex.health.model.message.MessageEntity;
import com.allevex.health.model.message.MessageRefreshEvent;
import com.allevex.health.ui.splash.StartUpActivity;
import com.allevex.health.util.GsonUtils;
import com.allevex.health.util.SpUtil;

import de.greenrobot.event.EventBus;

/**
 * 极光推送广播接收器
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * The JSON in the extra supplies the entity's fields. A non-zero target type gets the current
     * user id stamped in, while target type 0 keeps the parsed value. The notification id falls
     * back to 0 when the bundle has none, as with custom messages, and the timestamp is the local
     * receive time.
     */
    private MessageEntity buildMessageEntity(Bundle bundle) {

        MessageEntity messageEntity = GsonUtils.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), MessageEntity.class);

        if (messageEntity.getTargetType() != 0) {
            messageEntity.setReceivedUserId(HealthApplication.getInstance().getUserId());
        }

        messageEntity.setNotificationId(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        messageEntity.setTimeStamp(System.currentTimeMillis());
        messageEntity.setMessageId(bundle.getString(JPushInterface.EXTRA_MSG_ID));

        return messageEntity;
    }

    /**
     * The message and the initialized flag are set on the application before startActivity, so
     * they are in place when the activity starts. FLAG_ACTIVITY_NEW_TASK is required because a
     * receiver's context is not an activity.
     */
    private void launchStartUp(MessageEntity messageEntity, Context context) {

        HealthApplication.getInstance().messageEntity = messageEntity;
        HealthApplication.getInstance().initialized = true;

        Intent mainIntent = new Intent(context, StartUpActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

            Log.d("PushReceiver", "[MyReceiver] 接收Registration Id : " + regId);

            // Each new registration broadcast overwrites the previously stored id under this key.
            SpUtil.getInstance().putString("SP_JG_REGISTRATION_ID", regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("PushReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            MessageEntity messageEntity = buildMessageEntity(bundle);

            // Saving before posting the event means subscribers that reload from the database
            // already see the new row.
            HealthApplication.getInstance().getDaoSession().getMessageEntityDao().save(messageEntity);

            // 发布消息刷新事件
            EventBus.getDefault().post(new MessageRefreshEvent(messageEntity));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("PushReceiver", "[MyReceiver] 接收到推送下来的通知");

            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("PushReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            MessageEntity messageEntity = buildMessageEntity(bundle);
            HealthApplication.getInstance().getDaoSession().getMessageEntityDao().save(messageEntity);

            EventBus.getDefault().post(new MessageRefreshEvent(messageEntity));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("PushReceiver", "[MyReceiver] 用户点击打开了通知");

            MessageEntity messageEntity = buildMessageEntity(bundle);

            // Looks up the stored copy by message id; unique returns null when none matches, and
            // then nothing is marked read but the event and launch still happen.
            MessageEntity localMessage = HealthApplication.getInstance().getDaoSession().getMessageEntityDao().queryBuilder().where(
                    MessageEntityDao.Properties.MessageId.eq(messageEntity.getMessageId())).build().unique();
            if (localMessage != null) {
                localMessage.setIsRead(1);
                HealthApplication.getInstance().getDaoSession().getMessageEntityDao().update(localMessage);
            }

            // The event carries the entity parsed from this bundle, not the row just marked read.
            EventBus.getDefault().post(new MessageRefreshEvent(messageEntity));

            //打开自定义的Activity
            //用户点击打开通知
            launchStartUp(messageEntity, context);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("PushReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("PushReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("PushReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
