/*
 * Wraps JPush setup and user binding: initJPush starts the SDK, setAlias binds the device to a
 * user id and a tag set, and clearAlias unbinds it. Only a successful alias result triggers
 * initPushTags, which makes one API request and releases its subscription when that request
 * answers.
 */
package com.allevex.health.util.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allevex.health.HealthApplication;
import com.allevex.health.api.ResultSubscriber;
import com.allevex.health.api.ResultTransformer;
import com.allevex.health.api.SchedulerTransformer;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

public class PushUtils {

    private static String TAG = "JPushUtils";

    /**
     * 初始化极光推送
     */
    public static void initJPush(Context context) {

        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * 保存标签和别名
     */
    public static void setAlias(Context context, Set<String> tags, long userId) {

        // The alias is the user id in decimal, so 1024 becomes "1024".
        String alias = String.valueOf(userId);

        JPushInterface.setAliasAndTags(context, alias, tags, new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {

                // Code 0 is success and starts the tag request; 6002 is the timeout code and is
                // logged at info level; every other code is logged as an error, and no case
                // retries.
                switch (code) {
                    case 0:
                        String logs = "Set tag and alias success" + "\nalias: " + alias;

                        initPushTags();

                        Log.i(TAG, logs);
                        break;
                    case 6002:
                        Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                        break;
                    default:
                        Log.e(TAG, "Failed with errorCode = " + code);
                }
            }
        });
    }

    /**
     * 清除标签和别名
     */
    public static void clearAlias(Context context) {
        // Sends an empty alias and an empty tag set; the callback only logs the result, so a
        // failed clear is not retried.
        JPushInterface.setAliasAndTags(context, "", new HashSet<String>(), new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.e(TAG, "setAliasAndTags , gotResult , " + "code : " + code + "alias: " + alias + " tags: " + tags);
            }
        });
    }

    /**
     * 请求接口，结束后释放订阅
     */
    private static void initPushTags() {

        // The holder is final so the anonymous subscriber can reach it; clearing it from either
        // callback disposes the subscription after the single result or error.
        final CompositeDisposable holder = new CompositeDisposable();

        holder.add(HealthApplication.getInstance().getComponent().getApiService().initPushTags().compose(new ResultTransformer<>())
                .compose(new SchedulerTransformer<>()).subscribeWith(new ResultSubscriber<String>() {

                    @Override
                    public void showError(String error) {
                        if (holder != null) {
                            holder.clear();
                        }
                    }

                    @Override
                    public void handleResult(String result) {
                        if (holder != null) {
                            holder.clear();
                        }
                    }
                }));
    }
}
