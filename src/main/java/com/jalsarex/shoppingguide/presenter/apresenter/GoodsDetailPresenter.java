/*
 * Drives a goods detail screen: it fills the view at once from the bean passed in the intent, then
 * asks the guide API for the full detail and redraws title, price, tags, buy button state and
 * activity countdown from the answer. It also loads a recommended goods list, loads picture-detail
 * HTML into a WebView the first time that section is opened, plays an optional video through a
 * caching proxy with mute and play controls, and polls an "others buy" endpoint on a server-given
 * interval, showing a popup for three seconds each time. Every request is an RxJava subscription
 * observed on the main thread and added to the view's CompositeSubscription. The goodsDetail
 * field, set only by a successful detail response, is shared by most later actions, so
 * loadGoodsDetail must succeed before showVideo or the coupon and picture actions do anything.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.ConfigDaoImpl;
import com.jalsarex.shoppingguide.dao.GoodsBrowseRecorderImpl;
import com.jalsarex.shoppingguide.dao.contract.ConfigDao;
import com.jalsarex.shoppingguide.dao.contract.GoodsBrowseRecorder;
import com.jalsarex.shoppingguide.model.GoodsDetailBean;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.model.GoodsTagNewBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.OthersBuy;
import com.jalsarex.shoppingguide.model.PopMoreBean;
import com.jalsarex.shoppingguide.model.db.App_Config;
import com.jalsarex.shoppingguide.model.request.RequestDetailPic;
import com.jalsarex.shoppingguide.model.response.ResponseGoods;
import com.jalsarex.shoppingguide.model.response.ResponseGoodsDetail;
import com.jalsarex.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.jalsarex.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.IGoodsDetailPresenter;
import com.jalsarex.shoppingguide.ui.activity.view.DetailView;
import com.jalsarex.shoppingguide.ui.widget.MorePopupWindow;
import com.jalsarex.shoppingguide.util.CountDownHelper;
import com.jalsarex.shoppingguide.util.format.GoodsTagUtils;
import com.jalsarex.shoppingguide.util.format.HtmlUtils;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.format.TimeFormatUtils;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.base.ToastUtil;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;
import com.jalsarex.shoppingguide.util.jump.WebJumpUtils;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for one detail screen; the goods id and first-render values are read once from the
 * intent in the constructor, so a new goods needs a new presenter, which is what the recommend and
 * others-buy clicks do by opening another detail screen.
 */
