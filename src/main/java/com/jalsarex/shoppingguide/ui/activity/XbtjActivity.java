/*
 * Pull-to-refresh list screen that passes its RecyclerView, refresh layout, host activity and
 * subscription set to an XbtjPresenter through the XbtjListView getters. BaseActivity builds the
 * presenter first, then initView wires the list and listeners, then initData asks for the first
 * load. A pull to refresh repeats the same loadToday call. The subscription set is the base
 * class's, which is unsubscribed when the activity is destroyed.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.apresenter.XbtjPresenter;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.XbtjListView;

import rx.subscriptions.CompositeSubscription;

/**
 * @desc : 小编推荐
 */
public class XbtjActivity extends BaseActivity implements OnRefreshListener, XbtjListView {
    private RecyclerView recyclerXbtj;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private XbtjPresenter presenter;

    @Override
    public void initPresenter() {
        // Runs before initView, so the view getters still return null at this point; the presenter
        // must not read them until loading starts.
        presenter = new XbtjPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xbtj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerXbtj = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerXbtj.setLayoutManager(new LinearLayoutManager(this));
        // Pulling down calls onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener; onClick only reacts to this back row.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.loadToday();
    }

    @Override
    public void onRefresh() {
        presenter.loadToday();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerXbtj;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }
}
