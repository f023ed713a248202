/*
 * Shows a confirm dialog. Its title, message, button texts, colours and visibility are stored
 * through setters before the views exist, and applied once in initViews. Confirm reports
 * TYPE_CONFIRM with no payload to dialogListener and then dismisses; cancel only dismisses.
 */
package com.allevex.health.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    @BindView(R.id.tv_content)
    TextView contentText;

    @BindView(R.id.tv_title)
    TextView titleText;

    @BindView(R.id.btn_confirm)
    Button confirmBtn;

    @BindView(R.id.btn_cancel)
    Button cancelBtn;
    /**
     * 0 marks a colour as unset, so initViews leaves the layout's colour in place.
     */
    private int cancelTextColor = 0;
    private int confirmTextColor = 0;
    private boolean titleVisible = true;
    private boolean confirmVisible = true;
    private boolean cancelVisible = true;

    /**
     * Creates the fragment without arguments; all configuration goes through the setters.
     */
    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    /**
     * The stored fields are read only here, so setters called after the views are built have no
     * effect. Null or empty texts keep the layout's text, while the visibility flags are always
     * applied.
     */
    @Override
    protected void initViews(View view) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        titleText.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        cancelBtn.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        if (cancelTextColor != 0) {
            cancelBtn.setTextColor(cancelTextColor);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        confirmBtn.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        if (confirmTextColor != 0) {
            confirmBtn.setTextColor(confirmTextColor);
        }
    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmVisible(boolean visible) {
        confirmVisible = visible;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    /**
     * Answers false to the base class's bottom-animation hook; shouldCancelOnTouchOutside below
     * does the same for its own hook.
     */
    @Override
    protected boolean hasBottomAnimation() {
        return false;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Confirm has no break, so after notifying the listener it falls through to dismiss. The
        // listener call is skipped when none is set.
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (dialogListener != null) {
                    dialogListener.onResult(TYPE_CONFIRM, null);
                }
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
