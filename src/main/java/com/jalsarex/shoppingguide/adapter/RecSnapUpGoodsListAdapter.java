/*
 * Two-column grid adapter for ranked goods, followed by a single footer row that shows the loading
 * state and spans the whole grid width. The goods list is the caller's own final list; after
 * changing it the caller calls setFooterState, which redraws every row. Each goods row passes its
 * position to the grid holder along with the goods, and taps report that same position.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.FooterViewHolder;
import com.jalsarex.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 商品列表（两列，带排名）+ 底部加载状态（占满一行）
 */
public class RecSnapUpGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0, TYPE_FOOTER = 1;
    private final Activity activity;
    private final List<GoodsNormalBean> goodsList;
    private int footerState = 3;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecSnapUpGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * 列表数据变化后刷新，footerState 见 FooterViewHolder
     */
    public void setFooterState(int footerState) {
        // Redraws the whole list rather than just the footer, so it doubles as the refresh after
        // goods are added or removed.
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requires a GridLayoutManager to be set before the adapter is attached; any other manager
        // fails the cast.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, goods rows take one span each and the footer takes both.
                return getItemViewType(position) == TYPE_FOOTER ? manager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last goods: with 6 goods it is position 6, the seventh
        // row.
        return position == goodsList.size() ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        return goodsList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_recycler_footer, parent, false), activity);
        }
        final SnapUpGoodsListGridVH holder = new SnapUpGoodsListGridVH(
                inflater.inflate(R.layout.item_recycler_goods_grid, parent, false), activity);
        // Set once at creation; the adapter position is read per tap, and since there is no header
        // it equals the goods index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showLoadState(footerState, null);
        } else {
            ((SnapUpGoodsListGridVH) holder).bindData(goodsList.get(position), position);
        }
    }
}
