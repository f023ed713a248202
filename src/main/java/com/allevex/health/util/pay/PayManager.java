/*
 * Single shared entry point that hands an order to the payment SDK's prepay request. getInstance
 * keeps one static instance and replaces its activity on every call, so the latest caller's screen
 * is used for toasts and the receiver. startPay registers a receiver for the SDK's Alipay
 * broadcast on that activity, then passes the order fields to PrepayClient.
 */
package com.allevex.health.util.pay;

import android.content.IntentFilter;

import com.allevex.health.R;
import com.allevex.health.model.OrderInfoEntity;
import com.allevex.health.ui.base.BaseActivity;
import com.galrarel.paysdk.PrepayClient;

public class PayManager {
	
	private BaseActivity activity;
	private static PayManager instance;
	
	private PayManager(BaseActivity activity){
		this.activity = activity;
	}
	
	public static PayManager getInstance(BaseActivity activity){
		if(instance == null){
			instance = new PayManager(activity);
		} else {
			instance.activity = activity;
		}
		return instance;
	}
	
	public void startPay(OrderInfoEntity orderInfo) {

		// A null order shows an error toast and returns before any receiver is registered or any
		// prepay request is made.
		if (orderInfo == null) {
			activity.showToast(activity.getString(R.string.error_pull_up_pay));
			return;
		}

		int bizType = orderInfo.getBizType();
		String merchantCode = orderInfo.getMerchantCode(); //商户编号
		String outTradeNo = orderInfo.getOutTradeNo(); //商户订单号
		String orderNo = orderInfo.getOrderNo(); //订单号
		String amount = orderInfo.getAmount(); //交易金额
		String notifyUrl = orderInfo.getNotifyUrl(); //服务器异步通知
		String tradeTime = orderInfo.getTradeTime();
		String tradeDesc = orderInfo.getTradeDesc(); // 交易描述
		String signCode = orderInfo.getSignCode();

		IntentFilter filter = new IntentFilter("com.galrarel.paysdk.pay_use_ali");
        activity.registerPayReceiver(filter);
		PrepayClient.requestPrepay(activity, merchantCode, outTradeNo, orderNo,amount, notifyUrl, tradeTime,
				tradeDesc, signCode, bizType , null);
		
		
	}
}
