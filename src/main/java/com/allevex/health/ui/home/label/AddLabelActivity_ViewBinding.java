/*
 * Binds AddLabelActivity's tag container and sends add-button clicks to onViewClicked through a
 * DebouncingOnClickListener, which ignores further clicks until the current one has been handled.
 * unbind releases both.
 */
package com.allevex.health.ui.home.label;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.allevex.health.R;

public class AddLabelActivity_ViewBinding implements Unbinder {
    private AddLabelActivity target;

    private View addButton;

    public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tagsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'tagsLayout'", LinearLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        addButton = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddLabelActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagsLayout = null;

        addButton.setOnClickListener(null);
        addButton = null;
    }
}
