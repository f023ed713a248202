/*
 * Dialog for picking a height or a weight on a DividingRuleView, selected by the bodyCode
 * argument. The rule's value changes are copied into currentValue and the number text. Finish
 * reports the floored value under the same bodyCode, and every button dismisses the dialog.
 */
package com.allevex.health.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.widget.DividingRuleView;

// 身高、体重选择dialog
public class BodyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dr_number)
    DividingRuleView dividingRuleView;
    @BindView(R.id.tv_height)
    TextView numberText;
    @BindView(R.id.tv_unit)
    TextView unitText;

    /**
     * Starting value from the arguments; 0 means unset and is replaced by a per-type default.
     */
    private int value;
    private int bodyCode;

    /**
     * Last value reported by the rule; it stays 0 when bodyCode matches neither type, which leaves
     * the rule and unit text unconfigured.
     */
    private float currentValue;

    public static BodyDialogFragment newInstance(int bodyCode, int value) {
        Bundle args = new Bundle();
        args.putInt("BODY_CODE", bodyCode);
        args.putInt("BODY_VALUE", value);
        BodyDialogFragment fragment = new BodyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_body;
    }

    @Override
    protected void initViews(View rootView) {
        // The arguments are read here in initViews rather than in onCreate.
        bodyCode = getArguments().getInt("BODY_CODE");
        value = getArguments().getInt("BODY_VALUE");


        if (bodyCode == TYPE_HEIGHT) {
            // A stored 0 becomes 160 for height, and 50 for weight in the branch below.
            value = value == 0 ? 160 : value;
            dividingRuleView.setRange(value, 0, 300, 1);
            currentValue = value;
            unitText.setText(R.string.dialog_height);

        } else if (bodyCode == TYPE_WEIGHT) {
            value = value == 0 ? 50 : value;
            dividingRuleView.setRange(value, 0, 200, 1);
            currentValue = value;
            unitText.setText(R.string.dialog_weight);
        }
        // The text shows the value truncated to an int, so 172.6 shows "172".
        numberText.setText(String.valueOf((int) currentValue));

        dividingRuleView.setOnValueChangeListener(new DividingRuleView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                currentValue = value;
                numberText.setText(String.valueOf((int) currentValue));
            }
        });
    }

    @Override
    public void setDialogListener(DialogListener dialogListener) {
        super.setDialogListener(dialogListener);
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_finish:
                if (dialogListener != null) {
                    // For non-negative values, floor gives the same result as the truncation shown
                    // in numberText, so the reported number matches the display.
                    dialogListener.onResult(bodyCode, (int) Math.floor(currentValue));
                }
                dialog.dismiss();
                break;
        }
    }
}
