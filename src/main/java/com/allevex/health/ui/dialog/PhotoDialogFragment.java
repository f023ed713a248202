/*
 * Upload-image dialog offering a photo button and an album button, plus cancel and close. Photo
 * reports TYPE_CAMERA and album reports TYPE_GALLERY to the listener, both with null data, then
 * close the dialog. Cancel and close just dismiss. The caller acts on the type alone.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;

/**
 * 上传图片
 */
public class PhotoDialogFragment extends BaseDialogFragment {

    public static PhotoDialogFragment newInstance() {
        return new PhotoDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected void initViews(View dialogView) {

    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_close, R.id.btn_photo, R.id.btn_album, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // All four branches end by dismissing; only photo and album notify the listener, and only
        // when one is set.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_photo:
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_CAMERA, null);
                }
                dialog.dismiss();
                break;
            // Same flow as photo but with a different type, so the listener can tell the two
            // sources apart.
            case R.id.btn_album:
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_GALLERY, null);
                }
                dialog.dismiss();
                break;
        }
    }
}
