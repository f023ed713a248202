/*
 * Receives WeChat's pay callback and lets the SDK dispatch it. For a pay response it posts a
 * WxPayEvent and then a PayResultEvent on the default EventBus and shows a toast, and every
 * request or response closes the activity.
 */
package com.allevex.health.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allevex.health.model.event.PayResultEvent;
import com.allevex.health.model.event.WxPayEvent;
import com.allevex.health.util.ToastUtil;
import com.galrarel.paysdk.PaySdkActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调：结果以 WxPayEvent 和 PayResultEvent（交给网页）发出并提示，关闭支付方式页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PaySdkActivity.getAppId());
        // false means the intent is not an SDK callback, so the activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayEvent event = new WxPayEvent();
            event.isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(event);
            // The error text travels only on failure; success sends an empty string.
            EventBus.getDefault().post(new PayResultEvent(event.isSuccess ? PayResultEvent.SUCCESSED : PayResultEvent.FAILED,
                    event.isSuccess ? "" : resp.errStr));
            ToastUtil.showToast(event.isSuccess ? "支付成功" : "支付失败");
        }
        finish();
    }
}
