/*
 * Adapter for the editor's picks list: one banner header, then one row per XbtjBean note, then a
 * footer offering the previous day's picks. setData loads today's notes and banners and shows the
 * footer button again; addData appends the previous day's notes and hides that button. Note rows
 * receive their index in xbtjList and a reference to this adapter.
 */
package com.jalsarex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.XbtjFooterVH;
import com.jalsarex.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.jalsarex.shoppingguide.adapter.holder.XbtjListVH;
import com.jalsarex.shoppingguide.model.XbtjBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小编推荐列表：头部轮播图、笔记、底部（查看昨日推荐）
 */
public class RecXbtjListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Public, and replaced by a new copy on each setData, so a reference kept from before that
     * call no longer reflects the adapter.
     */
    public List<XbtjBean> xbtjList = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener clickListener;
    //昨日推荐已追加，底部不再显示按钮
    private boolean yesterdayLoaded;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecXbtjListAdapter(Activity activity, OnItemClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * 今日推荐：轮播图和笔记
     */
    public void setData(List<String> bannerList, List<XbtjBean> list) {
        this.bannerList = bannerList;
        // Copies the incoming notes so addData can append to them without touching the caller's
        // list.
        xbtjList = new ArrayList<>(list);
        yesterdayLoaded = false;
        notifyDataSetChanged();
    }

    /**
     * 昨日推荐追加在后面
     */
    public void addData(List<XbtjBean> list) {
        xbtjList.addAll(list);
        yesterdayLoaded = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Positions 1 through the note count are notes and the next one is the footer, so with 3
        // notes row 4 is the footer.
        return position > xbtjList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Header and footer always add two rows, even with no notes.
        return xbtjList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_HEADER) {
            return new XbtjHeaderVH(inflater.inflate(R.layout.item_xbtj_header, parent, false), activity);
        } else if (viewType == TYPE_FOOTER) {
            return new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, parent, false), activity);
        }
        // The note holder receives both the application context and the activity, plus the click
        // listener and this adapter.
        return new XbtjListVH(inflater.inflate(R.layout.item_xbtj_list, parent, false),
                activity.getApplicationContext(), activity, clickListener, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof XbtjHeaderVH) {
            ((XbtjHeaderVH) holder).setImageUrls(bannerList);
        } else if (holder instanceof XbtjFooterVH) {
            ((XbtjFooterVH) holder).setClickListener();
            ((XbtjFooterVH) holder).yesterdayLayout.setVisibility(yesterdayLoaded ? View.GONE : View.VISIBLE);
        } else {
            //笔记的位置为它在 xbtjList 中的下标
            ((XbtjListVH) holder).bind(xbtjList.get(position - 1), position - 1);
        }
    }
}
