/*
 * RecyclerView adapter that shows a list of GoodsNormalBean as goods cards, each bound by
 * CategoryListVH, and reports taps through an optional listener with the tapped adapter position;
 * callers map that position back to a bean with getGoodsItem.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListVH;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 商品详情页底部的精品推荐（两列商品格）
 */
public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<CategoryListVH> {
    private Activity activity;
    private List<GoodsNormalBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GoodsDetailRecommendAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row; null is accepted here because
     * getItemCount treats it as zero rows.
     */
    public void updateData(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getGoodsItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public CategoryListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recycler_goods_normal, parent, false);
        return new CategoryListVH(itemView, activity);
    }

    @Override
    public void onBindViewHolder(final CategoryListVH holder, int position) {
        holder.bindData(goodsList.get(position));
        // The listener is installed on every bind and reads the holder's adapter position at tap
        // time, not the bound position, so it reports the current index if rows have shifted since
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }
}
