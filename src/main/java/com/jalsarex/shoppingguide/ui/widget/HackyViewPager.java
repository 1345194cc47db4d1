/*
 * ViewPager whose intercept step catches IllegalArgumentException from the superclass instead of
 * letting it propagate.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @desc : 多指触摸时ViewPager会抛出pointerIndex out of range，这里吞掉该异常
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // On that exception the event is treated as not intercepted, so it goes on to the
            // children.
            return false;
        }
    }
}
