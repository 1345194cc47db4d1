/*
 * RecyclerView scroll listener that toggles two floating layouts from the scroll state. On every
 * scroll callback it also reports the last visible item to a subclass. The list must use a
 * LinearLayoutManager, or a subclass such as GridLayoutManager, because both methods cast to it.
 */
package com.jalsarex.shoppingguide.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表滚动：滚动中悬浮按钮显示 当前位置/总数，停下且不在顶部时显示回到顶部；
 * 每次滚动把最后一个可见位置交给 onScrolledTo，atEnd 表示已滑到最后一项(可加载下一页)
 */
public abstract class ListScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayout numLayout;
    private final LinearLayout toTopLayout;

    public ListScrollListener(LinearLayout numLayout, LinearLayout toTopLayout) {
        this.numLayout = numLayout;
        this.toTopLayout = toTopLayout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        // Back-to-top appears only when the list is idle and the first visible position is past 0.
        // If position 0 is visible, or the list is empty and the position is NO_POSITION (-1), the
        // button stays hidden.
        toTopLayout.setVisibility(idle && manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        // Example of atEnd: with 20 items and last visible 19, it is true. With no items, last is
        // -1 and the count minus one is also -1, so atEnd is true there as well.
        onScrolledTo(last, last >= manager.getItemCount() - 1);
    }

    protected abstract void onScrolledTo(int lastVisiblePosition, boolean atEnd);
}
