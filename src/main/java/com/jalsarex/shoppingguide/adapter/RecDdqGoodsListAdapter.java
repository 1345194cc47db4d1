/*
 * Adapter for a rush-buy session list laid out as one banner header, one row per RushBuyGoodsBean,
 * and a trailing footer showing the load state. The goods list is the caller's own final list, so
 * the caller changes it and then calls updateData or setFooterState to redraw; updateData also
 * carries the server time that each goods row receives when bound. Taps on goods rows report the
 * goods index, already shifted past the header.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.FooterViewHolder;
import com.jalsarex.shoppingguide.adapter.holder.RushBuyHeaderVH;
import com.jalsarex.shoppingguide.adapter.holder.RushBuyListVH;
import com.jalsarex.shoppingguide.model.RushBuyBannerBean;
import com.jalsarex.shoppingguide.model.RushBuyGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 疯抢场次商品列表：头部Banner、商品、底部加载状态
 */
public class RecDdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0, TYPE_GOODS = 1, TYPE_FOOTER = 2;
    private final Activity activity;
    private final List<RushBuyGoodsBean> goodsList;
    /**
     * Kept non-null: updateData ignores a null banner list and keeps the previous one.
     */
    private List<RushBuyBannerBean> bannerList = new ArrayList<>();
    private long serverTime;
    private int footerState = 3;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecDdqGoodsListAdapter(Activity activity, List<RushBuyGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * 刷新列表：Banner、服务器时间(判断是否开抢)、底部状态(FooterViewHolder)
     */
    public void updateData(List<RushBuyBannerBean> banners, long serverTime, int footerState) {
        if (banners != null) {
            bannerList = banners;
        }
        this.serverTime = serverTime;
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row, the last position, is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods there are 5 rows: 0 is the header, 4 is the footer, and 1 to 3 are goods.
        return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // Header and footer are counted even when the goods list is empty, giving 2 rows.
        return goodsList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER) {
            return new RushBuyHeaderVH(inflater.inflate(R.layout.item_rush_buy_header, parent, false), activity);
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_recycler_footer, parent, false), activity);
        }
        final RushBuyListVH holder = new RushBuyListVH(inflater.inflate(R.layout.item_rush_buy_goods, parent, false),
                activity, activity);
        // The click listener is set once per holder at creation and reads the adapter position on
        // each tap; a position of 0 or less (the header, or a row no longer in the adapter, which
        // RecyclerView reports as -1) is ignored, and position 1 reports goods index 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && holder.getAdapterPosition() > 0) {
                    clickListener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushBuyHeaderVH) {
            ((RushBuyHeaderVH) holder).setBannerData(bannerList);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showLoadState(footerState, null);
        } else {
            ((RushBuyListVH) holder).bindGoods(goodsList.get(position - 1), serverTime);
        }
    }
}
