/*
 * Gender picker dialog with male, female, cancel and close controls. The male and female buttons
 * report TYPE_GENDER with a gender string to the listener, if one is set, and then close. Cancel
 * and close only dismiss, without reporting.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;

/**
 * 性别选择弹窗
 */
public class GenderDialogFragment extends BaseDialogFragment {

    public static GenderDialogFragment newInstance() {
        return new GenderDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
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

    @OnClick({R.id.iv_close, R.id.btn_male, R.id.btn_female, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // iv_close and btn_cancel share one branch, so both dismiss with no result sent.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_male:
                if (dialogListener != null) {
                    // The result value is a literal string, so the receiver has to compare against
                    // these exact strings.
                    dialogListener.onResult(TYPE_GENDER, "男");
                }
                dialog.dismiss();
                break;
            case R.id.btn_female:
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_GENDER, "女");
                }
                dialog.dismiss();
                break;
        }
    }
}
