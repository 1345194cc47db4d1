/*
 * Getter contract for a goods grid screen. It exposes a sort bar, pull to refresh, loading and
 * error layouts, and a floating button with position counters and a back-to-top control.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;

import rx.subscriptions.CompositeSubscription;

/**
 * 带排序栏的商品列表页面（抢购、预告、标签、搜索）
 */
public interface SortListView {
    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    GoodsListOrderByView getOrderByView();

    Activity getActivity();

    RecyclerView getRecyclerView();

    /**
     * Item spacing and header spacing come as two separate decorations.
     */
    SpaceItemDecoration getItemDecoration();

    SpaceItemDecoration getHeaderDecoration();

    GridLayoutManager getLayoutManager();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    /**
     * The current and total texts are returned apart from their layout, so each number can be set
     * on its own.
     */
    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentView();

    TextView getFloatBtnNumTotalView();

    LinearLayout getFloatBtnToTopLayout();

    CompositeSubscription getCompositeSubscription();
}
