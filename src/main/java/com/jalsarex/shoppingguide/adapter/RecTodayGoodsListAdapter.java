/*
 * Two-column goods adapter whose leading rows are supplied by a HeaderCreator, followed by goods
 * rows and one footer row for the loading state. The creator is asked for the header count on
 * every position calculation, and each header index gets its own view type, so the creator alone
 * decides how many headers exist and how each is built and bound. Headers and footer span the full
 * grid width; goods rows take one span and open the details screen when tapped.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListVH;
import com.jalsarex.shoppingguide.adapter.holder.FooterViewHolder;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/**
 * 今日上新的两列商品列表：头部(占满一行) + 商品 + 底部加载状态(FooterViewHolder)；点商品进详情
 */
public class RecTodayGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_HEADER = 100; // 第 i 个头部为 TYPE_HEADER + i

    /**
     * 头部由列表的 presenter 创建和绑定
     */
    public interface HeaderCreator {
        /**
         * Read on every getItemViewType, onBindViewHolder and getItemCount call, so a change in
         * the count must be followed by a notify call on the adapter.
         */
        int getHeaderCount();

        RecyclerView.ViewHolder createHeader(ViewGroup parent, int index);

        void bindHeader(RecyclerView.ViewHolder holder, int index);
    }

    private Activity activity;
    private List<GoodsNormalBean> goodsList;
    private HeaderCreator headerCreator;
    private int footerState = 3;

    public RecTodayGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList, HeaderCreator headerCreator) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.headerCreator = headerCreator;
    }

    /**
     * 底部状态，见 FooterViewHolder.showLoadState
     */
    public void setFooterState(int state) {
        footerState = state;
        // Only the footer, always the last row, is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The attached RecyclerView must already use a GridLayoutManager, or the cast fails.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every row that is not goods, headers and footer alike, spans all columns.
                return getItemViewType(position) == TYPE_GOODS ? 1 : manager.getSpanCount();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerCreator.getHeaderCount();
        if (position < headers) {
            // Header index i maps to type 100 + i so each header can have its own holder; with 2
            // headers, positions 0 and 1 give types 100 and 101.
            return TYPE_HEADER + position;
        }
        // With 2 headers and 4 goods, positions 2 to 5 are goods and the footer is position 6.
        return position == headers + goodsList.size() ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_recycler_footer, parent, false), activity);
        } else if (viewType == TYPE_GOODS) {
            return new CategoryListVH(inflater.inflate(R.layout.item_recycler_goods_normal, parent, false), activity);
        }
        // Subtracting TYPE_HEADER turns the view type back into the header index passed to the
        // creator.
        return headerCreator.createHeader(parent, viewType - TYPE_HEADER);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showLoadState(footerState, "");
        } else if (holder instanceof CategoryListVH) {
            // The goods index skips the headers.
            final GoodsNormalBean goods = goodsList.get(position - headerCreator.getHeaderCount());
            ((CategoryListVH) holder).bindData(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(goods.getId());
                    intentBean.setImage(goods.getImage());
                    intentBean.setFromType(20009);
                    intentBean.setGoodsName(goods.getTitle());
                    intentBean.setPrice(goods.getPrice());
                    intentBean.setCoupon_value(goods.getCoupon_value());
                    intentBean.setSell_num(goods.getSell_num());
                    IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                }
            });
        } else {
            // For header rows the list position is also the header index, so it is passed straight
            // through.
            headerCreator.bindHeader(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return headerCreator.getHeaderCount() + goodsList.size() + 1;
    }
}
