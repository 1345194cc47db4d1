/*
 * New-arrivals page: a single header row shows six home blocks, and the goods below are goods/list
 * pages with type new. loadList sends the six header requests through zip, which combines them
 * only once each has produced a result; it stores every response and then rebinds header row 0,
 * and it starts page one at the same time. bindHeader draws only while banner is set, and the
 * error handler clears banner, so a failed header load leaves the header undrawn while goods still
 * load.
 */
package com.jalsarex.shoppingguide.presenter.impl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.jalsarex.shoppingguide.model.response.ResponseAdNewsFlash;
import com.jalsarex.shoppingguide.model.response.ResponseAdPopularize;
import com.jalsarex.shoppingguide.model.response.ResponseGoods;
import com.jalsarex.shoppingguide.model.response.ResponseTodayNewBanner;
import com.jalsarex.shoppingguide.model.response.ResponseTodayNewNavigation;
import com.jalsarex.shoppingguide.model.response.ResponseToolsNotice;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.network.ApiService;
import com.jalsarex.shoppingguide.presenter.impl.contract.NewsListPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.RecyclerListViews;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 今日上新-新品列表：头部(Banner、频道导航、更新快线、公告、热销、广告)与上新商品(goods/list type=new)
 */
public class NewsArrivalPresenter extends BaseGoodsListPresenter implements NewsListPresenter {
    private RecyclerListViews listViews;
    private ResponseTodayNewBanner banner;
    private ResponseTodayNewNavigation navigation;
    private ResponseAdNewsFlash newsFlash;
    private ResponseToolsNotice notice;
    private ResponseGoods hotGoods;
    private ResponseAdPopularize adBanner;
    /**
     * Pending header request; a new loadList cancels it so an older result cannot overwrite newer
     * ones.
     */
    private Subscription headerSubscription;

    public NewsArrivalPresenter(RecyclerListViews listViews) {
        this.listViews = listViews;
    }

    @Override
    public void initList() {
        // No separate loading view is passed, so onPageLoaded skips that step for this list.
        setupList(listViews.getActivity(), listViews.getRecyclerView(), listViews.getSwipeLayout(), listViews.getGridLayoutManager(),
                listViews.getErrorLayout(), null, listViews.getFloatBtnLayout(), listViews.getFloatNumLayout(),
                listViews.getCurrentNumText(), listViews.getTotalNumText(), listViews.getFloatToTopLayout());
    }

    @Override
    public void loadList() {
        ApiService service = ApiClient.create(BASE_URL);
        if (headerSubscription != null) {
            headerSubscription.unsubscribe();
        }
        // The combiner only copies the six responses into fields and returns a flag; success then
        // rebinds adapter position 0.
        headerSubscription = Observable.zip(service.getTodayNewBanner(params("home/banner")),
                service.getTodayNewNavigation(params("home/navigation")),
                service.getNewsFlash(params("home/news-flash")),
                service.getNotice(params("home/notice")),
                service.getHotGoods(params("home/hot")),
                service.getAdBanner(params("recommend/banner")),
                (bannerData, navigationData, newsFlashData, noticeData, hotData, adData) -> {
                    banner = bannerData;
                    navigation = navigationData;
                    newsFlash = newsFlashData;
                    notice = noticeData;
                    hotGoods = hotData;
                    adBanner = adData;
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> adapter.notifyItemChanged(0), error -> banner = null);
        // Goods load separately from the header, so the list can appear before or without it.
        loadPage(1);
    }

    /**
     * Wraps a route as the encoded r parameter and lets buildParams add the shared parameters.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode(route));
        return ApiParamUtils.buildParams(params, activity);
    }

    @Override
    protected void putListParams(Map<String, Object> params) {
        // The only filter for this list: no cid and no sort.
        params.put("type", "new");
    }

    @Override
    protected void reload() {
        // Refreshes the view side, then reloads both the header and the first page.
        listViews.refreshData();
        loadList();
    }

    @Override
    public int getHeaderCount() {
        // One header row, so goods start at adapter position 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder createHeader(ViewGroup parent, int index) {
        return new NewsArrivalHeaderVH(LayoutInflater.from(activity)
                .inflate(R.layout.item_today_news_arrival_header, parent, false), activity);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int index) {
        // The title carries the total from the latest page, for example total 120 gives 今日上新 120
        // 款; it updates when the full refresh after a first page rebinds the header.
        if (banner != null) {
            ((NewsArrivalHeaderVH) holder).bindData("今日上新 " + total + " 款", banner.getData(), navigation.getData(), newsFlash,
                    notice.getData(), hotGoods.getData(), adBanner.getData().getList(), adBanner.getData().getInfo());
        }
    }
}
