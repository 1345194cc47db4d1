/*
 * Pages goods for one group tag from the goods/list endpoint into a grid, with sorting, pull
 * refresh, load-more and a retry page. initList must run first: it creates the adapter, the span
 * lookup that stretches full-row items across the grid, the scroll listener and the retry button.
 * loadGoods then fills the adapter, and the scroll listener reads total and loading to request the
 * next page. The floating counter shows while scrolling. Once scrolling stops it gives way to a
 * back-to-top button, which setCurrentPosition binds to this list.
 */
package com.jalsarex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsarex.shoppingguide.adapter.NineNineListAdapter;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsList;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.GridGoodsListViews;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.base.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @desc 类描述:九块九商品列表：按分组tag(nine)分页加载，排序、下拉刷新、上拉加载、加载失败重新加载，
 * 悬浮按钮滚动时显示 当前/总数，停下后超过一屏显示回到顶部
 */
public class NineNineListPresenterImpl implements NineNineListPresenter, GoodsListOrderByView.OnOrderChangedListener {
    /**
     * LOAD_FIRST shows the loading page. Any other type except LOAD_MORE, such as a pull refresh,
     * loads page 1 without it.
     */
    private static final int LOAD_FIRST = 70002;
    private static final int LOAD_MORE = 70003;
    // 超过约三行显示回到顶部
    private static final int TO_TOP_NUMBER = 6;

    private GridGoodsListViews view;
    private Activity activity;
    private NineNineListAdapter adapter;
    /**
     * Last page loaded successfully. A failed request leaves it unchanged, so the next LOAD_MORE
     * asks for the same page again.
     */
    private int page = 1;
    private int total;
    /**
     * Sort value sent with every request. onOrderChanged sets it, and it stays until the next
     * change.
     */
    private int sort = 0;
    /**
     * Guards against overlapping next-page requests from repeated scroll callbacks.
     */
    private boolean loading;
    private Subscription pageSubscription;

    public NineNineListPresenterImpl(GridGoodsListViews view) {
        this.view = view;
        this.activity = view.getActivity();
    }

    @Override
    public void initList() {
        GoodsListOrderByView orderByView = view.getOrderByView();
        if (orderByView != null) {
            orderByView.setOnOrderChangedListener(this);
        }
        // 列表外没有排序栏时，排序栏在列表头部
        adapter = new NineNineListAdapter(activity, orderByView == null ? this : null);
        final GridLayoutManager layoutManager = view.getGridLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with a span count of 2, a full-row item takes 2 spans and each goods
                // cell takes 1, giving two goods per row.
                return adapter.isFullRow(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Only real scrolling shows the counter. Callbacks with dy 0 skip it but still
                // reach the load-more check below.
                if (dy != 0) {
                    view.getCurrentNumText().setText(String.valueOf(adapter.toGoodsNumber(lastPosition)));
                    view.getTotalNumText().setText(String.valueOf(total));
                    view.getFloatNumLayout().setVisibility(View.VISIBLE);
                    view.getFloatToTopLayout().setVisibility(View.GONE);
                }
                // Fires when the last adapter item is visible, fewer goods than total are loaded,
                // and nothing is loading. For example, 20 of 45 loaded with page 1 done requests
                // page 2.
                if (!loading && adapter.getGoodsCount() < total && lastPosition >= adapter.getItemCount() - 1) {
                    loadGoods(LOAD_MORE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the counter is hidden and back-to-top may appear.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setCurrentPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(LOAD_FIRST);
            }
        });
    }

    @Override
    public void setCurrentPosition(int position) {
        // Before initList the adapter is null, so the number is 0 and back-to-top stays hidden.
        int number = adapter == null ? 0 : adapter.toGoodsNumber(position);
        view.getCurrentNumText().setText(String.valueOf(number));
        view.getTotalNumText().setText(String.valueOf(total));
        view.getFloatNumLayout().setVisibility(View.GONE);
        // Example: number 7 shows the button, while 6 or fewer hides it.
        view.getFloatToTopLayout().setVisibility(number > TO_TOP_NUMBER ? View.VISIBLE : View.GONE);
        // 悬浮按钮为两页共用，回到顶部的是当前这页的列表
        view.getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                // Refreshes the counter and button visibility for the top position after the jump.
                setCurrentPosition(0);
            }
        });
    }

    @Override
    public void onOrderChanged(int sort) {
        // Stored before the refresh starts, so the page-1 request carries the new sort.
        this.sort = sort;
        // 进入刷新状态，由下拉刷新回调按新排序加载第一页
        view.getSwipeLayout().setRefreshing(true);
    }

    @Override
    public void loadGoods(final int loadType) {
        loading = true;
        if (pageSubscription != null) {
            pageSubscription.unsubscribe(); // 换排序或刷新时丢弃未返回的上一请求
        }
        // LOAD_MORE with page 2 loaded requests 3; every other type requests page 1.
        final int loadPage = loadType == LOAD_MORE ? page + 1 : 1;
        if (loadType == LOAD_FIRST) {
            view.getErrorLayout().setVisibility(View.GONE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("goods/list"));
        params.put("nine", ApiParamUtils.encode(view.getListTag()));
        params.put("sort", sort);
        params.put("page", loadPage);
        pageSubscription = ApiClient.create("https://mapi.guide-api.example/").getGoodsList(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        loading = false;
                        if (view.getRecyclerView() == null) {
                            return; // 页面已销毁
                        }
                        ResponseGoodsList.GoodsListData data = response.getData();
                        if (response.getStatus() != 0 || data == null) {
                            throw new IllegalStateException("status " + response.getStatus()); // 交给下面的失败处理
                        }
                        // page and total change only after a valid response.
                        page = loadPage;
                        total = data.getTotal();
                        // Page 1 replaces the header image and list and jumps to the top; later
                        // pages append.
                        if (loadPage == 1) {
                            adapter.setData(data.getImage(), data.getList());
                            view.getRecyclerView().scrollToPosition(0);
                        } else {
                            adapter.addData(data.getList());
                        }
                        // Example: 30 goods of total 30 gives state 2, and 20 of 30 gives state 1.
                        adapter.setLoadState(adapter.getGoodsCount() < total ? 1 : 2);
                        view.getTotalNumText().setText(String.valueOf(total));
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        LogUtil.error("nine-list->" + throwable);
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A failed next page sets footer state 4 and keeps the list. A failed
                        // page-1 load shows the error page only when no goods are loaded, so a
                        // failed refresh leaves the old goods in place.
                        if (loadType == LOAD_MORE) {
                            adapter.setLoadState(4);
                        } else if (adapter.getGoodsCount() == 0) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
