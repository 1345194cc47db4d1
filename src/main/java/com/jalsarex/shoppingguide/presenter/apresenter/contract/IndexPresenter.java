/*
 * Declares the home screen's startup operations, from intent handling and visit reporting to
 * updates, ads, the welcome image and others-bought updates.
 */
package com.jalsarex.shoppingguide.presenter.apresenter.contract;

/**
 * 首页：推送跳转、访问统计、版本更新、开屏广告、欢迎图、买了又买
 */
public interface IndexPresenter {
    void handleIntent();

    void postUserVisit();

    void checkAppUpdate();

    void loadPopularizeAd();

    void loadWelcomeImage();

    void loadOthersBuy();

    void refreshOthersBuyTimeLimit();

    void removeOthersBuyCallbacks();
}
