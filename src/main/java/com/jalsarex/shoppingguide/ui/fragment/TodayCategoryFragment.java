/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, an order-by bar, an error
 * panel and a loading panel. newInstance stores the category id, and createView reads it back. A
 * CategoryPresenter drives the list through the GridGoodsListWithBarViews getters. The first load
 * runs only when the page is both visible and created: initViews marks it created and then tries
 * loadData, and onDestroyView clears the flag again. lazyLoad starts a StatAgent page named after
 * the class and category id, and onInvisible ends it.
 */
package com.jalsarex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.impl.CategoryPresenter;
import com.jalsarex.shoppingguide.presenter.impl.contract.PageListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jalsarex.shoppingguide.ui.fragment.views.GridGoodsListWithBarViews;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 *  @描述：   分类列表Tab Fragment
 */
public class TodayCategoryFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        GridGoodsListWithBarViews {

    /**
     * Category id used as the list tag and in the stats page name. It stays "" unless the fragment
     * arguments carry a non-empty "cid".
     */
    private String cid = "";

    private PageListPresenter presenter;

    private GridLayoutManager gridLayoutManager;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * A separate IndexTodayNewsFragment instance; the float-button, counter and divider getters
     * below take their views from it rather than from this fragment's layout.
     */
    IndexTodayNewsFragment topNewsFragment = new IndexTodayNewsFragment();

    /**
     * Only cid is put into the arguments, under the key "cid" that createView reads.
     */
    public static TodayCategoryFragment newInstance(String pageTabName, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // A null or empty argument leaves cid at its previous value, as TextUtils.isEmpty covers
        // both cases.
        String id = getArguments().getString("cid");
        if (!TextUtils.isEmpty(id)) {
            cid = id;
        }
        Log.e("tabName------------>>>", "cid" + cid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans per row; loadData also uses this manager to find the last visible item when
        // the adapter already exists.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.CATEGORY_GRID, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this);
    }

    /**
     * Loads the list once the page is visible and its views are created.
     */
    @Override
    protected void loadData() {
        // Both flags are required: isCreated is set in initViews and cleared in onDestroyView.
        // With no adapter yet, the list is built, events are wired and the first load runs with
        // 70002. With an adapter in place, the position reset to 1 is overwritten by the last
        // visible item, for example 9, and nothing is reloaded.
        if (isVisibleToUser && isCreated) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initEvents();
                presenter.loadList(70002);
            } else {
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with 70001, whereas the first load uses 70002.
        presenter.loadList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so that a loadData call before the next initViews does nothing
        // instead of touching null views.
        isCreated = false;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getListTag() {
        return cid;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * The float controls come from topNewsFragment, so they depend on that instance's views, not
     * on this fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return topNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return topNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getCurrentNumText() {
        return topNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return topNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return topNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return topNewsFragment.getDividerView();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page is ended only if it has loaded once, matching the onPageStart in lazyLoad.
        if (hasLoadedOnce) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The stats page name joins the class name and category id; a cid of "12" gives
        // "TodayCategoryFragment_cid=12".
        String cName = getClass().getSimpleName() + "_cid=" + cid;
        StatAgent.onPageStart(cName);
    }
}
