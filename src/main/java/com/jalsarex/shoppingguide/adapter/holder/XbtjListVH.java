/*
 * Binds one recommendation entry into a list row and runs the row's like button. bind fills in the
 * header, the HTML content (a rich text view plus a WebView), the cover image, a proxied video and
 * a horizontal goods-picture strip. For type 1 it also fills in goods details. It then rebuilds
 * likeRecord and likeNum and installs the click listeners. A like click plays a one-shot GIF,
 * waits on a background thread for the GIF's total frame time and posts to likeHandler, which
 * calls requestLike. An unlike click calls requestUnlike at once. Both requests clear
 * likeRequesting when they answer, and on success they write the new state to the DAO and to the
 * adapter's list entry, found by rid.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.GuideApplication;
import com.jalsarex.shoppingguide.adapter.RecXbtjGoodsPicAdapter;
import com.jalsarex.shoppingguide.adapter.RecXbtjListAdapter;
import com.jalsarex.shoppingguide.dao.XbtjLikeDaoImpl;
import com.jalsarex.shoppingguide.dao.inter.XbtjLikeDao;
import com.jalsarex.shoppingguide.model.XbtjBean;
import com.jalsarex.shoppingguide.model.db.Xbtj_Like;
import com.jalsarex.shoppingguide.model.response.ResponseXbtjSetLike;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.ui.widget.AvatarCircleImageView;
import com.jalsarex.shoppingguide.ui.widget.richtext.XcRichText;
import com.jalsarex.shoppingguide.util.SpaceItemDecoration;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.base.ScreenUtil;
import com.jalsarex.shoppingguide.util.format.HtmlUtils;
import com.jalsarex.shoppingguide.util.picload.PicLoader;
import com.jalsarex.shoppingguide.util.web.UserAgentUtil;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One holder is reused for many positions, so bind sets the visibility of each optional block on
 * both branches of its check. picAdapter persists across binds, while likeRecord, likeNum and
 * position are replaced on every bind.
 */
