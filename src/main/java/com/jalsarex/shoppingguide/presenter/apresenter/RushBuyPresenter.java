/*
 * Loads today's rush-buy time slots and builds the paged screen: one tab and one
 * RushBuyGoodsListFragment per slot, bound to the activity's ViewPager and tab layout. loadData
 * shows the loading layout, requests ddq/time on the io scheduler and handles the reply on the
 * main thread. showTimeSlots refills the static RushBuyActivity.tabItems list, creates the
 * adapter, chooses the starting page and then hands the same tabItems list to the tab layout.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.view.View;

import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.model.RushBuyTimeBean;
import com.jalsarex.shoppingguide.model.response.ResponseRushBuyTime;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.RushBuyPresenterContract;
import com.jalsarex.shoppingguide.ui.activity.RushBuyActivity;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.PagerContainerView;
import com.jalsarex.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.jalsarex.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.base.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 疯抢：取今日场次(ddq/time)，每个场次一个tab(时间 + 状态)和一页商品，默认选中正在抢购的场次
 */
public class RushBuyPresenter implements RushBuyPresenterContract {
    private final PagerContainerView view;
    private final BaseActivity activity;

    public RushBuyPresenter(PagerContainerView view) {
        this.view = view;
        // The activity is typed BaseActivity, but showTimeSlots casts it to RushBuyActivity, so
        // this presenter works only inside that activity.
        activity = view.getActivity();
    }

    @Override
    public void loadData() {
        // The loading layout is hidden again on every outcome: success, an error status or a
        // thrown error.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("ddq/time"));
        ApiClient.create("https://mapi.guide-api.example/")
                .getRushBuyTime(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyTime>() {
                    @Override
                    public void call(ResponseRushBuyTime response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A status 0 reply that arrives for a finishing activity is dropped
                        // without a toast; only a non-zero status shows the message.
                        if (response.getStatus() == 0 && !activity.isFinishing()) { // 已关闭的页面不再添加Fragment
                            // getData() and its list are used without a null check, so a status 0
                            // reply must carry both.
                            showTimeSlots(response.getData().getList());
                        } else if (response.getStatus() != 0) {
                            ToastUtil.show("网络不给力，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HTTP_ERROR", "疯抢场次:" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A thrown error shows the same toast as a bad status.
                        ToastUtil.show("网络不给力，请稍后重试");
                    }
                });
    }

    private void showTimeSlots(List<RushBuyTimeBean> slots) {
        List<String> names = new ArrayList<>();
        List<RushBuyGoodsListFragment> fragments = new ArrayList<>();
        // tabItems is static and shared, so it is cleared before refilling; without that, a second
        // load would append duplicate tabs.
        RushBuyActivity.tabItems.clear();
        // Stays at the first tab when no slot has status 1.
        int current = 0;
        for (int i = 0; i < slots.size(); i++) {
            RushBuyTimeBean slot = slots.get(i);
            TabIndicator indicator = new TabIndicator();
            indicator.setTitle(slot.getTime());
            indicator.setSubtitle(slot.getStatus_text());
            indicator.setStartTime(slot.getStart_time());
            RushBuyActivity.tabItems.add(indicator);
            names.add(slot.getTime());
            // Each fragment gets the same TabIndicator object stored in tabItems, so its start
            // time matches its tab.
            fragments.add(RushBuyGoodsListFragment.newInstance(indicator));
            // When several slots have status 1, the last one wins; for example statuses 2, 1, 1, 0
            // select index 2.
            if (slot.getStatus() == 1) {
                current = i;
            }
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
        adapter.setData(names, fragments);
        view.getViewPager().setAdapter(adapter);
        // A limit equal to the slot count keeps every page's fragment alive while swiping, e.g. 5
        // for 5 slots; an empty list gives 0, which ViewPager raises to its minimum of 1.
        view.getViewPager().setOffscreenPageLimit(slots.size());
        // false jumps straight to the chosen slot without a scroll animation, and the tab layout
        // is bound only after the adapter and page are set.
        view.getViewPager().setCurrentItem(current, false);
        ((RushBuyActivity) activity).getTabLayout().setViewPager(view.getViewPager(), RushBuyActivity.tabItems);
    }
}
