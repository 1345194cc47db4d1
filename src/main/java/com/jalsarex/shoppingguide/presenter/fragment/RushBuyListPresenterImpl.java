/*
 * Loads the goods of one rush-buy session from the ddq/goods endpoint, keyed by the session start
 * time. They go into a list with a banner header, paging, pull refresh, and empty and error pages.
 * initList must run before loadGoods: it creates the adapter over goodsList and the scroll
 * listener, which requests the next page using page, total and loading. The floating counter and
 * back-to-top button belong to the page. setCurrentPosition therefore rebinds them to this list
 * whenever it becomes the visible one.
 */
package com.jalsarex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.jalsarex.shoppingguide.adapter.RecDdqGoodsListAdapter;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.RushBuyGoodsBean;
import com.jalsarex.shoppingguide.model.response.ResponseRushBuyGoods;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.fragment.contract.RushBuyListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.TabGoodsListViews;
import com.jalsarex.shoppingguide.util.ListScrollListener;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 疯抢某一场次的商品(ddq/goods，time = 场次开始时间)：头部Banner、分页、下拉刷新、空/错误页；
 * 悬浮按钮、计数与回到顶部是页面共用的
 */
public class RushBuyListPresenterImpl implements RushBuyListPresenter {
    private final TabGoodsListViews view;
    private final Activity activity;
    /**
     * Shared with the adapter. Page 1 replaces it, later pages append, and item clicks index into
     * it.
     */
    private final List<RushBuyGoodsBean> goodsList = new ArrayList<>();
    private RecDdqGoodsListAdapter adapter;
    /**
     * Advances only on success, so after a failed next page the same page is requested again.
     */
    private int page = 1;
    private int total;
    /**
     * Checked by the scroll listener so that end-of-list callbacks do not start overlapping
     * next-page requests.
     */
    private boolean loading;

    public RushBuyListPresenterImpl(TabGoodsListViews view) {
        this.view = view;
        activity = view.getActivity();
    }

    /**
     * 本页可见时：共用的悬浮按钮显示本页的 位置/总数，回到顶部作用于本页列表
     */
    @Override
    public void setCurrentPosition(int position) {
        // Clamped to total, for example position 25 with total 20 shows 20.
        view.getCurrentNumText().setText(String.valueOf(Math.min(position, total)));
        view.getTotalNumText().setText(String.valueOf(total));
        // Rebinding the listener moves back-to-top onto this tab's list.
        view.getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initList() {
        adapter = new RecDdqGoodsListAdapter(activity, goodsList);
        adapter.setOnItemClickListener(new RecDdqGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                RushBuyGoodsBean goods = goodsList.get(position);
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getImage());
                bean.setGoodsName(goods.getTitle());
                bean.setPrice(goods.getPrice());
                bean.setCoupon_value(goods.getCoupon_value());
                bean.setSell_num(goods.getSell_num());
                // Source type 20012 marks detail pages opened from this list.
                bean.setFromType(20012);
                IntentUtil.startGoodsDetailsActivity(activity, bean);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new ListScrollListener(view.getFloatNumLayout(), view.getFloatToTopLayout()) {
            @Override
            protected void onScrolledTo(int lastVisiblePosition, boolean atEnd) {
                // 位置0是头部，可见的最后一个商品位置即已浏览的件数
                view.getCurrentNumText().setText(String.valueOf(Math.min(lastVisiblePosition, total)));
                // Requests more only while fewer goods than total are loaded and no request is
                // running.
                if (atEnd && !loading && goodsList.size() < total) {
                    loadGoods(70003);
                }
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70004 is the load type that shows the loading page, and a retry always starts at
                // page 1.
                loadGoods(70004);
            }
        });
    }

    @Override
    public void loadGoods(final int loadType) {
        // Only 70003 moves on, for example page 2 loaded requests 3; any other type requests page
        // 1.
        final int requestPage = loadType == 70003 ? page + 1 : 1;
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("ddq/goods"));
        // The session is identified by the tab item's start time.
        params.put("time", view.getTabItem().getStartTime());
        params.put("page", requestPage);
        ApiClient.create("https://mapi.guide-api.example/")
                .getRushBuyGoods(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyGoods>() {
                    @Override
                    public void call(ResponseRushBuyGoods response) {
                        loading = false;
                        if (view.getRecyclerView() == null) { // 页面已销毁
                            return;
                        }
                        // A non-zero status takes the same failure path as a network error.
                        if (response.getStatus() != 0) {
                            showLoadFailed(loadType);
                            return;
                        }
                        ResponseRushBuyGoods.RushBuyGoodsData data = response.getData();
                        // page and total change only after a zero status.
                        page = requestPage;
                        total = data.getTotal();
                        if (page == 1) {
                            goodsList.clear();
                        }
                        goodsList.addAll(data.getList());
                        // The footer state is 7 once all goods are loaded (for example 20 of 20)
                        // and 1 otherwise. Banner and server time are refreshed with every page.
                        adapter.updateData(data.getBanner(), data.getServer_time(), goodsList.size() >= total ? 7 : 1);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        // Shown only when the list is still empty after this response, which on
                        // page 1 means the session returned no goods.
                        view.getEmptyLayout().setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                        view.getTotalNumText().setText(String.valueOf(total));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        LogUtil.error("HTTP_ERROR", "疯抢商品:" + throwable);
                        // Skipped once the views are gone, the same check the success path makes.
                        if (view.getRecyclerView() != null) {
                            showLoadFailed(loadType);
                        }
                    }
                });
    }

    /**
     * 加载失败：下一页失败显示在底部，否则显示错误重载页
     */
    private void showLoadFailed(int loadType) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // 70003 only comes from the scroll listener set up in initList, so the adapter exists
        // here.
        if (loadType == 70003) {
            adapter.setFooterState(4);
        } else {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        }
    }
}
