/*
 * Getter contract for a screen built from tabs over a HackyViewPager. It returns the host as a
 * BaseActivity, the pager, a loading layout and the tab back layout.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.widget.HackyViewPager;

/**
 * tab + ViewPager 页面（疯抢场次）
 */
public interface PagerContainerView {
    BaseActivity getActivity();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackLayout();
}
