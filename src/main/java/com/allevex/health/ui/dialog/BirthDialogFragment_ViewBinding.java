/*
 * Binds BirthDialogFragment's three pickers, routes clicks on the close, cancel and finish views
 * to onViewClicked, and undoes all of this in unbind. The button views are kept in fields only so
 * that unbind can clear their listeners.
 */
package com.allevex.health.ui.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class BirthDialogFragment_ViewBinding implements Unbinder {
    private BirthDialogFragment target;

    private View closeView;
    private View cancelView;
    private View finishView;

    public BirthDialogFragment_ViewBinding(final BirthDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch fails here at bind time rather than later.
        target.yearPicker = Utils.findRequiredViewAsType(source, R.id.np_year, "field 'yearPicker'", NumberPicker.class);
        target.monthPicker = Utils.findRequiredViewAsType(source, R.id.np_month, "field 'monthPicker'", NumberPicker.class);
        target.dayPicker = Utils.findRequiredViewAsType(source, R.id.np_day, "field 'dayPicker'", NumberPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener drops a rapid second click, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BirthDialogFragment target = this.target;
        if (target == null) {
            // Unbinding twice is an error; because target is cleared on the first call, a second
            // call lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and listeners drops the binding's hold on the fragment and on its
        // views.
        target.yearPicker = null;
        target.monthPicker = null;
        target.dayPicker = null;

        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        finishView.setOnClickListener(null);
        finishView = null;

    }
}
