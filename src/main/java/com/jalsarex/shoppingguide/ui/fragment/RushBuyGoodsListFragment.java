/*
 * Shows the goods of one rush-buy tab as a vertical list with pull-to-refresh, loading, error and
 * empty panels. newInstance stores a TabIndicator in the arguments. createView inflates the layout
 * and restores the indicator, onCreateView binds the fields, and initViews sets up the list and
 * calls loadData. A RushBuyListPresenter does the loading and reaches the views through the
 * TabGoodsListViews getters. The floating controls are taken from the host, which must be a
 * RushBuyActivity. Visibility changes open and close StatAgent pages named after the tab.
 */
package com.jalsarex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalsarex.shoppingguide.presenter.fragment.RushBuyListPresenterImpl;
import com.jalsarex.shoppingguide.presenter.fragment.contract.RushBuyListPresenter;
import com.jalsarex.shoppingguide.ui.activity.RushBuyActivity;
import com.jalsarex.shoppingguide.ui.fragment.views.TabGoodsListViews;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @desc 类描述:每日抢购的商品列表Fragment
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener
        , OnItemClickListener, TabGoodsListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Static, so every instance shares it. The latest onResume of any instance sets it to 0, and
     * the latest onPause sets it to 1.
     */
    public static int resumedState = 0;
    private RushBuyListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * createView replaces this default object with the argument, so a fragment made through
     * newInstance uses the tab passed in. Without that argument the field becomes null.
     */
    private TabIndicator indicator = new TabIndicator();
    private int currentPage = 0;

    /**
     * @desc Fragment工厂方法
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicator indicator) {
        Bundle bundle = new Bundle();
        // TabIndicator must be Serializable to go into the Bundle this way. createView casts it
        // back.
        bundle.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoadedOnce) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + isVisibleToUser);
        // This guard checks isVisibleToUser, unlike the nine-nine list, so a fragment not shown to
        // the user does nothing here. isCreated keeps calls made before initViews or after
        // onDestroyView away from unbound views.
        if (!isVisibleToUser || !isCreated) {
            return;
        }
        presenter.setCurrentPosition(1);
        // With no adapter, this is the first load for this view: the presenter builds the list and
        // fetches with code 70004, which is skipped while activity is null. Otherwise only the
        // last visible position is stored, for example 4 when rows 0 to 4 are on screen.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                //加载数据
                presenter.initList();
                presenter.loadGoods(70004);
            }
        } else {
            presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed. The decoration below uses RUSH_BUY_LIST with 0 instead of the
        // grid style.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //设置分割线。
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.RUSH_BUY_LIST, 0));
        //将在该fragment已经呈现过的标志设为true
        isCreated = true;
        // isCreated is set just before this call so that loadData's guard can pass.
        loadData();
        //设置下拉刷新监听器
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        //初始化Presenter
        presenter = new RushBuyListPresenterImpl(this);
    }

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public TabIndicator getTabItem() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The cast requires the host activity to be a RushBuyActivity. With any other host, these
        // floating-control getters throw ClassCastException.
        return ((RushBuyActivity) activity).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return ((RushBuyActivity) activity).getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return ((RushBuyActivity) activity).getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return ((RushBuyActivity) activity).getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound fields stay null until this call binds them against the view from the base
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return ((RushBuyActivity) activity).getFloatToTopLayout();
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

    /**
     * @desc Fragment加载布局文件
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局文件
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        //获取顶部标签栏item
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Refresh uses code 70001, the same as the nine-nine list's refresh, while the first load
        // here uses 70004.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清除View绑定
        ButterKnife.unbind(this);
        // Reset after unbind so that loadData stops before touching nulled fields until a new view
        // is set up.
        isCreated = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The page name is the runtime class name plus the tab name, so a tab named A gives
        // RushBuyGoodsListFragment_A. onInvisible closes the page through onPageEnd once
        // hasLoadedOnce is set.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + indicator.getTabName());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedState = 1;
    }
}
