/*
 * Shows toasts on the application context: a plain one whose length is chosen by a 1/2 code, and a
 * centered one built in code with an icon above white text on a rounded, translucent black box.
 */
package com.allevex.health.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带样式的提示
 */
public class ToastUtils {

    // duration：1 短，2 长
    public static void showStyledToast(Context context, String message, int duration) {
        // Any duration value other than 2, including 1, gives a short toast.
        Toast.makeText(context.getApplicationContext(), message,
                duration == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // 居中显示图标和文字
    public static void showIconToast(Context context, int iconResId, String message) {
        // The views are built on the application context, so none of them refers to the caller's
        // activity.
        Context app = context.getApplicationContext();
        int padding = DensityUtils.dp2px(app, 16);
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xcc is 204 of 255, about 80% opaque.
        background.setColor(0xcc000000);
        background.setCornerRadius(DensityUtils.dp2px(app, 8));
        layout.setBackground(background);
        ImageView icon = new ImageView(app);
        icon.setImageResource(iconResId);
        layout.addView(icon);
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(0xffffffff);
        // The text sits half of the 16dp padding below the icon.
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
