/*
 * Getter contract for the home screen's paging container and its three overlays: a launch ad with
 * a close button, a welcome image with a skip button, and a floating others-buying entry with its
 * image. The host activity and launch intent are exposed as well.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.shoppingguide.ui.widget.NoScrollViewPager;

/**
 * 首页视图：开屏广告、欢迎图、买了又买浮窗
 */
public interface ImagePagerView {
    Activity getHostActivity();

    Intent getLaunchIntent();

    NoScrollViewPager getViewPager();

    View getAdLayout();

    ImageView getAdImage();

    View getAdCloseButton();

    View getWelcomeLayout();

    ImageView getWelcomeImage();

    View getWelcomeSkipButton();

    View getOthersBuyLayout();

    View getOthersBuyButton();

    ImageView getOthersBuyImage();
}
