package com.aspsine.swipetoloadlayout;

/**
 * 代替 SwipeToLoadLayout 库（com.aspsine.swipetoloadlayout，此处无法获取）的下拉刷新回调。
 */
public interface OnRefreshListener {
    void onRefresh();
}
