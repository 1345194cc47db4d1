/*
 * Declares the accessors a tabbed goods list screen provides. Each list is tied to a TabIndicator
 * instead of a tag. It also covers a linear layout manager, the swipe and recycler views, and the
 * empty, error and loading layouts. It adds the five floating-button views, a retry button and the
 * host activity.
 */
package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.tablayout.TabIndicator;

public interface TabGoodsListViews {
    public BetterRecyclerView getRecyclerView();

    /**
     * This returns the tab item for the list. In the tab pager shown earlier, each TabIndicator
     * carries one title.
     */
    public TabIndicator getTabItem();

    public SwipeToLoadLayout getSwipeLayout();

    public LinearLayoutManager getLinearLayoutManager();

    public RelativeLayout getEmptyLayout();

    /**
     * The floating-button getters match the types used in the other goods list interfaces and in
     * IndexNineNineFragment's static getters.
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
