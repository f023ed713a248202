/*
 * Shows a share sheet that sends a title, summary, image and link to WeChat chat, WeChat Moments
 * or QQ. One of the two factories stores the share data in the fragment arguments, and onCreate
 * reads it back. When no link is supplied, onCreate builds a share-page URL from the share type,
 * the content and the logged-in user. Each share button starts the chosen SDK request, then
 * notifies dialogListener with shareType and dismisses. QQ results reach QqShareListener only
 * through handleActivityResult.
 */
package com.allevex.health.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.allevex.health.HealthApplication;
import com.allevex.health.R;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.util.ToastManager;
import com.allevex.health.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

public class ShareDialogFragment extends BaseDialogFragment {

    private String title;
    private String imageUrl;
    private String content;
    private String targetUrl;
    /**
     * Read from the arguments only when no target URL was given; otherwise it keeps its default 0,
     * and notifyAndDismiss reports that 0 to the listener.
     */
    private int shareType;
    /**
     * Created in initViews, so it is null until the views are set up; both shareToQq and
     * handleActivityResult pass it to the QQ SDK.
     */
    private QqShareListener shareListener;

    public static ShareDialogFragment newInstance(String title, String imageUrl, String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", title);
        bundle.putString("INTENT_IMAGE_URL", imageUrl);
        bundle.putString("INTENT_SHARE_CONTENT",content);
        // Storing a null link is what makes onCreate build one from the type.
        bundle.putString("INTENT_TARGET_URL",null);
        bundle.putInt("INTENT_TYPE",type);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * No type is stored here, so onCreate keeps the given link as is and leaves shareType at 0.
     */
    public static ShareDialogFragment newInstanceWithTarget(String title, String imageUrl,
                                                            String content,String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", title);
        bundle.putString("INTENT_IMAGE_URL", imageUrl);
        bundle.putString("INTENT_SHARE_CONTENT",content);
        bundle.putString("INTENT_TARGET_URL",targetUrl);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getArguments().getString("INTENT_TITLE");
        imageUrl = getArguments().getString("INTENT_IMAGE_URL");
        content = getArguments().getString("INTENT_SHARE_CONTENT");
        targetUrl = getArguments().getString("INTENT_TARGET_URL");
        // A null link triggers URL building; if the type key is absent, getInt returns 0 and that
        // 0 is used as the type.
        if (targetUrl == null){
            shareType = getArguments().getInt("INTENT_TYPE");
            targetUrl = buildShareUrl(shareType, content);
        }
    }

    private String buildShareUrl(int type, String content) {

        // With no logged-in user, the nickname is empty and the avatar parameter is left out.
        UserInfoModel userInfo = HealthApplication.getInstance().getUserInfo();
        String headUrl = userInfo == null ? null : userInfo.getHeadUrl();
        String nickname = userInfo == null ? "" : userInfo.getNickName();
        String desc = "";

        // Only types 2, 5 and 6 send the content as desc; for every other type the desc parameter
        // is dropped.
        if (type == 2 || type == 5 || type == 6) {
            desc = content;
        }

        // Each value goes through Uri.encode. For example, type 3 with nickname "a b" and no
        // avatar gives "?type=3&nickname=a%20b", and type 5 with content "hi" also appends
        // "&desc=hi".
        return "https://health.example/page/app/healthApp/share-gif.htm" + "?type="
                + type + "&nickname=" + Uri.encode(nickname)
                + (TextUtils.isEmpty(desc) ? "" : "&desc=" + Uri.encode(desc))
                + (TextUtils.isEmpty(headUrl) ? "" : "&imgurl=" + Uri.encode(headUrl));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * The QQ share's result arrives at shareListener only if the host forwards its
     * onActivityResult call here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    @Override
    protected void initViews(View view) {
        shareListener = new QqShareListener();
    }

    @OnClick({R.id.ll_moments, R.id.ll_friend, R.id.ll_qq, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_moments:
                // Passing 1 selects the Moments timeline and 0 a one-to-one chat. The dialog
                // closes and notifies even when shareToWeChat returns early because WeChat is
                // missing.
                shareToWeChat(1);
                notifyAndDismiss();
                break;
            case R.id.ll_friend:
                shareToWeChat(0);
                notifyAndDismiss();
                break;
            case R.id.ll_qq:
                shareToQq(false);
                notifyAndDismiss();
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog without notifying dialogListener.
                dialog.dismiss();
                break;
            default:
        }
    }

    private void shareToWeChat(int type) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Shows a toast and stops before building any message, so nothing is sent when WeChat is
        // absent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(getActivity().getString(R.string.toast_not_installed_weChat_error));
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is the launcher icon scaled to 150x150. The full-size source is recycled
        // once the scaled copy exists, and compressBitmap recycles the thumbnail after encoding
        // it.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = ShareDialogFragment.compressBitmap(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request its own transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any value other than 0 goes to the timeline.
        req.scene =
                type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void shareToQq(boolean toQzone) {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        if (tencent.isSessionValid() && tencent.getOpenId() == null) {
            ToastUtil.show("您还未安装QQ");
        }
        // Unlike the WeChat path, which embeds icon bytes, the QQ request passes the image as a
        // URL.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", content);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", getResources().getString(R.string.app_name));
        // cflag is added only for the Qzone variant.
        if (toQzone) {
            bundle.putInt("cflag", 0x01);
        }
        tencent.shareToQQ(getActivity(), bundle, shareListener);
    }

    /**
     * 将图片压缩为PNG字节数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here is possible because the encoded bytes are already in the stream; when
        // needRecycle is true, the caller must not use the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; any exception is only printed.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Passes shareType with a null payload before closing, so the listener hears of every share
     * button press, whether or not the share went through.
     */
    private void notifyAndDismiss() {
        if (null != dialogListener) {
            this.dialogListener.onResult(shareType, null);
        }
        this.dialog.dismiss();
    }

    /**
     * Each callback only shows a toast for a cancelled, successful or failed QQ share.
     */
    private class QqShareListener implements IUiListener {
        @Override
        public void onCancel() {
            ToastManager.Instance.show("分享取消");
        }

        @Override
        public void onComplete(Object response) {
            ToastManager.Instance.show("分享成功");
        }

        @Override
        public void onError(UiError error) {
            ToastManager.Instance.show("分享出错");
        }
    }
}
