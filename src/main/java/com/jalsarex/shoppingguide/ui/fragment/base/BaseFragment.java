/*
 * Base class for top-level fragments with the same creation order as the child base. createView
 * sets rootView, and the activity is stored per instance. ButterKnife then binds the fields, and
 * initPresenter runs before initViews. Visibility hints either set isVisibleToUser and call
 * lazyLoad, which forwards to loadData, or clear it and call onInvisible. The lifecycle overrides
 * only delegate to super.
 */
package com.jalsarex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public final String className = this.getClass().getName();
    protected boolean isVisibleToUser;
    protected View rootView;


    /**
     * This is an instance field, unlike the static one in the child base, and onCreateView sets it
     * from getActivity.
     */
    protected Activity activity;

    protected boolean hasLoadedOnce = false;

    protected boolean isCreated;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set by createView at this point, because the bind and the return below
        // both use it.
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initPresenter();
        initViews();
        return rootView;
    }

    protected abstract void loadData();

    protected abstract void initViews();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every visible hint. hasLoadedOnce stays true after the first one, so
        // subclasses can use it to tell whether the fragment was ever shown.
        if (this.getUserVisibleHint()) {
            this.isVisibleToUser = true;
            this.hasLoadedOnce = true;
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }

    }

    protected void onInvisible() {

    }

    protected void lazyLoad() {
        loadData();
    }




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
}