public class XbtjListVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_xbtj_circle_image_xb_avatar)
    AvatarCircleImageView img_xb_avatar;
    @Bind(R.id.item_xbtj_tv_xb_name)
    TextView item_xbtj_tv_xb_name;
    @Bind(R.id.item_xbtj_tv_recommend_time)
    TextView item_xbtj_tv_recommend_time;
    @Bind(R.id.item_xbtj_richtv_content)
    XcRichText item_xbtj_richtv_content;
    @Bind(R.id.item_xbtj_web_main)
    AdvancedWebView item_xbtj_web_main;
    @Bind(R.id.item_xbtj_img_cover)
    ImageView item_xbtj_img_cover;
    @Bind(R.id.item_xbtj_video_player)
    JCVideoPlayer item_xbtj_video_player;
    @Bind(R.id.item_xbtj_tv_goods_name)
    TextView item_xbtj_tv_goods_name;
    @Bind(R.id.item_xbtj_recycler_goods_pic)
    RecyclerView item_xbtj_recycler_goods_pic;
    @Bind(R.id.item_xbtj_tv_sales_volume)
    TextView item_xbtj_tv_sales_volume;
    @Bind(R.id.item_xbtj_tv_goods_price)
    TextView item_xbtj_tv_goods_price;
    @Bind(R.id.item_xbtj_tv_goods_coupon)
    TextView item_xbtj_tv_goods_coupon;
    @Bind(R.id.item_xbtj_img_praise)
    ImageView item_xbtj_img_praise;
    @Bind(R.id.item_xbtj_tv_praise_num)
    TextView item_xbtj_tv_praise_num;
    @Bind(R.id.item_xbtj_linear_header_name_time)
    LinearLayout item_xbtj_linear_header_name_time;
    @Bind(R.id.item_xbtj_linear_title)
    LinearLayout item_xbtj_linear_title;
    @Bind(R.id.item_xbtj_linear_goods_detail)
    LinearLayout item_xbtj_linear_goods_detail;
    @Bind(R.id.item_xbtj_linear_recommend_detail)
    LinearLayout item_xbtj_linear_recommend_detail;
    @Bind(R.id.item_xbtj_linear_praise)
    LinearLayout item_xbtj_linear_praise;
    @Bind(R.id.item_xbtj_tv_content)
    TextView item_xbtj_tv_content;
    @Bind(R.id.item_xbtj_linear_recycler_goods_pic_base)
    RelativeLayout item_xbtj_linear_recycler_goods_pic_base;
    @Bind(R.id.item_xbtj_linear_web_base)
    LinearLayout item_xbtj_linear_web_base;

    /**
     * Used to build the goods-picture layout manager and passed to ApiParamUtils.buildParams with
     * each like request.
     */
    private Activity activity;
    private Context context;
    /**
     * Receives onItemClick from the header, title, recommend detail and praise containers and from
     * the goods-picture strip, always with the position stored by the last bind.
     */
    RecXbtjListAdapter.OnItemClickListener clickListener;
    private WebSettings webSettings;
    /**
     * Caching proxy taken from the application; bind passes every video URL through getProxyUrl,
     * so playback goes via this server.
     */
    private HttpProxyCacheServer proxyServer;
    /**
     * Created on the first bind that has goods pictures and reused afterwards through updateData.
     * Its null state also tells showGoodsPics whether the spacing decoration still has to be
     * added.
     */
    private RecXbtjGoodsPicAdapter picAdapter;
    private LinearLayoutManager picLayoutManager;
    private XbtjLikeDao likeDao;
    /**
     * Rebuilt by each bindPraise from the bean's rid and is_like. The praise listener captures the
     * instance current at bind time, and the request callbacks change its is_like only on success.
     */
    private Xbtj_Like likeRecord;
    /**
     * Adapter position given to the last bind; the click listeners read this field when clicked
     * rather than capturing a value.
     */
    private int position;

    //点赞后的点赞数
    private long likeNum = 0;
    //点赞或取消点赞请求未返回(含点赞动画)时为 true，此时不再响应点击
    private boolean likeRequesting;
    /**
     * Its xbtjList is read and written directly by positionOf and the request callbacks, so a
     * later rebind shows the like state the server returned.
     */
    private RecXbtjListAdapter listAdapter;

    /**
     * 用于监听是否点赞动画结束，设置点赞ImageView正确显示
     */
    Handler likeHandler = new Handler() {
        // Runs on the looper of the thread that constructed the holder. Message 0 carries the
        // Xbtj_Like whose animation has finished; other codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    requestLike(msg.obj);
                    break;
            }
        }
    };
    /**
     * Sum of all GIF frame delays in milliseconds, recomputed each time the like animation
     * resource becomes ready.
     */
    long animDuration = 0;

    /**
     * context drives image loading, screen metrics and Glide; activity is used only for the
     * picture layout manager and the request parameters.
     */
    public XbtjListVH(View itemView, Context context, Activity activity,
                      RecXbtjListAdapter.OnItemClickListener clickListener, RecXbtjListAdapter listAdapter) {
        super(itemView);
        // Fills every @Bind field from itemView, so it must run before any bound view is touched.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        this.clickListener = clickListener;
        proxyServer = GuideApplication.getProxy(context);
        // One DAO per holder, used only to save like records after a successful like or unlike.
        likeDao = new XbtjLikeDaoImpl();
        this.listAdapter = listAdapter;
    }

    /**
     * Called for every position this holder shows. Each part is set or hidden from the bean, so
     * nothing from the previous entry stays visible by accident.
     */
    public void bind(XbtjBean xbtjBean, int position) {
        this.position = position;
        int type = xbtjBean.getType();
        //显示小编头像、昵称、发布时间
        PicLoader.loadImage(context, xbtjBean.getHead(), img_xb_avatar);
        item_xbtj_tv_xb_name.setText(xbtjBean.getNickname());
        // start_time is shown as its plain string form, with no date formatting.
        item_xbtj_tv_recommend_time.setText(xbtjBean.getStart_time() + "");

        String content = xbtjBean.getContent();
        // Null and empty content both hide the WebView container and skip showContent, so the
        // hidden WebView keeps whatever it loaded last.
        if (content != null && !content.equals("")) {
            item_xbtj_linear_web_base.setVisibility(View.VISIBLE);
            showContent(content);
        } else {
            item_xbtj_linear_web_base.setVisibility(View.GONE);
        }
        //显示封面图
        if (xbtjBean.getCover_pic() != null && !xbtjBean.getCover_pic().equals("")) {
            item_xbtj_img_cover.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context, xbtjBean.getCover_pic(), item_xbtj_img_cover);
        } else {
            item_xbtj_img_cover.setVisibility(View.GONE);
        }
        //显示视频
        if (xbtjBean.getVideo_url() != null && !xbtjBean.getVideo_url().equals("")) {
            // The height is fixed before setUp, so the player is laid out at 16:9 of the card
            // width.
            adjustVideoHeight(item_xbtj_video_player);
            item_xbtj_video_player.setVisibility(View.VISIBLE);
            // The cover picture URL is handed to the player alongside the proxied video URL.
            item_xbtj_video_player.setUp(proxyServer.getProxyUrl(xbtjBean.getVideo_url()), xbtjBean.getCover_pic(), "");
        } else {
            item_xbtj_video_player.setVisibility(View.GONE);
        }
        //显示商品列表图片
        if (xbtjBean.getPic_list().size() > 0) {
            showGoodsPics(xbtjBean.getPic_list());
            item_xbtj_recycler_goods_pic.setVisibility(View.VISIBLE);
        } else {
            item_xbtj_recycler_goods_pic.setVisibility(View.GONE);
        }



        // Type 1 overrides the cover visibility chosen above, so a goods entry never shows its
        // cover even when cover_pic is set. Every other type hides the goods detail block.
        if (type == 1) {
            //商品类型不展示封面
            item_xbtj_img_cover.setVisibility(View.GONE);
            //显示商品相关信息
            item_xbtj_linear_goods_detail.setVisibility(View.VISIBLE);
            item_xbtj_tv_goods_name.setText(xbtjBean.getD_title());
            item_xbtj_tv_sales_volume.setText(xbtjBean.getXiaoliang());
            item_xbtj_tv_goods_price.setText(xbtjBean.getYuanjia());
            item_xbtj_tv_goods_coupon.setText(xbtjBean.getQuan_jine());
        } else {
            item_xbtj_linear_goods_detail.setVisibility(View.GONE);
        }

        //绑定点赞，顺带绑定了点赞点击listener
        bindPraise(xbtjBean);

        //绑定整个item区域的点击事件
        setClickListeners();
    }

    /**
     * Sizes the player to the screen width minus 20 dp at a 16:9 ratio and gives it a 15 dp bottom
     * margin.
     */
    private void adjustVideoHeight(View videoPlayer) {
        //视频宽高比 16:9
        double ratio = 16.0 / 9.0;
        LogUtil.debug("img_height--ratio->" + ratio);
        //视频高度（px）
        double videoHigh = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 20.0)) / ratio;
        LogUtil.debug("img_height--videoHigh->" + videoHigh);
        //精确到1px
        int heightAfter = (int) Math.round(videoHigh + 0.5);
        LogUtil.debug("img_height--width-->" + ScreenUtil.getScreenWidth(context) + "xxx" + ScreenUtil.getScreenHeight(context));

        // New LinearLayout params replace the player's existing ones, with width matching the
        // parent and height overwritten just below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = heightAfter;
        params.setMargins(0, 0, 0, ScreenUtil.dip2px(context, 15));
        LogUtil.debug("img_height--heightAfter->" + heightAfter);
        videoPlayer.setLayoutParams(params);
    }

    /**
     * 笔记点赞按钮可能有两种状态
     * 1，未点赞-----未点赞时默认图标
     * 2，已点赞-----点赞后誉点赞图标
     *
     * @param xbtjBean 笔记Bean
     */
    private void bindPraise(XbtjBean xbtjBean) {
        //绑定点赞数
        item_xbtj_tv_praise_num.setText(xbtjBean.getLike_num() + "");
        //绑定点赞状态
        if (xbtjBean.getIs_like() == 1) {//已点赞
            // is_like 1 shows the selected icon; any other value shows the default icon, which
            // also replaces a GIF left from an earlier animation.
            Glide.with(context)
                    .load(R.drawable.zan_selected)
                    .crossFade()
                    .into(item_xbtj_img_praise);
        } else {//未点赞
            Glide.with(context)
                    .load(R.drawable.zan_default)
                    .crossFade()
                    .into(item_xbtj_img_praise);
        }

        // A fresh record per bind means the new listener never shares a record with callbacks
        // still pending from an earlier bind.
        likeRecord = new Xbtj_Like();
        likeRecord.setRid(xbtjBean.getRid());
        likeRecord.setIs_like(xbtjBean.getIs_like());
        // likeNum starts at the bean's count and changes only when a like or unlike response
        // succeeds.
        likeNum = xbtjBean.getLike_num();
        //绑定点赞点击listener
        setPraiseClickListener(likeRecord);
    }

    /**
     * 笔记点赞按钮可能有两种状态
     * 1，未点赞-----未点赞时默认图标
     * 2，已点赞-----点赞后誉点赞图标
     *
     * @param likeRecord 一条点赞记录
     */
    private void setPraiseClickListener(final Xbtj_Like likeRecord) {
        // Replaces the previous listener, so a click acts only on the record from the latest bind.
        item_xbtj_img_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // likeRequesting belongs to the holder, not to the record. A pending request
                // therefore also blocks clicks after the holder is rebound to another entry, until
                // that request answers.
                if (likeRequesting) {//上次的请求还未返回
                    return;
                }
                // is_like 0 starts the animation, which leads to requestLike when it ends. is_like
                // 1 calls requestUnlike at once. Any other value does nothing and leaves the flag
                // clear.
                if (likeRecord.getIs_like() == 0) {//未点赞
                    likeRequesting = true;
                    playPraiseAnimation(likeRecord);
                } else if (likeRecord.getIs_like() == 1) {//已点赞
                    likeRequesting = true;
                    requestUnlike(likeRecord);
                }
            }
        });
    }

    /**
     * 设置笔记内容--WebView
     *
     * @param content html格式的字符串
     */
    private void showContent(String content) {
        // The wrapped document goes to the WebView, while the rich text view gets the raw content
        // string.
        String html = HtmlUtils.wrapHtml(content);
        item_xbtj_richtv_content.setRichText(content);
        LogUtil.debug("html---->" + html);

        // webSettings is fetched again on every call because the holder may have been rebound.
        webSettings = item_xbtj_web_main.getSettings();
        // Derives the user agent from the string the WebView currently reports; after an earlier
        // bind, that is the value set then.
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        //设置JavaScript交互
        webSettings.setJavaScriptEnabled(true);

        // Passes the page inline instead of from a URL, with UTF-8 declared both in the MIME type
        // and as the encoding argument.
        item_xbtj_web_main.loadData(html, "text/html; charset=utf-8", "utf-8");

        // A new client is installed on each call; its page callbacks only log the WebView height.
        item_xbtj_web_main.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.debug("item_param_height-->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.debug("item_param_height-->" + item_xbtj_web_main.getHeight());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL was handled, so tapped links in the
                // content do not navigate.
                return true;
            }
        });
    }

    /**
     * 当有商品图片时展示
     *
     * @param picList 商品图片list
     */
    private void showGoodsPics(List<String> picList) {
        // A new horizontal layout manager is set on every call, while the adapter is kept.
        picLayoutManager = new LinearLayoutManager(activity);
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The decoration on the next line is added only while picAdapter is null, which is once
        // per holder, so recycling does not stack extra spacing.
        item_xbtj_recycler_goods_pic.setLayoutManager(picLayoutManager);
        //设置分隔线
        if (picAdapter == null) item_xbtj_recycler_goods_pic.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.XBTJ_PIC_LIST, 8));
        // An existing adapter just receives the new list; only the first call per holder creates
        // and attaches one.
        if (picAdapter != null) {
            picAdapter.updateData(picList);
        } else {
            picAdapter = new RecXbtjGoodsPicAdapter(context, picList);
            item_xbtj_recycler_goods_pic.setAdapter(picAdapter);
        }
    }

    /**
     * 播放点赞动画
     */
    private void playPraiseAnimation(final Xbtj_Like likeRecord) {
        // Loads the like GIF into the praise view through a target limited to one loop, and uses
        // the listener to time the like request to the end of that loop.
        Glide.with(context)
                .load(R.drawable.zan_gif)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The cast assumes zan_gif decodes as an animated GIF.
                        GifDrawable gifDrawable = (GifDrawable) resource;
                        GifDecoder decoder = gifDrawable.getDecoder();
                        animDuration = 0;
                        // Example: 20 frames of 40 ms each give an animDuration of 800 ms.
                        for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                            animDuration = animDuration + decoder.getDelay(i);
                        }
                        LogUtil.debug("duration-->" + animDuration);
                        // The request is sent 50 ms before the last frame ends, so 800 ms gives
                        // 750 ms. Totals under 50 ms are clamped to 0.
                        final long delay = Math.max(0, animDuration - 50);
                        // The sleep runs off the main thread. The message then brings the record
                        // back to likeHandler, so requestLike starts on the handler's thread.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(delay);
                                    // obtainMessage ties the message to likeHandler, so
                                    // sendToTarget delivers it to handleMessage.
                                    Message message = likeHandler.obtainMessage();
                                    message.what = 0;
                                    message.obj = likeRecord;
                                    message.sendToTarget();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        // false lets Glide go on and put the GIF into the target.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Without this reset, a failed load would leave the button ignoring
                        // clicks, because no request would ever clear the flag.
                        likeRequesting = false;
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(item_xbtj_img_praise, 1));
    }


    /**
     * 作用：点赞请求
     */
    private void requestLike(Object likedObject) {

        // This is the record captured by the click listener at bind time, passed along in the
        // message.
        final Xbtj_Like likeRecord = (Xbtj_Like) likedObject;

        // The parameters are the route, the record's rid and type 1. Each value is encoded before
        // buildParams assembles the request with the activity.
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParamUtils.encode("home/setlike"));
        //记录的id,此处为xbtjRid
        paramsMap.put("id", ApiParamUtils.encode(likeRecord.getRid() + ""));
        //type 为 0 表示取消点赞，1 表示设置点赞
        paramsMap.put("type", ApiParamUtils.encode("1"));

        // The network call runs on the io scheduler, and results come back on the main thread,
        // where the callbacks update views.
        ApiClient.create("https://mapi.guide.example/").setXbtjLike(ApiParamUtils.buildParams(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        // Cleared first, so any response, successful or not, re-enables the
                        // button.
                        likeRequesting = false;
                        // Only status 0 with non-null data and success 1 counts as a like. Every
                        // other outcome puts the default icon back over the animation's last
                        // frame.
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                //获取到数据对象
                                ResponseXbtjSetLike.SetLike setLike = response.getData();
                                if (setLike != null) {
                                    if (setLike.getSuccess() == 1) {
                                        // The server's count replaces the local count rather than
                                        // adding one to it.
                                        likeNum = setLike.getLike_num();

                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        // Changing the captured record makes the next click on
                                        // this bind take the unlike path.
                                        likeRecord.setIs_like(1);
                                        // Saves the record, now with is_like 1, through the DAO.
                                        likeDao.saveLike(likeRecord);
                                        Glide.with(context)
                                                .load(R.drawable.zan_selected)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);

                                        // Looked up by rid when the response arrives; -1 skips the
                                        // list update, but the adapter is still notified.
                                        int position = positionOf(likeRecord);
                                        if (position >= 0) {
                                            listAdapter.xbtjList.get(position).setIs_like(1);
                                            listAdapter.xbtjList.get(position).setLike_num(likeNum);
                                        }
                                        // Redraws the list, so rows take the stored like state
                                        // even if this holder's views now show another entry.
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        // success other than 1 restores the default icon and
                                        // leaves the record unliked.
                                        Glide.with(context)
                                                .load(R.drawable.zan_default)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                    }
                                } else {
                                    Glide.with(context)
                                            .load(R.drawable.zan_default)
                                            .crossFade()
                                            .into(item_xbtj_img_praise);
                                }
                            } else {
                                Glide.with(context)
                                        .load(R.drawable.zan_default)
                                        .crossFade()
                                        .into(item_xbtj_img_praise);
                            }
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.zan_default)
                                    .crossFade()
                                    .into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors also clear the flag and restore the default icon, leaving
                        // is_like at 0.
                        likeRequesting = false;
                        Glide.with(context)
                                .load(R.drawable.zan_default)
                                .crossFade()
                                .into(item_xbtj_img_praise);
                        LogUtil.error("HTTP_ERROR","异常");
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * 作用：取消点赞请求
     */
    private void requestUnlike(final Xbtj_Like likeRecord) {

        // The same request as requestLike except with type 0, and no animation comes before it.
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("r", ApiParamUtils.encode("home/setlike"));
        //记录的id,此处为xbtjRid
        paramsMap.put("id", ApiParamUtils.encode(likeRecord.getRid() + ""));
        //type 为 0 表示取消点赞，1 表示设置点赞
        paramsMap.put("type", ApiParamUtils.encode("0"));

        ApiClient.create("https://mapi.guide.example/").setXbtjLike(ApiParamUtils.buildParams(paramsMap, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjSetLike>() {
                    @Override
                    public void call(ResponseXbtjSetLike response) {
                        // Cleared before the result is checked, as in requestLike.
                        likeRequesting = false;

                        if (response != null) {
                            if (response.getStatus() == 0) {
                                //获取到数据对象
                                ResponseXbtjSetLike.SetLike setLike = response.getData();
                                if (setLike != null) {
                                    if (setLike.getSuccess() == 1) {
                                        likeNum = setLike.getLike_num();


                                        item_xbtj_tv_praise_num.setText(likeNum + "");
                                        // Set back to 0, so the next click on this bind plays the
                                        // like animation again.
                                        likeRecord.setIs_like(0);
                                        likeDao.saveLike(likeRecord);
                                        Glide.with(context)
                                                .load(R.drawable.zan_default)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);

                                        // The same rid lookup as in requestLike; the entry gets
                                        // is_like 0 and the server's count.
                                        int position = positionOf(likeRecord);
                                        if (position >= 0) {
                                            listAdapter.xbtjList.get(position).setIs_like(0);
                                            listAdapter.xbtjList.get(position).setLike_num(likeNum);
                                        }
                                        listAdapter.notifyDataSetChanged();
                                    } else {
                                        // An unsuccessful answer restores the selected icon, since
                                        // the entry is still liked.
                                        Glide.with(context)
                                                .load(R.drawable.zan_selected)
                                                .crossFade()
                                                .into(item_xbtj_img_praise);
                                    }
                                } else {
                                    Glide.with(context)
                                            .load(R.drawable.zan_selected)
                                            .crossFade()
                                            .into(item_xbtj_img_praise);
                                }
                            } else {
                                Glide.with(context)
                                        .load(R.drawable.zan_selected)
                                        .crossFade()
                                        .into(item_xbtj_img_praise);
                            }
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.zan_selected)
                                    .crossFade()
                                    .into(item_xbtj_img_praise);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the record keeps is_like 1 and the selected icon returns.
                        likeRequesting = false;
                        Glide.with(context)
                                .load(R.drawable.zan_selected)
                                .crossFade()
                                .into(item_xbtj_img_praise);
                        LogUtil.error("HTTP_ERROR","异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 点赞记录所属笔记在列表中的位置，应答到达时再查（本 holder 可能已显示别的笔记，列表可能已刷新），不在列表中为 -1
     */
    private int positionOf(Xbtj_Like record) {
        // Scans from the end, so with duplicate rids the highest index wins, and an empty list
        // returns -1 at once. Example: for rids [5, 9, 7] and record rid 9, it checks index 2,
        // then 1, and returns 1.
        int index = listAdapter.xbtjList.size() - 1;
        while (index >= 0 && listAdapter.xbtjList.get(index).getRid() != record.getRid()) index--;
        return index;
    }

    /**
     * 为所有控件设置点击监听
     */
    private void setClickListeners() {
        // All five targets forward to the same onItemClick with the stored position; the view
        // argument tells the listener which part was touched.
        item_xbtj_linear_header_name_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        });

        item_xbtj_linear_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        });

        item_xbtj_linear_recommend_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        });

        item_xbtj_linear_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        });

        item_xbtj_recycler_goods_pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Every ACTION_UP that reaches this listener counts as a tap on the item,
                    // including the end of a drag.
                    case MotionEvent.ACTION_UP:
                        //相当于点击了外层的背部
                        clickListener.onItemClick(view, position);
                        break;
                }
                // Returning true marks every event as consumed by this listener.
                return true;
            }
        });
    }
}
