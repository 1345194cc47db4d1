/*
 * ScrollView that forwards each scroll position change to one optional listener, after the
 * framework has handled the change. Callers register with setOnScrollChangedListener, and a later
 * call replaces the earlier listener.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * @desc : 可监听滚动位置的ScrollView
 */
public class NotifyingScrollView extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        /**
         * Receives this view plus the new and old horizontal and vertical scroll offsets, in
         * pixels.
         */
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in a plain ScrollView.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
