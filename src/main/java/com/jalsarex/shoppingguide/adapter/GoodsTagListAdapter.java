/*
 * BaseAdapter that renders a list of GoodsTagNewBean, each row showing the tag's text and its
 * image resource; rows can be appended one at a time with addTagItem.
 */
package com.jalsarex.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.GoodsTagNewBean;

import java.util.List;

/**
 * 咚咚抢商品的标签列表（竖向滚动展示）
 */
public class GoodsTagListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsTagNewBean> tagList;

    public GoodsTagListAdapter(Context context, List<GoodsTagNewBean> tagList) {
        this.context = context;
        this.tagList = tagList;
    }

    /**
     * Appends to the same list passed to the constructor, so that list must be mutable and the
     * caller sees the new tag too.
     */
    public void addTagItem(GoodsTagNewBean tag) {
        tagList.add(tag);
        notifyDataSetChanged();
    }

    public GoodsTagNewBean getTagItem(int position) {
        return tagList.get(position);
    }

    @Override
    public int getCount() {
        return tagList.size();
    }

    @Override
    public Object getItem(int position) {
        return getTagItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the text and image views are looked up by id on
        // every call, with no holder caching.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag_new, parent, false);
        }
        GoodsTagNewBean tag = tagList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_flow_goods_tag_new)).setText(tag.getGoodsTagNewTv());
        ((ImageView) convertView.findViewById(R.id.image_item_flow_goods_tag_new)).setImageResource(tag.getGoodsTagNewImageId());
        return convertView;
    }
}
