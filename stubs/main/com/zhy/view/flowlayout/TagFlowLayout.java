package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 代替 hongyang FlowLayout 库（com.zhy:flowlayout-lib，此处无法获取）的标签流式布局：
 * setAdapter 清空旧标签，按适配器顺序加入每条数据的 View。
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
