/*
 * Builds, for tests, an Intent that hands a WeChat BaseResp to a chosen entry activity. The
 * response is written into a Bundle, and the message extras are set beside it, including a
 * checksum over the same content, version and package values.
 */
package com.allevex.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Builds the intent the WeChat app sends back to a wxapi entry activity with its answer. */
public final class WechatAnswers {
    private WechatAnswers() {
    }

    public static Intent answer(Context context, Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The content and sdkVersion values feed both their own extras and the checksum call, so
        // changing one of them changes both places.
        return new Intent(context, entry)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
