/*
 * Runs one Alipay payment on the worker thread that launchAlipay starts, because payV2 blocks
 * until the payment flow ends. The result map is reduced to a status and a message, which
 * AlipayResultNotifier then reports on the UI thread.
 */
package com.galrarel.paysdk;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayTask implements Runnable {
    final PaySdkActivity activity;
    final String orderInfo;

    AlipayTask(PaySdkActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask task = new PayTask(activity);
        Map<String, String> result = task.payV2(orderInfo, true);
        String status = result.get("resultStatus");
        String message = "";
        // Status "9000" gets the fixed success text; otherwise the message falls back from the msg
        // inside the result JSON to the memo entry, then to a generic failure text. For example,
        // an empty result with memo "cancelled" yields "cancelled".
        if ("9000".equals(status)) {
            message = "支付成功!";
        } else {
            message = activity.parseAlipayMessage(result.get("result"));
            if (TextUtils.isEmpty(message)) {
                message = result.get("memo");
                if (TextUtils.isEmpty(message)) {
                    message = "支付失败!";
                }
            }
        }

        activity.runOnUiThread(new AlipayResultNotifier(this, status, message));
    }
}
