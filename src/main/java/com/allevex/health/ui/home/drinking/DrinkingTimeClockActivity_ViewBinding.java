/*
 * Fills the alarm screen's time text, tag text, sliding view and sliding tip text by id from the
 * given root view, and clears them on unbind. Each lookup throws if the view is missing or has
 * another type, so these four ids must exist in the alarm layout. The sliding tip text must also
 * exist for the animation lookup in initViews.
 */
package com.allevex.health.ui.home.drinking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;
import com.allevex.health.ui.home.drinking.service.SlidingView;

public class DrinkingTimeClockActivity_ViewBinding implements Unbinder {
    private DrinkingTimeClockActivity target;

    public DrinkingTimeClockActivity_ViewBinding(DrinkingTimeClockActivity target, View source) {
        this.target = target;

        target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeText'", TextView.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagText'", TextView.class);
        target.slidingView = Utils.findRequiredViewAsType(source, R.id.my_sliding_view, "field 'slidingView'", SlidingView.class);
        target.slidingText = Utils.findRequiredViewAsType(source, R.id.tv_sliding_tip, "field 'slidingText'", TextView.class);
    }

    @Override
    public void unbind() {
        DrinkingTimeClockActivity target = this.target;
        // unbind works once. target is nulled right after, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeText = null;
        target.tagText = null;
        target.slidingView = null;
        target.slidingText = null;
    }
}