public class GoodsDetailPresenter implements IGoodsDetailPresenter {
    /**
     * Source of every widget, of the activity, of the intent and of the subscription container;
     * almost no method checks it for null.
     */
    private DetailView detailView;
    /**
     * Stores a browse record after each detail response with status 0.
     */
    private GoodsBrowseRecorder browseRecorder;
    /**
     * Read in loadGoodsDetail to replace the default appConfig with the first stored row.
     */
    private ConfigDao configDao;
    private Activity activity;
    private Context context;
    /**
     * Taken from the "intentBean" extra; it supplies the id for every request and the values shown
     * before the network answers, so a missing extra makes loadGoodsDetail throw at its first use.
     */
    private IntentGoodsDetailBean intentBean;
    /**
     * Null until the detail request returns status 0; openCouponUrl and loadDetailPics check for
     * null, while showVideo and showActivityTime dereference it directly.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Starts empty so the first non-empty response builds the adapter; later responses go down the
     * update branch instead.
     */
    private List<GoodsNormalBean> recommendGoods = new ArrayList<>();
    private GoodsDetailRecommendAdapter recommendAdapter;
    /**
     * The view's composite, so every request here can be unsubscribed together with the view.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private Animation rotateAnimation;
    /**
     * Becomes true only after the picture HTML has been handed to the WebView; while false,
     * opening the section triggers loadDetailPics again, which is how a failed load gets retried.
     */
    private boolean detailLoaded;
    /**
     * Default object so showMorePopup has something to read when the config table holds no row.
     */
    private App_Config appConfig = new App_Config();
    /**
     * At most one helper is kept; startCountDown cancels the previous one before creating another.
     */
    private CountDownHelper countDownHelper;
    /**
     * Held in seconds and multiplied by 1000 when the next fetch is posted.
     */
    private long othersBuyTimeLimit; // 定时器间隔时间
    private boolean isLoading = false;
    private OthersBuy othersBuy;
    /**
     * Two separate Runnable instances let the regular refresh and the error retry be posted and
     * removed independently, though both just call loadOthersBuy.
     */
    private FetchOthersBuyTask fetchOthersBuyTask = new FetchOthersBuyTask();
    private FetchOthersBuyTask fetchOthersBuyRetryTask = new FetchOthersBuyTask();
    /**
     * Posted on hideHandler three seconds after the popup is shown.
     */
    private HideOthersBuyTask hideOthersBuyTask = new HideOthersBuyTask();
    /**
     * Handler() binds to the Looper of the thread that builds the presenter, so the fetch and hide
     * tasks run on that thread.
     */
    private Handler mainHandler = new Handler();
    private Handler hideHandler = new Handler();
    /**
     * True after the audio control has unmuted the music stream, false after showVideo or the
     * control has muted it.
     */
    private Boolean audioMuted = false;
    /**
     * Starts true so the first reopening of the video layer resumes playback; afterwards it
     * follows VideoView.isPlaying and the play control.
     */
    private Boolean videoPlaying = true;
    // 全屏
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(FrameLayout
            .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Set when the intent's cover image finishes loading and used as placeholder and error image
     * for the detail's cover, so the first picture stays visible while the second URL loads; still
     * null if the first load has not finished.
     */
    private Drawable coverDrawable;

    /**
     * Needs a view whose getActivity() is non-null and whose intent carries the "intentBean"
     * extra; nothing is requested until loadGoodsDetail is called.
     */
    public GoodsDetailPresenter(DetailView detailView) {
        this.detailView = detailView;
        browseRecorder = new GoodsBrowseRecorderImpl();
        configDao = new ConfigDaoImpl();
        activity = detailView.getActivity();
        // Glide and the layout inflaters get the application context, so image requests are tied
        // to the application's lifetime rather than to this activity.
        context = activity.getApplicationContext();
        intentBean = (IntentGoodsDetailBean) detailView.getIntent().getSerializableExtra("intentBean");
        subscriptions = detailView.getCompositeSubscription();
    }

    @Override
    public void loadGoodsDetail() {
        // The same query runs twice; only the first row is used, and with no rows the default
        // appConfig stays.
        if (configDao.query("id=id", "id").size() > 0) {
            appConfig = configDao.query("id=id", "id").get(0);
        }
        // The picture section stays disabled until the detail arrives, because loadDetailPics
        // needs the detail's goods_id.
        detailView.getDetailPicsLayout().setEnabled(false);
        // JavaScript on, wide viewport with overview mode and single-column layout make the loaded
        // picture HTML fit the screen width.
        detailView.getDetailWebView().setScrollContainer(false);
        detailView.getDetailWebView().getSettings().setJavaScriptEnabled(true);
        detailView.getDetailWebView().getSettings().setUseWideViewPort(true);
        detailView.getDetailWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        detailView.getDetailWebView().getSettings().setLoadWithOverviewMode(true);
        // The weak reference is read back at once, so the null check only guards against the view
        // returning no loading image.
        WeakReference<ImageView> loadingImageReference = new WeakReference<>(detailView.getLoadingImage());
        ImageView loadingImageView = loadingImageReference.get();
        if (loadingImageView != null) {
            // Shows the animated progress drawable until one of the cover loads hides it.
            com.bumptech.glide.Glide.with(context)
                    .load(R.drawable.theme_progress_m)
                    .error(R.drawable.theme_progress_m)
                    .fitCenter().crossFade()
                    .into(loadingImageView);
        }
        // First pass uses intent values so the page is not blank while the request runs; lines
        // below overwrite name and price from the server.
        loadCoverImage(intentBean.getImage()); // 封面图
        showGoodsName(intentBean.getGoodsName());
        showGoodsTagNew();
        // Here the coupon comes from the intent's coupon_value; the later call passes the detail's
        // quan_price into the same slot.
        showPriceInfo(intentBean.getPrice(), intentBean.getCoupon_value(), intentBean.getSell_num());
        showBrand();
        Map<String, Object> parameters = new HashMap<>();
        // Each value is encoded on its own with ApiParamUtils.encode before buildParams assembles
        // the full parameter map for the activity; the id is turned into text by concatenation.
        parameters.put("r", ApiParamUtils.encode("details/details-goods"));
        parameters.put("id", ApiParamUtils.encode(intentBean.getId() + ""));
        // The request runs on the io scheduler and both callbacks run on the main thread, which is
        // what lets them touch views directly.
        Subscription subscription = ApiClient.create("https://mapi.guide-api.example/")
                .getGoodsDetail(ApiParamUtils.buildParams(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoodsDetail>() {
                    @Override
                    public void call(ResponseGoodsDetail responseGoodsDetail) {
                        if (responseGoodsDetail.getStatus() == 0) { // 请求成功
                            // From here on goodsDetail is non-null, which unlocks coupon opening,
                            // video and picture loading.
                            goodsDetail = responseGoodsDetail.getData();
                            detailView.getDetailPicsLayout().setEnabled(true);
                            WeakReference<ImageView> coverImageWeakReference = new WeakReference<>(detailView.getCoverImage());
                            // Reloads the cover from the detail's image, with coverDrawable from
                            // the first load as placeholder and error image.
                            com.bumptech.glide.Glide.with(context).load(PicLoader.getImageUrl(goodsDetail.getImage())).crossFade()
                                    .error(coverDrawable).placeholder(coverDrawable)
                                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(coverImageWeakReference.get()) {
                                        @Override
                                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                                      com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                            super.onResourceReady(resource, glideAnimation);
                                            if (detailView.getLoadingImage() != null) {
                                                detailView.getLoadingImage().setVisibility(View.GONE);
                                            }
                                        }
                                    });
                            // Only is_video equal to 1 shows the video entry; any other value
                            // hides it.
                            if (goodsDetail.getIs_video()==1){
                                detailView.getVideoEntry().setVisibility(View.VISIBLE);
                            } else {
                                detailView.getVideoEntry().setVisibility(View.GONE);
                            }
                            browseRecorder.record(goodsDetail, intentBean);  // 记录
                            detailView.getTitleText().setText(goodsDetail.getTitle());
                            // Must run after goodsDetail is assigned, since showActivityTime reads
                            // its times and activity type.
                            showActivityTime();
                            // Redraws the name with the server title; the fromTag padding from the
                            // intent is applied again.
                            showGoodsName(goodsDetail.getTitle());
                            showDetails(goodsDetail.getDetails());
                            showPriceInfo(goodsDetail.getPrice(), goodsDetail.getQuan_price(), goodsDetail.getSell_num());
                            // Tags are drawn only when the list is non-empty; the list itself is
                            // expected to be non-null.
                            if (goodsDetail.getGoods_tag().size() > 0) {
                                showGoodsTags(goodsDetail.getGoods_tag());
                            }
                            LogUtil.debug("overdue-->" + goodsDetail.getOverdue());
                            // Only an overdue value of 0 takes the disabled branch; every other
                            // value is treated as still valid.
                            if (goodsDetail.getOverdue() == 0) { // 已失效
                                detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                detailView.getBuyButton().setEnabled(false);
                                // From-type 20012 gets its own wording for the disabled button;
                                // every other source shows the generic expired text.
                                if (intentBean.getFromType() == 20012) {
                                    detailView.getBuyButtonText().setText("已抢完");
                                } else {
                                    detailView.getBuyButtonText().setText("商品已失效");
                                }
                            } else { // 未失效
                                // The start check compares two server-supplied times, so the
                                // device clock plays no part.
                                if (TimeFormatUtils.hasStarted(goodsDetail.getStart_time(), goodsDetail.getServer_time())) {
                                    detailView.getCouponLayout().setVisibility(View.VISIBLE);
                                    detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac);
                                    detailView.getBuyButton().setEnabled(true);
                                    detailView.getBuyButtonText().setText("领券购买");
                                    // The click listener is attached only in this enabled branch;
                                    // the other branches disable the button instead.
                                    detailView.getBuyButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openCouponUrl();
                                        }
                                    });
                                } else { // 未失效->未达到开始时间
                                    detailView.getCouponLayout().setVisibility(View.INVISIBLE);
                                    detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                                    detailView.getBuyButton().setEnabled(false);
                                    // Both times are in seconds, since showActivityTime turns such
                                    // differences into milliseconds by multiplying by 1000.
                                    // Example: start 3600 seconds after server time gives diff
                                    // 3600, shown as formatCountdown(3600) plus " 后开始"; a diff of
                                    // 45 is under the 60-second threshold and shows "即将开始".
                                    long diff = goodsDetail.getStart_time() - goodsDetail.getServer_time();
                                    if (diff >= 60) {
                                        detailView.getBuyButtonText().setText(TimeFormatUtils.formatCountdown(diff) + " 后开始");
                                    } else {
                                        detailView.getBuyButtonText().setText("即将开始");
                                    }
                                }
                            }
                        } else { // 商品失效
                            // A non-zero status hides the loading image and disables the button
                            // with the expired text, but keeps the first-pass values from the
                            // intent on screen.
                            if (detailView.getLoadingImage() != null) {
                                detailView.getLoadingImage().setVisibility(View.GONE);
                            }
                            detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            detailView.getBuyButton().setEnabled(false);
                            detailView.getBuyButtonText().setText("商品已失效");
                            LogUtil.errorWithTag("GOODS_ERROR", "商品失效");
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithTag("HTTP_ERROR", "异常");
                        // A JsonParseException shows "数据不存在" and reloads the intent's cover; any
                        // other error shows the retry layout and leaves the button disabled with
                        // empty text.
                        if (throwable instanceof com.google.gson.JsonParseException) {
                            detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            detailView.getBuyButton().setEnabled(false);
                            detailView.getBuyButtonText().setText("数据不存在");
                            // Skipped when the intent has no image, in which case the loading
                            // image stays visible.
                            if (intentBean.getImage() != null) {
                                com.bumptech.glide.Glide.with(context).load(PicLoader.getImageUrl(intentBean.getImage())).fitCenter().crossFade()
                                        .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(detailView.getCoverImage()) {
                                            @Override
                                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                                          com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                                super.onResourceReady(resource, glideAnimation);
                                                if (detailView.getLoadingImage() != null) {
                                                    detailView.getLoadingImage().setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        } else {
                            showLoadFailed();
                            detailView.getBuyButtonBackground().setBackgroundResource(R.drawable.shape_button_bac_negative);
                            detailView.getBuyButton().setEnabled(false);
                            detailView.getBuyButtonText().setText("");
                        }
                        throwable.printStackTrace();
                    }
                });
        // Added so the request is cancelled together with the view's other subscriptions.
        subscriptions.add(subscription);
    }

