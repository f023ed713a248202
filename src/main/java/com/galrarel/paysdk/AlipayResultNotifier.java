/*
 * Delivers an Alipay outcome on the UI thread, where AlipayTask posts it with runOnUiThread. It
 * broadcasts the status code and the message as extras of a fixed action, then finishes the
 * payment screen, which closes it however the payment ended.
 */
package com.galrarel.paysdk;

import android.content.Intent;

class AlipayResultNotifier implements Runnable {
    final AlipayTask owner;
    final String resultStatus;
    final String resultMessage;

    AlipayResultNotifier(AlipayTask owner, String status, String message) {
        this.owner = owner;
        this.resultStatus = status;
        this.resultMessage = message;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.galrarel.paysdk.pay_use_ali");
        intent.putExtra("com.galrarel.paysdk.pay_result_use_ali", resultStatus);
        intent.putExtra("com.galrarel.paysdk.pay_msg_use_ali", resultMessage);
        owner.activity.sendBroadcast(intent);
        owner.activity.finish();
    }
}
