/*
 * Declares the single operation that loads the rush-buy screen's data.
 */
package com.jalsarex.shoppingguide.presenter.apresenter.contract;

/**
 * 疯抢：加载今日场次
 */
public interface RushBuyPresenterContract {
    void loadData();
}
