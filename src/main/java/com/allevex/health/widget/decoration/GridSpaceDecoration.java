/*
 * Reserves a gap after every RecyclerView item and paints it in one color. getItemOffsets makes
 * the room and onDraw fills the same strip, so both must agree on orientation and size.
 */
package com.allevex.health.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allevex.health.util.DensityUtils;

/**
 * 网格分割线：orientation 为 1 时画在每格下方，为 0 时画在每格右侧，宽度以 dp 计
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public GridSpaceDecoration(Context context, int orientation, int sizeDp, int color) {
        this.orientation = orientation;
        // Converted to pixels once here; both the offset and the painted strip use this pixel
        // value.
        this.size = DensityUtils.dp2px(context, sizeDp);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than 1 falls to the right-side branch, and the last row or
        // column also receives the gap.
        if (orientation == 1) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