    @Override
    public void loadRecommendGoods() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("r", ApiParamUtils.encode("details/boutique"));
        parameters.put("id", ApiParamUtils.encode(intentBean.getId() + ""));
        Subscription subscription = ApiClient.create("https://mapi.guide-api.example/")
                .getRecommendGoods(ApiParamUtils.buildParams(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        // A null response is dropped without any feedback; a non-null one hides
                        // the error layout first, even if its list turns out to be empty.
                        if (responseGoods != null) {
                            detailView.getErrorLayout().setVisibility(View.GONE);
                            // A non-empty list means an adapter was already built by an earlier
                            // response, so the data is swapped and pushed through updateData.
                            // Otherwise an adapter is built only when the new list has items; an
                            // empty first response leaves recommendAdapter null, and a later retry
                            // lands in this else branch again.
                            if (recommendGoods != null && recommendGoods.size() > 0) {
                                recommendGoods = responseGoods.getData();
                                recommendAdapter.updateData(recommendGoods);
                            } else {
                                if (responseGoods.getData().size() > 0) {
                                    recommendGoods = responseGoods.getData();
                                    recommendAdapter = new GoodsDetailRecommendAdapter(detailView.getActivity(), recommendGoods);
                                    recommendAdapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Sends a category event with the clicked item's ci
                                            // and cn values before opening it.
                                            com.xckj.stat.sdk.agent.StatAgent.onCategoryEvent(activity, recommendAdapter.getGoodsItem(position).getCi(), recommendAdapter.getGoodsItem(position).getCn());
                                            // The next detail screen gets id, image, name, price,
                                            // coupon and sales from the list item, so it can
                                            // render before its own request returns; from-type is
                                            // set to 20009.
                                            IntentGoodsDetailBean recommendGoodsBean = new IntentGoodsDetailBean();
                                            recommendGoodsBean.setId(recommendAdapter.getGoodsItem(position).getId());
                                            recommendGoodsBean.setImage(recommendAdapter.getGoodsItem(position).getImage());
                                            recommendGoodsBean.setFromType(20009);
                                            recommendGoodsBean.setGoodsName(recommendAdapter.getGoodsItem(position).getTitle());
                                            recommendGoodsBean.setPrice(recommendAdapter.getGoodsItem(position).getPrice());
                                            recommendGoodsBean.setCoupon_value(recommendAdapter.getGoodsItem(position).getCoupon_value());
                                            recommendGoodsBean.setSell_num(recommendAdapter.getGoodsItem(position).getSell_num());
                                            IntentUtil.toGoodsDetail(activity, recommendGoodsBean);
                                        }
                                    });
                                    // The adapter is still built when the recycler is absent, but
                                    // it is then never attached.
                                    if (detailView.getRecommendRecyclerView() != null) {
                                        detailView.getRecommendRecyclerView().setAdapter(recommendAdapter);
                                    }
                                } else {
                                    LogUtil.errorWithTag("GOODS_ERROR", "推荐列表为空");
                                }
                            }

                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithTag("HTTP_ERROR", "异常");
                        // A failure here shows the same retry layout as the detail request, and
                        // retrying reloads both.
                        showLoadFailed();
                        throwable.printStackTrace();
                    }
                });
        subscriptions.add(subscription);
    }

    // 加载失败
    public void showLoadFailed() {
        detailView.getErrorLayout().setVisibility(View.VISIBLE);
        detailView.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsDetail();
                loadRecommendGoods();
            }
        });
    }

    @Override
    public void toggleDetailPics() {
        if (detailView.getDetailWebView().isShown()) {
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            detailView.getDetailArrowImage().startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes wait for onAnimationEnd so the arrow finishes turning
                    // before the layout jumps.
                    if (detailView.getDetailWebView() != null) {
                        detailView.getDetailLoadingView().setVisibility(View.GONE);
                        detailView.getDetailWebView().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            detailView.getDetailArrowImage().startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (detailView.getDetailWebView() != null) {
                        // Scrolls the section's top into view before the WebView grows.
                        detailView.getScrollView().scrollTo(0, detailView.getDetailPicsLayout().getTop());
                        detailView.getDetailWebView().setVisibility(View.VISIBLE);
                        detailView.getDetailWebView().clearFocus();
                        // Loads only while detailLoaded is false, so a failed or skipped load is
                        // tried again on the next expand.
                        if (!detailLoaded) {
                            loadDetailPics();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void showVideo() {
        if (goodsDetail.getVideo_url() !=null){
            // isVideoInitialized starts true and is cleared here, so this setup block runs once
            // per presenter.
            if (isVideoInitialized) {
                detailView.getVideoBackLayout().setOnClickListener(videoControlListener);
                isVideoInitialized = false;
                // Because audioMuted has just been set false, the first open takes the branch that
                // mutes the stream and shows the muted icon.
                audioMuted = false;
                if (audioMuted) {
                    detailView.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    detailView.getAudioControlImage().setBackgroundResource(R.drawable.audio_true);
                } else {
                    detailView.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                    detailView.getAudioControlImage().setBackgroundResource(R.drawable.audio_false);
                }
                playVideo(goodsDetail.getVideo_url());
                // The layer becomes visible before the player is prepared; playback starts in the
                // prepared listener.
                detailView.getVideoLayer().setVisibility(View.VISIBLE);
                detailView.getAudioControlLayout().setOnClickListener(videoControlListener);
                detailView.getPlayControlLayout().setOnClickListener(videoControlListener);
            } else {
                detailView.getVideoLayer().setVisibility(View.VISIBLE);
                // Resumes only when the last known state was playing, so a video paused by the
                // user or finished stays paused.
                if (videoPlaying){
                    detailView.getVideoView().start();
                }
            }
        }
    }

    /**
     * Both are in milliseconds, as returned by VideoView, and are shared by the progress handler
     * and the completion listener.
     */
    private int currentPosition;
    private int videoDuration;

    // 0：刷新播放进度；1：暂停播放
    Handler videoProgressHandler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (detailView.getCurrentTimeText() != null) {
                        currentPosition = detailView.getVideoView().getCurrentPosition();
                        videoDuration = detailView.getVideoView().getDuration();
                        Log.d("time-currentPosition", "" + currentPosition);
                        Log.d("time-duration", "" + videoDuration);
                        // Once the activity is destroyed no further message is posted, which ends
                        // the loop.
                        if (!activity.isDestroyed()) {
                            // Example: position 12000 with duration 30000 updates the texts, sets
                            // progress 12000 and reschedules in one second. When position reaches
                            // the duration, the end values are shown and message 1 pauses the
                            // video, ending the loop. Pausing through the control does not stop
                            // it, because position stays below duration.
                            if (currentPosition < videoDuration) {
                                detailView.getCurrentTimeText().setText("" + TimeFormatUtils.formatVideoTime(currentPosition));
                                detailView.getDurationText().setText("" + TimeFormatUtils.formatVideoTime(videoDuration));
                                detailView.getVideoSeekBar().setProgress(currentPosition);
                                videoProgressHandler.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                detailView.getCurrentTimeText().setText("" + TimeFormatUtils.formatVideoTime(videoDuration));
                                detailView.getDurationText().setText("" + TimeFormatUtils.formatVideoTime(videoDuration));
                                detailView.getVideoSeekBar().setProgress(videoDuration);
                                videoProgressHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                case 1:
                    detailView.getVideoView().pause();
                    break;
            }
        }
    };

    /**
     * Plays through the view's cache server; does nothing for a null URL. The listeners set here
     * serve every later play and pause of the same VideoView.
     */
    private void playVideo(String videoUrl) {
        if (videoUrl != null && detailView != null) {
            // The proxy URL replaces the remote one, so playback streams through the local cache
            // server.
            String filePath = detailView.getVideoCacheServer().getProxyUrl(videoUrl);
            detailView.getVideoView().setVideoPath(filePath);
            detailView.getVideoView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Starts on prepare, reads the real playing state for the flag and icon,
                    // starts the progress loop, and sets the seek bar's max to the duration in ms
                    // so progress and position share one unit.
                    detailView.getVideoView().start();
                    videoPlaying = detailView.getVideoView().isPlaying();
                    if (videoPlaying) {
                        detailView.getPlayControlImage().setBackgroundResource(R.drawable.pause_w);
                    } else {
                        detailView.getPlayControlImage().setBackgroundResource(R.drawable.play_w);
                    }
                    videoProgressHandler.sendEmptyMessage(0);
                    detailView.getVideoSeekBar().setMax(detailView.getVideoView().getDuration());
                }
            });
            detailView.getVideoView().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the display snaps to the end, the play icon returns and
                    // videoPlaying becomes false, so reopening the layer does not restart
                    // playback.
                    currentPosition = videoDuration;
                    detailView.getCurrentTimeText().setText("" + TimeFormatUtils.formatVideoTime(videoDuration));
                    detailView.getDurationText().setText("" + TimeFormatUtils.formatVideoTime(videoDuration));
                    detailView.getVideoSeekBar().setProgress(videoDuration);
                    detailView.getVideoView().pause();
                    detailView.getPlayControlImage().setBackgroundResource(R.drawable.play_w);
                    videoPlaying = false;
                }
            });
            detailView.getVideoView().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog and the completion listener is not called.
                    return true;
                }
            });
            detailView.getVideoSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; the progress loop sets progress with fromUser false,
                    // so it never seeks back into the video.
                    if (fromUser) {
                        detailView.getVideoView().seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * One listener for the back, audio and play layouts, dispatched on the clicked view's id.
     */
    View.OnClickListener videoControlListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_video_layer_back:
                    // Back pauses and hides the layer but leaves videoPlaying as it was, so
                    // showVideo later resumes only if the video was playing.
                    if (detailView.getVideoLayer().isShown()) {
                        detailView.getVideoView().pause();
                        detailView.getVideoLayer().setVisibility(View.GONE);
                    }
                    break;
                case R.id.linear_audio_control:
                    // Example: after showVideo audioMuted is false, so the first tap unmutes,
                    // shows audio_true and sets audioMuted true; the next tap mutes again.
                    if (audioMuted) {
                        detailView.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, true);
                        detailView.getAudioControlImage().setBackgroundResource(R.drawable.audio_false);
                    } else {
                        detailView.getAudioControlImage().setBackgroundResource(R.drawable.audio_true);
                        detailView.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    audioMuted = !audioMuted;
                    break;
                case R.id.linear_play_control:
                    Log.d("Activity-->", "onStop" + String.valueOf(videoPlaying));
                    // The flag is first read from the player and then flipped after the action, so
                    // it matches the state after the click. Example: playing → pause, play icon,
                    // videoPlaying true → false.
                    videoPlaying = detailView.getVideoView().isPlaying();
                    if (videoPlaying) {
                        detailView.getVideoView().pause();
                        detailView.getPlayControlImage().setBackgroundResource(R.drawable.play_w);
                    } else {
                        detailView.getVideoView().start();
                        detailView.getPlayControlImage().setBackgroundResource(R.drawable.pause_w);
                    }
                    videoPlaying = !videoPlaying;
                    break;
            }

        }
    };

    /**
     * Read and cleared by showVideo; see the comment there.
     */
    boolean isVideoInitialized = true;

    /**
     * Shows the trimmed text when both the text and its view exist; null text hides the view.
     */
    private void showDetails(String details) {
        if (details != null && detailView.getDetailsText() != null) {
            detailView.getDetailsText().setText(details.trim());
            detailView.getDetailsText().setVisibility(View.VISIBLE);
        } else {
            detailView.getDetailsText().setVisibility(View.GONE);
            detailView.getDetailsText().setText(details);
        }
    }

    /**
     * Brand data comes only from the intent; a brand name shows the layout, and then either the
     * loaded brand image or the default image when the image string is empty.
     */
    private void showBrand() {
        if (intentBean.getBrandName() != null) {
            detailView.getBrandLayout().setVisibility(View.VISIBLE);
            detailView.getBrandNameText().setText("" + intentBean.getBrandName());
            if (!TextUtils.isEmpty(intentBean.getBrandImage())) {
                detailView.getBrandImage().setVisibility(View.VISIBLE);
                detailView.getBrandDefaultImage().setVisibility(View.GONE);
                PicLoader.load(context, intentBean.getBrandImage(), detailView.getBrandImage());
            } else {
                detailView.getBrandDefaultImage().setVisibility(View.VISIBLE);
                detailView.getBrandImage().setVisibility(View.GONE);
            }
        } else {
            detailView.getBrandLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Each field is written on its own and skipped when null, so a partial response never blanks
     * values that are already shown; the coupon goes through PriceFormatter.formatCoupon.
     */
    private void showPriceInfo(String price, String coupon_value, String sell_num) {
        if (price != null && detailView.getPriceText() != null) {
            detailView.getPriceText().setText(price);
        }
        if (coupon_value != null && detailView.getCouponValueText() != null) {
            detailView.getCouponValueText().setText(PriceFormatter.formatCoupon(coupon_value));
        }
        if (sell_num != null && detailView.getSellNumText() != null) {
            detailView.getSellNumText().setText(sell_num);
        }
    }

    /**
     * With a fromTag, the name is prefixed by one full-width space per tag character plus a tab,
     * leaving room for the tag label laid out at the start of the name. Example: a two-character
     * tag gives two full-width spaces, then a tab, then the trimmed name.
     */
    private void showGoodsName(String goodsName) {
        if (goodsName != null) {
            if (intentBean.getFromTag() != null) {
                String spaces = "";
                for (int i = 0; i < intentBean.getFromTag().length(); i++) {
                    spaces = spaces.concat("　");
                }
                goodsName = spaces + "\t" + goodsName.trim();
                LogUtil.debug("detail---" + "goodsName->" + goodsName);
                detailView.getFromTagLayout().setVisibility(View.VISIBLE);
                detailView.getFromTagText().setText(intentBean.getFromTag());
            } else {
                goodsName = goodsName.trim();
                detailView.getFromTagLayout().setVisibility(View.GONE);
            }
            detailView.getGoodsNameText().setText("" + goodsName);
        } else {
            detailView.getGoodsNameText().setText(goodsName);
        }
    }

    /**
     * Builds the tag list from the intent's tag data and goods id through GoodsTagUtils; each tag
     * row is inflated with its text and an image loaded by Glide from the tag's image id.
     */
    private void showGoodsTagNew() {
        if (intentBean.getGoodsTagNew() != null) {
            detailView.getGoodsTagNewLayout().setVisibility(View.VISIBLE);
            List<GoodsTagNewBean> goodsTagNewBeanList = GoodsTagUtils.buildTagNewList(intentBean.getGoodsTagNew(),
                    intentBean.getId());
            detailView.getGoodsTagNewLayout().setAdapter(new com.zhy.view.flowlayout.TagAdapter<GoodsTagNewBean>(goodsTagNewBeanList) {
                @Override
                public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, GoodsTagNewBean goodsTag) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag_new, detailView.getGoodsTagNewLayout(), false);
                    TextView tagText;
                    ImageView tagImage;
                    tagText = (TextView) tagView.findViewById(R.id.tv_item_flow_goods_tag_new);
                    tagImage = (ImageView) tagView.findViewById(R.id.image_item_flow_goods_tag_new);
                    tagText.setText("" + goodsTag.getGoodsTagNewTv());
                    com.bumptech.glide.Glide.with(context).load(goodsTag.getGoodsTagNewImageId()).fitCenter().crossFade().into(tagImage);
                    return tagView;
                }
            });
        } else {
            detailView.getGoodsTagNewLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Plain text tags from the detail response, one inflated row per string; does nothing when the
     * layout is absent.
     */
    private void showGoodsTags(List<String> tags) {
        if (detailView.getGoodsTagLayout() != null) {
            detailView.getGoodsTagLayout().setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(tags) {
                @Override
                public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String goodsTag) {
                    View tagView = LayoutInflater.from(context).inflate(R.layout.item_flow_goods_detail_goods_tag,
                            detailView.getGoodsTagLayout(), false);
                    TextView tagText;
                    tagText = (TextView) tagView.findViewById(R.id.tv_item_flow_goods_tag);
                    tagText.setText(goodsTag + "");
                    return tagView;
                }
            });
        }
    }

    /**
     * Does nothing until the detail has loaded; otherwise it sends a coupon-click event with the
     * URL and opens it through WebJumpUtils with the value 30000.
     */
    public void openCouponUrl() {
        if (goodsDetail != null) {
            com.xckj.stat.sdk.agent.StatAgent.onEvent(activity, "btn_click_coupon_buy", goodsDetail.getUrl());
            String buyUrl = goodsDetail.getUrl();
            WebJumpUtils.openUrl(activity, buyUrl, 30000); // 领券购买
        }
    }

    @Override
    public void showMorePopup() {
        List<PopMoreBean> popMoreBeanList = new ArrayList<>();
        PopMoreBean popHome = new PopMoreBean();
        popHome.setItemName("首页");
        popHome.setIsVisible(1);
        popHome.setItemType(1);
        popHome.setClickUrl("");
        popMoreBeanList.add(popHome);
        PopMoreBean popSearch = new PopMoreBean();
        popSearch.setItemName("搜索");
        popSearch.setIsVisible(1);
        popSearch.setItemType(2);
        popSearch.setClickUrl("");
        popMoreBeanList.add(popSearch);
        PopMoreBean popBrowse = new PopMoreBean();
        popBrowse.setItemName("浏览记录");
        popBrowse.setIsVisible(1);
        popBrowse.setItemType(3);
        popBrowse.setClickUrl("");
        popMoreBeanList.add(popBrowse);
        PopMoreBean popService = new PopMoreBean();
        popService.setItemName("客服服务");
        popService.setIsVisible(1);
        popService.setItemType(4);
        popService.setClickUrl(appConfig.getApp_server());
        popMoreBeanList.add(popService);
        PopMoreBean popShare = new PopMoreBean();
        popShare.setItemName("分享");
        popShare.setIsVisible(1);
        popShare.setItemType(5);
        popShare.setClickUrl(appConfig.getApp_share_model());
        popMoreBeanList.add(popShare);
        new MorePopupWindow(activity, detailView.getMoreAnchorView(), popMoreBeanList, appConfig.getApp_share_model()).show();
    }

    /**
     * Replaces any running countdown, so calling it again restarts from the new value instead of
     * running two timers.
     */
    private void startCountDown(long millisInFuture) {
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper = null;
        }
        // A 10 ms tick lets the display refresh its millisecond field.
        countDownHelper = new CountDownHelper(millisInFuture, 10) {
            @Override
            public void onFinish() {
                resetCountDownDisplay();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownDisplay(millisUntilFinished);
            }
        };
        countDownHelper.start();
    }

    /**
     * Gated on the intent's image, which is the same value passed at the only call site; the
     * loaded drawable is kept in coverDrawable for the later detail cover.
     */
    private void loadCoverImage(String image) {
        if (intentBean.getImage() != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(PicLoader.getImageUrl(image))
                    .fitCenter().crossFade()
                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(detailView.getCoverImage()) {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                      com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            if (detailView.getLoadingImage() != null) {
                                detailView.getLoadingImage().setVisibility(View.GONE);
                            }
                            coverDrawable =resource;
                        }
                    });
        } else {
            // With no image the loading image is hidden at once, since no load callback will hide
            // it.
            if (detailView.getLoadingImage() != null) {
                detailView.getLoadingImage().setVisibility(View.GONE);
            }
        }
    }

    private void showActivityTime() {
        // Only activity types 2 and 3 show the time layout, each with its own label; any other
        // type hides it.
        int activity_type = goodsDetail.getHuodong_type();
        LogUtil.debug("goods_time--start-->" + goodsDetail.getStart_time());
        LogUtil.debug("goods_time--ac_end-->" + goodsDetail.getActivity_endtime());
        LogUtil.debug("goods_time--server-->" + goodsDetail.getServer_time());

        // Seconds between activity end and server time, turned into ms; 1000L keeps the product in
        // long arithmetic. Example: an end 1000 seconds after server time gives 1,000,000 ms.
        long timeLeft = (goodsDetail.getActivity_endtime() - goodsDetail.getServer_time()) * 1000L;
        LogUtil.debug("goods_time--timeLeft-->" + timeLeft);
        if (activity_type == 2) {
            detailView.getActivityTimeLayout().setVisibility(View.VISIBLE);
            detailView.getActivityTypeTwoLabel().setVisibility(View.VISIBLE);
            detailView.getActivityTypeThreeLabel().setVisibility(View.GONE);
            startCountDown(timeLeft);
        } else if (activity_type == 3) {
            detailView.getActivityTimeLayout().setVisibility(View.VISIBLE);
            detailView.getActivityTypeTwoLabel().setVisibility(View.GONE);
            detailView.getActivityTypeThreeLabel().setVisibility(View.VISIBLE);
            startCountDown(timeLeft);
        } else {
            detailView.getActivityTimeLayout().setVisibility(View.GONE);
        }
    }

    private void updateCountDownDisplay(long time) {
        // Example: 3,723,456 ms gives hours 1, minutes 123,456 / 60,000 = 2, seconds 3,456 / 1000
        // = 3 and millis 456. Hours are not capped at 24, so two days show as 48.
        int hours = (int) (time / (60 * 60 * 1000));
        int minutes = (int) ((time % (60 * 60 * 1000)) / (60 * 1000));
        int seconds = (int) ((time % (60 * 1000)) / 1000);
        int millisec = (int) (time % 1000);
        // Only the hour view is checked; the minute, second and millisecond views are expected to
        // exist whenever it does.
        if (detailView.getHourText() != null) {
            detailView.getHourText().setText(PriceFormatter.formatTwoDigits(hours));
            detailView.getMinuteText().setText(PriceFormatter.formatTwoDigits(minutes));
            detailView.getSecondText().setText(PriceFormatter.formatTwoDigits(seconds));
            detailView.getMillisecondText().setText(PriceFormatter.formatMillis(millisec));
        }
    }

    /**
     * Shows zero in every field when the countdown finishes.
     */
    private void resetCountDownDisplay() {
        if (detailView.getHourText() != null) {
            detailView.getHourText().setText(PriceFormatter.formatTwoDigits(0));
            detailView.getMinuteText().setText(PriceFormatter.formatTwoDigits(0));
            detailView.getSecondText().setText(PriceFormatter.formatTwoDigits(0));
            detailView.getMillisecondText().setText(PriceFormatter.formatMillis(0));
        }
    }

    /**
     * Clears detailLoaded, shows the loading view, sends the detail's goods_id as Gson JSON,
     * encoded into one parameter, to the second host on a new thread, then writes one img element
     * per returned image into the WebView.
     */
    private void loadDetailPics() {
        detailLoaded = false;
        if (goodsDetail != null) {
            if (detailView.getDetailLoadingView() != null) {
                detailView.getDetailLoadingView().setVisibility(View.VISIBLE);
            }
            RequestDetailPic requestDetailPic = new RequestDetailPic();
            requestDetailPic.setItem_num_id(goodsDetail.getGoods_id());
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String param = gson.toJson(requestDetailPic);
            Subscription subscription = ApiClient.create("https://hws.m.taobao.com/")
                    .getDetailPics(ApiParamUtils.encode(param))
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ResponseTaoGoodsDetail>() {
                        @Override
                        public void call(ResponseTaoGoodsDetail responseTaoGoodsDetail) {
                            String images = "";
                            // Images are concatenated in response order into one HTML string
                            // before HtmlUtils.wrapHtml wraps it.
                            for (String image : responseTaoGoodsDetail.getData().getImages()) {
                                // 转义引号，防止图片地址破坏 HTML 属性
                                images = images + "<img src=\"" + String.valueOf(image).replace("\"", "&quot;") + "\" ></img>";
                            }
                            if (detailView.getDetailWebView() != null) {
                                detailView.getDetailWebView().setVisibility(View.VISIBLE);
                                // loadData with an explicit UTF-8 charset keeps non-ASCII text in
                                // the wrapper intact.
                                detailView.getDetailWebView().loadData(HtmlUtils.wrapHtml(images), "text/html; charset=utf-8", "utf-8");
                                detailView.getScrollView().scrollTo(0, detailView.getDetailPicsLayout().getTop());
                                detailView.getDetailWebView().setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                        super.onPageStarted(view, url, favicon);
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        // The loading view shown at the start is hidden once the
                                        // page finishes.
                                        if (detailView.getDetailLoadingView() != null) {
                                            detailView.getDetailLoadingView().setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        boolean isJump = true;
                                        if (url.startsWith("tel:")) {
                                            isJump = true;
                                            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                            try {
                                                activity.startActivity(dial);
                                            } catch (Throwable e) {
                                                LogUtil.error(e.toString());
                                            }
                                        } else if (url.startsWith("http:") || url.startsWith("https:")) {
                                            view.loadUrl(url);
                                            isJump = true;
                                        } else {
                                            isJump = true;
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(url));
                                            try {
                                                activity.startActivity(intent);
                                            } catch (Throwable e) {
                                                LogUtil.error(e.toString());
                                            }
                                        }
                                        return isJump;
                                    }
                                });
                                // Set only when the WebView exists and the HTML was handed to it.
                                detailLoaded = true;
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // On failure detailLoaded stays false, so the next expand requests the
                            // pictures again.
                            ToastUtil.show("加载图文详情失败");
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private void showOthersBuy() {
        // The click opens the others-buy goods with only id and image, and sends a view event with
        // its id.
        detailView.getOthersBuyClickView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean othersBuyBean = new IntentGoodsDetailBean();
                othersBuyBean.setId(othersBuy.getId());
                othersBuyBean.setImage(othersBuy.getImage());
                IntentUtil.toGoodsDetail(activity, othersBuyBean);
                com.xckj.stat.sdk.agent.StatAgent.onEvent(activity, "view_other_buy", othersBuy.getId());
            }
        });
        detailView.getOthersBuyLayout().setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(context).load(othersBuy.getImage()).into(detailView.getOthersBuyImage());
        // The pending hide is removed before a new one is posted, so each show keeps the popup
        // visible a full 3000 ms from the latest show.
        hideHandler.removeCallbacks(hideOthersBuyTask);
        hideHandler.postDelayed(hideOthersBuyTask, 3000);
    }

    private void hideOthersBuy() {
        // Null-checked because this runs from a delayed task that may fire after the view has lost
        // its layout.
        if (detailView.getOthersBuyLayout() != null) {
            detailView.getOthersBuyLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Posted on hideHandler by showOthersBuy.
     */
    class HideOthersBuyTask implements Runnable {
        @Override
        public void run() {
            hideOthersBuy();
        }
    }

    /**
     * Used for both the scheduled refresh and the error retry.
     */
    class FetchOthersBuyTask implements Runnable {
        @Override
        public void run() {
            loadOthersBuy();
        }
    }

    @Override
    public void loadOthersBuy() {
        othersBuy = new OthersBuy();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("r", ApiParamUtils.encode("home/get-buy"));
        subscriptions.add(ApiClient.create("https://mapi.guide-api.example/")
                .getOthersBuy(ApiParamUtils.buildParams(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy responseToolsOthersBuy) {
                        if (responseToolsOthersBuy != null) {
                            othersBuy = responseToolsOthersBuy.getData();
                            if (othersBuy != null) {
                                // time_limit is in seconds and is also saved through
                                // IntervalConfig, so the failure path has an interval to retry
                                // with.
                                othersBuyTimeLimit = othersBuy.getTime_limit(); // 定时器间隔
                                IntervalConfig.saveTimeLimit(context, othersBuyTimeLimit);
                                // Both pending fetches are cancelled before the next is posted, so
                                // at most one fetch stays queued. Example: time_limit 30 schedules
                                // the next fetch in 30,000 ms.
                                mainHandler.removeCallbacks(fetchOthersBuyTask);
                                mainHandler.removeCallbacks(fetchOthersBuyRetryTask);
                                mainHandler.postDelayed(fetchOthersBuyTask, othersBuyTimeLimit * 1000);
                                // An empty image string hides the popup; the image is expected to
                                // be non-null here.
                                if (!othersBuy.getImage().equals("")) {
                                    showOthersBuy();
                                } else {
                                    hideOthersBuy();
                                }
                            } else {
                                hideOthersBuy();
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithTag("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                        // 请求失败：间隔已知时到点重试
                        long retrySeconds = IntervalConfig.getIntervalSeconds(context);
                        if (retrySeconds > 0) {
                            mainHandler.postDelayed(fetchOthersBuyRetryTask, retrySeconds * 1000);
                        }
                    }
                }));
    }

    @Override
    public void refreshOthersBuyInterval() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("r", ApiParamUtils.encode("home/get-buy"));
        subscriptions.add(ApiClient.create("https://mapi.guide-api.example/")
                .getOthersBuy(ApiParamUtils.buildParams(parameters, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy responseToolsOthersBuy) {
                        if (responseToolsOthersBuy != null) {
                            OthersBuy othersBuy = responseToolsOthersBuy.getData();
                            if (othersBuy != null) {
                                IntervalConfig.saveTimeLimit(context, othersBuy.getTime_limit());
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.errorWithTag("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void removeOthersBuyCallbacks() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(fetchOthersBuyTask);
            mainHandler.removeCallbacks(fetchOthersBuyRetryTask);
        }
    }

}
