/*
 * Footer row of a paged list that reports the loading state with a prompt text, a progress bar and
 * a network-error image. The constructor binds these views and gives the row a fixed height.
 * showLoadState maps an integer state code to a set of visibilities and a text for the three
 * views.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.base.ScreenUtil;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.image_net_error_wifi)
    ImageView image_net_error_wifi;

    private Context context;

    private Activity activity;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.activity = activity;

        context=this.activity.getApplicationContext();
        // 40 is passed to ScreenUtil.dpToPx, and its result is used as the fixed row height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 40));
        itemView.setLayoutParams(layoutParams);
    }


    /**
     * Only the three child views are changed, except in state 1, which also makes the whole row
     * visible. Any code other than -1 through 9 falls to default and leaves every view as it was.
     */
    public void showLoadState(int loadState,String errorMessage) {
        switch (loadState) {
            // States -1 and 0 give the same result, a loading text with the spinner; they differ
            // only in the order the views are set.
            case -1:
                tv_load_prompt.setText("正在加载...");
                progress.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                break;
            case 0:
                tv_load_prompt.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("正在加载...");
                break;
            // The pull-up-to-load-more prompt is shown with the progress bar still visible.
            case 1:
                progress.setVisibility(View.VISIBLE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("上拉加载更多");
                itemView.setVisibility(View.VISIBLE);
                break;
            // From this state on the progress bar is hidden; state 2 shows the everything-loaded
            // message.
            case 2:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("— 已全部加载 —");
                break;
            // States 3 and 5 hide every child view, leaving an empty row of the fixed height.
            case 3:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.GONE);
                image_net_error_wifi.setVisibility(View.GONE);
                break;
            case 4:  //网络不好
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                // Only in this state does the network-error image appear next to the prompt.
                image_net_error_wifi.setVisibility(View.VISIBLE);
                tv_load_prompt.setText("网络似乎不太顺畅,请检查网络");
                break;
            case 5:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.GONE);
                image_net_error_wifi.setVisibility(View.GONE);
                break;
            // A single space keeps the text view visible and taking up space while it shows no
            // readable text.
            case 6:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText(" ");
                break;
            // States 7, 8 and 9 differ only in their message: this session's goods are all loaded,
            // please refresh again, and no more recommendations.
            case 7:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("本场次商品已经加载完毕啦 ￣O￣)ノ");
                break;
            case 8:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("请重新刷新~");
                break;
            case 9:
                progress.setVisibility(View.GONE);
                tv_load_prompt.setVisibility(View.VISIBLE);
                image_net_error_wifi.setVisibility(View.GONE);
                tv_load_prompt.setText("没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            default:
                break;
        }
    }

}
