/*
 * Two-column goods list adapter whose rows are optional headers, then goods, then one footer row
 * that shows the loading state. The header count is fixed at construction: two headers (category
 * image, then order bar) when an order listener is given, none otherwise, and every position
 * calculation subtracts it. setData replaces the first page and addData appends later pages with a
 * ranged insert; isFullRow lets the layout manager give headers and footer the full width. Tapping
 * a goods row builds an IntentGoodsDetailBean from the goods and opens the details screen.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListHeader1VH;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListHeader2VH;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListVH;
import com.jalsarex.shoppingguide.adapter.holder.FooterViewHolder;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 类描述:九块九商品列表适配器：两列商品 + 底部加载状态；
 * 有排序监听时列表顶部多两行头部：分类图(CategoryListHeader1VH)、排序栏(CategoryListHeader2VH)
 */
public class NineNineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two header types equal their positions, because getItemViewType returns the position
     * itself for rows below headerCount.
     */
    private static final int TYPE_HEADER_IMAGE = 0;
    private static final int TYPE_HEADER_ORDER = 1;
    private static final int TYPE_GOODS = 2;
    private static final int TYPE_FOOTER = 3;

    private Activity activity;
    private GoodsListOrderByView.OnOrderChangedListener orderListener;
    private int headerCount;
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private String imageUrl = "";
    private int loadState = 1;

    public NineNineListAdapter(Activity activity, GoodsListOrderByView.OnOrderChangedListener orderListener) {
        this.activity = activity;
        this.orderListener = orderListener;
        // Headers exist only together with the order listener, since the order header is bound
        // with that listener.
        headerCount = orderListener == null ? 0 : 2;
    }

    /**
     * 第一页：替换全部商品
     */
    public void setData(String imageUrl, List<GoodsNormalBean> list) {
        this.imageUrl = imageUrl;
        goodsList.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show until the next setData or addData.
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 下一页：追加在后面
     */
    public void addData(List<GoodsNormalBean> list) {
        // The first new row sits after the headers and the current goods: with two headers and 10
        // goods the new items start at position 12, and the footer moves down behind them.
        int start = headerCount + goodsList.size();
        goodsList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 底部状态，取值同 FooterViewHolder.showLoadState
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer is always the last row, so only that row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getGoodsCount() {
        return goodsList.size();
    }

    /**
     * 列表位置对应的商品序号（从1起，头部为0）
     */
    public int toGoodsNumber(int position) {
        // Traced with two headers: positions 0 and 1 give 0, position 2 gives 1, and any position
        // past the last goods, such as the footer, is capped at the goods count.
        return Math.max(0, Math.min(position - headerCount + 1, goodsList.size()));
    }

    /**
     * 头部和底部占满一行
     */
    public boolean isFullRow(int position) {
        return getItemViewType(position) != TYPE_GOODS;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount) {
            return position;
        }
        // Everything after the goods range is the single footer row.
        return position < headerCount + goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the footer, which is present even when there are no goods.
        return headerCount + goodsList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_HEADER_IMAGE:
                return new CategoryListHeader1VH(inflater.inflate(R.layout.item_nine_category_header1, parent, false), activity);
            case TYPE_HEADER_ORDER:
                return new CategoryListHeader2VH(inflater.inflate(R.layout.item_nine_category_header2, parent, false), activity);
            case TYPE_GOODS:
                return new CategoryListVH(inflater.inflate(R.layout.item_recycler_goods_normal, parent, false), activity);
            default:
                return new FooterViewHolder(inflater.inflate(R.layout.item_recycler_footer, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryListHeader1VH) {
            ((CategoryListHeader1VH) holder).bindData(imageUrl);
        } else if (holder instanceof CategoryListHeader2VH) {
            ((CategoryListHeader2VH) holder).bindData(orderListener);
        } else if (holder instanceof CategoryListVH) {
            // The goods index is the list position minus the headers.
            final GoodsNormalBean goods = goodsList.get(position - headerCount);
            ((CategoryListVH) holder).bindData(goods);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoodsDetail(goods);
                }
            });
        } else {
            ((FooterViewHolder) holder).showLoadState(loadState, "");
        }
    }

    /**
     * 打开商品详情
     */
    private void openGoodsDetail(GoodsNormalBean goods) {
        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
        intentBean.setId(goods.getId());
        intentBean.setImage(goods.getImage());
        intentBean.setGoodsName(goods.getTitle());
        intentBean.setPrice(goods.getPrice());
        intentBean.setCoupon_value(goods.getCoupon_value());
        intentBean.setSell_num(goods.getSell_num());
        IntentUtil.startGoodsDetailsActivity(activity, intentBean);
    }
}
