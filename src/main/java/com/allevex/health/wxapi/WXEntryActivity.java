/*
 * Receives WeChat's callback intent and lets the SDK dispatch it to onReq or onResp, each of which
 * closes the activity. Only a login authorisation response is turned into a WechatEvent on the
 * default EventBus.
 */
package com.allevex.health.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allevex.health.model.event.WechatEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调：授权登录的结果以 WechatEvent 发给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // false means the intent is not one the SDK handles, so the activity closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WechatEvent event = new WechatEvent();
            // code is copied whatever the outcome. msg falls to the general failure text for
            // ERR_OK too, so it carries meaning only when success is false.
            event.success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            event.code = ((SendAuth.Resp) resp).code;
            event.msg = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录"
                    : resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED ? "微信授权被拒绝" : "微信登录失败";
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
