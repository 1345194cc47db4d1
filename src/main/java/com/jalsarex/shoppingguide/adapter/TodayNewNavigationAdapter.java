/*
 * Supplies a grid or list with one cell per navigation entry, each showing the entry's name and an
 * image loaded through PicLoader. The adapter keeps a reference to the list it was given rather
 * than a copy, so changes to that list appear after the owning view is told to refresh.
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
import com.jalsarex.shoppingguide.model.TodayNewNavigationBean;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 今日上新-频道导航网格：图标 + 名称
 */
public class TodayNewNavigationAdapter extends BaseAdapter {
    private Context context;
    private List<TodayNewNavigationBean> navigationList;

    public TodayNewNavigationAdapter(Context context, List<TodayNewNavigationBean> navigationList) {
        this.context = context;
        this.navigationList = navigationList;
    }

    /**
     * Positions outside 0 to size-1 throw IndexOutOfBoundsException; getItem and getView both go
     * through here.
     */
    public TodayNewNavigationBean getNavigation(int position) {
        return navigationList.get(position);
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNavigation(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new layout; attachToRoot is false, so parent supplies
        // layout params only and the view is not added to it here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_today_navigation, parent, false);
        }
        TodayNewNavigationBean navigation = getNavigation(position);
        ((TextView) convertView.findViewById(R.id.item_today_navigation_name)).setText(navigation.getName());
        // Name and image are both set on every call, so a recycled cell never keeps the previous
        // entry's content.
        PicLoader.load(context, navigation.getImage(), (ImageView) convertView.findViewById(R.id.item_today_navigation_image));
        return convertView;
    }
}
