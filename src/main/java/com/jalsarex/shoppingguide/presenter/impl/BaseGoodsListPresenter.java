/*
 * Shared engine for the two-column goods lists. Subclasses call setupList once with their views
 * and then loadPage(1); each goods/list page is added to goodsList, which the adapter shows after
 * getHeaderCount header rows. Scrolling near the end requests the next page while fewer than total
 * goods are loaded, and pageSubscription keeps at most one page request pending. Subclasses supply
 * filter parameters through putListParams, retry behaviour through reload and header rows through
 * the HeaderCreator callbacks, with onListLoaded and onListScrolled as optional hooks. The
 * floating block stays hidden until more than four goods are passed, then shows a count while
 * scrolling and a back-to-top button when idle.
 */
package com.jalsarex.shoppingguide.presenter.impl;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.RecTodayGoodsListAdapter;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsList;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 今日上新各页的两列商品列表(goods/list)：按页加载，下拉刷新从第一页重来，滑到底部加载下一页；
 * 悬浮块滚动时显示 当前位置/总数，停下后显示回到顶部
 */
public abstract class BaseGoodsListPresenter implements RecTodayGoodsListAdapter.HeaderCreator {
    protected static final String BASE_URL = "https://mapi.guide-api.example/";

    protected Activity activity;
    protected RecyclerView recyclerView;
    protected GridLayoutManager layoutManager;
    protected RecTodayGoodsListAdapter adapter;
    /**
     * The adapter receives this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    protected final List<GoodsNormalBean> goodsList = new ArrayList<>();
    /**
     * Total reported by the last successful page; paging stops once goodsList reaches it.
     */
    protected int total;
    /**
     * Last page that loaded successfully; it stays 0 until the first page arrives, which blocks
     * scroll-triggered paging before then.
     */
    private int page;
    /**
     * Adapter position of the last visible row, header rows included.
     */
    private int currentPosition;
    /**
     * Non-null while a page request is pending; it is used both to cancel that request and to
     * block duplicate next-page requests.
     */
    private Subscription pageSubscription;
    private SwipeToLoadLayout swipeLayout;
    private LinearLayout errorLayout;
    private View loadingLayout;
    private RelativeLayout floatLayout;
    private LinearLayout floatNumLayout;
    private LinearLayout floatToTopLayout;
    private TextView currentText;
    private TextView totalText;

    /**
     * 列表：适配器、滚动监听、重新加载；悬浮块为今日上新页共用
     */
    protected void setupList(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout, GridLayoutManager layoutManager,
                             LinearLayout errorLayout, View loadingLayout, RelativeLayout floatLayout, LinearLayout floatNumLayout,
                             TextView currentText, TextView totalText, LinearLayout floatToTopLayout) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.layoutManager = layoutManager;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.floatLayout = floatLayout;
        this.floatNumLayout = floatNumLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.floatToTopLayout = floatToTopLayout;
        // This presenter is passed as the header creator, so the subclass supplies the header
        // count and the header views.
        adapter = new RecTodayGoodsListAdapter(activity, goodsList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // The count shows while the list moves; back-to-top shows once it settles.
                showFloatButton(newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                currentPosition = BaseGoodsListPresenter.this.layoutManager.findLastVisibleItemPosition();
                showFloatButton(rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
                onListScrolled();
                // The next page starts only when no request is pending, a first page has loaded,
                // more goods remain and the last visible row is within two rows of the adapter's
                // end.
                if (pageSubscription == null && page > 0 && goodsList.size() < total
                        && currentPosition >= adapter.getItemCount() - 2) {
                    loadPage(page + 1);
                }
            }
        });
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        // Starts hidden because nothing is loaded yet.
        showFloatButton(false);
    }

    /**
     * 本页可见时(或滚动后)更新悬浮块的位置
     */
    public void updatePosition(int position) {
        currentPosition = position;
        showFloatButton(false);
    }

    private void showFloatButton(boolean scrolling) {
        if (floatLayout == null) {
            return;
        }
        // Turns the adapter position into a one-based goods count capped at the loaded goods. For
        // example, with two header rows and position 8, current is 8 - 2 + 1 = 7 and the block
        // shows. Header rows and the first four goods give 4 or less and hide it.
        int current = Math.min(currentPosition - getHeaderCount() + 1, goodsList.size());
        if (current <= 4) {
            floatLayout.setVisibility(View.GONE);
            return;
        }
        floatLayout.setVisibility(View.VISIBLE);
        floatNumLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        floatToTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        currentText.setText(String.valueOf(current));
        totalText.setText(String.valueOf(total));
        // Back-to-top scrolls to position 0 and recomputes; 0 minus the header count plus 1 is at
        // most 1, so the block hides.
        floatToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                updatePosition(0);
            }
        });
    }

    /**
     * 加载第 newPage 页；第一页替换整个列表(刷新)
     */
    protected void loadPage(final int newPage) {
        // A pending request is cancelled, so a refresh overrides a half-loaded next page and only
        // the newest request's result is applied.
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        // Only loads past the first page change the footer state before the request.
        if (newPage > 1) {
            adapter.setFooterState(0);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("goods/list"));
        params.put("page", newPage);
        // The subclass adds its filter and sort keys after the route and page.
        putListParams(params);
        // Success and error both go to onPageLoaded; an error passes null so both share the
        // failure handling.
        pageSubscription = ApiClient.create(BASE_URL)
                .getGoodsList(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPageLoaded(newPage, response), error -> onPageLoaded(newPage, null));
    }

    private void onPageLoaded(int newPage, ResponseGoodsList response) {
        // Cleared first so paging can resume after either outcome.
        pageSubscription = null;
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (response == null || response.getStatus() != 0 || response.getData() == null) {
            // With no goods shown the full error layout appears; otherwise the loaded goods stay
            // and only the footer changes.
            if (goodsList.isEmpty()) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.setFooterState(4);
            }
            return;
        }
        errorLayout.setVisibility(View.GONE);
        ResponseGoodsList.GoodsListData data = response.getData();
        // Computed before any clearing: for a next page this is the first new row after the
        // headers and existing goods, for example 1 + 20 = 21 with one header and 20 goods.
        int start = getHeaderCount() + goodsList.size();
        if (newPage == 1) {
            goodsList.clear();
        }
        goodsList.addAll(data.getList());
        // page advances only on success, so after a failed next page, later scrolling asks for the
        // same page number again.
        page = newPage;
        total = data.getTotal();
        // The hook runs before the adapter is notified, so headers bound by that notification see
        // the subclass's new state.
        onListLoaded(data);
        // A first page replaces every row, so the whole adapter is refreshed; later pages only
        // report the inserted range.
        if (newPage == 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, data.getList().size());
        }
        // The footer state depends on whether goods remain beyond those loaded.
        adapter.setFooterState(goodsList.size() < total ? 1 : 2);
    }

    /**
     * 筛选与排序参数(cid、type、sort)
     */
    protected abstract void putListParams(Map<String, Object> params);

    /**
     * 加载失败后点“重新加载”
     */
    protected abstract void reload();

    protected void onListLoaded(ResponseGoodsList.GoodsListData data) {
    }

    protected void onListScrolled() {
    }
}
