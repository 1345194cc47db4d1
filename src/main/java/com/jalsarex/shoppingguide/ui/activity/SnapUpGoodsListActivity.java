/*
 * Shows a two-column grid of goods under a title from the launching intent, with pull-to-refresh,
 * a sort bar, floating position and back-to-top buttons, an error panel and a loading panel. As a
 * SortListView, the activity hands each bound view, its layout manager, its launch intent and its
 * subscriptions to a SnapUpGoodsListPresenter, which does the loading. The activity only starts
 * the loads: initData starts one when the recycler has no adapter yet, and onRefresh starts one on
 * each pull. The two calls pass different codes to loadGoodsList.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.apresenter.SnapUpGoodsListPresenter;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.SnapUpGoodsListPresenterContract;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.SortListView;
import com.jalsarex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;

/**
 * @desc : 抢购　商品列表页面
 */
public class SnapUpGoodsListActivity extends BaseActivity implements OnRefreshListener, SortListView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.order_view_goods_list)
    GoodsListOrderByView orderByView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * Created in initPresenter; onRefresh and initData both call it, so it must exist before
     * either runs.
     */
    private SnapUpGoodsListPresenterContract presenter;
    /**
     * Created in initView; getLayoutManager returns null before then.
     */
    private GridLayoutManager layoutManager;
    private String title = "Title";

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the "Title" placeholder with the intent extra, which is null if the extra is
        // absent.
        title = intent.getStringExtra("title");
        // Span count 2 puts two goods side by side in each row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The grid spacing is added here directly, which is why getItemDecoration and
        // getHeaderDecoration hand out none.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.GOODS_GRID, 8));
        // Routes each pull gesture to onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);


        tvGoodsListTitle.setText(title);
        linearLeftBack.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Passes 70001, distinct from the 70002 that initData passes on the first load.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpGoodsListPresenter(this);
    }

    /**
     * Reached from the back-button click in onClick.
     */
    public void closePage() {
        finish();
    }

    @Override
    protected void initData() {
        // only load when the list has not been filled yet
        if (recyclerGoodsList.getAdapter() == null)
            presenter.loadGoodsList(70002);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Only the back area is registered with this listener in initView, so only its id is handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Returns null; the presenter gets no decoration from here.
     */
    @Override
    public SpaceItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public SpaceItemDecoration getHeaderDecoration() {
        return null;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Gives the presenter the launching intent held by BaseActivity, the same one that supplied
     * the title.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Hands over the CompositeSubscription inherited from BaseActivity, so Rx subscriptions made
     * for this screen can be collected in one container.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

}
