/*
 * Drives the today-new section of the home page. One home/category request fills the hot search
 * hint, may rebuild the pager tabs and shows or hides the floating ad. loadTabs only sets a flag,
 * so tabs are rebuilt on the next successful loadData and not on every call; the reload button
 * sets the flag again and repeats the request. The floating ad from that response is kept in a
 * field and read later by the click listener set in initIndexAd, and toSearch reads back the hot
 * word that showCategory put in the search text.
 */
package com.jalsarex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.model.AdPopularizeListBean;
import com.jalsarex.shoppingguide.model.CategoryBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.response.ResponseTodayCategory;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.jalsarex.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.jalsarex.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jalsarex.shoppingguide.ui.fragment.views.IndexPageViews;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;
import com.jalsarex.shoppingguide.util.jump.WebJumpUtils;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页-今日上新：分类(home/category)建分类页与下拉分类、热搜词、浮动广告、搜索
 */
public class TodayNewsPresenter {
    /**
     * View accessor supplied by the host fragment; every view this class touches is reached
     * through it.
     */
    private IndexPageViews pageViews;
    /**
     * Created on the first tab build and reused afterwards, so a later rebuild swaps its data
     * instead of giving the pager a new adapter.
     */
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Tab titles; setupTabs replaces this field with a new list on each rebuild rather than
     * changing the old one.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * Set by loadTabs and cleared once a successful response has rebuilt the tabs, so loadData
     * calls without loadTabs leave the existing pages alone.
     */
    private boolean tabsPending;
    /**
     * Last floating ad from home/category, or null; the float view is made visible only when this
     * is non-null.
     */
    private AdPopularizeListBean floatAd;

    public TodayNewsPresenter(IndexPageViews pageViews) {
        this.pageViews = pageViews;
    }

    /**
     * 下次取到分类时重建分类页
     */
    public void loadTabs() {
        tabsPending = true;
    }

    /**
     * 取分类、热搜词与浮动广告；失败时显示重新加载
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The route goes under r in encoded form; buildParams adds the shared parameters using the
        // host activity.
        params.put("r", ApiParamUtils.encode("home/category"));
        // The request runs on the io scheduler and results arrive on the main thread, because both
        // handlers change views; any error goes straight to showError.
        ApiClient.create("https://mapi.guide-api.example/")
                .getTodayCategory(ApiParamUtils.buildParams(params, pageViews.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCategory, error -> showError());
    }

    private void showCategory(ResponseTodayCategory response) {
        // A non-zero status or missing data is handled the same way as a network failure.
        if (response.getStatus() != 0 || response.getData() == null) {
            showError();
            return;
        }
        // Hides an error layout left from an earlier failure once data arrives.
        pageViews.getErrorLayout().setVisibility(View.GONE);
        pageViews.getHotSearchText().setText(response.getData().getHot_search());
        if (tabsPending) {
            // The flag is cleared before building, so a later reload without loadTabs keeps these
            // pages.
            tabsPending = false;
            setupTabs(response.getData().getList());
        }
        // Stored for the click handler in initIndexAd; the view that handler is attached to is
        // visible only while this is non-null.
        floatAd = response.getData().getFloat_ad();
        if (floatAd != null) {
            pageViews.getFloatView().setVisibility(View.VISIBLE);
            PicLoader.load(pageViews.getHostActivity(), floatAd.getImg_url(), pageViews.getFloatAdImage());
        } else {
            pageViews.getFloatView().setVisibility(View.GONE);
        }
    }

    /**
     * 第一页为新品，其后每个分类一页
     */
    private void setupTabs(List<CategoryBean> categories) {
        // Page 0 is always the new-arrivals page and category i sits at page i + 1; for example,
        // two categories give three tabs: 今日上新, the first category and the second category.
        tabNames = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        tabNames.add("今日上新");
        fragments.add(TodayNewsArrivalFragment.newInstance("今日上新", pageViews.getFragment()));
        for (CategoryBean category : categories) {
            tabNames.add(category.getName());
            fragments.add(TodayCategoryFragment.newInstance(category.getName(), category.getCid()));
        }
        // The adapter is bound to the pager only once; on a rebuild setData replaces the titles
        // and fragments inside the existing adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentAdapter(pageViews.getFragment().getChildFragmentManager(), pageViews.getHostActivity());
            pagerAdapter.setData(tabNames, fragments);
            pageViews.getViewPager().setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(tabNames, fragments);
        }
        // The offscreen limit equals the tab count, so with three tabs it is 3 and pages stay
        // alive while the user switches between them.
        pageViews.getViewPager().setOffscreenPageLimit(tabNames.size());
        // The tab strip is attached again after each build so it picks up the new titles.
        pageViews.getTabLayout().setViewPager(pageViews.getViewPager(), null);
    }

    private void showError() {
        pageViews.getErrorLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every error. It sets the tab flag before reloading, so a
        // retry after a failed first load also creates the pages.
        pageViews.getErrorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabs();
                loadData();
            }
        });
    }

    /**
     * 回到第一页
     */
    public void reset() {
        // Jumps to the new-arrivals page without animation.
        pageViews.getViewPager().setCurrentItem(0, false);
    }

    /**
     * 悬浮块先隐藏，由列表滚动时显示
     */
    public void initFloatButton() {
        // Called on the index fragment class itself; the float button stays hidden until list
        // scrolling shows it.
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
    }

    /**
     * 浮动广告：点击打开商品详情(content_type 2)或网页(1)
     */
    public void initIndexAd() {
        // Starts hidden; showCategory makes it visible only when an ad is present.
        pageViews.getFloatView().setVisibility(View.GONE);
        pageViews.getFloatView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = pageViews.getHostActivity();
                // Any content type other than 2 or 1 does nothing on click.
                if (floatAd.getContent_type() == 2) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(floatAd.getContent());
                    intentBean.setFromType(20009);
                    IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                } else if (floatAd.getContent_type() == 1) {
                    WebJumpUtils.openUrl(activity, floatAd.getContent(), 30000);
                }
            }
        });
    }

    /**
     * 下拉分类：与分类页一一对应
     */
    public void initDeployGrid() {
        // The rows use the tabNames list held at the time of this call.
        pageViews.getGridView().setAdapter(new ArrayAdapter<>(pageViews.getHostActivity(),
                android.R.layout.simple_list_item_1, tabNames));
    }

    /**
     * 搜索框里的热搜词：按关键词列出商品
     */
    public void toSearch() {
        // The keyword is the text in the hot search view, which showCategory fills from
        // hot_search; it is passed as both the tag and the screen title.
        String keyword = pageViews.getHotSearchText().getText().toString();
        Intent intent = new Intent(pageViews.getHostActivity(), SnapUpGoodsListActivity.class);
        intent.putExtra("intentTag", keyword);
        intent.putExtra("title", keyword);
        pageViews.getHostActivity().startActivity(intent);
    }
}
