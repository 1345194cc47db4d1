/*
 * FragmentPagerAdapter whose pages come from a fragment list and whose tab titles come from a
 * parallel name list; setData replaces both lists together.
 */
package com.jalsarex.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页标题取自名称列表
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<String> names = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Both lists are kept by reference and must line up by index: names[i] titles fragments[i],
     * and getPageTitle throws if names is shorter than fragments.
     */
    public void setData(List<String> names, List<? extends Fragment> fragments) {
        this.names = names;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, never the name list.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
