/*
 * Adapter for the browsing history list, backed by locally stored Foot_Goods_Local records: row 0
 * is always the clear bar, followed by one row per record, or by one empty-state row when there
 * are none. Each record row picks the invalid style or the normal style from its overdue value,
 * and a tap on either style opens goods details with a bean built from the record. Every record
 * index is the row position minus one for the clear bar.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.jalsarex.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.jalsarex.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.jalsarex.shoppingguide.adapter.holder.EmptyViewHolder;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/**
 * @desc : 浏览记录列表：第一行为清空栏，其后为商品（已失效的用失效样式），无记录时显示空页面
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CLEAR = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_FAILURE = 2;
    private static final int TYPE_EMPTY = 3;
    private Activity activity;
    private List<Foot_Goods_Local> goodsList;
    private OnClearClickListener onClearClickListener;

    /**
     * Passed to the clear bar holder together with the record list.
     */
    public interface OnClearClickListener {
        void onClear(View view, int position);
    }

    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> goodsList,
            OnClearClickListener onClearClickListener) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.onClearClickListener = onClearClickListener;
    }

    /**
     * Stores the list by reference and redraws all rows; the list must not be null because
     * getItemCount and getItemViewType read it.
     */
    public void setData(List<Foot_Goods_Local> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CLEAR;
        } else if (goodsList.isEmpty()) {
            return TYPE_EMPTY;
        }
        // An overdue value of 0 selects the invalid style; any other value selects the normal
        // style.
        return goodsList.get(position - 1).getOverdue() == 0 ? TYPE_FAILURE : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // One clear bar plus at least one more row: three records give 4 rows, zero records give 2
        // (clear bar and empty state).
        return 1 + Math.max(goodsList.size(), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_CLEAR:
                return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_personal_browse_clear, parent, false), activity);
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_recycler_empty, parent, false), activity);
            case TYPE_FAILURE:
                // Both record styles inflate the same layout and are told apart by holder class.
                return new BrowseGoodsListFailureVH(inflater.inflate(R.layout.item_personal_browse_goods, parent, false), activity);
            default:
                return new BrowseGoodsListVH(inflater.inflate(R.layout.item_personal_browse_goods, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bind(goodsList, onClearClickListener);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).showEmptyState(goodsList);
        } else {
            // Captured as final so the click listener below opens the record bound at this
            // position.
            final Foot_Goods_Local goods = goodsList.get(position - 1);
            if (holder instanceof BrowseGoodsListFailureVH) {
                ((BrowseGoodsListFailureVH) holder).bind(goods);
            } else {
                ((BrowseGoodsListVH) holder).bind(goods);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(goods.getGoods_id());
                    bean.setImage(goods.getPic());
                    bean.setGoodsName(goods.getTitle());
                    bean.setPrice(goods.getPrice());
                    bean.setCoupon_value(goods.getCoupon_value());
                    bean.setSell_num(goods.getSell_num());
                    // A fixed source type is sent along with the goods fields to the details
                    // screen.
                    bean.setFromType(20005);
                    IntentUtil.toGoodsDetail(activity, bean);
                }
            });
        }
    }
}
