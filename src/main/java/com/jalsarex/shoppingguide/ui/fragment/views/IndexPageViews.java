/*
 * Declares the accessors an index page provides: a header, a hot-search text, an image and a grid,
 * plus a pager with its custom tab layout. It also covers an error layout, a draggable float view
 * with its ad image, and an indicator divider. The host activity comes from getHostActivity and
 * the fragment from getFragment, typed as BaseFragment. The members have no modifier, so they are
 * implicitly public.
 */
package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.widget.DragFloatView;
import com.jalsarex.shoppingguide.ui.widget.HackyViewPager;
import com.jalsarex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexPageViews {
    LinearLayout getHeaderLayout();

    TextView getHotSearchText();

    ImageView getImageView();

    /**
     * 页面管理
     *
     * @return
     */
    Activity getHostActivity();


    /**
     * 用于BaseFragment
     *
     * @return
     */
    BaseFragment getFragment();


    GridView getGridView();


    /**
     * The pager is typed as HackyViewPager rather than a plain ViewPager.
     */
    HackyViewPager getViewPager();


    CustomTabLayout getTabLayout();

    LinearLayout getErrorLayout();

    /**
     * This returns the project's DragFloatView, with its ad image available through the getter
     * below.
     */
    DragFloatView getFloatView();

    ImageView getFloatAdImage();

    View getIndicatorDividerView();
}
