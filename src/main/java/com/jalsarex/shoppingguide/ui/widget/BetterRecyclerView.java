/*
 * RecyclerView that gives up a gesture moving more across than down when its layout manager cannot
 * scroll sideways. Children that scroll horizontally therefore keep the touch.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @desc : 竖向列表不拦截横向拖动，让头部的横向列表、轮播图能左右滑动
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The down point is kept because each later move is compared against it.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getScrollState() != SCROLL_STATE_DRAGGING) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null && !layoutManager.canScrollHorizontally()
                    && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                // Example: down at (100, 200), then a move to (140, 210). Since |40| > |10|, the
                // list returns false and the child keeps the touch.
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
