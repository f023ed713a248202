/*
 * Binds the fragment's recycler view field from the inflated layout and clears it again on unbind.
 */
package com.allevex.health.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevex.health.R;

public class DiscoverListFragment_ViewBinding implements Unbinder {
    private DiscoverListFragment target;

    public DiscoverListFragment_ViewBinding(DiscoverListFragment target, View source) {
        this.target = target;

        // Throws if the source has no view with this id, or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscoverListFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
