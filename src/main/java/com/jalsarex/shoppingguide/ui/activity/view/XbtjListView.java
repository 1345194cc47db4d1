/*
 * Getter contract that XbtjActivity implements, so its presenter can reach the host activity, the
 * list, the refresh layout and the subscription set.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import rx.subscriptions.CompositeSubscription;

/**
 * 小编推荐页面
 */
public interface XbtjListView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    CompositeSubscription getCompositeSubscription();
}
