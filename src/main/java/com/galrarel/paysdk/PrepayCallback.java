/*
 * Handles the reply to the prepay request. On code 1000 with a data object that holds a list, it
 * starts PaySdkActivity with the prepay id, trade time, sign code, the list as JSON text and the
 * order details kept from the request, then reports true. Any other reply shows a toast and
 * reports false.
 */
package com.galrarel.paysdk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galrarel.paysdk.net.JsonResponseHandler;

import org.json.JSONObject;

final class PrepayCallback extends JsonResponseHandler {
    /**
     * Used both for the toasts and to start the payment screen.
     */
    final Context context;
    final String merchantCode;
    final String outTradeNo;
    final String orderNo;
    final String amount;
    final String tradeDesc;
    /**
     * May be null; notifyCallback skips it in that case.
     */
    final PayCallback callback;

    PrepayCallback(final Context context, final String merchantCode,
            final String outTradeNo, final String orderNo, final String amount,
            final String tradeDesc, final PayCallback callback) {
        this.context = context;
        this.merchantCode = merchantCode;
        this.outTradeNo = outTradeNo;
        this.orderNo = orderNo;
        this.amount = amount;
        this.tradeDesc = tradeDesc;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            int code = response.optInt("code");
            if (code == 1000) {
                JSONObject data = response.optJSONObject("data");
                // The list is required because it becomes the pay list that decides which options
                // the payment screen shows, so data without it counts as a failure.
                if (data != null && data.optJSONArray("list") != null) {
                    String prepayId = data.optString("prepayId");
                    String tradeTime = data.optString("tradeTime");
                    String signCode = data.optString("signCode");
                    String payList = data.optJSONArray("list").toString();
                    PaySdkActivity.start(context, prepayId, tradeTime, signCode,
                            payList, merchantCode, outTradeNo, orderNo, amount,
                            tradeDesc);
                    // True means only that the screen was started, not that the payment succeeded.
                    PrepayClient.notifyCallback(callback, true);
                } else {
                    Toast.makeText(context, "请求数据失败!", Toast.LENGTH_SHORT).show();
                    PrepayClient.notifyCallback(callback, false);
                }
            } else {
                String message = response.optString("message");
                if (TextUtils.isEmpty(message)) {
                    message = "请求数据失败!";
                }

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                PrepayClient.notifyCallback(callback, false);
            }
        } else {
                Toast.makeText(context, "请求数据失败!", Toast.LENGTH_SHORT).show();
                PrepayClient.notifyCallback(callback, false);
        }
    }
}
