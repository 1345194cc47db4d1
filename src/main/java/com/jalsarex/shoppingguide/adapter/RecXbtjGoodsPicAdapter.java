/*
 * Adapter for a horizontal strip of picture URLs, one image row per URL, each loaded through
 * PicLoader.
 */
package com.jalsarex.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 小编推荐：笔记里横向的商品图片
 */
public class RecXbtjGoodsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> picList;

    public RecXbtjGoodsPicAdapter(Context context, List<String> picList) {
        this.context = context;
        this.picList = picList;
    }

    /**
     * The list must not be null, because getItemCount reads its size.
     */
    public void updateData(List<String> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xbtj_goods_pic, parent, false);
        // The inflated layout's root must be an ImageView, since onBindViewHolder casts itemView
        // to one; an empty anonymous subclass is used because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind reloads the picture for the row's URL.
        PicLoader.load(context, picList.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }
}
