/*
 * Fills the header of a new-arrivals list: a top banner, a grid of channel navigation, a rotating
 * news-flash strip, a notice the user can close, a horizontal hot-goods list, a promoted ad banner
 * and a total label. bindData is the single entry point; it stores every input in fields and then
 * runs one setup step per section in a fixed order. The ad section also keeps state in a local
 * DAO, where rows of ad type 90003 are replaced on each bind and their stored times decide whether
 * the ad is shown. Taps on any section open goods details, a web view or a list screen, passing
 * fixed type values in the intent.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.RecNewsArrivalHotGoodsAdapter;
import com.jalsarex.shoppingguide.adapter.TodayNewNavigationAdapter;
import com.jalsarex.shoppingguide.cache.prefs.NoticePrefs;
import com.jalsarex.shoppingguide.model.AdNewsFlashBean;
import com.jalsarex.shoppingguide.model.AdPopularizeInfoBean;
import com.jalsarex.shoppingguide.model.AdPopularizeListBean;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.TodayNewBannerBean;
import com.jalsarex.shoppingguide.model.TodayNewNavigationBean;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;
import com.jalsarex.shoppingguide.model.response.ResponseAdNewsFlash;
import com.jalsarex.shoppingguide.model.response.ResponseToolsNotice;
import com.jalsarex.shoppingguide.ui.activity.NineNieActivity;
import com.jalsarex.shoppingguide.ui.activity.RushBuyActivity;
import com.jalsarex.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.jalsarex.shoppingguide.ui.activity.WebViewAdActivity;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jalsarex.shoppingguide.ui.widget.MarqueeTextView;
import com.jalsarex.shoppingguide.ui.widget.NoScrollGridView;
import com.jalsarex.shoppingguide.ui.widget.newsflash.NewsFlashItem;
import com.jalsarex.shoppingguide.ui.widget.newsflash.NewsFlashView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品速递-Header
 */

