/*
 * Base class for pager child fragments that builds the view and loads data lazily. onCreateView
 * first calls createView, which must assign rootView. It then stores the host activity, binds
 * annotated fields with ButterKnife against rootView, and calls initPresenter and then initViews.
 * setUserVisibleHint switches between lazyLoad, which calls loadData, when the fragment is visible
 * and onInvisible when it is hidden. The lifecycle overrides only pass through to super.
 */
package com.jalsarex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    protected boolean isPrepared;
    public final String className = this.getClass().getName();
    protected boolean hasLoadedOnce = false;
    protected boolean isCreated;
    /**
     * Static, so one value is shared by every instance of every subclass, and each onCreateView
     * overwrites it with its own host activity.
     */
    protected static Activity activity;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 记载数据 延迟加载
     */
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView has to set rootView before ButterKnife.bind runs on the next steps, because
        // the bind uses rootView as its source. The presenter is also in place before initViews is
        // called.
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initPresenter();
        initViews();
        return rootView;
    }

    protected abstract void initViews();

    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    /**
     * 创建视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 可见性变化时回调：可见则延迟加载，否则回调不可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visible hint runs lazyLoad again, not just the first one. hasLoadedOnce becomes
        // true on the first visible hint and nothing here clears it.
        if (this.getUserVisibleHint()) {
            this.isPrepared = true;

            this.hasLoadedOnce = true;
            lazyLoad();
        } else {
            this.isPrepared = false;
            onInvisible();

        }

    }

    /**
     * The default only forwards to loadData, so a subclass that overrides it must call super to
     * keep the load.
     */
    protected void lazyLoad() {
        loadData();
    }


}
