/*
 * Shows the new-arrivals list as a two-column grid with pull-to-refresh and an error panel. A
 * NewsArrivalPresenter reads the list, layout manager and float controls through the
 * RecyclerListViews getters. The float controls, divider and data reset come from static members
 * of IndexTodayNewsFragment. The list loads only once the page is visible and initViews has marked
 * it created. lazyLoad and onInvisible set and clear isShowTop and start and end the StatAgent
 * page, and the lifecycle callbacks log the flags.
 */
package com.jalsarex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.impl.NewsArrivalPresenter;
import com.jalsarex.shoppingguide.presenter.impl.contract.NewsListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jalsarex.shoppingguide.ui.fragment.views.RecyclerListViews;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 描述：今日上新 列表栏目
 */

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerListViews {

    private boolean isOtherBuyTimerStart = false;
    /**
     * True while the page counts as shown: set by loadData and lazyLoad, cleared by onInvisible.
     */
    private boolean isShowTop = false;
    private boolean isDataRequested = false;
    private NewsListPresenter newsPresenter;
    private GridLayoutManager layoutManager;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /**
     * Only pageTabName is stored, under the key "tag"; the fragment is otherwise built with no
     * arguments.
     */
    public static TodayNewsArrivalFragment newInstance(String pageTabName, BaseFragment createdFragment) {
        Bundle args = new Bundle();
        args.putString("tag", pageTabName);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        newsPresenter = new NewsArrivalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TODAY_NEWS_GRID, 8));
        isCreated = true;
        loadData();
        // The refresh listener is attached after the first loadData call, so it is in place by the
        // time the user can pull.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Loads the list once the page is visible and its views are created.
     */
    @Override
    protected void loadData() {
        // The flags are set on every visible, created call, including calls that only update the
        // scroll position.
        if (isVisibleToUser && isCreated) {
            newsPresenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            isDataRequested = true;
            isShowTop = true;
            // A null adapter means the list was never built. In that case it is initialised and
            // loaded; otherwise only the position follows the last visible item.
            if (recyclerNewsArrival.getAdapter() == null) {
                newsPresenter.initList();
                newsPresenter.loadList();
            } else {
                newsPresenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // The shared data in IndexTodayNewsFragment is refreshed first, and then this list is
        // reloaded.
        IndexTodayNewsFragment.refreshData();
        newsPresenter.loadList();

    }

    @Override
    public void refreshData() {
        // Resets the data held by IndexTodayNewsFragment rather than anything in this fragment.
        IndexTodayNewsFragment.resetData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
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
        // These getters reach IndexTodayNewsFragment statically, so every caller receives the same
        // shared views.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }


    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getDividerView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isCreated = false;
    }

    @Override
    protected void onInvisible() {
        LogUtil.print("page_status--->onInvisible" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        super.onInvisible();
        // Cleared after the base class handles the hide, and after the log line records the old
        // value.
        isShowTop = false;
        if (hasLoadedOnce) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.print("page_status--->onVisible" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        isShowTop = true;
        // The stats page name uses a fixed suffix instead of a category id.
        String cName = getClass().getSimpleName() + "_cid=shangxin";
        StatAgent.onPageStart(cName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the visibility flags only; the resume and pause handlers change no state.
        LogUtil.print("page_status--->onResume" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.print("page_status--->onPause" + "\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }
}
