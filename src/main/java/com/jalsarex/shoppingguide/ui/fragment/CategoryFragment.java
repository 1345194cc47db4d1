/*
 * Fragment showing one category's goods in a two-column pull-to-refresh grid. It is driven by a
 * NineNineListPresenterImpl, which reads the fragment's views through the GridGoodsListViews
 * getters. The category tag travels in the arguments set by newInstance. Loading waits until the
 * views exist and the page is visible; the first load builds the list, and later visible calls
 * only pass the last visible position. The floating button getters reach into the host activity,
 * so the fragment only works inside NineNieActivity.
 */
package com.jalsarex.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.jalsarex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.jalsarex.shoppingguide.ui.activity.NineNieActivity;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.fragment.views.GridGoodsListViews;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;

/**
 * @desc 类描述:九块九页面的分组商品列表Fragment，列表头部为分类图和排序栏，悬浮按钮用 NineNieActivity 的
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener, GridGoodsListViews {
    private BetterRecyclerView recyclerGoodsList;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private LinearLayout linearErrorReload;
    private Button btnErrorReload;
    private LinearLayout linearLoading;

    private NineNineListPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * @desc Fragment工厂方法
     */
    public static CategoryFragment newInstance(String categoryTag) {
        // The tag is stored under "category_tag", the key getListTag reads back. A fragment built
        // without this factory has no arguments, and getListTag then fails.
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_category, container, false);
        recyclerGoodsList = (BetterRecyclerView) rootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        linearErrorReload = (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
        btnErrorReload = (Button) rootView.findViewById(R.id.btn_error_reload);
        linearLoading = (LinearLayout) rootView.findViewById(R.id.linear_loading);
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // Two columns. getGridLayoutManager hands this same manager to the presenter, and loadData
        // asks it for the last visible item.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.CATEGORY_GRID, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The flag is set only after the list is configured, so loadData never runs against an
        // unwired list. The call right after it loads now if the page is already visible.
        isCreated = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Both flags are required; a call while hidden or before initViews does nothing.
        if (isVisibleToUser && isCreated) {
            // Set to 1 on each call. When an adapter already exists, it is replaced below by the
            // last visible adapter position, for example 11 when the twelfth item is the lowest
            // one on screen.
            presenter.setCurrentPosition(1);
            // No adapter means no list has been built yet, so this is the first visible load.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                // The first load passes 70002 while a pull refresh passes 70001, so the presenter
                // receives different codes for the two paths.
                presenter.loadGoods(70002);
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getListTag() {
        return getArguments().getString("category_tag");
    }

    /**
     * 排序栏在列表头部（CategoryListHeader2VH）
     */
    @Override
    public GoodsListOrderByView getOrderByView() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The cast throws ClassCastException if the host is not a NineNieActivity; every
        // float-button getter below depends on it.
        return ((NineNieActivity) activity).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((NineNieActivity) activity).getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return ((NineNieActivity) activity).getFloatBtnNumCurrentView();
    }

    @Override
    public TextView getTotalNumText() {
        return ((NineNieActivity) activity).getFloatBtnNumTotalView();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((NineNieActivity) activity).getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }
}
