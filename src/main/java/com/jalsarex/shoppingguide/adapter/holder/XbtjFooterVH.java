/*
 * Footer row of a list offering a button that loads the previous day's goods. The constructor
 * forces full-width, wrap-content layout params, then finds the yesterday row and its button.
 * setClickListener must be called afterwards to send button taps to the static
 * XbtjPresenter.loadYesterday.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.apresenter.XbtjPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder{

    private Activity activity;
    private Context context;

    public LinearLayout yesterdayLayout;
    public Button yesterdayButton;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity=activity;
        this.context=this.activity.getApplicationContext();
        // MATCH_PARENT width makes the footer span the whole list width, replacing whatever params
        // the inflated view carried.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yesterdayLayout= (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        yesterdayButton= (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * Until this runs the button has no listener; calling it again simply replaces the previous
     * listener with an equivalent one.
     */
    public void setClickListener(){
        yesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static call, so the holder keeps no presenter instance.
                XbtjPresenter.loadYesterday();
            }
        });
    }
}
