package com.jalsarex.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected CategoryListHeader2VH() {
        super(null);
    }
    @Override
    public void onClick(View v) {

    }
}
