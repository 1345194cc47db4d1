package com.jalsarex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends l {

    public final String className = this.getClass().getName();
    protected boolean isVisibleToUser;
    protected View rootView;


    protected static Activity activity;

    protected boolean hasLoadedOnce = false;

    protected boolean isCreated;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        activity = i();
        ButterKnife.bind(this, rootView);
        initListeners();
        initViews();
        return rootView;
    }

    protected abstract void loadData();

    protected abstract void initViews();

    /**
     * 控件监听
     */
    public abstract void initListeners();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void d(boolean isVisibleToUser) {
        super.d(isVisibleToUser);
        if (this.o()) {
            this.isVisibleToUser = true;
            this.hasLoadedOnce = true;
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            if (this.hasLoadedOnce) {
            }
            onInvisible();
        }

    }

    protected void onInvisible() {

    }

    protected void lazyLoad() {
        loadData();
    }




    @Override
    public void f_() {
        super.f_();


    }


    @Override
    public void q() {
        super.q();
    }

    @Override
    public void r() {
        super.r();
    }
}
