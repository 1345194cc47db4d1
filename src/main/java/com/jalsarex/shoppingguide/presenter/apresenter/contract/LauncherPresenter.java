/*
 * Declares the launch-screen steps: setup, goods image, animated app name, countdown and the skip
 * control.
 */
package com.jalsarex.shoppingguide.presenter.apresenter.contract;

/**
 * 启动页：加载启动数据、商品图、应用名（打字效果）、倒计时、跳过
 */
public interface LauncherPresenter {
    void initLauncher();

    void loadGoodsImage();

    void showAppName();

    void animateAppName();

    void startCountdown();

    void initSkip();
}
