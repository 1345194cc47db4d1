package com.hanks.htextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 代替 HTextView 库（com.hanks.htextview，此处无法获取）的动画文字：
 * animateText 以打字机效果逐字显示文字。
 */
public class HTextView extends TextView {
    /** 每个字出现的间隔，毫秒 */
    private static final long CHAR_DELAY = 120;

    private CharSequence fullText = "";
    private int shown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable typeTask = new Runnable() {
        @Override
        public void run() {
            shown++;
            setText(fullText.subSequence(0, shown));
            if (shown < fullText.length()) {
                handler.postDelayed(this, CHAR_DELAY);
            }
        }
    };

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacks(typeTask);
        fullText = text != null ? text : "";
        shown = 0;
        setText("");
        if (fullText.length() > 0) {
            handler.postDelayed(typeTask, CHAR_DELAY);
        }
    }
}
