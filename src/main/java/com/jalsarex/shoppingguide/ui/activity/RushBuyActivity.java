/*
 * Hosts the rush-buy screen: a title from the launching intent, a back button, and a pager with a
 * custom tab strip whose content is loaded by a RushBuyPresenter. Through PagerContainerView the
 * activity gives the presenter itself, its HackyViewPager, its loading layout and its tab
 * background. initPresenter creates the presenter and initView ends by calling presenter.loadData,
 * so initPresenter has to run first or that call throws a NullPointerException. initView also uses
 * the bound views, so binding must have happened before it.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.apresenter.RushBuyPresenter;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.RushBuyPresenterContract;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.PagerContainerView;
import com.jalsarex.shoppingguide.ui.widget.HackyViewPager;
import com.jalsarex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalsarex.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 疯抢
 */
public class RushBuyActivity extends BaseActivity implements PagerContainerView {

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private CustomTabLayout tabLayout;
    private RushBuyPresenterContract presenter;
    /**
     * Static, so one list is shared by every instance and outlives any single activity; nothing in
     * this class fills or clears it.
     */
    public static List<TabIndicator> tabItems = new ArrayList<>();
    /**
     * Placeholder only: initView overwrites it with the "title" extra, which is null when the
     * intent lacks that extra.
     */
    private String title = "Title";
    private TextView floatBtnNumCurrent, floatBtnNumTotal;
    private LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private RelativeLayout floatBtnLayout;

    /**
     * Set in initView, so this returns null before then.
     */
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatBtnNumLayout;
    }

    public TextView getCurrentNumText() {
        return floatBtnNumCurrent;
    }

    public TextView getTotalNumText() {
        return floatBtnNumTotal;
    }

    public LinearLayout getFloatToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent is the launching intent held by BaseActivity.
        title = intent.getStringExtra("title");
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        tvTitleRushBuy.setText(title);
        linearLeftBack.setOnClickListener(this);

        // Inflated against tab without attaching, so tab's layout params apply, and added once by
        // addView.
        View view = LayoutInflater.from(RushBuyActivity.this).inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab, false);
        tab.addView(view);
        // The strip comes from the rush-hour layout just inflated, so it is searched for inside
        // tab.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);

        // Loading starts only after the tab layout exists, so the presenter can reach it through
        // getTabLayout.
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new RushBuyPresenter(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush_buy;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    /**
     * Used by the back-button click in onClick.
     */
    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through RushBuyActivity$$ViewBinder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
