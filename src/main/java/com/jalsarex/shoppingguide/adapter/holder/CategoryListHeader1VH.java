package com.jalsarex.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app460684.R;

/**
 * 分类商品列表-展示分类描述--圖
 */
public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener{
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;
    protected CategoryListHeader1VH() {
        super(null);
    }
    @Override
    public void onClick(View v) {

    }
}
