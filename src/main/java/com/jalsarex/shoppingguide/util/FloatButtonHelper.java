/*
 * Meant to be called from a scroll listener, such as NotifyingScrollView's, with the new vertical
 * offset t. oldt is not read.
 */
package com.jalsarex.shoppingguide.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 返回顶部按钮：滚动超过一屏时显示，点击回到顶部
 */
public class FloatButtonHelper {
    public static void updateToTopButton(int t, int oldt, LinearLayout toTopLayout, final ScrollView scrollView) {
        // The comparison is strict: at exactly one view height, the button stays hidden.
        if (t > scrollView.getHeight()) {
            // The click listener is set only when the button changes from hidden to visible, so
            // repeated scroll events do not create new listeners.
            if (toTopLayout.getVisibility() != View.VISIBLE) {
                toTopLayout.setVisibility(View.VISIBLE);
                toTopLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                });
            }
        } else {
            toTopLayout.setVisibility(View.GONE);
        }
    }
}
