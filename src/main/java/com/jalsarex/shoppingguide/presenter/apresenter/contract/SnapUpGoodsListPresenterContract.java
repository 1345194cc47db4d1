package com.jalsarex.shoppingguide.presenter.apresenter.contract;

/**
 * 商品列表：loadType 70001 下拉刷新，70002 首次加载，70003 加载下一页
 */
public interface SnapUpGoodsListPresenterContract {
    /**
     * Only 70003 loads the next page. 70002 is the only type that shows the full-screen loading
     * layout.
     */
    void loadGoodsList(int loadType);
}
