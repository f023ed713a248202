/*
 * Wraps an Android Dialog built from the custom_alterdialog layout and keeps references to its
 * title row, content container, button bar, two buttons and divider, so callers can fill it in
 * before calling show or build. Both constructors look up the same views, hide the title row until
 * a title is set, make both buttons visible and stop outside touches from cancelling; they differ
 * only in how the window is sized. Content is appended and never replaced, so repeated
 * addContentView or setMessage calls stack views in call order. setButtonMode(3) must come before
 * addContentView to remove the padding, because the flag is only read when a child is added.
 */
package com.allevex.health.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevex.health.R;

public class CustomAlertDialog {
    Context context;
    TextView titleView;
    TextView cancelButton;
    public TextView confirmButton;
    Dialog dialog;
    LinearLayout contentLayout;
    LinearLayout bottomLayout;
    LinearLayout titleLayout;
    /**
     * When false, addContentView removes the content container's padding. Only setButtonMode(3)
     * sets it to false, and nothing sets it back to true.
     */
    boolean contentPadded = true;
    View dividerView;
    Window window;
    /**
     * Holds the value last passed to setCancelable; nothing in this class reads it.
     */
    boolean cancelable = false;
    /**
     * Pixels subtracted from the 87.5% screen width in applyWindowSize. It stays 0 in this class,
     * so the width is exactly 87.5% of the display.
     */
    int widthInset = 0;

    public CustomAlertDialog(Context context) {
        this.context = context;
        // The window only exists once the Dialog is constructed, so the content view must be set
        // on it before any findViewById lookup.
        dialog = new Dialog(context, R.style.BankListDialog);
        window = dialog.getWindow();
        window.setContentView(R.layout.custom_alterdialog);

        // Gives a fixed, centred width. For example, a 1080 px display gives (int)(1080 * 0.875) -
        // 0 = 945 px.
        applyWindowSize(widthInset);

        titleView = (TextView) window.findViewById(R.id.title);
        titleLayout = (LinearLayout) window.findViewById(R.id.ll_title);
        titleLayout.setVisibility(View.GONE);
        contentLayout = (LinearLayout) window.findViewById(R.id.content);
        bottomLayout = (LinearLayout) window.findViewById(R.id.bottom_layout);
        cancelButton = (TextView) window.findViewById(R.id.cancel);
        confirmButton = (TextView) window.findViewById(R.id.confirm);
        dividerView = window.findViewById(R.id.space_line);
        // Mode 0 shows both buttons. Outside-touch cancelling stays off until
        // setCancelOnOutsideTouch(true) is called.
        setButtonMode(0);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * @param isMiddle 是否居中显示并自适应宽度
     */
    public CustomAlertDialog(Context context, boolean isMiddle) {
        this.context = context;
        dialog = new Dialog(context, R.style.BankListDialog);
        window = dialog.getWindow();
        window.setContentView(R.layout.custom_alterdialog);
        // Without isMiddle, the window keeps whatever size and gravity the dialog style gives it,
        // because applyWindowSize is not called on this path.
        if (isMiddle) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // WRAP_CONTENT lets the dialog width follow its content instead of the screen width.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.alpha = 1f;
            window.setAttributes(params);
        }

        titleView = (TextView) window.findViewById(R.id.title);
        titleLayout = (LinearLayout) window.findViewById(R.id.ll_title);
        titleLayout.setVisibility(View.GONE);
        contentLayout = (LinearLayout) window.findViewById(R.id.content);
        bottomLayout = (LinearLayout) window.findViewById(R.id.bottom_layout);
        cancelButton = (TextView) window.findViewById(R.id.cancel);
        confirmButton = (TextView) window.findViewById(R.id.confirm);
        dividerView = window.findViewById(R.id.space_line);
        setButtonMode(0);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置弹框宽度
     */
    private void applyWindowSize(int widthInset) {
        WindowManager windowManager = (WindowManager) context.getSystemService((Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // getWidth is the display width in pixels. The 0.875 factor leaves a 6.25% margin on each
        // side before the inset is subtracted.
        layoutParams.width = (int) (display.getWidth() * 0.875) - widthInset;
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }

    /**
     * Takes a string resource id. The listener replaces any earlier one and does not dismiss the
     * dialog by itself. Returning this lets calls be chained with setConfirmButton.
     */
    public CustomAlertDialog setCancelButton(int text,
                                             final View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public CustomAlertDialog setConfirmButton(String text,
                                              final View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
        return this;
    }


    public void show() {
        dialog.show();
    }

    /**
     * 创建并显示弹框
     */
    public void build() {
        // Does the same as show. No configuration is deferred, because every setter writes to the
        // views straight away.
        dialog.show();
    }

    /**
     * 是否占满屏幕宽度
     */
    public void setFullWidth(boolean fullWidth) {
        if (fullWidth) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        } else {
            // Passing false recomputes the 87.5% width and forces centre gravity, even on a dialog
            // built with isMiddle true.
            applyWindowSize(widthInset);
        }
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
        titleLayout.setVisibility(View.VISIBLE);
    }

    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        dialog.setOnKeyListener(keyListener);
    }

    public void addContentView(View childView) {
        // Padding removed here is never restored, so every later child also sits flush with the
        // container edges.
        if (!contentPadded) {
            contentLayout.setPadding(0, 0, 0, 0);
        }
        contentLayout.addView(childView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
    }

    public void addScrollableMessage(String message, int gravity) {
        // The view is inflated with a null parent, so the root layout params from the XML are not
        // applied.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_textview, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.text_view);
        textView.setTextColor(context.getResources().getColor(R.color.color_8f8e94));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(message);
        textView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setSingleLine(false);
        // At most 7 lines are visible. ScrollingMovementMethod lets the user scroll through longer
        // messages within that height.
        textView.setMaxLines(7);
        textView.setLayoutParams(params);
        textView.setHorizontallyScrolling(false);
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());

        // The same gravity places the container inside its parent and places its children inside
        // it. The last call decides the placement of all messages added earlier too.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.gravity = gravity;
        contentLayout.setGravity(gravity);
        contentLayout.addView(linearLayout);
    }

    /**
     * 设置点击外部是否消失
     */
    public void setCancelOnOutsideTouch(boolean isDismiss){
        dialog.setCanceledOnTouchOutside(isDismiss);
    }

    public CustomAlertDialog setConfirmButton(int text,
                                              final View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public void hideButtons(){
        // Hides the whole bar. The confirm button stays visible but sits inside the hidden bar.
        bottomLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void setButtonMode(int mode)
    {
        // Modes: 0 shows both buttons, 1 shows cancel only, 2 shows confirm only, and 3 hides the
        // bar and drops the content padding. Any other value does nothing. Modes 0 to 2 never
        // re-show a bar hidden by mode 3 or by hideButtons.
        switch(mode) {
            case 0:
                cancelButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                cancelButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                bottomLayout.setVisibility(View.GONE);
                contentPadded = false;
                break;
            default:
                break;

        }
    }

    public void setMessage(String message) {
        // Messages added through this method are always centred.
        addScrollableMessage(message, Gravity.CENTER);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Controls whether the back key cancels the dialog. This is separate from outside-touch
        // cancelling, which setCancelOnOutsideTouch controls.
        dialog.setCancelable(cancelable);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
