/*
 * Drives the launch screen shown through ImagePagerView: it routes the launch intent, reports a
 * device visit, checks for app updates, and loads three server-driven overlays, which are an
 * opening ad, a timed welcome image and a recurring "others bought" popup. Each network call goes
 * through ApiClient on an io scheduler and delivers its result on the Android main thread, where
 * views taken from the view interface are updated. Ad records are merged into a local table
 * through AdPopularizeDao so per-ad show counts and server times carry across launches, and update
 * prompts depend on the record kept by UpdateInfoDao. popularizeInfo is only filled by
 * loadPopularizeAd and versionCode by checkAppUpdate, and the methods that read them run from
 * those calls' callbacks. The others-buy reload reschedules itself through buyHandler until
 * removeOthersBuyCallbacks clears it.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalsarex.shoppingguide.cache.prefs.AppPrefs;
import com.jalsarex.shoppingguide.cache.prefs.UpdatePrefs;
import com.jalsarex.shoppingguide.config.AppConfig;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.AdPopularizeDaoImpl;
import com.jalsarex.shoppingguide.dao.UpdateInfoDaoImpl;
import com.jalsarex.shoppingguide.dao.iface.AdPopularizeDao;
import com.jalsarex.shoppingguide.dao.iface.UpdateInfoDao;
import com.jalsarex.shoppingguide.model.AdPopularizeInfoBean;
import com.jalsarex.shoppingguide.model.AdPopularizeListBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.OthersBuy;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;
import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;
import com.jalsarex.shoppingguide.model.response.ResponseAdPopularize;
import com.jalsarex.shoppingguide.model.response.ResponseAppUpdate;
import com.jalsarex.shoppingguide.model.response.ResponseMessage;
import com.jalsarex.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.jalsarex.shoppingguide.model.response.ResponseToolsWelcome;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.IndexPresenter;
import com.jalsarex.shoppingguide.ui.activity.WebViewAdActivity;
import com.jalsarex.shoppingguide.ui.activity.view.ImagePagerView;
import com.jalsarex.shoppingguide.ui.widget.CustomDialog;
import com.jalsarex.shoppingguide.util.base.AppUtil;
import com.jalsarex.shoppingguide.util.base.DeviceUtil;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.base.ScreenUtil;
import com.jalsarex.shoppingguide.util.base.UpdateUtil;
import com.jalsarex.shoppingguide.util.helper.DateUtil;
import com.jalsarex.shoppingguide.util.tools.NumberUtil;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomePresenter implements IndexPresenter {
    //UI控制
    private ImagePagerView view;
    /**
     * The host activity starts other screens and owns the dialogs, while context is its
     * application context and is used for prefs, resources and Glide loads.
     */
    private Activity activity;
    private Context context;
    private CustomDialog updateDialog;
    /**
     * The launch intent is read once in the constructor; handleIntent later pulls the to_type and
     * to_url extras from this same object.
     */
    private Intent intent;
    private AdPopularizeDao adDao;
    /**
     * Read from the "from_type" extra with a default of 0; handleIntent acts only on the values 1
     * and 3 and ignores any other value.
     */
    private int fromType;//Activity跳转的来源类型
    /**
     * Filled only by a successful loadPopularizeAd response; showAds and showPopularizeAd read
     * popularizeInfo, so they work only after that response has arrived.
     */
    private ResponseAdPopularize.AdPopularizeDataBean popularizeData;
    private List<AdPopularizeListBean> popularizeList = new ArrayList<AdPopularizeListBean>();
    private AdPopularizeInfoBean popularizeInfo;
    /**
     * adList is rebuilt from the server list on each ad response, and cachedAds holds the type
     * 90001 rows read back from the local table.
     */
    private List<Ad_Popularize_Data> adList = new ArrayList<Ad_Popularize_Data>();
    private List<Ad_Popularize_Data> cachedAds = new ArrayList<Ad_Popularize_Data>();
    /**
     * Both Handlers are created with no Looper argument, so their tasks run on the thread that
     * built the presenter; hideBuyHandler only hides the popup, and buyHandler only reloads it.
     */
    private Handler hideBuyHandler;
    private HideOthersBuyTask hideOthersBuyTask;
    private Handler buyHandler;
    //接收启动页面的来源跳转参数
    private int toType; //1-->商品详情 2-->web
    private String toUrl;//如果是商品详情则 goods_id 如果是Web则goods_url
    private Timer countdownTimer;
    /**
     * Created when the field is initialized, so timer ticks coming from the Timer thread are
     * handed to the presenter's thread before any view is touched.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The timer sends 5, 4, 3, 2, 1 and then 0 one second apart; only 0 matches this case,
            // so the welcome layout hides after about five seconds.
            switch (msg.what) {
                case 0x00:
                    hideWelcomeImage();
                    // Cancelling here stops the ticks once 0 has been handled, so no negative
                    // values are sent afterwards.
                    countdownTimer.cancel();
                    break;
            }
        }
    };
    //Others Buy model
    private OthersBuy othersBuy;
    /**
     * Two separate task instances let a success clear a pending error retry and a pending regular
     * reload independently with removeCallbacks.
     */
    private LoadOthersBuyTask loadOthersBuyTask = new LoadOthersBuyTask();//加载买了又买
    private LoadOthersBuyTask reloadOthersBuyTask = new LoadOthersBuyTask();//重新加载买了又买
    /**
     * Reload interval in seconds from the last others-buy response; it is multiplied by 1000
     * before being posted.
     */
    private long timeLimit;
    /**
     * The countdown starts at 5 and is decremented by the Timer thread on each tick; nothing in
     * this class resets it.
     */
    int countdown = 5;
    private UpdateInfoDao updateInfoDao = new UpdateInfoDaoImpl();
    /**
     * The pager page captured at the start of loadOthersBuy; the response handler uses this
     * captured value, not the page shown when the response arrives.
     */
    private int currentPage = 0; //当前页数
    /**
     * Set by checkAppUpdate before the check starts; checkUpdate compares the remote latest
     * version code against it.
     */
    private int versionCode;
    private String versionName;
    private UpdateUtil.UpdateCallback updateCallback;

    /**
     * Pulls the host activity, the application context and the launch intent from the view, and
     * reads from_type once, so handleIntent routes on the value present at construction.
     */
    public WelcomePresenter(ImagePagerView view) {
        this.view = view;
        adDao = new AdPopularizeDaoImpl();
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
        intent = view.getLaunchIntent();
        fromType = intent.getIntExtra("from_type", 0);
        hideBuyHandler = new Handler();
        hideOthersBuyTask = new HideOthersBuyTask();
        buyHandler = new Handler();
    }

    /**
     * 处理开屏推广
     *
     * @param imageWidth
     * @param data
     */
    private void showPopularizeAd(int imageWidth, final Ad_Popularize_Data data) {
        // The close button appears only when close_btn is 1; a click hides the ad layout only
        // while it is shown and saves an ad-closed flag of 1 to AppPrefs.
        if (popularizeInfo.getClose_btn() == 1) {
            view.getAdCloseButton().setVisibility(View.VISIBLE);
            view.getAdCloseButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view.getAdLayout().isShown()) {
                        view.getAdLayout().setVisibility(View.GONE);
                        AppPrefs.saveAdClosed(context, 1);
                    }
                }
            });
        } else {
            view.getAdCloseButton().setVisibility(View.GONE);
        }
        // With a null record nothing more happens: no show count is written and the ad layout is
        // not made visible.
        if (data != null) {
            String ad_id = "ad_id=" + data.getAd_id();
            ContentValues values = new ContentValues();
            // Bumps the stored show count for this ad id, for example 3 becomes 4, and the row is
            // matched through the selection "ad_id=<id>".
            values.put("show_time", data.getShow_time() + 1);
            adDao.update(values, ad_id);
            //开始处理图片视图
            int adWidth = (int) (Math.round((double) (ScreenUtil.getScreenWidth(context) / 720F) * imageWidth + 0.5));
            RelativeLayout.LayoutParams AdImageParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            AdImageParams.width = adWidth;
            AdImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.getAdImage().setLayoutParams(AdImageParams);
            //设置Ad图片可观察
            view.getAdLayout().setVisibility(View.VISIBLE);
            String imgUrl = data.getImg_url();
            com.bumptech.glide.Glide.with(context).load(imgUrl)
                    .crossFade()
                    .into(view.getAdImage());
            // The whole ad layout is clickable and opens the chosen ad's content.
            view.getAdLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdContent(data.getContent_type(), data.getContent());
                }
            });
        }
    }

    /**
     * 打开连接或者商品详情
     */
    private void openAdContent(int content_type, String content) {
        // The ad is hidden before navigating, so it is already gone if the user comes back to this
        // screen.
        hideAdImage();
        // A content type of 2 treats content as a goods id and 1 treats it as a web address; any
        // other type only hides the ad.
        if (content_type == 2) {
            //打开商品详情
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(content);
            bean.setFromType(20009);
            IntentUtil.toGoodsDetail(activity, bean);
        } else if (content_type == 1) {
            // A null or empty address opens nothing, although the ad has already been hidden.
            if (content != null && !content.equals("")) {
                //打开web页面
                Intent intent = new Intent(activity, WebViewAdActivity.class);
                intent.putExtra("WebViewaddress", content);
                intent.putExtra("intentType", 30000);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void handleIntent() {
        switch (fromType) {
            case 1:
                // For from_type 1, to_type picks the target the same way as ad content: 1 opens
                // goods detail with to_url as the id, and 2 opens the web screen with to_url as
                // the address.
                toType = intent.getIntExtra("to_type", 0);
                toUrl = intent.getStringExtra("to_url");
                if (toType == 1) {
                    //打开商品详情
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(toUrl);
                    bean.setFromType(20009);
                    IntentUtil.toGoodsDetail(activity, bean);
                } else if (toType == 2) {
                    if (toUrl != null && !toUrl.equals("")) {
                        //打开web页面
                        Intent intent = new Intent(activity, WebViewAdActivity.class);
                        intent.putExtra("WebViewaddress", toUrl);
                        intent.putExtra("intentType", 30000);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 3:
                // For from_type 3 the pager jumps to its first page without a smooth scroll.
                view.getViewPager().setCurrentItem(0, false);
                break;
        }
    }

    @Override
    public void postUserVisit() {
        // The device IMEI comes from the DeviceUtil singleton; the visit is posted only when it is
        // non-empty.
        String imei = DeviceUtil.getInstance(activity).imei;
        int versionCode = AppUtil.getVersionCode();
        LogUtil.debug("versionCode---->" + versionCode);
        if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(versionCode + "")) {
            Map<String, Object> params = new HashMap<>();
            // Each parameter, the route included, is encoded with ApiParamUtils and then passed
            // through buildParams together with the activity.
            params.put("r", ApiParamUtils.encode("center/user-visit"));
            params.put("imei", ApiParamUtils.encode(imei));
            params.put("version", ApiParamUtils.encode(versionCode + ""));
            ApiClient.create("https://mapi.shopguide.example/")
                    .postUserVisit(ApiParamUtils.buildParams(params, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseMessage>() {
                        @Override
                        public void call(ResponseMessage response) {
                            if (response.getStatus() == 0) {
                                LogUtil.debug("postInfoBackStatusUserVisit---->"
                                        + response.getData().get(0).getMsg());
                            } else {
                                LogUtil.debug("postInfoBackStatusUserVisit---->"
                                        + response.getData().get(0).getMsg());
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // A failed visit post is only logged; it is not retried.
                            LogUtil.error("HTTP_ERROR", "异常");
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void checkAppUpdate() {
        //版本更新检查
        versionCode = AppUtil.getVersionCode();
        versionName = AppUtil.getVersionName();
        // This callback is the only route into onUpdateCanceled and checkUpdate.
        updateCallback = new UpdateUtil.UpdateCallback() {
            @Override
            public void onCancel() {
                //更新无数据或者更新取消处理
                onUpdateCanceled();
            }

            @Override
            public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                //处理更新数据
                UpdatePrefs.saveUpdateChecked(context, 1);
                AppConfig.updateState = 60005;//更新成功
                final Update_Info_Bean remoteUpdateInfo =
                        responseAppUpdate.getData();//远程更新数据
                //检查本地是否有更新过数据
                Update_Info_Bean localUpdateInfo = null;
                // The selection "id=id" is true for every row in SQL; the first row is used as the
                // local record, and showUpdateDialog keeps at most one row by calling deleteAll
                // before insert.
                List<Update_Info_Bean> infoBeanList = updateInfoDao
                        .query("id=id", "id");
                if (infoBeanList.size() > 0) {
                    localUpdateInfo = infoBeanList.get(0);
                }
                checkUpdate(localUpdateInfo, remoteUpdateInfo);
            }
        };
        UpdateUtil.checkUpdate(activity,
                versionCode, versionName, updateCallback, 60002);
    }

    /**
     * Open advertisement
     */
    @Override
    public void loadPopularizeAd() {
        // 调取广告接口
        Map<String, Object> params = new HashMap<String, Object>();
        // The route "recommend/pop" selects the opening-ad data.
        params.put("r", ApiParamUtils.encode("recommend/pop"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getAdPopularize(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize response) {
                        //处理开屏广告
                        if (response != null) {
                            // Status 0 is success; any other status, or a null response, hides the
                            // ad layout.
                            if (response.getStatus() == 0) {
                                popularizeData = response.getData();
                                popularizeInfo = popularizeData.getInfo();
                                popularizeList = popularizeData.getList();
                                // Cached rows are read before the table is rebuilt, so the old
                                // counters can be copied onto the fresh server list.
                                cachedAds = adDao.queryByType(90001, "show_time");
                                // The list is processed only when emptyList is 0; for any other
                                // value the ad layout is neither shown nor hidden by this
                                // response.
                                if (popularizeInfo.getEmptyList() == 0) {
                                    adList = new ArrayList<Ad_Popularize_Data>();
                                    for (AdPopularizeListBean listBean : popularizeList) {
                                        Ad_Popularize_Data adData = new Ad_Popularize_Data();
                                        adData.setAd_id(listBean.getAd_id());
                                        adData.setTitle(listBean.getTitle());
                                        adData.setImg_url(listBean.getImg_url());
                                        adData.setContent_type(listBean.getContent_type());
                                        adData.setContent(listBean.getContent());
                                        adData.setImg_height(listBean.getImg_height());
                                        adData.setOpen_type(listBean.getOpen_type());
                                        adData.setAd_type(90001);
                                        // Copies show_time and server_time from the cached row
                                        // with the same ad id; a new ad with no match keeps the
                                        // defaults of a fresh Ad_Popularize_Data.
                                        for (Ad_Popularize_Data adDB : cachedAds) {
                                            if (adDB.getAd_id() == listBean.getAd_id()) {
                                                adData.setShow_time(adDB.getShow_time());
                                                adData.setServer_time(adDB.getServer_time());
                                            }
                                        }
                                        adList.add(adData);
                                    }
                                    // Replaces every type 90001 row with the merged list, then
                                    // reads the rows back so showAds works from the stored rows,
                                    // queried with "show_time" as the second argument.
                                    adDao.deleteByType(90001);
                                    adDao.insertAll(adList);
                                    cachedAds = adDao.queryByType(90001, "show_time");
                                    showAds(cachedAds);
                                }
                            } else {
                                hideAdImage();
                            }
                        } else {
                            hideAdImage();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On a network error the ad layout keeps whatever visibility it already
                        // had.
                        LogUtil.error("HTTP_ERROR", "异常");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Show welcome image
     */
    @Override
    public void loadWelcomeImage() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The route "home/get-hello" selects the welcome image data.
        params.put("r", ApiParamUtils.encode("home/get-hello"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getWelcome(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseToolsWelcome>() {
                    @Override
                    public void call(ResponseToolsWelcome response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                String imgUrl = response.getData().getImg();
                                LogUtil.debug("imgUrl_welcome-->" + imgUrl);
                                LogUtil.debug("tools_welcome-->" + imgUrl);
                                // An empty image URL hides the welcome layout instead of loading
                                // it.
                                if (!imgUrl.equals("")) {
                                    // The last show time saved in prefs is compared with the
                                    // server time, so the decision uses server time rather than
                                    // the device clock.
                                    long imgShowTime = AppPrefs.getWelcomeTime(context);
                                    showWelcomeImage(imgUrl, imgShowTime
                                            , response.getData().getServer_time());
                                } else {
                                    hideWelcomeImage();
                                }
                            } else {
                                hideWelcomeImage();
                            }
                        } else {
                            hideWelcomeImage();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HTTP_ERROR", "异常");
                        e.printStackTrace();
                        // Unlike the ad request, a failed welcome request hides its layout.
                        hideWelcomeImage();
                    }
                });
    }

    /**
     * Initialize OthersBuy
     */
    @Override
    public void loadOthersBuy() {
        // The page is captured before the request; on a success, page 2 hides the popup and any
        // other page may show it.
        currentPage = view.getViewPager().getCurrentItem();
        othersBuy = new OthersBuy();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ApiParamUtils.encode("home/get-buy"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getOthersBuy(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy response) {
                        if (response != null) {
                            // The shared othersBuy field is replaced by the response data, and the
                            // click listener set in showOthersBuy reads it later.
                            othersBuy = response.getData();
                            if (othersBuy != null) {
                                timeLimit = othersBuy.getTime_limit();
                                // Saves the latest interval to prefs, as refreshOthersBuyTimeLimit
                                // does.
                                AppPrefs.saveOthersBuyTimeLimit(context, timeLimit);
                                // Both pending tasks are removed first, so only one reload is
                                // queued; a time limit of 30 posts the next load 30000 ms later,
                                // and 0 posts it with no delay.
                                buyHandler.removeCallbacks(loadOthersBuyTask);
                                buyHandler.removeCallbacks(reloadOthersBuyTask);
                                buyHandler.postDelayed(loadOthersBuyTask, timeLimit * 1000);
                                if (currentPage == 2) {
                                    hideOthersBuy();
                                } else {
                                    // The popup is shown only when the image is non-null and not
                                    // empty; otherwise it is left as it is.
                                    if (othersBuy.getImage() != null
                                            && !othersBuy.getImage().equals("")) {
                                        showOthersBuy();
                                    }
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HTTP_ERROR", "异常");
                        e.printStackTrace();
                        //失败后间隔已知时按间隔重新加载
                        long retrySeconds = IntervalConfig.getIntervalTime(context);
                        if (retrySeconds > 0) {
                            buyHandler.postDelayed(reloadOthersBuyTask, retrySeconds * 1000);
                        }
                    }
                });
    }

    /**
     * 刷新买了又买的时间间隔
     */
    @Override
    public void refreshOthersBuyTimeLimit() {
        // Uses the same "home/get-buy" route as loadOthersBuy but only stores the time limit, with
        // no scheduling and no view change.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("home/get-buy"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getOthersBuy(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy response) {
                        if (response != null) {
                            OthersBuy othersBuy = response.getData();
                            if (othersBuy != null) {
                                AppPrefs.saveOthersBuyTimeLimit(context, othersBuy.getTime_limit());
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HTTP_ERROR", "异常");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 移除买了又买的定时任务
     */
    @Override
    public void removeOthersBuyCallbacks() {
        // Clears both kinds of reload task so the polling loop stops; a pending hide task on
        // hideBuyHandler is left as it is.
        if (buyHandler != null) {
            buyHandler.removeCallbacks(loadOthersBuyTask);
            buyHandler.removeCallbacks(reloadOthersBuyTask);
        }
    }

    /**
     * 更新检查
     */
    private void checkUpdate(Update_Info_Bean localInfo, Update_Info_Bean remoteInfo) {
        // AppConfig.updateTime is taken from every successful check, even when no newer version
        // exists.
        AppConfig.updateTime = remoteInfo.getTime();//网站更新时间
        // Nothing is shown unless the remote latest code is greater than the running code, for
        // example 12 against 11.
        if (remoteInfo.getLatest_version_code() > versionCode) {//有更新
            // A forced update always shows the dialog, whatever the local record holds.
            if (remoteInfo.getIs_force() == 1) {
                showUpdateDialog(remoteInfo, remoteInfo.getIs_force());//强制更新弹窗
            } else {
                if (localInfo != null) {
                    LogUtil.debug("app_update_getTime()-->" + localInfo.getTime());
                    LogUtil.debug("app_update_getTime()-->" + remoteInfo.getTime());
                    LogUtil.debug("app_update_Is_remember-->" + localInfo.getIs_remember());
                    // A different stored version means this release has not been prompted yet, so
                    // the dialog appears even if an earlier one was remembered.
                    if (localInfo.getLatest_version_code() != remoteInfo
                            .getLatest_version_code()) {//如果版本更新就弹出更新窗口
                        showUpdateDialog(remoteInfo, remoteInfo.getIs_force());//更新弹窗
                    } else {//版本相同不更新
                        // For the same version, is_remember 1, which is saved from the cancel
                        // button, stops all further prompts.
                        if (localInfo.getIs_remember() == 0) {//如果不记住才弹窗
                            // Re-prompts only when DateUtil.isOverInterval reports that the gap
                            // between the stored check time and the remote time exceeds the remote
                            // cycle, given in hours and converted by DateUtil.hoursToMillis.
                            if (DateUtil
                                    .isOverInterval(localInfo.getTime(), remoteInfo.getTime()
                                            , DateUtil.hoursToMillis(remoteInfo.getCycle()))) {
                                showUpdateDialog(remoteInfo, remoteInfo.getIs_force());//更新弹窗
                            }
                        }
                    }
                } else {//本地无更新数据
                    // Having no stored record is treated as never prompted, so the dialog appears.
                    showUpdateDialog(remoteInfo, remoteInfo.getIs_force());//更新弹窗
                }
            }
        }//无更新
    }

    /**
     * DialogUpdate
     */
    private void showUpdateDialog(final Update_Info_Bean info_bean, int isForce) {
        // The dialog cannot be cancelled or dismissed by an outside touch, so only its buttons
        // close it.
        CustomDialog.Builder updateUIBuilder =
                new CustomDialog.Builder(activity);
        updateUIBuilder.setCancelable(false);
        updateUIBuilder.setTitle("发现新版本");
        updateUIBuilder
                .setMessage("最新版本：" + info_bean.getLatest_version_name() + "\n"
                        + info_bean.getUpdate_description());
        // A forced update offers a single button, labelled update and placed in the negative slot,
        // so the user cannot decline.
        if (isForce == 1) {
            updateUIBuilder.setNegativeButton("更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Replaces the stored record before the download starts, so the next check
                    // compares against this version.
                    updateInfoDao.deleteAll();
                    updateInfoDao.insert(info_bean);
                    dialog.dismiss();
                    CustomDialog.Builder updateDownloadUIBuilder =
                            new CustomDialog.Builder(activity);
                    updateDownloadUIBuilder.setProgressMessage("正在下载...");
                    CustomDialog downloadDialog =
                            updateDownloadUIBuilder.create();
                    downloadDialog.setCanceledOnTouchOutside(false);
                    // Reads the updateDialog field when clicked; the field is assigned before
                    // show(), so it holds this dialog by then.
                    UpdateUtil.startDownload(activity, info_bean,
                            updateDialog, downloadDialog);
                }
            });
        } else {
            // Only a non-forced dialog shows the remember checkbox.
            updateUIBuilder.setRememberVisible(true);
            updateUIBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A checked box stores is_remember 1, which checkUpdate reads to skip later
                    // prompts for the same version.
                    if (updateUIBuilder.isRememberChecked()) {
                        info_bean.setIs_remember(1);
                    }
                    // Cancelling still records the version and its time, so the cycle check starts
                    // from this record.
                    updateInfoDao.deleteAll();
                    updateInfoDao.insert(info_bean);
                    dialog.dismiss();
                }
            });
            updateUIBuilder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateInfoDao.deleteAll();
                    updateInfoDao.insert(info_bean);
                    dialog.dismiss();
                    CustomDialog.Builder updateDownloadUIBuilder =
                            new CustomDialog.Builder(activity);
                    updateDownloadUIBuilder.setProgressMessage("正在下载...");
                    CustomDialog downloadDialog
                            = updateDownloadUIBuilder.create();
                    downloadDialog.setCanceledOnTouchOutside(false);
                    UpdateUtil.startDownload(activity, info_bean,
                            updateDialog, downloadDialog);
                }
            });
        }
        // Stored in a field so the button listeners can pass it to UpdateUtil.startDownload.
        updateDialog = updateUIBuilder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                    KeyEvent keyEvent) {
                // The first back press is consumed so it cannot close the dialog; key repeats and
                // all other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        updateDialog.show();
    }

    /**
     * 更新取消处理
     */
    private void onUpdateCanceled() {
        // Only the update state is changed; no dialog or stored record is touched.
        AppConfig.updateState = 60004;//更新取消
    }

    /**
     * Welcome图像显示处理
     **/
    private void showWelcomeImage(final String imgUrl, long imgShowTime, final long serverTime) {
        // The image is shown only when DateUtil.isDayPassed, given one day, reports that enough
        // time has passed between the last saved show time and the server time.
        if (DateUtil
                .isDayPassed(imgShowTime, serverTime, 1L)) {
            view.getWelcomeLayout().setVisibility(View.VISIBLE);
            // The layout starts transparent with the skip button hidden until the image has
            // loaded.
            view.getWelcomeLayout().setBackgroundColor(context.getResources()
                    .getColor(com.dataoke.shoppingguide.app460684.R.color.transparent));
            view.getWelcomeSkipButton().setVisibility(View.GONE);
            LogUtil.debug("imgUrl_welcome-->" + imgUrl);
            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .crossFade()
                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(view.getWelcomeImage()) {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            WelcomePresenter.this.view.getWelcomeLayout().setVisibility(View.VISIBLE);
                            // Once the image is ready, the background turns half transparent and
                            // the skip button appears.
                            WelcomePresenter.this.view.getWelcomeLayout().setBackgroundColor(context.getResources()
                                    .getColor(com.dataoke.shoppingguide.app460684.R.color.fifty_transparent));
                            WelcomePresenter.this.view.getWelcomeSkipButton().setVisibility(View.VISIBLE);
                            // Saves the server time as the new show time, so the next launch's day
                            // check measures from this showing.
                            AppPrefs.saveWelcomeTime(context, serverTime);
                            // With a start delay of 0 and a period of 1000 ms, the first tick
                            // fires at once and the last one, carrying 0, fires at about 5000 ms.
                            countdownTimer = new Timer();
                            countdownTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The post-decrement sends the current value and then lowers
                                    // it, so the first message carries 5.
                                    countdownHandler.sendEmptyMessage(countdown--);
                                }
                            }, 0, 1000);
                        }
                    });
            // Skip only hides the layout; the timer keeps running and hides it again when the
            // count reaches 0.
            view.getWelcomeSkipButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.getWelcomeLayout().setVisibility(View.GONE);
                }
            });
        } else {
            hideWelcomeImage();
        }
    }

    /**
     * 选择并显示开屏广告
     */
    private void showAds(List<Ad_Popularize_Data> cachedBeanList) {
        // Reads the first stored row, so the list must not be empty.
        LogUtil.debug("server_time-->" + cachedBeanList.get(0).getServer_time());
        LogUtil.debug("server_time-show->" + cachedBeanList.get(0).getShow_time());
        LogUtil.debug("server_time-size->" + cachedBeanList.size());
        // With close_after set to 1, an ad is shown only when DateUtil.isOverInterval reports more
        // than 24 hours between the stored server time of the first row and the current server
        // time.
        if (popularizeInfo.getClose_after() == 1) {
            if (
                    DateUtil.isOverInterval(cachedBeanList.get(0).getServer_time()
                            , popularizeInfo.getServer_time()
                            , DateUtil.hoursToMillis(24))
                    ) {
                Ad_Popularize_Data adData = new Ad_Popularize_Data();
                // content_source 1 takes the first row, 2 takes a row at an index from
                // NumberUtil.randomInt over the list size, and any other value falls back to the
                // first row.
                if (popularizeInfo.getContent_source() == 1) {
                    adData = cachedBeanList.get(0);
                } else if (popularizeInfo.getContent_source() == 2) {
                    adData = cachedBeanList.get(NumberUtil.randomInt(0, cachedBeanList.size()));
                } else {
                    adData = cachedBeanList.get(0);
                }
                ContentValues values = new ContentValues();
                // Stamps the current server time on every type 90001 row, so a check within the
                // next 24 hours hides the ad.
                values.put("server_time", popularizeInfo.getServer_time());
                adDao.update(values, "ad_type=90001");
                showPopularizeAd(popularizeInfo.getImg_width(), adData);
            } else {
                hideAdImage();
            }
        } else {
            Ad_Popularize_Data adData = new Ad_Popularize_Data();
            if (popularizeInfo.getContent_source() == 1) {
                adData = cachedBeanList.get(0);
            } else if (popularizeInfo.getContent_source() == 2) {
                adData = cachedBeanList.get(NumberUtil.randomInt(0, cachedBeanList.size()));
            } else {
                adData = cachedBeanList.get(0);
            }
            ContentValues values = new ContentValues();
            // Without close_after, server_time is reset to 0, so a later switch to close_after
            // compares the first row against 0.
            values.put("server_time", 0);
            adDao.update(values, "ad_type=90001");
            showPopularizeAd(popularizeInfo.getImg_width(), adData);
        }
    }

    /**
     * 隐藏开屏广告
     */
    private void hideAdImage() {
        view.getAdLayout().setVisibility(View.GONE);
    }

    /**
     * 隐藏欢迎页面
     */
    private void hideWelcomeImage() {
        view.getWelcomeLayout().setVisibility(View.GONE);
    }

    //显示买了又买浮窗
    private void showOthersBuy() {
        // A click opens goods detail with the popup's id and image and records a "view_other_buy"
        // stat event with that id.
        view.getOthersBuyButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                        bean.setId(othersBuy.getId());
                        bean.setImage(othersBuy.getImage());
                        IntentUtil
                                .toGoodsDetail(activity, bean);
                        com.xckj.stat.sdk.agent.StatAgent.onEvent(activity, "view_other_buy", othersBuy.getId());
                    }
                });
        // The popup is made visible before the image load starts and is hidden again later by
        // hideOthersBuyTask.
        view.getOthersBuyLayout().setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(context)
                .load(othersBuy.getImage())
                .into(view.getOthersBuyImage());
        // Removing the pending hide first restarts the 3000 ms window on every show, so the popup
        // stays visible for three seconds after the latest load.
        hideBuyHandler.removeCallbacks(hideOthersBuyTask);
        hideBuyHandler.postDelayed(hideOthersBuyTask, 3000L);
    }

    //隐藏买了又买浮窗
    private void hideOthersBuy() {
        // Guards against a view that returns no popup layout, since this runs later from a
        // Handler.
        if (view.getOthersBuyLayout() != null) {
            view.getOthersBuyLayout().setVisibility(View.GONE);
        }
    }

    //隐藏买了又买浮窗Task
    class HideOthersBuyTask implements Runnable {
        @Override
        public void run() {
            hideOthersBuy();
        }
    }

    //加载买了又买Task
    class LoadOthersBuyTask implements Runnable {
        @Override
        public void run() {
            loadOthersBuy();
        }
    }

}
