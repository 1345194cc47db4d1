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


    public RelativeLayout getEmptyLayout();

    public LinearLayout getLoadingLayout();

    public TextView getTitleText();

    public TextView getSubtitleText();

    public LinearLayout getFooterLayout();


    /**
     * 分界线
     *
     * @return
     */
    public View getDividerView();
    /**
     * 标题
     *
     * @return
     */
    public LinearLayout getHeaderLayout();

    /**
     * 页面管理
     *
     * @return
     */
    public Activity getActivity();

    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
