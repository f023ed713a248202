/*
 * Fills the activity's note field and its two picker fields by id from the given root view, and
 * clears them again on unbind. Each lookup throws if the view is missing or has another type. This
 * means a layout change that drops one of these ids fails at bind time, not later.
 */
package com.allevex.health.ui.home.drinking;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.PickerView;

public class DrinkingTimeAddActivity_ViewBinding implements Unbinder {
    private DrinkingTimeAddActivity target;

    public DrinkingTimeAddActivity_ViewBinding(DrinkingTimeAddActivity target, View source) {
        this.target = target;

        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_notice_content, "field 'contentEdit'", EditText.class);
        target.hourPicker = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'hourPicker'", PickerView.class);
        target.minutePicker = Utils.findRequiredViewAsType(source, R.id.np_minite, "field 'minutePicker'", PickerView.class);
    }

    @Override
    public void unbind() {
        DrinkingTimeAddActivity target = this.target;
        // unbind works once. target is nulled right after, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEdit = null;
        target.hourPicker = null;
        target.minutePicker = null;
    }
}
