/*
 * Browsing history screen: a linear list filled from the recorder's queryAll, queried again on
 * every resume and after the adapter's clear callback so the rows follow the stored records.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.jalsarex.shoppingguide.dao.GoodsBrowseRecorderImpl;
import com.jalsarex.shoppingguide.dao.contract.GoodsBrowseRecorder;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;

/**
 * @desc : 浏览记录：在商品详情看过的商品，最近的在前
 */
public class BrowseGoodsListActivity extends BaseActivity implements RecBrowseGoodsListAdapter.OnClearClickListener {
    /**
     * Store of viewed goods; every display reads a fresh list from it.
     */
    private GoodsBrowseRecorder browseRecorder = new GoodsBrowseRecorderImpl();
    private RecBrowseGoodsListAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the recorder's current records and this activity as its clear listener.
        adapter = new RecBrowseGoodsListAdapter(this, browseRecorder.queryAll(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从详情返回时刷新顺序
        adapter.setData(browseRecorder.queryAll());
    }

    @Override
    public void onClear(View view, int position) {
        // Deletes through the recorder with a null argument, then queries again so the list
        // matches what remains stored.
        browseRecorder.delete(null);
        adapter.setData(browseRecorder.queryAll());
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_browse;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; it closes the screen.
        if (view.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
