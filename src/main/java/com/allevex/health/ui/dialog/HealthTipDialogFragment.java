/*
 * Informational dialog using the heart-rate tips layout, with a single cancel control that
 * dismisses it and reports nothing.
 */
package com.allevex.health.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;

public class HealthTipDialogFragment extends BaseDialogFragment {

    public static HealthTipDialogFragment newInstance() {
        return new HealthTipDialogFragment();
    }

    @Override
    protected boolean hasBottomAnimation() {
        return false;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_heart_rate_tips;
    }

    @Override
    protected void initViews(View dialogView) {

    }

    /**
     * Takes no View argument, so the binding calls it without passing the tapped view.
     */
    @OnClick(R.id.cancel)
    public void onViewClicked() {
        dialog.dismiss();
    }
}
