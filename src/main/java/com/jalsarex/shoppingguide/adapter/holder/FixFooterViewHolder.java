/*
 * Footer row holding a load prompt and a progress bar, created with zero height so it takes no
 * space in the list. The constructor binds both views, keeps the activity and its application
 * context, and sets the row's layout params.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.base.ScreenUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.progress)
    ProgressBar progress;

    private Context context;

    public static int initialState = 1;
    private Activity activity;

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.activity = activity;

        context=this.activity.getApplicationContext();
        // dpToPx is given 0, and its result becomes the row height, so the footer has no vertical
        // size until its layout params are replaced.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 0));
        itemView.setLayoutParams(layoutParams);
    }

}
