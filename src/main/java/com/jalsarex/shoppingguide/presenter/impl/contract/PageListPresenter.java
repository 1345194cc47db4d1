/*
 * Contract for a category list: floating block position, list setup, sort bar wiring and
 * first-page loading.
 */
package com.jalsarex.shoppingguide.presenter.impl.contract;

/**
 * 今日上新-分类列表
 */
public interface PageListPresenter {
    /**
     * 悬浮块当前位置
     */
    void updatePosition(int position);

    void initList();

    /**
     * 排序栏
     */
    void initEvents();

    /**
     * 加载第一页，loadType：70001 下拉刷新，70002 首次加载
     */
    void loadList(int loadType);
}
