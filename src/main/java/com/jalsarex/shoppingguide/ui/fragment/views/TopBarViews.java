/*
 * Declares the accessors a top bar screen provides: cache-size and version text views, an icon, a
 * version name layout and the host activity.
 */
package com.jalsarex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface TopBarViews {

    public TextView getCacheSizeText();

    public TextView getVersionRemindText();

    public TextView getVersionNameText();

    public ImageView getIconView();

    public TextView getVersionNotificationText();

    public LinearLayout getVersionNameLayout();
    /**
     * 页面管理
     *
     * @return
     */
    public Activity getActivity();

}
