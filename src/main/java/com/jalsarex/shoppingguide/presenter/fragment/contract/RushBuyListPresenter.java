/*
 * Contract for the rush-buy session goods list: position tracking, list setup and paged loading.
 */
package com.jalsarex.shoppingguide.presenter.fragment.contract;

/**
 * 疯抢场次商品：loadType 70001 下拉刷新，70003 加载下一页，70004 首次加载
 */
public interface RushBuyListPresenter {
    void setCurrentPosition(int position);

    void initList();

    void loadGoods(int loadType);
}
