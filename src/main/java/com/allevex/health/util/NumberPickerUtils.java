/*
 * Restyles a NumberPicker by writing its private fields through reflection, then invalidates it so
 * it redraws. When a field is absent or cannot be set, the exception is swallowed and the picker
 * keeps its default look.
 */
package com.allevex.health.util;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * NumberPicker 的分割线与文字样式
 */
public class NumberPickerUtils {

    public static void setDividerColor(NumberPicker picker, int colorResId) {
        // The color resource is resolved against the picker's own context and wrapped in a
        // ColorDrawable before being set.
        setField(picker, "mSelectionDivider",
                new ColorDrawable(ContextCompat.getColor(picker.getContext(), colorResId)));
    }

    public static void setDividerHeight(NumberPicker picker, int height) {
        setField(picker, "mSelectionDividerHeight", height);
    }

    public static void setSelectorTextColor(NumberPicker picker, int color) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
            field.setAccessible(true);
            ((Paint) field.get(picker)).setColor(color);
        } catch (Exception e) {
            // 无此字段时保持默认颜色
        }
        // The EditText children are recolored as well, because their text is drawn separately from
        // the paint changed above.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).setTextColor(color);
            }
        }
        // Changing a Paint's color does not redraw the view by itself, so an explicit invalidate
        // is needed.
        picker.invalidate();
    }

    private static void setField(NumberPicker picker, String name, Object value) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(picker, value);
            picker.invalidate();
        } catch (Exception e) {
            // 无此字段时保持默认样式
        }
    }
}
