package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface TopBarViews {

    public TextView getTitleText();

    public TextView getSubtitleText();

    public TextView getCountText();

    public ImageView getIconView();

    public TextView getDescText();

    public LinearLayout getContainerLayout();
    /**
     * 页面管理
     *
     * @return
     */
    public Activity getActivity();

}
