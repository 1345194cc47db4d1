/*
 * Focusable drop-down popup that lists the visible menu entries as white text rows and acts on a
 * tapped row by its item type. The constructor builds the rows into a vertical LinearLayout
 * content view, and show() anchors the popup below the view given at construction. A tap first
 * dismisses the popup. It then opens browse history, returns to IndexActivity, opens a web page
 * through WebJumpUtils, or starts a plain-text share of the stored share text.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.PopMoreBean;
import com.jalsarex.shoppingguide.ui.activity.BrowseGoodsListActivity;
import com.jalsarex.shoppingguide.ui.activity.IndexActivity;
import com.jalsarex.shoppingguide.util.jump.WebJumpUtils;

import java.util.List;

/**
 * @desc : 标题栏“更多”弹窗：1 首页，2 搜索，3 浏览记录，4 客服(网页)，5 分享
 */
public class MorePopupWindow extends PopupWindow {
    private final Activity activity;
    private final View anchor;
    private final String shareModel;

    public MorePopupWindow(Activity activity, View anchor, List<PopMoreBean> items, String shareModel) {
        // The last argument makes the popup focusable, so it takes key input such as back while
        // shown.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.anchor = anchor;
        this.shareModel = shareModel;
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.drawable.widget_shape_bubble);
        // Padding is 12 dp vertically and 24 dp horizontally, for example 24 px and 48 px at
        // density 2.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final PopMoreBean item : items) {
            // Only entries whose visible flag equals 1 become rows. Their type is not checked, so
            // a row with an unknown type still appears and only closes the popup when tapped.
            if (item.getIsVisible() != 1) {
                continue;
            }
            TextView itemView = new TextView(activity);
            itemView.setText(item.getItemName());
            itemView.setTextColor(Color.WHITE);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onItemClick(item);
                }
            });
            content.addView(itemView);
        }
        // Setting a background drawable, together with outside touch, lets a tap outside close the
        // popup; because it is transparent, the bubble shape stays visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void show() {
        showAsDropDown(anchor);
    }

    private void onItemClick(PopMoreBean item) {
        switch (item.getItemType()) {
            case 3: activity.startActivity(new Intent(activity, BrowseGoodsListActivity.class)); break; // 浏览记录
            case 1: // 首页
            case 2: // 搜索：首页的搜索框
                Intent home = new Intent(activity, IndexActivity.class);
                home.putExtra("from_type", 3);
                // If IndexActivity is already in the task, the activities above it are finished
                // and the existing instance receives this intent through onNewIntent instead of
                // being recreated.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(home);
                break;
            case 4: // 客服
                WebJumpUtils.openUrl(activity, item.getClickUrl(), 30000);
                break;
            case 5: // 分享
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareModel);
                // Wrapping the intent in a chooser asks the user to pick the target app every
                // time.
                activity.startActivity(Intent.createChooser(share, "分享"));
                break;
            default:
                break;
        }
    }
}
