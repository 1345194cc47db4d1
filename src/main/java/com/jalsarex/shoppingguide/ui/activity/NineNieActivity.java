/*
 * Shows a two-page screen: a ViewPager of CategoryFragment pages built from the first two names in
 * a string-array resource, a custom tab strip inflated into the bound tab container, and a back
 * button that finishes the activity. initView does all of the setup and relies on the @Bind fields
 * already being filled. It also looks up the floating-button views, which the public getters hand
 * out to other code. The init hooks other than initView are empty here.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.fragment.CategoryFragment;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc : 九块九页面
 */
public class NineNieActivity extends BaseActivity {
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    /**
     * Loaded in initView. Indexes 0 and 1 name the two fragments, so the array needs at least two
     * entries, while the whole array is passed to the adapter as page titles.
     */
    private String[] tabNames;
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;
    private TextView floatBtnNumCurrent, floatBtnNumTotal;
    private LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private RelativeLayout floatBtnLayout;

    /**
     * These getters return null until initView has looked the views up.
     */
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public TextView getFloatBtnNumCurrentView() {
        return floatBtnNumCurrent;
    }

    public TextView getFloatBtnNumTotalView() {
        return floatBtnNumTotal;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These views are found with findViewById, not @Bind, so they are set only once initView
        // runs.
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        fragments.add(CategoryFragment.newInstance(tabNames[0]));
        fragments.add(CategoryFragment.newInstance(tabNames[1]));

        // Inflating with tab as the parent but attachToRoot false applies tab's layout params, and
        // addView then attaches the view exactly once.
        View view = LayoutInflater.from(NineNieActivity.this).inflate(R.layout.layout_indicator_custom_tab_nine, tab, false);
        tab.addView(view);

        // The tab strip lives inside the layout just added, so it is searched under tab.
        CustomTabLayout customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // Titles and fragments are paired by index: the first name titles the first fragment, and
        // so on.
        fragmentAdapter.setData(Arrays.asList(tabNames), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // The strip is attached after the adapter is set, so it can read the pages that already
        // exist.
        customTabLayout.setViewPager(viewPager, null);
        // With two pages, a limit of 2 keeps both fragments alive when swiping between them.
        viewPager.setOffscreenPageLimit(2);

        // Clicks arrive in onClick below, which handles only this back area.
        linearLeftBack.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nine;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
