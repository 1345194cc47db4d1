/*
 * Placeholder row shown in place of a list's content when the list has no items, switching between
 * full size and zero height. showEmptyState takes the list's items. It either shows the
 * placeholder and stretches the row to fill the parent, or hides it and collapses the row.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

import java.util.List;

public class EmptyViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;


    private Context context;

    private Activity activity;

    public EmptyViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context=this.activity.getApplicationContext();
    }

    /**
     * A non-empty list also sets the row height to 0 rather than relying on GONE alone, since the
     * row's own layout params decide how much space the RecyclerView gives it. A null list throws
     * on size().
     */
    public void showEmptyState(List<?> items) {
        if(items.size()==0){
            relative_empty_base.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
        }else{
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }


}
