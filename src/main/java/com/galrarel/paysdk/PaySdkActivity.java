/*
 * Shows a checkout screen for one order and drives the second half of a payment. start packs the
 * prepay data into an Intent; onCreate reads it back, formats the amount and reveals only the
 * WeChat and Alipay rows that the pay list offers. Tapping a row stores its PayItem and enables
 * the pay button; startPay then posts to the payconfig endpoint, and ActivityPayCallback routes
 * the reply to handleWeChatPay or launchAlipay. One progress dialog is shared by these steps and
 * is closed from the callbacks, onResume and onDestroy, while the static activeInstance lets other
 * code close the live screen.
 */
package com.galrarel.paysdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrarel.paysdk.net.HttpRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySdkActivity extends Activity implements View.OnClickListener {

    private ProgressDialog progressDialog;
    View backButton;
    TextView amountView;
    TextView tradeDescView;
    TextView orderNoView;
    View aliPayOption;
    ImageView aliSelectIcon;
    View aliBottomLine;
    View weChatOption;
    ImageView weChatSelectIcon;
    View weChatBottomLine;
    Button startPayButton;
    Resources resources;
    String packageName;
    /**
     * Drawable ids resolved by name in onCreate; the tapped row's icon gets selectedDrawableId and
     * the other row's icon gets unselectedDrawableId.
     */
    int selectedDrawableId;
    int unselectedDrawableId;
    /**
     * Null until a row is tapped; while it is null, startPay shows a toast instead of sending a
     * request.
     */
    PayItem selectedItem;
    /**
     * Set at the end of onCreate and cleared by onDestroy or finishActiveInstance; it is static so
     * that code holding no reference to the screen can still finish it.
     */
    private static PaySdkActivity activeInstance;
    /**
     * Written by handleWeChatPay from the payconfig reply and read through getAppId.
     */
    private static String appId;

    /**
     * Copied from the launching Intent in onCreate; startPay resends prepayId, tradeTime and
     * signCode to the payconfig endpoint.
     */
    String prepayId;
    String tradeTime;
    String signCode;
    String payList;
    String merchantCode;
    String outTradeNo;
    String orderNo;
    String amount;
    String tradeDesc;

    /**
     * Finishes any live payment screen as a side effect, then returns the app id stored by the
     * last handleWeChatPay call, or null if none has run.
     */
    public static String getAppId() {
        finishActiveInstance();
        return appId;
    }

    /**
     * Reads msg from the alipay_trade_app_pay_response object of the raw result JSON. Empty input,
     * bad JSON or a missing key all end in the empty string, which AlipayTask treats as no
     * message.
     */
    String parseAlipayMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject root = new JSONObject(msg);
                JSONObject json = root.getJSONObject("alipay_trade_app_pay_response");
                if (json != null) {
                    return json.getString("msg");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Only packs the arguments as string extras under fixed keys; onCreate reads them back under
     * the same keys, so the two lists must change together.
     */
    public static void start(Context context, String prepayId,
             String tradeTime, String signCode,
             String payList, String merchantCode,
             String outTradeNo, String orderNo,
             String amount, String tradeDesc) {
        Intent intent = new Intent(context, PaySdkActivity.class);
        intent.putExtra("prepay_id", prepayId);
        intent.putExtra("trade_time", tradeTime);
        intent.putExtra("sign_code", signCode);
        intent.putExtra("pay_list", payList);
        intent.putExtra("merchant_code", merchantCode);
        intent.putExtra("out_trade_no", outTradeNo);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("amount", amount);
        intent.putExtra("trade_desc", tradeDesc);
        context.startActivity(intent);
    }

    /**
     * Copies the signed fields of the payconfig reply into a PayReq unchanged, with optString
     * turning a missing field into an empty string. The app id is registered before the support
     * check, and a broadcast announces either the launch or the need for a newer WeChat.
     */
    void handleWeChatPay(JSONObject payMessage) {
        String weChatAppId = payMessage.optString("appid");
        PaySdkActivity.appId = weChatAppId;
        String weChatPartnerId = payMessage.optString("partnerid");
        String weChatPrepayId = payMessage.optString("prepayid");
        String nonceStr = payMessage.optString("noncestr");
        String timeStamp = payMessage.optString("timestamp");
        String weChatPackage = payMessage.optString("package");
        String weChatSign = payMessage.optString("sign");

        IWXAPI weChatApi = WXAPIFactory.createWXAPI(this, null);
        weChatApi.registerApp(weChatAppId);
        // minimum WeChat API level that supports payment
        if (weChatApi.getWXAppSupportAPI() >= 570425345) {
            PayReq payReq = new PayReq();
            payReq.appId = weChatAppId;
            payReq.partnerId = weChatPartnerId;
            payReq.prepayId = weChatPrepayId;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timeStamp;
            payReq.packageValue = weChatPackage;
            payReq.sign = weChatSign;
            // The progress dialog stays up after the request is sent; onResume closes it when this
            // screen comes back to the front.
            weChatApi.sendReq(payReq);
            sendBroadcast(new Intent("com.galrarel.paysdk.pay_launch_weixin"));
        } else {
            Toast.makeText(this, "支付失败，请求安装最新版微信!", Toast.LENGTH_SHORT).show();
            dismissProgress();
            sendBroadcast(new Intent("com.galrarel.paysdk.pay_need_install_weixin"));
        }
    }

    /**
     * The finally block clears the reference even if finish throws, so a second call does nothing.
     */
    public static void finishActiveInstance() {
        if (activeInstance != null) {
            try {
                activeInstance.finish();
            } catch (Exception e) {

            } finally {
                activeInstance = null;
            }
        }
    }

    /**
     * Builds the order string as key=value pairs in the fixed key order below, skipping empty
     * values and URL-encoding each value (but not the key) as UTF-8. For example, app_id "a" and
     * sign "x y" give "app_id=a&sign=x+y".
     */
    void launchAlipay(JSONObject payMessage) {
        String[] keys = new String[]{
                "app_id", "biz_content", "charset", "method", "sign_type",
                "timestamp", "version", "format", "notify_url", "sign",
        };
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = payMessage.optString(key);
            if (!TextUtils.isEmpty(value)) {
                sb.append(key);
                sb.append('=');
                try {
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    sb.append(value);
                }
                sb.append('&');
            }
        }

        // Drops the '&' left after the last pair.
        sb.setLength(sb.length() - 1);

        final String query = sb.toString();

        // The blocking payV2 call runs on this new thread, and its result returns to the UI thread
        // through AlipayResultNotifier.
        Thread t = new Thread(new AlipayTask(this, query));
        t.start();
    }

    /**
     * Closes any earlier dialog first, so only one is tracked at a time; the back key can cancel
     * it, but touches outside it cannot.
     */
    private void showProgress(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Sends the chosen item's service code as payType together with the prepay values from the
     * Intent; ActivityPayCallback handles the reply and closes the dialog on failure.
     */
    private void startPay() {
        PayItem item = selectedItem;
        if (item == null) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else {
            showProgress("正在准备支付...");
            String serviceItemCode = item.getServiceItemCode();
            new HttpRequest(true, PrepayClient.PAY_URL + "action/deductagency/payconfig.html",
                    new ActivityPayCallback(this, item))
                    .addParam("payType", serviceItemCode)
                    .addParam("prepayId", prepayId)
                    .addParam("tradeTime", tradeTime)
                    .addParam("signCode", signCode)
                    .execute();
        }
    }

    /**
     * Works when no dialog exists; an exception from dismiss is swallowed, and the field is
     * cleared in every case.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

            }
        }

        progressDialog = null;
    }

    /**
     * Matches the clicked view by identity against the stored views. The row tags hold the PayItem
     * objects set in onCreate, and rows are clickable only once onCreate has made them visible.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == aliPayOption) {
            selectedItem = (PayItem) aliPayOption.getTag();
            aliSelectIcon.setImageResource(selectedDrawableId);
            weChatSelectIcon.setImageResource(unselectedDrawableId);
            startPayButton.setEnabled(true);
        } else if (v == weChatOption) {
            selectedItem = (PayItem) weChatOption.getTag();
            aliSelectIcon.setImageResource(unselectedDrawableId);
            weChatSelectIcon.setImageResource(selectedDrawableId);
            startPayButton.setEnabled(true);
        } else if (v == startPayButton) {
            startPay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because a window feature can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        packageName = getPackageName();

        resources = getResources();

        // Resources are looked up by name in the host app's package at run time, so the layout,
        // ids and drawables must exist there under exactly these names.
        selectedDrawableId = resources.getIdentifier("pay_sdk_select", "drawable", packageName);
        unselectedDrawableId = resources.getIdentifier("pay_sdk_no_select", "drawable", packageName);

        setContentView(resources.getIdentifier("pay_sdk_layout", "layout", packageName));

        backButton = findViewById(resources.getIdentifier("back", "id", packageName));
        backButton.setOnClickListener(this);
        amountView = (TextView) findViewById(resources.getIdentifier("amount", "id", packageName));
        tradeDescView = (TextView) findViewById(resources.getIdentifier("order_description", "id", packageName));
        orderNoView = (TextView) findViewById(resources.getIdentifier("order_no", "id", packageName));

        aliPayOption = findViewById(resources.getIdentifier("pay_by_ali", "id", packageName));
        aliPayOption.setOnClickListener(this);
        // Both pay rows and their divider lines start hidden and the pay button starts disabled;
        // the pay list loop below reveals only the rows that are offered.
        aliPayOption.setVisibility(View.GONE);
        aliSelectIcon = (ImageView) findViewById(resources.getIdentifier("ali_select", "id", packageName));
        aliBottomLine = findViewById(resources.getIdentifier("pay_by_ali_bottom_line", "id", packageName));
        aliBottomLine.setVisibility(View.GONE);

        weChatOption = findViewById(resources.getIdentifier("pay_by_weichat", "id", packageName));
        weChatOption.setOnClickListener(this);
        weChatOption.setVisibility(View.GONE);
        weChatSelectIcon = (ImageView) findViewById(resources.getIdentifier("weichat_select", "id", packageName));
        weChatBottomLine = findViewById(resources.getIdentifier("pay_by_weichat_bottom_line", "id", packageName));
        weChatBottomLine.setVisibility(View.GONE);

        startPayButton = (Button) findViewById(resources.getIdentifier("start_pay", "id", packageName));
        startPayButton.setOnClickListener(this);
        startPayButton.setEnabled(false);

        Intent intent = getIntent();

        prepayId = intent.getStringExtra("prepay_id");
        tradeTime = intent.getStringExtra("trade_time");
        signCode = intent.getStringExtra("sign_code");
        payList = intent.getStringExtra("pay_list");
        merchantCode = intent.getStringExtra("merchant_code");
        outTradeNo = intent.getStringExtra("out_trade_no");
        orderNo = intent.getStringExtra("order_no");
        amount = intent.getStringExtra("amount");
        tradeDesc = intent.getStringExtra("trade_desc");

        BigDecimal amountValue;
        try {
            // The amount extra is read as hundredths: "123456" times 0.01 gives 1234.56, shown as
            // "￥1,234.56" with a smaller currency sign.
            amountValue = new BigDecimal(amount).multiply(new BigDecimal(0.01));
        } catch (Exception e) {
            // A null or non-numeric amount returns early, so no row is revealed and activeInstance
            // is not recorded.
            Toast.makeText(this, "服务器返回的金额格式有问题！", Toast.LENGTH_SHORT).show();
            return;
        }

        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        String amountString = "￥" + decimalFormat.format(amountValue);
        Spannable span = new SpannableString(amountString);
        span.setSpan(new RelativeSizeSpan(0.8f), 0,
                "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountView.setText(span);

        tradeDescView.setText(tradeDesc);
        orderNoView.setText(orderNo);

        try {
            JSONArray payArray = new JSONArray(payList);
            int length = payArray.length();
            // Code "1" fills the WeChat row and code "2" the Alipay row; other codes are ignored,
            // and a later item with the same code replaces the earlier tag. A JSONException,
            // including one from an incomplete PayItem, ends the loop and leaves the remaining
            // items out.
            for (int i = 0; i < length; ++i) {
                PayItem item = new PayItem(payArray.getJSONObject(i));
                if ("1".equals(item.getServiceItemCode())) {
                    weChatOption.setVisibility(View.VISIBLE);
                    weChatBottomLine.setVisibility(View.VISIBLE);
                    weChatOption.setTag(item);
                } else if ("2".equals(item.getServiceItemCode())) {
                    aliPayOption.setVisibility(View.VISIBLE);
                    aliBottomLine.setVisibility(View.VISIBLE);
                    aliPayOption.setTag(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activeInstance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstance = null;
        dismissProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a dialog that was left up while an external pay app was in front.
        dismissProgress();
    }
}
