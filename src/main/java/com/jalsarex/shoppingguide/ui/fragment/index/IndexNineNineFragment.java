/*
 * Fragment that hosts a two-page tabbed pager of list fragments and exposes its floating-button
 * views through static getters. createView inflates the layout and stores the floating-button
 * views in static fields. The base onCreateView then binds the annotated fields and calls
 * initViews. initViews builds the tab indicator, creates one list page for each of the first two
 * names in a string array, and links the ViewPager and tab layout through an adapter. Visibility
 * callbacks from the base class set the static isTabActive flag and write start and end log lines.
 */
package com.jalsarex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.ui.fragment.NineNineListFragment;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalsarex.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.jalsarex.shoppingguide.util.base.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The static view fields are filled by the most recent createView call and read through the
     * static getters. They keep that instance's views until another instance overwrites them, and
     * onDestroyView does not clear them.
     */
    private static RelativeLayout floatBtnLayout;
    private String[] tabNames;
    private List<TabIndicator> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;

    // 静态变量
    public static boolean isTabActive = false;
    // 静态变量
    private static TextView currentNumText;
    /**
     * Like the other static views, this is assigned in createView from the inflated layout.
     */
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;
    private static LinearLayout floatNumLayout;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * This field is not bound by ButterKnife. initViews finds it inside the indicator layout that
     * it adds to tab.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * 获取浮动按钮的布局
     *
     * @return
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    /**
     * 显示当前序号的文本
     *
     * @return
     */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /**
     * 显示总数的文本
     *
     * @return
     */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * 显示到顶部的Layout
     *
     * @return
     */
    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * 显示坐标数据的Layout
     *
     * @return
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }


    /**
     * 判断按键是否不是返回键
     *
     * @return 不是返回键时为true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is compared and event is ignored. For example, KEYCODE_BACK returns false
        // and any other code returns true.
        return keyCode != android.view.KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored in the arguments under the key "tag". Nothing in this class reads it back.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onInvisible() {

        super.onInvisible();
        // hasLoadedOnce stays false until the first visible hint. So a hidden hint that comes
        // before any visible one logs nothing and leaves isTabActive unchanged.
        if (hasLoadedOnce) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            isTabActive = false;
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // The layout is inflated with attachToRoot false and then added to tab by hand. This puts
        // the custom tab view inside tab, so the lookup on the next lines finds it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(view);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The array needs at least two entries, because indexes 0 and 1 are read. Names after the
        // second still get a tab item and are passed to setData, but no page fragment is created
        // for them.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);


        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The adapter uses the child fragment manager because the pages are nested inside this
        // fragment.
        pagerAdapter =
                new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> arr = Arrays.asList(tabNames);
        pagerAdapter.setData(arr, childFragments);

        viewpager.setAdapter(pagerAdapter);
        for (String tabName : arr) {
            TabIndicator item = new TabIndicator();
            item.setTitle(tabName);
            tabItems.add(item);
        }
        // The tab items are built one per name in the same order as the array, so tab positions
        // line up with the adapter's titles.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages both stay created once the pager is shown.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView already runs createView, initViews and a bind. The view it returns is
        // rootView, which is bound again here before it is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned here, because the base onCreateView binds against it and
        // returns it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        // 静态变量

        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

    }


    @Override
    protected void lazyLoad() {
        // super.lazyLoad calls loadData, which does nothing here. The tab is then marked active
        // and the start line is logged, and this repeats on every visible hint.
        super.lazyLoad();
        isTabActive = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noOp();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the four bound fields through the generated binder. The static
        // floating-button fields are left as they are.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
    }
}
