package com.jalsarex.shoppingguide.ui.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @desc : 显示简单html富文本(小编推荐内容)
 */
public class XcRichText extends TextView {
    public XcRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text) {
        // Null shows empty text. Anything else is parsed as HTML.
        setText(text == null ? "" : Html.fromHtml(text));
    }
}
