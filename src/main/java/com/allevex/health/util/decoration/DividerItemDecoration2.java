/*
 * Draws a drawable divider after each RecyclerView item and reserves room for it. getItemOffsets
 * adds the divider's intrinsic height below each item in a vertical list, or its intrinsic width
 * to the right otherwise, and onDraw paints the divider into that gap. Both methods decide through
 * hasDivider, so the reserved space and the drawing agree. setDrawLastDivider(false) leaves the
 * last adapter position without a divider, and a null divider gives neither offsets nor drawing.
 */
package com.allevex.health.util.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：竖向列表画在每项下方，横向列表画在每项右侧，可选是否画最后一项的分割线
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    /**
     * By default the last item also gets a divider.
     */
    private boolean drawLastDivider = true;

    public DividerItemDecoration2(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position (NO_POSITION) gets no divider. With 5 items and
        // drawLastDivider false, positions 0–3 get one and position 4 does not.
        return position != RecyclerView.NO_POSITION && (drawLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, inside the space
                // getItemOffsets added, and spans the list's width within its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                // Horizontal case: the divider starts right of the child's right margin and spans
                // the list's height within its padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
