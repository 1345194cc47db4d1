/*
 * Wires each view of the goods detail screen into a field of the activity, then clears those
 * fields again. bind looks up every view id in the inflated layout through the ButterKnife Finder,
 * casts it to the field's declared type and assigns it straight onto the target; unbind sets the
 * same fields back to null. The layout must already be in place when bind runs, and the target
 * should not read these fields before bind or after unbind. No listeners or other state are kept
 * here; the binder only reads the source and writes the target's fields. ButterKnife locates this
 * class by the activity's name plus the $$ViewBinder suffix, so renaming or moving the activity
 * means renaming this class too.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ui.widget.CircleImageView;
import com.jalsarex.shoppingguide.ui.widget.NotifyingScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * The type parameter lets the same binder serve GoodsDetailActivity or any subclass. Every field
 * written below must be visible from this package, because the assignments go directly to target
 * fields with no reflection.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line finds one required view by id and, where the field is narrower than View, casts
     * it. The quoted text only labels the field in the error ButterKnife raises when the id is
     * missing from source or the view has the wrong type. Statements run in order, so a failure on
     * one line leaves every earlier field set and every later field at its previous value. The
     * Finder decides how source is searched, for an activity its content view.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Title bar group: name, background, divider and the left and right buttons with their
        // icons. The id and the description string must be changed together with the field name,
        // since only the description appears in a failure message.
        target.tvTitleGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_title_goods_name, "field 'tvTitleGoodsName'"), R.id.tv_title_goods_name, "field 'tvTitleGoodsName'");
        target.linearTitleBac = finder.castView(finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'"), R.id.linear_title_bac, "field 'linearTitleBac'");
        // This field takes a plain View, so no cast is needed and any widget type at this id
        // binds; the same holds for viewTitleRightBac below.
        target.viewTitleCutLine = finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
        target.viewTitleLeftBac = finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
        target.linearTitleLeft = finder.castView(finder.findRequiredView(source, R.id.linear_title_left, "field 'linearTitleLeft'"), R.id.linear_title_left, "field 'linearTitleLeft'");
        target.imageTitleLeft = finder.castView(finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'"), R.id.image_title_left, "field 'imageTitleLeft'");
        target.viewTitleRightBac = finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
        target.linearTitleRight = finder.castView(finder.findRequiredView(source, R.id.linear_title_right, "field 'linearTitleRight'"), R.id.linear_title_right, "field 'linearTitleRight'");
        target.imageTitleRight = finder.castView(finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'"), R.id.image_title_right, "field 'imageTitleRight'");

        // The main product picture, checked against its field's type at runtime by castView rather
        // than at compile time.
        target.imageTopGoodsPic = finder.castView(finder.findRequiredView(source, R.id.image_top_goods_pic, "field 'imageTopGoodsPic'"), R.id.image_top_goods_pic, "field 'imageTopGoodsPic'");

        // Field names and ids differ here: linearActivityBase, linearActivityJhs and
        // linearActivityTqg bind the ids linear_goods_detail_tag_base, _jhs and _tqg. Search by
        // id, not by field name, when tracing these views in layouts.
        target.linearActivityBase = finder.castView(finder.findRequiredView(source, R.id.linear_goods_detail_tag_base, "field 'linearActivityBase'"), R.id.linear_goods_detail_tag_base, "field 'linearActivityBase'");
        target.linearActivityJhs = finder.castView(finder.findRequiredView(source, R.id.linear_goods_detail_tag_jhs, "field 'linearActivityJhs'"), R.id.linear_goods_detail_tag_jhs, "field 'linearActivityJhs'");
        target.linearActivityTqg = finder.castView(finder.findRequiredView(source, R.id.linear_goods_detail_tag_tqg, "field 'linearActivityTqg'"), R.id.linear_goods_detail_tag_tqg, "field 'linearActivityTqg'");
        // The four countdown fields keep the layout's underscore names instead of camel case. Each
        // is required, so the hour, minute, second and millisecond views must all exist in this
        // layout even when no countdown is shown.
        target.countdown_view_tv_hour = finder.castView(finder.findRequiredView(source, R.id.countdown_view_tv_hour, "field 'countdown_view_tv_hour'"), R.id.countdown_view_tv_hour, "field 'countdown_view_tv_hour'");
        target.countdown_view_tv_minute = finder.castView(finder.findRequiredView(source, R.id.countdown_view_tv_minute, "field 'countdown_view_tv_minute'"), R.id.countdown_view_tv_minute, "field 'countdown_view_tv_minute'");
        target.countdown_view_tv_second = finder.castView(finder.findRequiredView(source, R.id.countdown_view_tv_second, "field 'countdown_view_tv_second'"), R.id.countdown_view_tv_second, "field 'countdown_view_tv_second'");
        target.countdown_view_tv_millisecond = finder.castView(finder.findRequiredView(source, R.id.countdown_view_tv_millisecond, "field 'countdown_view_tv_millisecond'"), R.id.countdown_view_tv_millisecond, "field 'countdown_view_tv_millisecond'");

        // Sales count, name, source tag and a tag flow layout. flowlayoutTopGoodsTagNew here and
        // flowlayoutTopGoodsTag further down are separate ids and fields, so keep them apart when
        // editing.
        target.linearTopSoldNum = finder.castView(finder.findRequiredView(source, R.id.linear_top_sold_num, "field 'linearTopSoldNum'"), R.id.linear_top_sold_num, "field 'linearTopSoldNum'");
        target.tvTopSalesVolume = finder.castView(finder.findRequiredView(source, R.id.tv_top_sales_volume, "field 'tvTopSalesVolume'"), R.id.tv_top_sales_volume, "field 'tvTopSalesVolume'");
        target.tvTopGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_top_goods_name, "field 'tvTopGoodsName'"), R.id.tv_top_goods_name, "field 'tvTopGoodsName'");
        target.tvTopGoodsFromTag = finder.castView(finder.findRequiredView(source, R.id.tv_top_goods_from_tag, "field 'tvTopGoodsFromTag'"), R.id.tv_top_goods_from_tag, "field 'tvTopGoodsFromTag'");
        target.linearTopGoodsFromTag = finder.castView(finder.findRequiredView(source, R.id.linear_top_goods_from_tag, "field 'linearTopGoodsFromTag'"), R.id.linear_top_goods_from_tag, "field 'linearTopGoodsFromTag'");
        target.flowlayoutTopGoodsTagNew = finder.castView(finder.findRequiredView(source, R.id.flowlayout_top_goods_tag_new, "field 'flowlayoutTopGoodsTagNew'"), R.id.flowlayout_top_goods_tag_new, "field 'flowlayoutTopGoodsTagNew'");

        // Brand block: text, background container, image and outer layout, bound as four
        // independent lookups.
        target.tvTopGoodsBrand = finder.castView(finder.findRequiredView(source, R.id.tv_top_goods_brand, "field 'tvTopGoodsBrand'"), R.id.tv_top_goods_brand, "field 'tvTopGoodsBrand'");
        target.linearTopGoodsBrandBac = finder.castView(finder.findRequiredView(source, R.id.linear_top_goods_brand_bac, "field 'linearTopGoodsBrandBac'"), R.id.linear_top_goods_brand_bac, "field 'linearTopGoodsBrandBac'");
        target.imageTopGoodsBrand = finder.castView(finder.findRequiredView(source, R.id.image_top_goods_brand, "field 'imageTopGoodsBrand'"), R.id.image_top_goods_brand, "field 'imageTopGoodsBrand'");
        target.relativeTopGoodsBrand = finder.castView(finder.findRequiredView(source, R.id.relative_top_goods_brand, "field 'relativeTopGoodsBrand'"), R.id.relative_top_goods_brand, "field 'relativeTopGoodsBrand'");

        target.tvTopEditor = finder.castView(finder.findRequiredView(source, R.id.tv_top_editor, "field 'tvTopEditor'"), R.id.tv_top_editor, "field 'tvTopEditor'");

        // In this group the field names put Details before Graphic while the ids use
        // graphic_details, and imgDetailDeployGraphic reads the id img_today_deploy. The id, not
        // the name, decides which view lands in each field.
        target.linearTopShowDetailsGraphic = finder.castView(finder.findRequiredView(source, R.id.linear_top_show_graphic_details, "field 'linearTopShowDetailsGraphic'"), R.id.linear_top_show_graphic_details, "field 'linearTopShowDetailsGraphic'");
        target.progressTopDetailsGraphic = finder.castView(finder.findRequiredView(source, R.id.progress_top_graphic_details, "field 'progressTopDetailsGraphic'"), R.id.progress_top_graphic_details, "field 'progressTopDetailsGraphic'");
        target.imgDetailDeployGraphic = finder.castView(finder.findRequiredView(source, R.id.img_today_deploy, "field 'imgDetailDeployGraphic'"), R.id.img_today_deploy, "field 'imgDetailDeployGraphic'");
        // Whatever sits at goods_detail_webview_graphic is cast to this field's type; a layout
        // change that swaps the widget class fails here at bind time.
        target.adwebDetailsGraphic = finder.castView(finder.findRequiredView(source, R.id.goods_detail_webview_graphic, "field 'adwebDetailsGraphic'"), R.id.goods_detail_webview_graphic, "field 'adwebDetailsGraphic'");

        // Price, coupon, tag list, recommendation container and its RecyclerView; the recycler is
        // only bound here, nothing else about it is set.
        target.tvTopGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_top_goods_price, "field 'tvTopGoodsPrice'"), R.id.tv_top_goods_price, "field 'tvTopGoodsPrice'");
        target.tvTopGoodsCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_top_goods_coupon, "field 'tvTopGoodsCoupon'"), R.id.tv_top_goods_coupon, "field 'tvTopGoodsCoupon'");
        target.flowlayoutTopGoodsTag = finder.castView(finder.findRequiredView(source, R.id.flowlayout_top_goods_tag, "field 'flowlayoutTopGoodsTag'"), R.id.flowlayout_top_goods_tag, "field 'flowlayoutTopGoodsTag'");
        target.goodsDetailRecommend = finder.castView(finder.findRequiredView(source, R.id.goods_detail_recommend, "field 'goodsDetailRecommend'"), R.id.goods_detail_recommend, "field 'goodsDetailRecommend'");
        target.recyclerViewRecommend = finder.castView(finder.findRequiredView(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'"), R.id.recycler_view_recommend, "field 'recyclerViewRecommend'");

        // Bottom buy bar fields, with the scroll container and the loading image bound in between.
        // The binding order changes nothing except which fields stay unset if an earlier lookup
        // throws.
        target.linearBottomToBuyCoupon = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_to_buy_coupon, "field 'linearBottomToBuyCoupon'"), R.id.linear_bottom_to_buy_coupon, "field 'linearBottomToBuyCoupon'");
        target.tvBottomBuyCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_buy_coupon, "field 'tvBottomBuyCoupon'"), R.id.tv_bottom_buy_coupon, "field 'tvBottomBuyCoupon'");
        target.scrollViewGoodsDetail = finder.castView(finder.findRequiredView(source, R.id.scrollView_goods_detail, "field 'scrollViewGoodsDetail'"), R.id.scrollView_goods_detail, "field 'scrollViewGoodsDetail'");
        target.imageLoading = finder.castView(finder.findRequiredView(source, R.id.image_loading, "field 'imageLoading'"), R.id.image_loading, "field 'imageLoading'");
        target.linearBottomToBuyBac = finder.castView(finder.findRequiredView(source, R.id.linear_bottom_to_buy_bac, "field 'linearBottomToBuyBac'"), R.id.linear_bottom_to_buy_bac, "field 'linearBottomToBuyBac'");

        // The floating back-to-top control, bound on its own.
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");

        // Error state: reminder text, reload button and its container. They are bound even when no
        // error is shown, so the layout must always include them.
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");

        // Video player section, the largest group: container, player, play and audio controls,
        // progress bar, time labels and back area. linearVideoBack reads the id
        // linear_video_layer_back, another place where name and id differ.
        target.linearTopShowVideo = finder.castView(finder.findRequiredView(source, R.id.linear_top_show_video_details, "field 'linearTopShowVideo'"), R.id.linear_top_show_video_details, "field 'linearTopShowVideo'");
        target.videoViewPlayer = finder.castView(finder.findRequiredView(source, R.id.video_view_player, "field 'videoViewPlayer'"), R.id.video_view_player, "field 'videoViewPlayer'");
        target.btnPlayControl = finder.castView(finder.findRequiredView(source, R.id.btn_play_control, "field 'btnPlayControl'"), R.id.btn_play_control, "field 'btnPlayControl'");
        target.linearPlayControl = finder.castView(finder.findRequiredView(source, R.id.linear_play_control, "field 'linearPlayControl'"), R.id.linear_play_control, "field 'linearPlayControl'");
        target.seekbarPlayStatus = finder.castView(finder.findRequiredView(source, R.id.seekbar_play_status, "field 'seekbarPlayStatus'"), R.id.seekbar_play_status, "field 'seekbarPlayStatus'");
        target.tvCurrentTime = finder.castView(finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'"), R.id.tv_current_time, "field 'tvCurrentTime'");
        target.tvCurrentDuration = finder.castView(finder.findRequiredView(source, R.id.tv_current_duration, "field 'tvCurrentDuration'"), R.id.tv_current_duration, "field 'tvCurrentDuration'");
        target.btnAudioControl = finder.castView(finder.findRequiredView(source, R.id.btn_audio_control, "field 'btnAudioControl'"), R.id.btn_audio_control, "field 'btnAudioControl'");
        target.linearAudioControl = finder.castView(finder.findRequiredView(source, R.id.linear_audio_control, "field 'linearAudioControl'"), R.id.linear_audio_control, "field 'linearAudioControl'");
        // controlPlayer and relativeVideoActivityBase are cast to their field types like the rest;
        // a missing id here aborts bind before the last four fields are set.
        target.controlPlayer = finder.castView(finder.findRequiredView(source, R.id.control_player, "field 'controlPlayer'"), R.id.control_player, "field 'controlPlayer'");
        target.relativeVideoActivityBase = finder.castView(finder.findRequiredView(source, R.id.relative_video_activity_base, "field 'relativeVideoActivityBase'"), R.id.relative_video_activity_base, "field 'relativeVideoActivityBase'");
        target.linearVideoBack = finder.castView(finder.findRequiredView(source, R.id.linear_video_layer_back, "field 'linearVideoBack'"), R.id.linear_video_layer_back, "field 'linearVideoBack'");

        // Block showing another buyer's purchase: base layout, inner layout, goods picture and
        // reminder text. Two fields use the similar names layout_other_buy_base and
        // linear_other_buy_base, each bound to its own id.
        target.layout_other_buy_base = finder.castView(finder.findRequiredView(source, R.id.layout_other_buy_base, "field 'layout_other_buy_base'"), R.id.layout_other_buy_base, "field 'layout_other_buy_base'");
        target.linear_other_buy_base = finder.castView(finder.findRequiredView(source, R.id.linear_other_buy_base, "field 'linear_other_buy_base'"), R.id.linear_other_buy_base, "field 'linear_other_buy_base'");
        target.img_others_buy_goods_pic = finder.castView(finder.findRequiredView(source, R.id.img_others_buy_goods_pic, "field 'img_others_buy_goods_pic'"), R.id.img_others_buy_goods_pic, "field 'img_others_buy_goods_pic'");
        // Last lookup; nothing follows, so once bind returns every field above holds a view.
        target.tv_other_buy_remind = finder.castView(finder.findRequiredView(source, R.id.tv_other_buy_remind, "field 'tv_other_buy_remind'"), R.id.tv_other_buy_remind, "field 'tv_other_buy_remind'");


    }

    /**
     * Sets each field bound above to null, grouped as in bind, so the views are no longer held
     * through these fields once the screen is torn down. The views themselves are not touched, and
     * no listener needs removing since bind attached none. A field added to bind but not nulled
     * here keeps its reference after unbind.
     */
    @Override
    public void unbind(T target) {
        // Calling unbind before bind, or twice, does no harm, because each line only assigns null.
        target.tvTitleGoodsName = null;
        target.linearTitleBac = null;
        target.viewTitleCutLine = null;
        target.viewTitleLeftBac = null;
        target.linearTitleLeft = null;
        target.imageTitleLeft = null;
        target.viewTitleRightBac = null;
        target.linearTitleRight = null;
        target.imageTitleRight = null;

        // Cleared in the same order as bound; order has no effect here since no line can fail.
        target.imageTopGoodsPic = null;

        target.linearActivityBase = null;
        target.linearActivityJhs = null;
        target.linearActivityTqg = null;
        target.countdown_view_tv_hour = null;
        target.countdown_view_tv_minute = null;
        target.countdown_view_tv_second = null;
        target.countdown_view_tv_millisecond = null;

        target.linearTopSoldNum = null;
        target.tvTopSalesVolume = null;
        target.tvTopGoodsName = null;
        target.tvTopGoodsFromTag = null;
        target.linearTopGoodsFromTag = null;
        target.flowlayoutTopGoodsTagNew = null;

        target.tvTopGoodsBrand = null;
        target.linearTopGoodsBrandBac = null;
        target.imageTopGoodsBrand = null;
        target.relativeTopGoodsBrand = null;

        target.tvTopEditor = null;

        target.linearTopShowDetailsGraphic = null;
        target.progressTopDetailsGraphic = null;
        target.imgDetailDeployGraphic = null;
        // After this line the activity's graphic-details view field is null; any code still using
        // it after unbind must check for that.
        target.adwebDetailsGraphic = null;

        target.tvTopGoodsPrice = null;
        target.tvTopGoodsCoupon = null;
        target.flowlayoutTopGoodsTag = null;
        target.goodsDetailRecommend = null;
        target.recyclerViewRecommend = null;

        target.linearBottomToBuyCoupon = null;
        target.tvBottomBuyCoupon = null;
        target.scrollViewGoodsDetail = null;
        target.imageLoading = null;
        target.linearBottomToBuyBac = null;
        target.linearFloatBtnToTop = null;

        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

        // The video fields are cleared here too, but the player is only dereferenced through its
        // field, so nothing is stopped or released by this method.
        target.linearTopShowVideo = null;
        target.videoViewPlayer = null;
        target.btnPlayControl = null;
        target.linearPlayControl = null;
        target.seekbarPlayStatus = null;
        target.tvCurrentTime = null;
        target.tvCurrentDuration = null;
        target.btnAudioControl = null;
        target.linearAudioControl = null;
        target.controlPlayer = null;
        target.relativeVideoActivityBase = null;
        target.linearVideoBack = null;

        target.layout_other_buy_base = null;
        target.linear_other_buy_base = null;
        target.img_others_buy_goods_pic = null;
        // Last field cleared; from here on the activity's code that reads any of these fields must
        // handle null.
        target.tv_other_buy_remind = null;
    }
}
