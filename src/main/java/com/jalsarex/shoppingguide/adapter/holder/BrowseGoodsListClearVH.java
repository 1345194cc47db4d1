/*
 * Row holder for the clear bar of a browse list. bind shows a clear layout only when the given
 * goods list has entries, and forwards a button tap to the adapter's clear listener with the row's
 * current adapter position.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.jalsarex.shoppingguide.dao.GoodsBrowseRecorderImpl;
import com.jalsarex.shoppingguide.dao.contract.GoodsBrowseRecorder;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {
    private Context context;
    private GoodsBrowseRecorder footprintHelper;
    private Activity activity;
    private Button clearButton;
    private LinearLayout clearFailureLayout;

    public BrowseGoodsListClearVH(View itemView, Activity mactivity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = mactivity.getApplicationContext();
        this.activity = mactivity;
        this.footprintHelper = new GoodsBrowseRecorderImpl();
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearFailureLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    /**
     * The list must be non-null, because size is read without a check. Only emptiness matters:
     * zero entries hide the bar, and three entries show it.
     */
    public void bind(List<Foot_Goods_Local> goodsList, final RecBrowseGoodsListAdapter.OnClearClickListener clearListener) {
        if (goodsList.size() == 0) {
            clearFailureLayout.setVisibility(View.GONE);
        } else {
            clearFailureLayout.setVisibility(View.VISIBLE);
            // Each bind with a non-empty list installs a fresh listener, replacing the one an
            // earlier bind of this reused holder set.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time, not at bind time, so it follows later inserts
                    // or removals. RecyclerView returns NO_POSITION (-1) while the holder is
                    // detached or awaiting layout.
                    clearListener.onClear(v, getAdapterPosition());
                }
            });
        }
    }

}
