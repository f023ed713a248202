/*
 * Asks for a custom drinking amount in a dialog that opens the soft keyboard when shown. A clear
 * icon appears while the field has text. Confirm reports the amount as an Integer with
 * TYPE_DRINKING_CUSTOM when it passes isAmountValid; otherwise the dialog stays open with a toast.
 */
package com.allevex.health.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.util.KeyboardUtils;
import com.allevex.health.util.ToastUtils;

public class DrinkingCustomDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_amount)
    EditText amountEdit;
    @BindView(R.id.iv_clean)
    ImageView cleanImage;

    public static DrinkingCustomDialogFragment newInstance() {
        return new DrinkingCustomDialogFragment();
    }

    /**
     * Accepts 1 to 1999. Empty text gives false, "0" and "2000" fail the bounds, and "250" passes.
     */
    private boolean isAmountValid() {
        String amountStr = amountEdit.getText().toString();
        if (!TextUtils.isEmpty(amountStr)) {
            int amount = Integer.parseInt(amountStr);
            return amount > 0 && amount < 2000;
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drinking_costom;
    }

    /**
     * The Handler binds to the calling thread's looper, so the runnable runs there 100 ms later
     * and forces the input method open.
     */
    @Override
    protected void initViews(View view) {
        //延迟弹出输入法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) amountEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//显示输入法
            }
        }, 100);
    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    /**
     * Runs after every edit, including the programmatic clear from iv_clean, so the clear icon
     * hides again once the field is emptied.
     */
    @OnTextChanged(value = R.id.et_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountInput(Editable editable) {
        if (editable.length() > 0) {
            cleanImage.setVisibility(View.VISIBLE);
        } else {
            cleanImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean hasBottomAnimation() {
        return false;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    /**
     * Asks the dialog window to show the soft keyboard before the base class builds the view. This
     * relies on getDialog() already existing when onCreateView runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only a valid amount sends a result and dismisses. On invalid input, the keyboard
                // is hidden and a toast shown, and the dialog stays open for another try.
                if (isAmountValid()) {
                    String amount = amountEdit.getText().toString();
                    if (dialogListener != null) {
                        // The text is parsed again here; isAmountValid has already confirmed it is
                        // non-empty and within 1..1999.
                        dialogListener.onResult(TYPE_DRINKING_CUSTOM, Integer.parseInt(amount));
                    }
                    dialog.dismiss();
                } else {
                    //隐藏软键盘
                    KeyboardUtils.hideKeyboard(amountEdit, getActivity());
                    ToastUtils.showStyledToast(getActivity(), "喝水数值过大或有误，请重新输入", 2);
                }
                break;
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_clean:
                amountEdit.setText("");
                break;
            default:
                break;
        }
    }

}
