/*
 * Shows the detail screen for one goods item and serves as the DetailView for
 * GoodsDetailPresenter, handing it the bound widgets through one getter per widget. In initView
 * the activity wires the scroll listener that restyles the title bar and the back-to-top button,
 * registers itself as the click listener, and asks the presenter to load the detail and the
 * recommendations. The lifecycle methods control the "others buy" load: onResume starts it at once
 * or after a configured number of seconds, and onPause and onDestroy cancel it. Back navigation
 * first closes an open video layer. Otherwise it goes through releaseAndFinish, which destroys the
 * web view, ends the subscriptions, unbinds the views and finishes.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.GuideApplication;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.presenter.apresenter.GoodsDetailPresenter;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.IGoodsDetailPresenter;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.DetailView;
import com.jalsarex.shoppingguide.ui.widget.CircleImageView;
import com.jalsarex.shoppingguide.ui.widget.NotifyingScrollView;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.jalsarex.shoppingguide.util.TitleBarScrollHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

public class GoodsDetailActivity extends BaseActivity implements DetailView {
    /**
     * Set in initView from GuideApplication.getProxy and exposed through getVideoCacheServer, so
     * it stays null until initView has run.
     */
    private com.danikula.videocache.HttpProxyCacheServer videoCacheServer;
    /**
     * Created in initPresenter, then dereferenced without a null check in initView, onClick,
     * onPause and DelayedPresenterTask, so initPresenter must run before any of them; only
     * onDestroy and onResume check it for null.
     */
    private IGoodsDetailPresenter presenter;

    /**
     * Obtained in initView and returned by getAudioManager, so it is null before initView runs.
     */
    AudioManager audioManager;

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity; it runs only presenterTask.
     */
    Handler handler = new Handler();
    /**
     * One reusable instance, so removeCallbacks(presenterTask) in onPause, onResume and onDestroy
     * cancels exactly the delayed load that onResume posts.
     */
    private DelayedPresenterTask presenterTask = new DelayedPresenterTask();

    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.scrollView_goods_detail)
    NotifyingScrollView scrollViewGoodsDetail;
    @Bind(R.id.linear_top_goods_from_tag)
    LinearLayout linearTopGoodsFromTag;
    @Bind(R.id.tv_top_goods_from_tag)
    TextView tvTopGoodsFromTag;
    @Bind(R.id.flowlayout_top_goods_tag)
    TagFlowLayout flowlayoutTopGoodsTag;
    @Bind(R.id.flowlayout_top_goods_tag_new)
    TagFlowLayout flowlayoutTopGoodsTagNew;
    @Bind(R.id.tv_top_goods_name)
    TextView tvTopGoodsName;
    @Bind(R.id.tv_top_editor)
    TextView tvTopEditor;
    @Bind(R.id.tv_top_goods_price)
    TextView tvTopGoodsPrice;
    @Bind(R.id.tv_top_goods_coupon)
    TextView tvTopGoodsCoupon;
    @Bind(R.id.linear_top_sold_num)
    LinearLayout linearTopSoldNum;
    @Bind(R.id.tv_top_sales_volume)
    TextView tvTopSalesVolume;
    @Bind(R.id.relative_top_goods_brand)
    RelativeLayout relativeTopGoodsBrand;
    @Bind(R.id.linear_top_goods_brand_bac)
    LinearLayout linearTopGoodsBrandBac;
    @Bind(R.id.tv_top_goods_brand)
    TextView tvTopGoodsBrand;
    @Bind(R.id.image_top_goods_brand)
    ImageView imageTopGoodsBrand;
    @Bind(R.id.goods_detail_recommend)
    LinearLayout goodsDetailRecommend;
    @Bind(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;
    @Bind(R.id.image_top_goods_pic)
    ImageView imageTopGoodsPic;

    @Bind(R.id.linear_top_show_video_details)
    LinearLayout linearTopShowVideo;// 视频示意点击按钮
    @Bind(R.id.relative_video_activity_base)
    RelativeLayout relativeVideoActivityBase;
    @Bind(R.id.linear_video_layer_back)
    LinearLayout linearVideoBack;// 视频播放背景遮罩
    @Bind(R.id.video_view_player)
    VideoView videoViewPlayer;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_current_duration)
    TextView tvCurrentDuration;
    @Bind(R.id.seekbar_play_status)
    SeekBar seekbarPlayStatus;
    @Bind(R.id.btn_play_control)
    Button btnPlayControl;
    @Bind(R.id.btn_audio_control)
    Button btnAudioControl;

    @Bind(R.id.image_loading)
    ImageView imageLoading;

    @Bind(R.id.linear_top_show_graphic_details)
    LinearLayout linearTopShowDetailsGraphic;//商品详情(图文)按钮
    @Bind(R.id.progress_top_graphic_details)
    ProgressBar progressTopDetailsGraphic;
    @Bind(R.id.img_today_deploy)
    ImageView imgDetailDeployGraphic;//商品详情(图文)component_icon
    @Bind(R.id.goods_detail_webview_graphic)
    AdvancedWebView adwebDetailsGraphic;

    @Bind(R.id.layout_other_buy_base)
    LinearLayout layout_other_buy_base;// other buy layout
    @Bind(R.id.linear_other_buy_base)
    LinearLayout linear_other_buy_base;
    @Bind(R.id.img_others_buy_goods_pic)
    CircleImageView img_others_buy_goods_pic;
    @Bind(R.id.tv_other_buy_remind)
    TextView tv_other_buy_remind;

    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;// title bar
    @Bind(R.id.linear_title_left)
    LinearLayout linearTitleLeft;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.tv_title_goods_name)
    TextView tvTitleGoodsName;
    @Bind(R.id.linear_title_right)
    LinearLayout linearTitleRight;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;

    @Bind(R.id.linear_audio_control)
    LinearLayout linearAudioControl;
    @Bind(R.id.control_player)
    LinearLayout controlPlayer;
    @Bind(R.id.linear_play_control)
    LinearLayout linearPlayControl;
    @Bind(R.id.linear_goods_detail_tag_base)
    LinearLayout linearActivityBase;
    @Bind(R.id.linear_goods_detail_tag_jhs)
    LinearLayout linearActivityJhs;
    @Bind(R.id.linear_goods_detail_tag_tqg)
    LinearLayout linearActivityTqg;

    @Bind(R.id.countdown_view_tv_hour)
    TextView countdown_view_tv_hour;
    @Bind(R.id.countdown_view_tv_minute)
    TextView countdown_view_tv_minute;
    @Bind(R.id.countdown_view_tv_second)
    TextView countdown_view_tv_second;
    @Bind(R.id.countdown_view_tv_millisecond)
    TextView countdown_view_tv_millisecond;

    @Bind(R.id.linear_bottom_to_buy_coupon)
    LinearLayout linearBottomToBuyCoupon;
    @Bind(R.id.linear_bottom_to_buy_bac)
    LinearLayout linearBottomToBuyBac;
    @Bind(R.id.tv_bottom_buy_coupon)
    TextView tvBottomBuyCoupon;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /**
     * Left empty because the title bar is restyled by the scroll listener registered in initView
     * rather than set up here.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initExtra() {
    }

    @Override
    public TagFlowLayout getGoodsTagLayout() {
        return flowlayoutTopGoodsTag;
    }

    @Override
    public RelativeLayout getBrandLayout() {
        return relativeTopGoodsBrand;
    }

    @Override
    public LinearLayout getBrandDefaultImage() {
        return linearTopGoodsBrandBac;
    }

    @Override
    public TextView getBrandNameText() {
        return tvTopGoodsBrand;
    }

    @Override
    public ImageView getBrandImage() {
        return imageTopGoodsBrand;
    }

    @Override
    public TextView getGoodsNameText() {
        return tvTopGoodsName;
    }

    @Override
    public TextView getDetailsText() {
        return tvTopEditor;
    }

    @Override
    public TagFlowLayout getGoodsTagNewLayout() {
        return flowlayoutTopGoodsTagNew;
    }

    @Override
    public TextView getPriceText() {
        return tvTopGoodsPrice;
    }

    @Override
    public TextView getCouponValueText() {
        return tvTopGoodsCoupon;
    }

    /**
     * Returns the sold-number container, not a coupon-specific view, so the presenter's coupon
     * layout and the sales-volume row are the same widget.
     */
    @Override
    public LinearLayout getCouponLayout() {
        return linearTopSoldNum;
    }

    @Override
    public LinearLayout getDetailPicsLayout() {
        return linearTopShowDetailsGraphic;
    }

    @Override
    public ImageView getDetailArrowImage() {
        return imgDetailDeployGraphic;
    }

    @Override
    public AdvancedWebView getDetailWebView() {
        return adwebDetailsGraphic;
    }

    @Override
    public LinearLayout getVideoEntry() {
        return linearTopShowVideo;
    }

    @Override
    public LinearLayout getVideoBackLayout() {
        return linearVideoBack;
    }

    @Override
    public ProgressBar getDetailLoadingView() {
        return progressTopDetailsGraphic;
    }

    @Override
    public RelativeLayout getVideoLayer() {
        return relativeVideoActivityBase;
    }

    @Override
    public VideoView getVideoView() {
        return videoViewPlayer;
    }

    @Override
    public TextView getCurrentTimeText() {
        return tvCurrentTime;
    }

    @Override
    public TextView getDurationText() {
        return tvCurrentDuration;
    }

    @Override
    public SeekBar getVideoSeekBar() {
        return seekbarPlayStatus;
    }

    /**
     * Returns a Button even though the getter name says image; the audio control getter below does
     * the same.
     */
    @Override
    public Button getPlayControlImage() {
        return btnPlayControl;
    }

    @Override
    public Button getAudioControlImage() {
        return btnAudioControl;
    }

    @Override
    public com.danikula.videocache.HttpProxyCacheServer getVideoCacheServer() {
        return videoCacheServer;
    }

    @Override
    @SuppressLint("NewApi")
    public void initView(Bundle savedInstanceState) {
        // Fetched before the presenter loads anything at the end of this method, so the cache
        // server is already available when getVideoCacheServer is first called.
        videoCacheServer = GuideApplication.getProxy(getApplicationContext());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Two-column grid whose canScrollVertically returns false, so the recommendation list does
        // not scroll itself and vertical drags are left to the enclosing NotifyingScrollView.
        recyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Adds the spacing decoration in its recommend-grid mode, passing 8 as the spacing
        // argument.
        recyclerViewRecommend.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.RECOMMEND_GRID, 8));
        // scroll position change notify
        scrollViewGoodsDetail.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // title change
                TitleBarScrollHelper.updateTitleBar(t, oldt, linearTitleBac, viewTitleCutLine, tvTitleGoodsName,
                        viewTitleLeftBac, viewTitleRightBac, imageTitleLeft, imageTitleRight);
                // float back to top btn
                com.jalsarex.shoppingguide.util.FloatButtonHelper.updateToTopButton(t, oldt, linearFloatBtnToTop, scrollViewGoodsDetail);
            }
        });

        // The activity is the listener for these four views, and onClick tells them apart by view
        // id.
        linearTitleLeft.setOnClickListener(this);
        linearTitleRight.setOnClickListener(this);
        linearTopShowDetailsGraphic.setOnClickListener(this);
        linearTopShowVideo.setOnClickListener(this);

        // Both loads start only after the listeners above are in place, so results that arrive
        // early still find a wired screen.
        presenter.loadGoodsDetail();
        presenter.loadRecommendGoods();
    }

    @Override
    public AudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    public LinearLayout getAudioControlLayout() {
        return linearAudioControl;
    }

    @Override
    public LinearLayout getPlayControlLayout() {
        return linearPlayControl;
    }

    @Override
    public LinearLayout getActivityTimeLayout() {
        return linearActivityBase;
    }

    @Override
    public LinearLayout getActivityTypeTwoLabel() {
        return linearActivityJhs;
    }

    @Override
    public LinearLayout getActivityTypeThreeLabel() {
        return linearActivityTqg;
    }

    @Override
    public TextView getHourText() {
        return countdown_view_tv_hour;
    }

    @Override
    public TextView getMinuteText() {
        return countdown_view_tv_minute;
    }

    @Override
    public TextView getSecondText() {
        return countdown_view_tv_second;
    }

    @Override
    public TextView getMillisecondText() {
        return countdown_view_tv_millisecond;
    }

    @Override
    public LinearLayout getBuyButton() {
        return linearBottomToBuyCoupon;
    }

    @Override
    public LinearLayout getBuyButtonBackground() {
        return linearBottomToBuyBac;
    }

    @Override
    public TextView getBuyButtonText() {
        return tvBottomBuyCoupon;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getOthersBuyLayout() {
        return layout_other_buy_base;
    }

    @Override
    public LinearLayout getOthersBuyClickView() {
        return linear_other_buy_base;
    }

    @Override
    public CircleImageView getOthersBuyImage() {
        return img_others_buy_goods_pic;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here, such as another view using
        // this listener, is silently ignored.
        switch (view.getId()) {
            case R.id.linear_top_show_video_details:
                presenter.showVideo();
                break;
            case R.id.linear_top_show_graphic_details:
                presenter.toggleDetailPics();
                break;
            case R.id.linear_title_left:
                // The title back arrow shares the cleanup path with the back key, so both destroy
                // the web view and unbind before finishing.
                releaseAndFinish();
                break;
            case R.id.linear_title_right:
                onTitleRightClicked();
                break;
        }
    }

    private void onTitleRightClicked() {
        presenter.showMorePopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the null check covers a destroy that arrives before
        // initPresenter has created the presenter.
        super.onDestroy();
        if (presenter != null) {
            presenter.removeOthersBuyCallbacks();
        }

        // Drops a still-pending delayed load, so DelayedPresenterTask cannot run against a
        // destroyed activity.
        handler.removeCallbacks(presenterTask);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The null check matters because releaseAndFinish unbinds the views. If the video
                // layer is showing, back pauses playback and hides the layer instead of leaving
                // the screen.
                if (relativeVideoActivityBase != null && relativeVideoActivityBase.isShown()) {
                    videoViewPlayer.pause();
                    relativeVideoActivityBase.setVisibility(View.GONE);
                } else {
                    releaseAndFinish();
                }
                // Both branches consume the key, so the platform's default back handling
                // (finishing the activity) never runs here; leaving goes only through
                // releaseAndFinish.
                result = true;
                break;
            default:
                // Every key other than back keeps the base class behaviour and result.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the delayed load posted in onResume and the presenter's own others-buy
        // callbacks, so nothing fires while the screen is paused; onResume reschedules it.
        handler.removeCallbacks(presenterTask);
        presenter.removeOthersBuyCallbacks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // interval is in seconds; zero means start right away
        if (IntervalConfig.getIntervalSeconds(getApplicationContext()) != 0) {
            if (presenter != null) {
                // Removes any earlier post first, so pausing and resuming several times still
                // leaves at most one pending task. For example, an interval of 5 gives a delay of
                // 5 * 1000 = 5000 ms.
                handler.removeCallbacks(presenterTask);
                handler.postDelayed(presenterTask, IntervalConfig.getIntervalSeconds(getApplicationContext()) * 1000);
            }
        } else {
            if (presenter != null) {
                // With an interval of zero the load runs synchronously on every resume, with no
                // handler involved.
                presenter.loadOthersBuy();
            }
        }
    }

    /**
     * release and finish.
     */
    public void releaseAndFinish(){
        // The null check covers a second call after ButterKnife.unbind has already cleared the
        // bound fields.
        if (adwebDetailsGraphic != null) {
            adwebDetailsGraphic.destroy();
        }
        // subscriptions is inherited from the base activity and is also what
        // getCompositeSubscription hands out, so this ends every subscription registered through
        // that getter.
        subscriptions.unsubscribe();
        // After this call the bound view fields are cleared, so no code that runs later may touch
        // them without a null check, as onKeyDown does.
        ButterKnife.unbind(this);
        finish();
    }


    /**
     * Non-static inner Runnable that calls back into the presenter. It keeps a reference to the
     * activity while posted, which is why onPause and onDestroy remove it from the handler.
     */
    class DelayedPresenterTask implements Runnable {
        @Override
        public void run() {
            presenter.loadOthersBuy();
        }
    }

    @Override
    public RecyclerView getRecommendRecyclerView() {
        return recyclerViewRecommend;
    }

    /**
     * Gives the presenter the same inherited CompositeSubscription that releaseAndFinish
     * unsubscribes, tying the lifetime of anything added to it to this screen.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getCompositeSubscription() {
        return subscriptions;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    @Override
    public TextView getTitleText() {
        return tvTitleGoodsName;
    }

    /**
     * The same title-right container whose click triggers showMorePopup, returned as the anchor
     * view for that popup.
     */
    @Override
    public LinearLayout getMoreAnchorView() {
        return linearTitleRight;
    }

    @Override
    public ImageView getCoverImage() {
        return imageTopGoodsPic;
    }

    @Override
    public NotifyingScrollView getScrollView() {
        return scrollViewGoodsDetail;
    }

    @Override
    public LinearLayout getFromTagLayout() {
        return linearTopGoodsFromTag;
    }

    @Override
    public TextView getFromTagText() {
        return tvTopGoodsFromTag;
    }

    @Override
    public TextView getSellNumText() {
        return tvTopSalesVolume;
    }

    /**
     * Returns the loading image bound from the layout; this activity never shows or hides it
     * itself.
     */
    @Override
    public ImageView getLoadingImage() {
        return imageLoading;
    }

}
