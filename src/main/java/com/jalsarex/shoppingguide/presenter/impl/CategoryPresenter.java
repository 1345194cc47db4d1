/*
 * Category page of today's new arrivals. Two header rows (the category image and an in-list sort
 * bar) sit above the goods, and a second sort bar outside the list appears once the list scrolls
 * past the image. Both bars report to onOrderChanged, which stores the sort, pushes it to both
 * bars and restarts from page one with cid and sort as parameters. The category image comes from
 * each loaded page and is shown when the first header is bound.
 */
package com.jalsarex.shoppingguide.presenter.impl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.jalsarex.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsList;
import com.jalsarex.shoppingguide.presenter.impl.contract.PageListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.GridGoodsListWithBarViews;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.Map;

/**
 * 今日上新-分类列表：分类图、排序栏(列表内一条，滚过后吸顶一条，两条同步)与分类商品(goods/list cid、sort)
 */
public class CategoryPresenter extends BaseGoodsListPresenter implements PageListPresenter,
        GoodsListOrderByView.OnOrderChangedListener {
    private GridGoodsListWithBarViews listViews;
    /**
     * Empty until the first page returns; bindHeader shows whatever value is current.
     */
    private String headerImage = "";
    /**
     * Index of the selected sort option, also used as the child index to click in a sort bar.
     */
    private int sort = 0;
    /**
     * Set when the second header is bound; while it is null, onOrderChanged skips it.
     */
    private GoodsListOrderByView headerOrderView;

    public CategoryPresenter(GridGoodsListWithBarViews listViews) {
        this.listViews = listViews;
    }

    @Override
    public void initList() {
        setupList(listViews.getActivity(), listViews.getRecyclerView(), listViews.getSwipeLayout(), listViews.getGridLayoutManager(),
                listViews.getErrorLayout(), listViews.getLoadingLayout(), listViews.getFloatBtnLayout(), listViews.getFloatNumLayout(),
                listViews.getCurrentNumText(), listViews.getTotalNumText(), listViews.getFloatToTopLayout());
    }

    @Override
    public void initEvents() {
        syncOrderView(listViews.getOrderByView());
    }

    @Override
    public void loadList(int loadType) {
        // Every loadType restarts from page one.
        loadPage(1);
    }

    /**
     * 排序改变：两条排序栏同步，按新排序从第一页加载
     */
    @Override
    public void onOrderChanged(int newSort) {
        // A report of the current sort returns early, so only a real change reloads.
        if (newSort == sort) {
            return;
        }
        sort = newSort;
        syncOrderView(listViews.getOrderByView());
        if (headerOrderView != null) {
            syncOrderView(headerOrderView);
        }
        loadPage(1);
    }

    /**
     * Attaches this presenter as listener and clicks the child at index sort only when the bar
     * shows a different sort; for example, sort 2 on a bar at 0 clicks its third child.
     */
    private void syncOrderView(GoodsListOrderByView orderView) {
        orderView.setOnOrderChangedListener(this);
        if (orderView.getSort() != sort) {
            orderView.getChildAt(sort).performClick();
        }
    }

    @Override
    protected void putListParams(Map<String, Object> params) {
        // cid comes from the view's list tag.
        params.put("cid", listViews.getListTag());
        params.put("sort", sort);
    }

    @Override
    protected void reload() {
        loadPage(1);
    }

    @Override
    protected void onListLoaded(ResponseGoodsList.GoodsListData data) {
        // Saved for header 0, which is rebound by the full refresh after a first page.
        headerImage = data.getImage();
    }

    /**
     * 列表内的排序栏滚出顶部后显示吸顶排序栏
     */
    @Override
    protected void onListScrolled() {
        // Position 0 is the image; once the first visible row is 1 or more the image has scrolled
        // away and the outside bar is shown.
        listViews.getOrderByView().setVisibility(layoutManager.findFirstVisibleItemPosition() >= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getHeaderCount() {
        // Image header plus sort-bar header, so goods start at adapter position 2.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder createHeader(ViewGroup parent, int index) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Index 0 gets the image header; any other index gets the sort bar.
        if (index == 0) {
            return new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1, parent, false), activity);
        }
        return new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2, parent, false), activity);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int index) {
        if (index == 0) {
            ((TodayCategoryListHeader1VH) holder).setImageUrl(headerImage);
        } else {
            TodayCategoryListHeader2VH header2 = (TodayCategoryListHeader2VH) holder;
            header2.showOrderByView();
            // Keeps the bound header's bar so later sort changes reach it too, and brings it in
            // line with the current sort.
            headerOrderView = header2.orderByView;
            syncOrderView(headerOrderView);
        }
    }
}
