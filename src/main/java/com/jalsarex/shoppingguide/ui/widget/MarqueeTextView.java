/*
 * Single-line text view whose text scrolls as a marquee with no repeat limit.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @desc : 单行跑马灯文字(公告)，始终视为获得焦点以保持滚动
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // A marquee only scrolls while the view reports focus, so always answering true keeps it
        // moving without taking real focus.
        return true;
    }
}
