/*
 * Two static screen helpers. One opens the phone dialer for a number, or shows a toast when there
 * is no number. The other turns a SwipeRefreshLayout's spinner on or off through runnables posted
 * to the view.
 */
package com.allevex.health.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.allevex.health.R;

/**
 * 工具函数类
 */
public class CommonUtils
{
    // 打电话
    public static void callPhone(Context context, String phone)
    {
        // TextUtils.isEmpty treats null and "" alike, so neither value reaches the dialer.
        if (TextUtils.isEmpty(phone))
        {
            ToastUtil.showToast(R.string.str_invalidate_phone);
        }
        else
        {
            // ACTION_DIAL only fills in the dialer, and the user still places the call.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    // 刷新SwipeLayout状态
    public static void refreshSwipeLayout(SwipeRefreshLayout layout, boolean active)
    {
        if (layout != null)
        {
            if (active)
            {
                // Posting runs the change from the view's message queue rather than straight away.
                layout.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        layout.setRefreshing(true);
                    }
                });
            }
            else
            {
                // Hiding waits 800 ms after the call, so a quick refresh still shows the spinner
                // briefly.
                layout.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        layout.setRefreshing(false);
                    }
                }, 800);
            }
        }
    }
}
