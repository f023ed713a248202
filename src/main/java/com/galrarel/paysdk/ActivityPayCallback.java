/*
 * Handles the payconfig reply sent when the pay button is pressed. A code of 1000 with a data
 * object hands that object to the WeChat or Alipay launcher in PaySdkActivity, chosen by the
 * selected item's service code ("1" or "2"). A missing reply, any other code or a missing data
 * object shows a toast and closes the progress dialog.
 */
package com.galrarel.paysdk;

import android.text.TextUtils;
import android.widget.Toast;

import com.galrarel.paysdk.net.JsonResponseHandler;

import org.json.JSONObject;

class ActivityPayCallback extends JsonResponseHandler {
    /**
     * The screen that opened the progress dialog; it receives the toasts and the launch calls.
     */
    final PaySdkActivity activity;
    /**
     * Captured when the request is sent, so tapping another row afterwards does not change which
     * launcher the reply reaches.
     */
    final PayItem selectedItem;

    ActivityPayCallback(PaySdkActivity activity, PayItem selectedItem) {
        this.activity = activity;
        this.selectedItem = selectedItem;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            int code = response.optInt("code");
            if (code == 1000) {
                JSONObject payMessage = response.optJSONObject("data");
                if (payMessage != null) {
                    String serviceItemCode = selectedItem.getServiceItemCode();
                    if ("1".equals(serviceItemCode)) {
                        activity.handleWeChatPay(payMessage);
                    } else if ("2".equals(serviceItemCode)) {
                        activity.launchAlipay(payMessage);
                    }
                } else {
                    Toast.makeText(activity, "请求数据失败!", Toast.LENGTH_SHORT).show();
                    activity.dismissProgress();
                }
            } else {
                // The server's own message is preferred, and an empty or missing one falls back to
                // the generic failure text.
                String message = response.optString("message");
                if (TextUtils.isEmpty(message)) {
                    message = "请求数据失败!";
                }

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                activity.dismissProgress();
            }
        } else {
            Toast.makeText(activity, "请求数据失败!", Toast.LENGTH_SHORT).show();
            activity.dismissProgress();
        }
    }
}
