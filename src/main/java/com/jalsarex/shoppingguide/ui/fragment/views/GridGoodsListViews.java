/*
 * Declares the accessors a grid goods list screen provides. These give access to its recycler
 * view, swipe-to-load layout and grid layout manager, its sort bar, and its floating-button views.
 * They also cover the error, loading and retry views, the list tag and the host activity. The
 * interface holds no state, so each getter returns whatever the implementer supplies.
 */
package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;

public interface GridGoodsListViews {
    /**
     * This returns the project's BetterRecyclerView type rather than a plain RecyclerView.
     */
    public BetterRecyclerView getRecyclerView();

    public String getListTag();

    public GoodsListOrderByView getOrderByView();

    public SwipeToLoadLayout getSwipeLayout();

    public GridLayoutManager getGridLayoutManager();

    /**
     * The five floating-button getters from here on have the same names and return types as the
     * static getters on IndexNineNineFragment.
     */
    public RelativeLayout getFloatBtnLayout();

    public LinearLayout getFloatNumLayout();

    public TextView getCurrentNumText();

    public TextView getTotalNumText();

    public LinearLayout getFloatToTopLayout();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();
    /**
     * 页面管理
     *
     * @return
     */
    public Activity getActivity();

    /**
     * 重新加载
     *
     */
    public Button getRetryButton();
}