public class NewsArrivalHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ConvenientBanner headerBanner, adBanner;
    //今日上新Banner数据
    private List<TodayNewBannerBean> bannerList;
    @Bind(R.id.grid_news_arrival_navigation)
    NoScrollGridView grid_news_arrival_navigation;
    private com.jalsarex.shoppingguide.adapter.TodayNewNavigationAdapter navigationAdapter;
    //今日上新导航数据
    private List<TodayNewNavigationBean> navigationList;

    /**
     * Kept so showNewsFlash can read the info's switch_time after setupNewsFlash has read it from
     * this response.
     */
    private ResponseAdNewsFlash newsFlashResponse;//新品速递更新快线响应
    private AdPopularizeInfoBean newsFlashInfo;//新品速递更新快线-info
    @Bind(R.id.header_news_arrival_newsflash)
    NewsFlashView header_news_arrival_newsflash;
    /**
     * Replaced by the response list in setupNewsFlash; the flash click handler indexes this field,
     * so the item id must match its order.
     */
    private List<AdNewsFlashBean> newsFlashList = new ArrayList<>();//新品速递更新快线-List

    @Bind(R.id.header_news_arrival_newsflash_base)
    LinearLayout header_news_arrival_newsflash_base;
    @Bind(R.id.header_news_arrival_notice_base)
    LinearLayout header_news_arrival_notice_base;
    @Bind(R.id.linear_notice_close)
    LinearLayout linear_notice_close;
    @Bind(R.id.tv_notice_2)
    MarqueeTextView tv_notice_2;

    /**
     * Made again on each hot-goods bind; the adapter, item decoration and touch listener are
     * created only on the first bind.
     */
    private LinearLayoutManager hotLayoutManager;
    private RecNewsArrivalHotGoodsAdapter hotGoodsAdapter;
    private List<GoodsNormalBean> hotGoodsList;
    private ResponseToolsNotice.Notice notice;
    @Bind(R.id.header_news_arrival_banner_ad_base)
    LinearLayout header_news_arrival_banner_ad_base;

    @Bind(R.id.header_news_arrival_tv_total)
    TextView mTvTotal;
    @Bind(R.id.header_news_arrival_recycler_hot)
    RecyclerView mRecyclerViewHot;

    @Bind(R.id.linear_news_arrival_navigation)
    LinearLayout linear_news_arrival_navigation;


    /**
     * Server-side ad entries given to bindData; setupAdPopularize turns each one into an
     * Ad_Popularize_Data row.
     */
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();//新品速递-广告List
    private AdPopularizeInfoBean adPopularizeInfo = new AdPopularizeInfoBean();//新品速递-广告Info
    /**
     * Rebuilt on every setupAdPopularize call and then written to the DAO in place of all earlier
     * type-90003 rows.
     */
    private List<Ad_Popularize_Data> adDataList = new ArrayList<>();//当前数量广告数据List
    /**
     * Rows of ad type 90003 as read back from the DAO; read once before the rebuild so stored
     * times can carry over, and once after it for display.
     */
    private List<Ad_Popularize_Data> cachedAdData = new ArrayList<>();//缓存池-广告数据
    /**
     * The ads actually paged by adBanner; it is either the cached list itself or a one-entry list
     * for random display.
     */
    private List<Ad_Popularize_Data> displayAdList = new ArrayList<>();
    private com.jalsarex.shoppingguide.dao.iface.AdPopularizeDao adPopularizeDao;


    private Context context;
    private Activity activity;


    /**
     * The Activity starts screens and logs StatAgent events, while its application context serves
     * prefs, adapters and screen sizes.
     */
    public NewsArrivalHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        headerBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner);
        adBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner_ad);

        // Keeps the application context, not the Activity, for work that needs no Activity, such
        // as prefs, adapters and screen metrics.
        context = activity.getApplicationContext();
        this.activity = activity;
        // Each holder creates its own DAO, which the ad section uses to read, replace and update
        // stored ad rows.
        adPopularizeDao = new com.jalsarex.shoppingguide.dao.AdPopularizeDaoImpl();

    }

    /**
     * 创建广告
     */

    private void setupBanner() {
        // An empty list leaves headerBanner as it was; bannerList must not be null, because its
        // size is read without a check.
        if (bannerList.size() > 0) {
            // Looping and the centered dot indicator are set only for two or more pages; a single
            // page is shown without looping.
            if (bannerList.size() > 1) {

                headerBanner.setCanLoop(true);
                headerBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected
                });

            } else {
                headerBanner.setCanLoop(false);

            }

            // The creator is called once for each page holder; each holder gets a click listener
            // that reads bannerList by page position.
            headerBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createBannerHolder();
                }

                public TodayNewBannerViewHolder createBannerHolder() {
                    TodayNewBannerViewHolder holder = new TodayNewBannerViewHolder();
                    holder.setClickListener(new TodayNewBannerViewHolder.TodayNewBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Logs the tapped banner's ci and cn both to StatAgent and to the
                            // debug log before opening anything.
                            StatAgent.onCategoryEvent(activity, bannerList.get(position).getCi(), bannerList.get(position).getCn());
                            com.jalsarex.shoppingguide.util.base.LogUtil.debug("NewsArrivalHeaderVH_today_banner-->"
                                    + bannerList.get(position).getCi() + "-" + bannerList.get(position).getCn());
                            // Type 1 uses url as a goods id for the detail screen, type 2 loads
                            // url in WebViewAdActivity, and any other type only records the tap.
                            if (bannerList.get(position).getType() == 1) {
                                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                                intentBean.setId(bannerList.get(position).getUrl());
                                intentBean.setFromType(20009);
                                com.jalsarex.shoppingguide.util.intent.IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                            } else if (bannerList.get(position).getType() == 2) {
                                android.content.Intent bannerDetails = new Intent(activity, WebViewAdActivity.class);
                                bannerDetails.putExtra("WebViewaddress", bannerList.get(position).getUrl());
                                bannerDetails.putExtra("intentType", 30000);
                                activity.startActivity(bannerDetails);
                            }
                        }
                    });
                    return holder;
                }
            }, bannerList);
        }

    }

    /**
     * 设置频道导航数据
     */
    private void setupNavigation() {
        // The grid is sized and filled only when there are items; navigationList must not be null.
        if (navigationList.size() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) grid_news_arrival_navigation.getLayoutParams();
            // Four items fit in each row, so for example 5 items give 1.25 rows, which goes
            // through NumberUtil.roundUp and is multiplied by 90 dp for the height.
            double rows = navigationList.size() / 4.0;
            layoutParams.height = com.jalsarex.shoppingguide.util.base.ScreenUtil.dpToPx(context, com.jalsarex.shoppingguide.util.tools.NumberUtil.roundUp(rows) * 90.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The grid is a NoScrollGridView, so the height set here is what decides how many rows
            // can be seen.
            grid_news_arrival_navigation.setLayoutParams(layoutParams);

            navigationAdapter = new TodayNewNavigationAdapter(context, navigationList);
            grid_news_arrival_navigation.setAdapter(navigationAdapter);
            // The listener reads the item from navigationAdapter by position, which is then routed
            // by its type in onNavigationClick.
            grid_news_arrival_navigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onNavigationClick(navigationAdapter.getNavigation(position));
                }
            });
        }
    }

    private void setupNewsFlash() {
        // When data or its info is null, this returns without changing the strip's visibility, so
        // it keeps whatever state it had.
        if (newsFlashResponse.getData() != null) {
            newsFlashInfo = newsFlashResponse.getData().getInfo();
            if (newsFlashInfo != null) {
                newsFlashList = newsFlashResponse.getData().getList();
                com.jalsarex.shoppingguide.util.base.LogUtil.debug("NewsArrivalHeaderVH_content_source--size--local"
                        + newsFlashList.size());
                // An empty list hides the strip; otherwise each entry becomes a NewsFlashItem with
                // title and content, in list order, so view ids match list indexes.
                if (newsFlashList.size() > 0) {
                    header_news_arrival_newsflash_base.setVisibility(View.VISIBLE);
                    List<NewsFlashItem> newsFlashListdata = new ArrayList<>();
                    for (AdNewsFlashBean newsFlash : newsFlashList) {
                        NewsFlashItem flashItem = new NewsFlashItem();
                        flashItem.setTitle(newsFlash.getFlash_title());
                        flashItem.setContent(newsFlash.getFlash_content());
                        newsFlashListdata.add(flashItem);
                    }
                    showNewsFlash(newsFlashListdata);
                } else {
                    header_news_arrival_newsflash_base.setVisibility(View.GONE);
                }
            }

        }
    }

    private void setupNotice() {
        // The id of the notice the user last closed is stored in NoticePrefs; a notice with that
        // same id stays hidden on later binds.
        int closedNoticeId = NoticePrefs.readClosedNoticeId(context);

        // Shown only when a notice exists, its id differs from the closed id and its text is not
        // empty; all other cases hide the area.
        if (notice != null && notice.getNotice_id() != closedNoticeId) {
            if (!notice.getNotice().equals(""))
                showNotice();
            else hideNotice();
        } else hideNotice();
    }

    /**
     * 显示提示信息
     */
    private void showNotice() {
        header_news_arrival_notice_base.setVisibility(View.VISIBLE);
        tv_notice_2.setText(notice.getNotice());
        // Closing hides the area now and saves this notice's id, so the next bindData keeps it
        // hidden through setupNotice.
        linear_notice_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header_news_arrival_notice_base.setVisibility(View.GONE);
                NoticePrefs.saveClosedNoticeId(context, notice.getNotice_id());
            }
        });
    }

    /**
     * 隐藏提示信息
     */
    private void hideNotice() {
        header_news_arrival_notice_base.setVisibility(View.GONE);
    }

    private void setupHotGoods() {
        // Nothing changes for an empty list, so the list shown earlier stays; hotGoodsList must
        // not be null.
        if (hotGoodsList.size() > 0) {
            hotLayoutManager = new LinearLayoutManager(activity);
            hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(hotLayoutManager);
            // The spacing decoration is added only while no adapter exists, that is on the first
            // bind, so repeated binds do not stack spacing.
            if (hotGoodsAdapter == null) mRecyclerViewHot.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.HOT_GOODS_LIST, 8));
            if (hotGoodsAdapter != null) {
                // Later binds reuse the adapter and give it the new list rather than attaching a
                // new adapter.
                hotGoodsAdapter.updateData(hotGoodsList);
            } else {
                hotGoodsAdapter = new RecNewsArrivalHotGoodsAdapter(context, hotGoodsList);
                hotGoodsAdapter.setOnItemClickListener(new RecNewsArrivalHotGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The item is read from the adapter at tap time, so the handler follows
                        // whatever data updateData last set.
                        com.jalsarex.shoppingguide.util.base.LogUtil.debug("NewsArrivalHeaderVH--goods_hot"
                                + hotGoodsAdapter.getItem(position).getCi() + "-" + hotGoodsAdapter.getItem(position).getCn());
                        StatAgent.onCategoryEvent(activity, hotGoodsAdapter.getItem(position).getCi(), hotGoodsAdapter
                                .getItem(position).getCn());
                        // Unlike banner and ad taps, this passes image, name, price, coupon value
                        // and sales count along with the id to the detail screen.
                        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                        intentBean.setId(hotGoodsAdapter.getItem(position).getId());
                        intentBean.setImage(hotGoodsAdapter.getItem(position).getImage());
                        intentBean.setFromType(20009);
                        intentBean.setGoodsName(hotGoodsAdapter.getItem(position).getTitle());
                        intentBean.setPrice(hotGoodsAdapter.getItem(position).getPrice());
                        intentBean.setCoupon_value(hotGoodsAdapter.getItem(position).getCoupon_value());
                        intentBean.setSell_num(hotGoodsAdapter.getItem(position).getSell_num());
                        com.jalsarex.shoppingguide.util.intent.IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                    }

                });
                mRecyclerViewHot.setAdapter(hotGoodsAdapter);
                // Called only when the adapter is first made, so the touch listener is registered
                // once per holder.
                setupHotScrollListener();
            }
        }
    }

    public void setupHotScrollListener() {
        // On each intercept check, asks IndexTodayNewsFragment's static viewPager not to intercept
        // the touch, so sideways swipes scroll the hot list instead of paging.
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.viewPager != null) {
                    IndexTodayNewsFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the RecyclerView handle the event itself; the listener only
                // changes how the parent behaves.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }


    private void setupAdPopularize() {
        // Nothing happens when the ad info is null, so the ad banner keeps its earlier visibility.
        if (adPopularizeInfo != null) {
            // A new list is made each time, so rows from an earlier bind are not written again.
            adDataList = new ArrayList<>();

            for (AdPopularizeListBean adBean : adPopularizeList) {
                Ad_Popularize_Data adPopularize = new Ad_Popularize_Data();
                adPopularize.setAd_id(adBean.getAd_id());
                adPopularize.setTitle(adBean.getTitle());
                adPopularize.setImg_url(adBean.getImg_url());
                adPopularize.setContent_type(adBean.getContent_type());
                adPopularize.setContent(adBean.getContent());
                adPopularize.setImg_height(adBean.getImg_height());
                adPopularize.setOpen_type(adBean.getOpen_type());
                // Every row is tagged with ad type 90003, the same value used to delete, query and
                // update them later.
                adPopularize.setAd_type(90003);
                // Copies show_time and server_time from a cached row with the same ad_id; if
                // several match, the last one wins, and new ads keep their default times.
                for (Ad_Popularize_Data cache : cachedAdData) {
                    if (cache.getAd_id() == (adBean.getAd_id())) {
                        adPopularize.setShow_time(cache.getShow_time());
                        adPopularize.setServer_time(cache.getServer_time());
                    }
                }
                adDataList.add(adPopularize);

            }

            // Delete, insert and read back must run in this order: the table then holds only the
            // current ads, and the times copied above survive the delete.
            adPopularizeDao.deleteByAdType(90003);
            adPopularizeDao.insertAll(adDataList);
            // The second argument passed is "show_time"; the fresh list then decides, through
            // checkAdTimeAndShow, whether the banner appears.
            cachedAdData = adPopularizeDao.queryByAdType(90003,"show_time");
            checkAdTimeAndShow(cachedAdData);
        }
    }

    private void chooseAdContent() {

        // Source 1 and any unknown value page all cached ads in stored order, while source 2 picks
        // one entry by NumberUtil.randomInt(0, size).
        if (adPopularizeInfo.getContent_source() == 1) {
            // Shares the list instance with cachedAdData, so the banner pages the same objects
            // read from the DAO.
            displayAdList = cachedAdData;//顺序展示
        } else if (adPopularizeInfo.getContent_source() == 2) {
            displayAdList = new ArrayList<>();
            displayAdList.add(cachedAdData.get(com.jalsarex.shoppingguide.util.tools.NumberUtil.randomInt(0, cachedAdData.size())));//随机展示
        } else displayAdList = cachedAdData;
        // Reached only from checkAdTimeAndShow after cachedList proved non-empty, so displayAdList
        // holds at least one entry here.
        showAdBanner();

    }


    private void showAdBanner() {
        com.jalsarex.shoppingguide.util.base.LogUtil.debug("content_source--size" + displayAdList.size());
        header_news_arrival_banner_ad_base.setVisibility(View.VISIBLE);
        // Several ads use the info-level img_height, loop and turn every switch_time; one ad uses
        // its own img_height and does not loop.
        if (displayAdList.size() > 1) {
            adjustBannerHeight(adPopularizeInfo.getImg_height());
            adBanner.setCanLoop(true);
            adBanner.startTurning(adPopularizeInfo.getSwitch_time());
        } else {
            adjustBannerHeight(displayAdList.get(0).getImg_height());
            adBanner.setCanLoop(false);

        }
        // Each page holder looks up its ad in displayAdList by position when tapped.
        adBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createAdHolder();
            }

            public AdBannerViewHolder createAdHolder() {
                AdBannerViewHolder holder = new AdBannerViewHolder();
                holder.setClickListener(new AdBannerViewHolder.AdBannerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Any close_after value other than 3 hides the ad area right after a tap,
                        // before the target screen opens.
                        if (adPopularizeInfo.getClose_after() != 3)
                            hideAdBanner();
                        // Content type 2 treats content as a goods id, type 1 treats it as a web
                        // address, and other types open nothing after the optional hide.
                        if (displayAdList.get(position).getContent_type() ==
                                2) {
                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                            intentBean.setId(displayAdList.get(position).getContent());
                            intentBean.setFromType(20009);
                            com.jalsarex.shoppingguide.util.intent.IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                        } else if (displayAdList.get(position).getContent_type() ==
                                1) {
                            android.content.Intent bannerDetails = new Intent(activity, WebViewAdActivity.class);
                            bannerDetails.putExtra("WebViewaddress", displayAdList.get(position).getContent());
                            bannerDetails.putExtra("intentType", 30000);
                            activity.startActivity(bannerDetails);
                        }
                    }
                });
                return holder;
            }
        }, displayAdList);
    }

    private void hideAdBanner() {
        header_news_arrival_banner_ad_base.setVisibility(View.GONE);
    }

    /**
     * Callers must pass non-null banner, navigation, newsFlash and hotData, as the setup steps
     * read them without null checks.
     */
    public void bindData(String total, List<TodayNewBannerBean> banner, List<TodayNewNavigationBean> navigation,
                         ResponseAdNewsFlash newsFlash, ResponseToolsNotice.Notice noticeData , List<GoodsNormalBean> hotData ,
                         List<AdPopularizeListBean> adPopularizeLists ,AdPopularizeInfoBean adPopularizeInfoBean) {
        bannerList = banner;
        navigationList = navigation;
        newsFlashResponse = newsFlash;
        notice = noticeData;
        hotGoodsList = hotData;
        adPopularizeInfo = adPopularizeInfoBean;
        adPopularizeList = adPopularizeLists;
        // Read before setupAdPopularize deletes the stored rows, so show and server times from the
        // previous bind can be copied onto the rebuilt rows.
        cachedAdData = adPopularizeDao.queryByAdType(90003,"show_time");
        // The setup steps touch separate views, except that setupAdPopularize depends on the
        // fields and cachedAdData set just above.
        setupBanner();
        setupNavigation();
        setupNewsFlash();
        setupNotice();
        setupHotGoods();
        setupAdPopularize();
        mTvTotal.setText(total);
    }

    /**
     * 处理频道导航点击
     */
    private void onNavigationClick(TodayNewNavigationBean entity) {
        // Logs every navigation tap under "btn_click_navigation" with the item's url, before
        // choosing the target by type.
        StatAgent.onEvent(activity, "btn_click_navigation",
                entity.getUrl());
        // Types 1 and 2 match the banner routing; 3 opens a list by tag; 4 picks a fixed screen by
        // url key; 5 loads url in a web view; other types do nothing.
        switch (entity.getType()) {
            case 1:
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                intentBean.setId(entity.getUrl());
                intentBean.setFromType(20009);
                com.jalsarex.shoppingguide.util.intent.IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                break;
            case 2:
                Intent bannerDetails = new Intent(activity, WebViewAdActivity.class);
                bannerDetails.putExtra("WebViewaddress", entity.getUrl());
                // Title and intentTag are added only for a non-null, non-empty title; otherwise
                // the web view gets only the address and intent type.
                if (entity.getTitle() != null && !entity.getTitle().equals("")) {
                    bannerDetails.putExtra("title", entity.getTitle());
                    bannerDetails.putExtra("intentTag", entity.getTitle());
                }
                bannerDetails.putExtra("intentType", 30000);
                activity.startActivity(bannerDetails);
                break;
            case 3:
                // The url "Recommend-1" opens the recommend screen; any other type 3 url is passed
                // as intentTag to SnapUpGoodsListActivity, titled with the item's name.
                if (entity.getUrl().equals("Recommend-1")) {
                    openRecommend();
                } else {
                    Intent intent = new Intent(activity, SnapUpGoodsListActivity.class);
                    intent.putExtra("intentTag", entity.getUrl());
                    intent.putExtra("title", entity.getName());
                    activity.startActivity(intent);
                }
                break;
            case 4:
                String special = entity.getUrl();
                // Unknown keys fall through with no action; "EditorRecommend" only shows a toast
                // and opens no screen.
                if (special.equals("SnapUpList")) {//秒杀
                    openSnapUpList(entity);
                } else if (special.equals("AdvanceList")) {//预告
                    openForecastList(entity);
                } else if (special.equals("PriceRange")) {//9.9
                    openNineNieActivity();
                } else if (special.equals("DdqList")) {//抢购
                    openRushBuyList(entity);
                } else if (special.equals("EditorRecommend")) {//小编推荐
                    com.jalsarex.shoppingguide.util.base.ToastUtil.show("新版小编推荐即将上线");
                }
                break;
            case 5:
                // Treated exactly like a page address: the url is loaded in WebViewAdActivity,
                // with the same optional title and intentTag as type 2.
                String apkPath = entity.getUrl();
                Intent open = new Intent(activity, WebViewAdActivity.class);
                open.putExtra("WebViewaddress", apkPath);
                open.putExtra("intentType", 30000);
                if (entity.getTitle() != null && !entity.getTitle().equals("")) {
                    open.putExtra("title", entity.getTitle());
                    open.putExtra("intentTag", entity.getTitle());
                }
                activity.startActivity(open);
                break;
            default:
                break;
        }
    }


    private void showNewsFlash(List<NewsFlashItem> flashItems) {
        // newsFlashInfo is non-null here because setupNewsFlash calls this only after checking it.
        header_news_arrival_newsflash.setInterval(newsFlashInfo.getSwitch_time());
        header_news_arrival_newsflash.setData(flashItems);
        header_news_arrival_newsflash.setOnItemClickListener(new NewsFlashView.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // The id given by NewsFlashView is used as an index into newsFlashList, which
                // works because the items were built in list order.
                StatAgent.onEvent(activity, "news_flash_click",
                        newsFlashList.get(id).getContent());
                // Content type 2 opens goods details with content as the id, type 1 opens content
                // in the web view, and other types are only logged.
                if (newsFlashList.get(id).getContent_type() ==
                        2) {
                    IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                    intentBean.setId(newsFlashList.get(id).getContent());
                    intentBean.setFromType(20009);
                    com.jalsarex.shoppingguide.util.intent.IntentUtil.startGoodsDetailsActivity(activity, intentBean);
                } else if (newsFlashList.get(id).getContent_type() ==
                        1) {
                    android.content.Intent bannerDetails = new Intent(activity, WebViewAdActivity.class);
                    bannerDetails.putExtra("WebViewaddress", newsFlashList.get(id).getContent());
                    bannerDetails.putExtra("intentType", 30000);
                    activity.startActivity(bannerDetails);
                }
            }
        });

    }

    /**
     * 跳入九块九
     */
    private void openNineNieActivity() {
        Intent nineNie = new Intent(activity, NineNieActivity.class);
        activity.startActivity(nineNie);
    }

    /**
     * 推荐入口,打开小编推荐
     */
    private void openRecommend() {
        activity.startActivity(new Intent(activity, com.jalsarex.shoppingguide.ui.activity.XbtjActivity.class));
    }

    private void openRushBuyList(TodayNewNavigationBean entity) {
        Intent ddq = new Intent(activity, RushBuyActivity.class);
        // Only the title is passed, and only when it is non-empty; RushBuyActivity gets no intent
        // type or tag.
        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            ddq.putExtra("title", entity.getTitle());
        }
        activity.startActivity(ddq);
    }

    /**
     * 跳入预告商品列表页
     */
    private void openForecastList(TodayNewNavigationBean entity) {
        Intent forecastIntent = new Intent(activity, SnapUpGoodsListActivity.class);
        // Differs from openSnapUpList only in the intentType value, 20004 here against 20002
        // there, both opening SnapUpGoodsListActivity.
        forecastIntent.putExtra("intentType", 20004);
        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            forecastIntent.putExtra("title", entity.getTitle());
            forecastIntent.putExtra("intentTag", entity.getTitle());
        }
        activity.startActivity(forecastIntent);
    }

    private void checkAdTimeAndShow(List<Ad_Popularize_Data> cachedList){
        com.jalsarex.shoppingguide.util.base.LogUtil.debug("content_source--size--local" + cachedList.size());
        // An empty list hides the ad area; otherwise the first row's server_time stands for the
        // whole set, since updates write one value to all rows.
        if (cachedList.size() > 0) {
            com.jalsarex.shoppingguide.util.base.LogUtil.debug("content_source--time--local" + cachedList.get(0).getServer_time());
            com.jalsarex.shoppingguide.util.base.LogUtil.debug("content_source--time--server" + adPopularizeInfo.getServer_time());
            // With close_after 1 the ad shows only when DateUtil.isOverInterval finds 24 hours,
            // 86,400,000 ms if hoursToMillis converts plainly, between the stored and current
            // server time.
            if (adPopularizeInfo.getClose_after() == 1) {
                com.jalsarex.shoppingguide.util.base.LogUtil.debug("content_source--time--server--getClose_after() == 1");
                if (com.jalsarex.shoppingguide.util.helper.DateUtil.isOverInterval(cachedList.get(0)
                        .getServer_time(), adPopularizeInfo.getServer_time(), com.jalsarex.shoppingguide.util.helper.DateUtil.hoursToMillis(24))) {
                    // Saving the current server time on every type-90003 row starts a new window,
                    // so a later bind within it hides the banner.
                    ContentValues values = new ContentValues();
                    values.put("server_time", adPopularizeInfo.getServer_time());
                    adPopularizeDao.update(values, "ad_type=90003");
                    chooseAdContent();
                } else hideAdBanner();
            } else {
                // Any other close_after value resets the stored server_time to 0 and always shows
                // the ad.
                ContentValues values = new ContentValues();
                values.put("server_time", 0);
                adPopularizeDao.update(values, "ad_type=90003");
                chooseAdContent();
            }

        } else {
            hideAdBanner();
        }
    }

    private void adjustBannerHeight(int initHeight) {
        // Scales a height given for a 720-pixel-wide design to this screen; for example width 1080
        // gives mul 1.5, and 200 becomes round(300.5) = 301.
        double mul = com.jalsarex.shoppingguide.util.base.ScreenUtil.getScreenWidth(context) / 720f;
        com.jalsarex.shoppingguide.util.base.LogUtil.debug("img_height--mul-->" + initHeight + "xxx" + mul);
        int height = (int) Math.round(mul * initHeight + 0.5);
        com.jalsarex.shoppingguide.util.base.LogUtil.debug("img_height--width-->" + com.jalsarex.shoppingguide.util.base.ScreenUtil.getScreenWidth(context) + "xxx" + com.jalsarex.shoppingguide.util.base.ScreenUtil.getScreenHeight
                (context));
        // New params set to MATCH_PARENT replace the banner's earlier params, and then only the
        // height is changed to the scaled value.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = height;
        com.jalsarex.shoppingguide.util.base.LogUtil.debug("img_height--height-->" + initHeight + "xxx" + height);
        adBanner.setLayoutParams(layoutParams);
    }

    /**
     * 跳入秒杀商品列表页
     */
    private void openSnapUpList(TodayNewNavigationBean entity) {
        Intent snapUpIntent = new Intent(activity, SnapUpGoodsListActivity.class);
        snapUpIntent.putExtra("intentType", 20002);
        // Title and intentTag both come from the entry's title and are added only when it is
        // non-null and not empty.
        if (entity.getTitle() != null && !entity.getTitle().equals("")) {
            snapUpIntent.putExtra("title", entity.getTitle());
            snapUpIntent.putExtra("intentTag", entity.getTitle());
        }
        activity.startActivity(snapUpIntent);
    }

    @Override
    public void onClick(View v) {
    }
}
