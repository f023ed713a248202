/*
 * Connects the btn_test click to HealthTestActivity.onViewClicked through a
 * DebouncingOnClickListener, which passes the clicked view along. unbind clears target and removes
 * the listener. It runs only once: a second call throws IllegalStateException.
 */
package com.allevex.health.ui.health.detection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class HealthTestActivity_ViewBinding implements Unbinder {
    private HealthTestActivity target;
    /**
     * Kept so that unbind can remove the listener from the same view.
     */
    private View testButton;

    public HealthTestActivity_ViewBinding(HealthTestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
        testButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);

            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        testButton.setOnClickListener(null);
        testButton = null;
    }
}
