/*
 * Loads a paged, sortable goods list from the goods/list endpoint into a RecyclerView. It supports
 * pull refresh, loading the next page at the end of the list, an error page with reload, and a
 * floating position/total counter with back-to-top. The constructor reads the launch intent and
 * wires the order bar, reload and back-to-top listeners, and every load then goes through
 * loadGoodsList. The first successful response creates the adapter and the scroll listener. page,
 * total and loading are shared between the network callbacks and that listener, which uses them to
 * decide when to ask for the next page.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalsarex.shoppingguide.adapter.RecSnapUpGoodsListAdapter;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsList;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.SnapUpGoodsListPresenterContract;
import com.jalsarex.shoppingguide.ui.activity.view.SortListView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.ListScrollListener;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表(goods/list)：intentType 20002 抢购、20004 预告，否则按 intentTag 搜索(标签或标题关键字)；
 * 排序栏切换排序，下拉刷新、滑到底部加载下一页，错误重载，悬浮按钮 位置/总数、回到顶部
 */
public class SnapUpGoodsListPresenter implements SnapUpGoodsListPresenterContract {
    private final SortListView view;
    private final Activity activity;
    private final int intentType;
    private final String intentTag;
    /**
     * Backing list handed to the adapter. Page 1 results replace it, later pages append to it, and
     * item clicks index into it directly.
     */
    private final List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecSnapUpGoodsListAdapter adapter;
    /**
     * Last page that loaded successfully. It only advances on success, so a failed next-page
     * request asks for the same page again.
     */
    private int page = 1;
    private int total;
    /**
     * True while a request is in flight. The scroll listener checks it so that reaching the end
     * does not start a second next-page request.
     */
    private boolean loading;
    private Subscription pageSubscription;

    public SnapUpGoodsListPresenter(SortListView view) {
        this.view = view;
        activity = view.getActivity();
        Intent intent = view.getLaunchIntent();
        // Types 20002 and 20004 select a fixed list by type. Any other value, including the
        // default 0, makes intentTag the search keyword.
        intentType = intent.getIntExtra("intentType", 0);
        intentTag = intent.getStringExtra("intentTag");
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int sort) {
                // The new sort value is not passed along, because loadGoodsList reads it back from
                // the order bar. 70002 restarts at page 1 with the loading page shown.
                loadGoodsList(70002);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
        view.getFloatBtnToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnapUpGoodsListPresenter.this.view.getRecyclerView().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadGoodsList(final int loadType) {
        // Only 70003 moves forward: with page 2 loaded it requests 3. 70001 and 70002 both request
        // page 1.
        final int requestPage = loadType == 70003 ? page + 1 : 1;
        // Only 70002 covers the list with the loading page; a pull refresh keeps the current list
        // visible under the spinner.
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        loading = true;
        if (pageSubscription != null) {
            view.getCompositeSubscription().remove(pageSubscription); // 换排序或刷新时丢弃未返回的上一请求
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("goods/list"));
        if (intentType == 20002 || intentType == 20004) {
            params.put("type", intentType);
        } else {
            params.put("keyword", ApiParamUtils.encode(intentTag));
        }
        params.put("sort", view.getOrderByView().getSort());
        params.put("page", requestPage);
        pageSubscription = ApiClient.create("https://mapi.guide-api.example/")
                .getGoodsList(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        loading = false;
                        if (response.getStatus() != 0) {
                            showLoadFailed(loadType);
                            return;
                        }
                        // page and total change only here, so a non-zero status or a network error
                        // leaves them as they were.
                        page = requestPage;
                        total = response.getData().getTotal();
                        if (page == 1) {
                            goodsList.clear();
                        }
                        goodsList.addAll(response.getData().getList());
                        // The adapter and scroll listener are built on the first successful
                        // response. 70003 is only issued from that listener, so showLoadFailed's
                        // footer branch always finds an adapter.
                        if (adapter == null) {
                            initList();
                        }
                        // Example: 40 goods of total 40 gives footer state 2, and 20 of 40 gives
                        // state 1.
                        adapter.setFooterState(goodsList.size() >= total ? 2 : 1);
                        if (page == 1) {
                            view.getRecyclerView().scrollToPosition(0);
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getFloatBtnNumTotalView().setText(String.valueOf(total));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        LogUtil.error("HTTP_ERROR", "商品列表:" + throwable);
                        showLoadFailed(loadType);
                    }
                });
        view.getCompositeSubscription().add(pageSubscription);
    }

    private void initList() {
        adapter = new RecSnapUpGoodsListAdapter(activity, goodsList);
        adapter.setOnItemClickListener(new RecSnapUpGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                GoodsNormalBean goods = goodsList.get(position);
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getImage());
                bean.setGoodsName(goods.getTitle());
                bean.setPrice(goods.getPrice());
                bean.setCoupon_value(goods.getCoupon_value());
                bean.setSell_num(goods.getSell_num());
                bean.setFromType(20009);
                IntentUtil.startGoodsDetailsActivity(activity, bean);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new ListScrollListener(view.getFloatBtnNumLayout(),
                view.getFloatBtnToTopLayout()) {
            @Override
            protected void onScrolledTo(int lastVisiblePosition, boolean atEnd) {
                // Counts from 1 and is clamped to total. Last visible index 19 shows 20, and index
                // 40 with total 40 shows 40 rather than 41.
                view.getFloatBtnNumCurrentView().setText(String.valueOf(Math.min(lastVisiblePosition + 1, total)));
                // Stops once every item is loaded, and ignores repeated end-of-list callbacks
                // while a request is running.
                if (atEnd && !loading && goodsList.size() < total) {
                    loadGoodsList(70003);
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
        if (loadType == 70003) {
            adapter.setFooterState(4);
        } else {
            view.getErrorLayout().setVisibility(View.VISIBLE);
        }
    }
}
