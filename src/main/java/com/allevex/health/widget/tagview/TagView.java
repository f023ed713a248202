/*
 * Turns a list of TagBean into clickable TextViews and places them in rows. Every change to the
 * list goes through refreshTags, which rebuilds all child views and requests layout. A click flips
 * the bean's checked flag and restyles only that view. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the measured height and the placed rows agree.
 */
package com.allevex.health.widget.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevex.health.model.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局：标签依次排开、放不下时换行，点击切换选中状态
 */
public class TagView extends ViewGroup {

    private final List<TagBean> tags = new ArrayList<>();
    /**
     * 8 dp in pixels. It serves as the gap between tags and rows, as the text padding unit and,
     * doubled, as the corner radius.
     */
    private final int spacing;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void addTags(List<TagBean> list) {
        if (list != null) {
            tags.addAll(list);
        }
        refreshTags(null);
    }

    public List<TagBean> getTags() {
        // Returns the live list, so its beans show the current checked states.
        return tags;
    }

    public void removeAllTags() {
        tags.clear();
        refreshTags(null);
    }

    /**
     * 用给定的标签替换当前标签（为 null 时保留当前标签）并重新显示
     */
    public void refreshTags(List<TagBean> list) {
        if (list != null) {
            tags.clear();
            tags.addAll(list);
        }
        removeAllViews();
        for (final TagBean tag : tags) {
            final TextView tagText = new TextView(getContext());
            tagText.setText(tag.getLabelName());
            tagText.setGravity(Gravity.CENTER);
            tagText.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            applyStyle(tagText, tag.isChecked());
            tagText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean itself is changed, so the selection survives a later
                    // refreshTags(null) rebuild.
                    tag.setChecked(!tag.isChecked());
                    applyStyle(tagText, tag.isChecked());
                }
            });
            addView(tagText);
        }
        requestLayout();
    }

    private void applyStyle(TextView tagText, boolean checked) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(spacing * 2);
        background.setColor(checked ? 0xff22d268 : 0xffffffff);
        background.setStroke(2, checked ? 0xff22d268 : 0xffa5a6b5);
        tagText.setBackground(background);
        tagText.setTextColor(checked ? 0xffffffff : 0xff2f2f2f);
        tagText.setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag wider than the row is limited to the row width.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // x > 0 keeps the first tag of a row from wrapping. x already includes the trailing
            // gap: with width 1000, spacing 24 and tags of 400, 400 and 300, x becomes 424, then
            // 848, and 848 + 300 exceeds 1000, so the third tag starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus that row's tallest tag plus padding, fitted to
        // the parent's spec by resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width; the rows match onMeasure only when this width equals the
        // measured width minus padding.
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
                    getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
