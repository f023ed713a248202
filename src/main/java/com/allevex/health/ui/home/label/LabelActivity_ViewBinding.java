/*
 * Binds LabelActivity's empty placeholder, tip text, tag container and TagView by id. Clicks on
 * both the add link and the confirm button go to the one onViewClicked(View), which tells them
 * apart by view id. Each listener is a DebouncingOnClickListener, so further clicks are ignored
 * until the current one is handled. unbind clears the four fields and both listeners.
 */
package com.allevex.health.ui.home.label;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.allevex.health.R;
import com.allevex.health.widget.tagview.TagView;

public class LabelActivity_ViewBinding implements Unbinder {
    private LabelActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View addTextView;
    private View confirmButton;

    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
        target.tipText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_label_tip, "field 'tipText'", TextView.class);
        target.tagsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'tagsLayout'", LinearLayout.class);
        target.tagView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addTextView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmButton = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws IllegalStateException because
        // target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.tipText = null;
        target.tagsLayout = null;
        target.tagView = null;

        addTextView.setOnClickListener(null);
        addTextView = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
