/*
 * Horizontal bar of four equally wide text items, where each item's index is its sort value. A tap
 * on a different item stores that value, recolours the items and tells the listener; a tap on the
 * current item does nothing.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;

/**
 * @desc : 商品列表排序栏：综合 / 最新 / 销量 / 价格
 * 排序值：0 综合, 1 最新, 2 销量从高到低, 3 价格从低到高
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {
    private static final String[] ORDER_NAMES = {"综合", "最新", "销量", "价格"};
    private int sort = 0;
    private OnOrderChangedListener onOrderChangedListener;

    public interface OnOrderChangedListener {
        void onOrderChanged(int sort);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDER_NAMES.length; i++) {
            TextView item = new TextView(context);
            item.setText(ORDER_NAMES[i]);
            // The tag is the item's index, which onClick reads back as the new sort value.
            item.setTag(i);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 40 dp converted to pixels, for example 120 px at density 3.
            item.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            item.setOnClickListener(this);
            // Zero width with weight 1 splits the bar equally among the four items.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateItems();
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        onOrderChangedListener = listener;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public void onClick(View v) {
        int clicked = (Integer) v.getTag();
        // Re-selecting the current order neither recolours nor notifies.
        if (clicked == sort) {
            return;
        }
        sort = clicked;
        updateItems();
        // The listener is told only after the colours are updated; with no listener set, only the
        // bar changes.
        if (onOrderChangedListener != null) {
            onOrderChangedListener.onOrderChanged(sort);
        }
    }

    private void updateItems() {
        // Every child is cast to TextView, so the bar must hold only the items added in the
        // constructor.
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(getResources().getColor(i == sort ? R.color.widget_accent : R.color.widget_text));
        }
    }
}
