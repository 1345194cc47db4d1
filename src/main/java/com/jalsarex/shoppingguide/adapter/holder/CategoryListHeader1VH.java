/*
 * Header row holder that shows a category description image when given a URL and collapses it
 * otherwise.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

/**
 * 分类商品列表-展示分类描述--圖
 */
public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener{
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;
    private Context context;

    public CategoryListHeader1VH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Null and empty URLs both take the else branch and set GONE, so the header takes no space.
     * Any other string keeps the view visible and is passed to PicLoader.
     */
    public void bindData(String imageUrl) {
        if (imageUrl != null && !imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.load(context, imageUrl, toCategoryDesc);
        } else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {

    }
}
