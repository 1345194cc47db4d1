/*
 * Contract for the new-arrivals list: floating block position, list setup, and loading of the
 * header together with the first page.
 */
package com.jalsarex.shoppingguide.presenter.impl.contract;

/**
 * 今日上新-新品列表
 */
public interface NewsListPresenter {
    /**
     * 悬浮块当前位置
     */
    void updatePosition(int position);

    void initList();

    /**
     * 加载头部与第一页(首次加载、下拉刷新)
     */
    void loadList();
}
