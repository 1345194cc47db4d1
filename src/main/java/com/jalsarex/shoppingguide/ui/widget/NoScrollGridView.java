/*
 * Grid view that lays out every row at its full height instead of scrolling, so the whole grid can
 * sit inside another scrolling container.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @desc : 展开全部高度的GridView(嵌在列表头部中)
 */
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the height spec with AT_MOST and the largest size that fits lets the grid
        // report the height of all its rows. MeasureSpec keeps the mode in its top two bits, which
        // is why the maximum is shifted right by two.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
