/*
 * Rotating one-line ticker. setData turns each item into a single-line TextView child of the
 * flipper. By default the flipper advances every three seconds, sliding the new line up from below
 * while the old one leaves at the top. A click reports the index of the child currently shown,
 * which matches the position in the list last passed to setData. Flipping is stopped before each
 * rebuild and restarted only when there are at least two lines.
 */
package com.jalsarex.shoppingguide.ui.widget.newsflash;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dataoke.shoppingguide.app460684.R;

import java.util.List;

/**
 * @desc : 新品速递快报：单行上下翻动，点击回调当前条目位置
 */
public class NewsFlashView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default period of 3000 ms, which setInterval can replace.
        setFlipInterval(3000);
        // Y offsets are fractions of the view's own height. The incoming line starts one height
        // below (1) and ends in place (0); the outgoing line moves from 0 to one height above
        // (-1).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child-count check stops clicks made before setData, or after an empty list,
                // from reporting a position.
                if (onItemClickListener != null && getChildCount() > 0) {
                    onItemClickListener.onItemClick(getDisplayedChild());
                }
            }
        });
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }

    /**
     * 翻动间隔(毫秒)
     */
    public void setInterval(long interval) {
        // Zero or negative values are ignored, and the current period is kept.
        if (interval > 0) {
            setFlipInterval((int) interval);
        }
    }

    public void setData(List<NewsFlashItem> items) {
        // Stopping and removing all children first means a second call replaces the lines instead
        // of appending to them.
        stopFlipping();
        removeAllViews();
        for (NewsFlashItem item : items) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(item.getTitle())) {
                // Two spaces separate the title from the content. The accent span runs from 0 to
                // the current length, so it covers the title and those spaces. Because the span is
                // exclusive at its end, content appended later keeps the default color.
                text.append(item.getTitle()).append("  ");
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.widget_accent)),
                        0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A null content leaves a title-only line. An item with neither title nor content
            // gives an empty line that still takes a slot in the rotation.
            if (item.getContent() != null) {
                text.append(item.getContent());
            }
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setTextColor(getResources().getColor(R.color.widget_text));
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single item stays still, and an empty list shows nothing.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
