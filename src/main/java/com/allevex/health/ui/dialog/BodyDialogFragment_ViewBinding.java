/*
 * Binds BodyDialogFragment's rule and two text views, routes clicks on close, cancel and finish to
 * onViewClicked, and reverses every binding in unbind. The button views are kept in fields only so
 * that unbind can reach them.
 */
package com.allevex.health.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.widget.DividingRuleView;

public class BodyDialogFragment_ViewBinding implements Unbinder {
    private BodyDialogFragment target;

    private View closeView;
    private View cancelView;
    private View finishView;

    public BodyDialogFragment_ViewBinding(final BodyDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up when the dialog's view is bound.
        target.dividingRuleView = Utils.findRequiredViewAsType(source, R.id.dr_number, "field 'dividingRuleView'", DividingRuleView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'numberText'", TextView.class);
        target.unitText = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // Debounced, so a quick double tap on a button triggers onViewClicked only once.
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
        BodyDialogFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dividingRuleView = null;
        target.numberText = null;
        target.unitText = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
