package com.allevex.health.util.d;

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
	
	public void startPay(OrderInfoEntity mOrderInfoEntity) {

		if (mOrderInfoEntity == null) {
			activity.showToast(activity.getString(R.string.error_pull_up_pay));
			return;
		}

		int payType = mOrderInfoEntity.getBizType();
		mOrderInfoEntity.getTradeType();
		String goodsBuyerId = mOrderInfoEntity.getMerchantCode(); //商户编号
		String goodsAcount = mOrderInfoEntity.getOutTradeNo(); //商户订单号
		String goodsId = mOrderInfoEntity.getOrderNo(); //订单号
		String payCount = mOrderInfoEntity.getAmount(); //交易金额
		String callBackUrl = mOrderInfoEntity.getNotifyUrl(); //服务器异步通知
		String time = mOrderInfoEntity.getTradeTime();
		String goodsDesc = mOrderInfoEntity.getTradeDesc(); // 交易描述
		String token = mOrderInfoEntity.getSignCode();

		IntentFilter filter = new IntentFilter("com.galrarel.paysdk.pay_use_ali");
        activity.registerPayReceiver(filter);
		PrepayClient.requestPrepay(activity, goodsBuyerId, goodsAcount, goodsId,payCount, callBackUrl, time,
				goodsDesc, token, payType , null);
		
		
	}
}
