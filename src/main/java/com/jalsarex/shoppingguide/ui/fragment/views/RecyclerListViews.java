/*
 * Declares what a recycler list screen provides: a plain RecyclerView, a swipe layout and a grid
 * layout manager. It also covers the floating-button views, a divider and an error layout, the
 * host activity, and one action, refreshData. It has no loading layout or retry button getter.
 */
package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListViews {
    public RecyclerView getRecyclerView();

    public SwipeToLoadLayout getSwipeLayout();


    public RelativeLayout getFloatBtnLayout();

    public LinearLayout getFloatNumLayout();

    public TextView getCurrentNumText();

    public TextView getTotalNumText();

    public LinearLayout getFloatToTopLayout();


    /**
     * 分界线
     *
     * @return
     */
    public View getDividerView();
    /**
     * 错误重载
     *
     * @return
     */
    public LinearLayout getErrorLayout();

    /**
     * 页面管理
     *
     * @return
     */
    public Activity getActivity();

    /**
     * This is the only member in this interface that performs an action instead of returning a
     * value. Callers use it to ask the implementer to refresh its data.
     */
    void refreshData();

    /**
     * A grid manager is declared even though the recycler view is typed as a plain RecyclerView.
     */
    GridLayoutManager getGridLayoutManager();
}
