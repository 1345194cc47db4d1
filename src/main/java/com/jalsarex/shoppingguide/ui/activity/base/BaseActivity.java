/*
 * Template for the app's activities. onCreate sets the layout from getLayoutId, binds ButterKnife
 * fields, then calls the hooks in a fixed order: initPresenter, initExtra, onPreInit,
 * initTitleBar, initView, initViews, onPostInit, initData. Subclasses must supply initPresenter
 * and getLayoutId; every other hook does nothing unless overridden.
 */
package com.jalsarex.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面基类：布局、控件绑定、presenter，再依次调用各初始化钩子
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected CompositeSubscription subscriptions;
    protected Intent intent;
    protected Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any hook, so subclasses and presenters can add subscriptions from
        // initPresenter onward; all of them are cancelled in onDestroy.
        subscriptions = new CompositeSubscription();
        intent = getIntent();
        // Both fields hold the same Intent object returned by getIntent.
        launchIntent = intent;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);
        initPresenter();
        initExtra();
        onPreInit();
        initTitleBar();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onPostInit();
        initData();
    }

    public abstract void initPresenter();

    public abstract int getLayoutId();

    protected void initExtra() {
    }

    protected void initTitleBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void onPreInit() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    protected void onPostInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }
}
