/*
 * Loads the editor's recommendation notes for today or yesterday from the home/xbtj endpoint into
 * a RecyclerView. The constructor records itself in a static weak reference, so the static
 * loadYesterday can reach the latest instance. A day 0 response replaces the banner and list and
 * creates the adapter on first use. A day 1 response is appended, but only once that adapter
 * exists. Clicking a note opens goods detail only for notes of type 1.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.view.View;

import com.jalsarex.shoppingguide.adapter.RecXbtjListAdapter;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.XbtjBean;
import com.jalsarex.shoppingguide.model.response.ResponseXbtj;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.ui.activity.view.XbtjListView;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编推荐：今日笔记（带轮播图），底部按钮追加昨日笔记
 */
public class XbtjPresenter {
    //当前页面的 presenter，供底部按钮调用；弱引用，页面关闭后不再留住它
    private static WeakReference<XbtjPresenter> presenter;

    private XbtjListView listView;
    private Activity activity;
    /**
     * Created by the first successful today load; yesterday results are dropped until then.
     */
    private RecXbtjListAdapter listAdapter;

    public XbtjPresenter(XbtjListView listView) {
        this.listView = listView;
        this.activity = listView.getActivity();
        // Each new presenter replaces the static reference, so loadYesterday acts on the most
        // recently constructed one.
        presenter = new WeakReference<>(this);
    }

    /**
     * 加载今日推荐（进入页面、下拉刷新）
     */
    public void loadToday() {
        loadList(0);
    }

    /**
     * 加载昨日推荐，追加在今日推荐之后
     */
    public static void loadYesterday() {
        presenter.get().loadList(1);
    }

    private void loadList(final int day) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParamUtils.encode("home/xbtj"));
        //day 为 0 表示今天，1 表示昨天
        paramsMap.put("day", ApiParamUtils.encode(day + ""));

        listView.getCompositeSubscription().add(ApiClient.create("https://mapi.guide.example/")
                .getXbtjList(ApiParamUtils.buildParams(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtj>() {
                    @Override
                    public void call(ResponseXbtj response) {
                        // The spinner is stopped before the status check, so a failed or empty
                        // response still ends a pull refresh.
                        listView.getSwipeLayout().setRefreshing(false);
                        if (response.getStatus() != 0 || response.getData() == null) {
                            return;
                        }
                        // Today's data replaces everything shown, and yesterday's data is appended
                        // after it.
                        if (day == 0) {
                            showToday(response.getData());
                        } else if (listAdapter != null) {
                            listAdapter.addData(response.getData().getList());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the list keeps whatever it already shows.
                        listView.getSwipeLayout().setRefreshing(false);
                        LogUtil.error("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                    }
                }));
    }

    private void showToday(ResponseXbtj.XbtjData data) {
        // The adapter and its click listener are built once. Later today loads reuse them and only
        // swap in new data.
        if (listAdapter == null) {
            listAdapter = new RecXbtjListAdapter(activity, new RecXbtjListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Indexes the adapter's own list, which also holds any appended yesterday
                    // notes.
                    openGoodsDetail(listAdapter.xbtjList.get(position));
                }
            });
            listView.getRecyclerView().setAdapter(listAdapter);
        }
        listAdapter.setData(data.getBanner(), data.getList());
    }

    /**
     * 商品笔记打开该商品的详情
     */
    private void openGoodsDetail(XbtjBean xbtjBean) {
        // Notes of other types ignore the click. Only the id, short title and source type 20009
        // are passed on, with no image or price.
        if (xbtjBean.getType() == 1) {
            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
            intentBean.setId(xbtjBean.getGoods_id());
            intentBean.setGoodsName(xbtjBean.getD_title());
            intentBean.setFromType(20009);
            IntentUtil.startGoodsDetailsActivity(activity, intentBean);
        }
    }
}
