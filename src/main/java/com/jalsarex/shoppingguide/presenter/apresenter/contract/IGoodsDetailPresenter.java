/*
 * Declares the goods-detail screen's operations: detail and recommendations, picture and video
 * display, the more popup, and others-bought updates.
 */
package com.jalsarex.shoppingguide.presenter.apresenter.contract;

/**
 * 商品详情
 */
public interface IGoodsDetailPresenter {
    void loadGoodsDetail();

    void loadRecommendGoods();

    void toggleDetailPics();

    void showVideo();

    void showMorePopup();

    void loadOthersBuy();

    void refreshOthersBuyInterval();

    void removeOthersBuyCallbacks();
}
