/*
 * Declares the accessors a grid list screen provides: its recycler view, swipe layout and grid
 * layout manager. It also covers the empty, loading, footer and no-data layouts, the title and
 * subtitle texts, a retry button and the host activity. Unlike the goods grid interfaces, it has
 * no floating-button or sort-bar getters.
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

public interface GridListViews {
    public BetterRecyclerView getRecyclerView();

    public String getListTag();

    public SwipeToLoadLayout getSwipeLayout();

    public GridLayoutManager getGridLayoutManager();

    /**
     * The empty layout is a RelativeLayout, while the loading, footer and no-data layouts are
     * declared as LinearLayout.
     */
    public RelativeLayout getEmptyLayout();

    public LinearLayout getLoadingLayout();

    public TextView getTitleText();

    public TextView getSubtitleText();

    public LinearLayout getFooterLayout();

    public LinearLayout getNoDataLayout();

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
