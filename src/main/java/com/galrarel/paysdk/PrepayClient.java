/*
 * Starts the payment flow: requestPrepay posts the order to the prepay endpoint under PAY_URL, and
 * PrepayCallback opens the payment screen from the reply. PaySdkActivity reuses the same base URL
 * for the payconfig request, so both calls go to one server.
 */
package com.galrarel.paysdk;

import android.content.Context;

import com.galrarel.paysdk.net.HttpRequest;

public class PrepayClient {
	/** The pay server; the JVM system property health.payUrl points it elsewhere. */
	static final String PAY_URL = System.getProperty("health.payUrl", "https://multipay.example/");

	/**
	 * Fixes the sign type to "RSA" and the trade type to 1; every other argument is passed through
	 * as given.
	 */
	public static void requestPrepay(Context context, String merchantCode,
                                     String outTradeNo, String orderNo,
                                     String amount, String notifyUrl,
                                     String tradeTime, String tradeDesc,
                                     String signCode, int bizType, PayCallback callback) {
        postPrepay(context, PAY_URL + "action/deductagency/prepay.html", merchantCode,
                outTradeNo, orderNo, amount, notifyUrl, tradeTime, tradeDesc,
                "RSA", signCode, bizType, 1, callback);
    }

    /**
     * Sends each argument as a request parameter under its own name, with ints as decimal text
     * (bizType 3 becomes "3"). The reply goes to a PrepayCallback that holds the order details for
     * the next screen.
     */
    private static void postPrepay(Context context, String url,
            String merchantCode, String outTradeNo,
            String orderNo, String amount,
            String notifyUrl, String tradeTime,
            String tradeDesc, String signType,
            String signCode, int bizType, int tradeType, PayCallback callback) {
        new HttpRequest(true, url, new PrepayCallback(context, merchantCode, outTradeNo,
                orderNo,
                amount, tradeDesc, callback)).addParam("merchantCode", merchantCode)
                .addParam("outTradeNo", outTradeNo)
                .addParam("orderNo", orderNo)
                .addParam("amount", amount)
                .addParam("notifyUrl", notifyUrl)
                .addParam("tradeTime", tradeTime)
                .addParam("tradeDesc", tradeDesc)
                .addParam("signType", signType)
                .addParam("signCode", signCode)
                .addParam("bizType", "" + bizType)
                .addParam("tradeType", "" + tradeType)
                .execute();
    }

    /**
     * A null callback is allowed and is skipped.
     */
    static void notifyCallback(final PayCallback callback, boolean launched) {
        if (callback != null) {
            callback.onResult(launched);
        }
    }
}
