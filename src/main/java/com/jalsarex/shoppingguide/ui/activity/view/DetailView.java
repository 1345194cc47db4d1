/*
 * Getter contract for a product detail screen. An implementer exposes its host activity, its
 * launch intent, its subscription set and each widget, grouped by the section comments below:
 * cover and prices, buy button, load error, picture details, video, countdown and others buying.
 * Code that holds only this interface can fill and toggle the whole page without knowing the
 * concrete activity.
 */
package com.jalsarex.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.subscriptions.CompositeSubscription;

/**
 * 商品详情页的控件
 */
public interface DetailView {
    Activity getActivity();

    Intent getIntent();

    /**
     * For a BaseActivity subclass, returning its subscriptions field ties these subscriptions to
     * onDestroy, as XbtjActivity does for its own view contract.
     */
    CompositeSubscription getCompositeSubscription();

    // 封面、标题、价格
    ImageView getLoadingImage();

    ImageView getCoverImage();

    TextView getTitleText();

    TextView getGoodsNameText();

    TextView getDetailsText();

    TextView getPriceText();

    TextView getCouponValueText();

    TextView getSellNumText();

    View getCouponLayout();

    View getFromTagLayout();

    TextView getFromTagText();

    TagFlowLayout getGoodsTagNewLayout();

    TagFlowLayout getGoodsTagLayout();

    View getBrandLayout();

    TextView getBrandNameText();

    ImageView getBrandImage();

    View getBrandDefaultImage();

    // 领券购买按钮
    View getBuyButtonBackground();

    View getBuyButton();

    TextView getBuyButtonText();

    // 加载失败
    View getErrorLayout();

    View getRetryButton();

    // 图文详情
    View getDetailPicsLayout();

    WebView getDetailWebView();

    View getDetailArrowImage();

    View getDetailLoadingView();

    View getScrollView();

    RecyclerView getRecommendRecyclerView();

    View getMoreAnchorView();

    // 视频
    View getVideoEntry();

    View getVideoLayer();

    View getVideoBackLayout();

    VideoView getVideoView();

    /**
     * The video cache library's local proxy server and the system AudioManager are handed out as
     * objects, so playback and volume can be driven through this interface alone.
     */
    HttpProxyCacheServer getVideoCacheServer();

    AudioManager getAudioManager();

    View getAudioControlLayout();

    View getAudioControlImage();

    View getPlayControlLayout();

    View getPlayControlImage();

    TextView getCurrentTimeText();

    TextView getDurationText();

    SeekBar getVideoSeekBar();

    // 活动倒计时
    View getActivityTimeLayout();

    View getActivityTypeTwoLabel();

    View getActivityTypeThreeLabel();

    /**
     * Hour, minute, second and millisecond are separate text views, so a countdown sets each field
     * on its own.
     */
    TextView getHourText();

    TextView getMinuteText();

    TextView getSecondText();

    TextView getMillisecondText();

    // 他人在买
    View getOthersBuyClickView();

    View getOthersBuyLayout();

    ImageView getOthersBuyImage();
}
