/*
 * Header row holder that finds the sort-order widget by id and lets the adapter attach an
 * order-change listener to it.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public GoodsListOrderByView orderByView;

    public CategoryListHeader2VH(View itemView, Context context) {
        super(itemView);
        orderByView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_category);
    }

    /**
     * Hands the listener straight to the widget, so order changes reach the caller without passing
     * through this holder.
     */
    public void bindData(GoodsListOrderByView.OnOrderChangedListener listener) {
        orderByView.setOnOrderChangedListener(listener);
    }
    @Override
    public void onClick(View v) {

    }
}
