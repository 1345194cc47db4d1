/*
 * Shows one category of goods as a two-column grid with pull-to-refresh, loading and error panels.
 * newInstance stores the category tag in the arguments. createView inflates the layout and reads
 * the tag, onCreateView binds the view fields, and initViews sets up the grid and then calls
 * loadData. A NineNineListPresenter does the loading and refreshing and reaches the views through
 * the GridGoodsListViews getters. The floating counter and back-to-top controls come from static
 * accessors on IndexNineNineFragment. Visibility changes open and close StatAgent pages for each
 * category.
 */
package com.jalsarex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.jalsarex.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.GridGoodsListViews;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.jalsarex.shoppingguide.ui.widget.BetterRecyclerView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @desc 类描述:九九特卖列表Fragment
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, GridGoodsListViews {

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
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private static String TAG = NineNineListFragment.class.getSimpleName();
    private NineNineListPresenter presenter;
    /**
     * Stays empty until createView copies a non-empty argument into it. It is used in logs and as
     * the presenter's list tag, while the StatAgent page name reads the argument directly.
     */
    private String categoryTag = "";
    /**
     * Created in initViews and read by loadData to record the last visible position once the grid
     * has an adapter.
     */
    private GridLayoutManager layoutManager;

    /**
     * @desc Fragment工厂方法
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        // The tag travels in the arguments Bundle, which the system keeps when it recreates the
        // fragment. Both createView and lazyLoad read it from there.
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the StatAgent page only once hasLoadedOnce is set. This way the end call pairs with
        // the onPageStart in lazyLoad instead of firing for a fragment that never loaded.
        if (hasLoadedOnce) {
            LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabActive);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // isCreated is true only between initViews and onDestroyView, so calls outside that window
        // return without touching the bound views.
        if (isPrepared && isCreated) {
            LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
            // The position starts at 1 and is overwritten below when the grid already has an
            // adapter. For example, if item 13 is the last visible one, 13 is passed on.
            // findLastVisibleItemPosition returns -1 when nothing is visible.
            presenter.setCurrentPosition(1);
            // A missing adapter marks the first load for this view: the presenter builds the list
            // and then fetches with code 70002. This is skipped while no activity is attached. A
            // grid that already has an adapter is not fetched again; only its position is
            // recorded.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    //加载数据
                    presenter.initList();
                    presenter.loadGoods(70002);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns. The presenter reaches this manager through getGridLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //设置分割线。
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.GOODS_GRID, 8));
        //将在该fragment已经呈现过的标志设为true
        isCreated = true;
        // isCreated must be set before this call, because loadData returns early while it is
        // false.
        loadData();
        //设置下拉刷新监听器
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        //初始化Presenter
        presenter = new com.jalsarex.shoppingguide.presenter.fragment.NineNineListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getListTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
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
        // The floating controls come from static accessors on IndexNineNineFragment rather than
        // from this fragment's layout, so this fragment's unbind does not clear them.
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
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

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabActive);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // The page name joins TAG and the raw category argument. For example, the tag shoes gives
        // NineNineListFragment_categoryTag=shoes, and a missing tag appears as null. The arguments
        // Bundle must be set, as newInstance does.
        StatAgent.onPageStart(TAG + "_categoryTag=" + getArguments().getString("category_tag"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked @Bind stay null until this call binds them against the view returned by
        // the base implementation.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @desc Fragment加载布局文件
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局文件
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        //获取分组的tag名称
        String category = getArguments().getString("category_tag");
        // TextUtils.isEmpty covers both a null and an empty argument, and in either case
        // categoryTag keeps its empty default.
        if (!TextUtils.isEmpty(category)) {
            categoryTag = category;
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    public static void noOp() {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with code 70001, not the 70002 used by the
        // first load in loadData.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清除View绑定
        ButterKnife.unbind(this);
        // Cleared after unbind so that loadData returns before reading the nulled fields until
        // initViews runs again on a new view.
        isCreated = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle log carries the category tag, which tells the list instances apart in the
        // log.
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
