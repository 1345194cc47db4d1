/*
 * Getter contract for the launch screen. It exposes a goods image, the app name both as a plain
 * TextView and as an animated HTextView, a seconds display, a skip area and the host activity.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanks.htextview.HTextView;

/**
 * 启动页视图
 */
public interface TypewriterView {
    ImageView getGoodsImageView();

    TextView getAppNameView();

    HTextView getAppNameHtv();

    Activity getActivity();

    TextView getDisplaySecondView();

    LinearLayout getSkipView();
}
