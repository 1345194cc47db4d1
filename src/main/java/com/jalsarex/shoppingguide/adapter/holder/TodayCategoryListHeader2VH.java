/*
 * Header row holding the goods ordering control of a category list. The constructor finds the
 * GoodsListOrderByView by id and exposes it as a public field for the caller to use.
 * showOrderByView makes the control visible.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder{

    private Activity activity;
    private Context context;

    public GoodsListOrderByView orderByView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context=activity.getApplicationContext();
        this.activity=activity;
        // The cast throws if the view with this id is of another type; if the id is absent,
        // orderByView is null and showOrderByView would throw.
        orderByView= (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * Only ever sets VISIBLE; nothing in this class hides the control again.
     */
    public void showOrderByView(){
        orderByView.setVisibility(View.VISIBLE);
    }
}
