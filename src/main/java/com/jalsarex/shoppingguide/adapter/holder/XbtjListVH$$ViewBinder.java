/*
 * Connects the views of an inflated list item to the fields of an XbtjListVH. bind looks up each
 * view by resource id in the given source and casts it to the field's type, filling all 22 fields,
 * and unbind sets those same 22 fields back to null. The fields are written directly, so they must
 * not be private in XbtjListVH, and the type parameter lets the same binder serve subclasses.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ui.widget.AvatarCircleImageView;
import com.jalsarex.shoppingguide.ui.widget.richtext.XcRichText;
import com.xckj.video.JCVideoPlayer;

import im.delight.android.webview.AdvancedWebView;

/**
 * The class name, holder name plus $$ViewBinder, is the pattern ButterKnife uses to locate a
 * binder for a target class, so renaming either side breaks the lookup.
 */
public class XbtjListVH$$ViewBinder<T extends XbtjListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line asks the finder for a required view, which throws if the id is missing from
        // source, then casts it; the description string names the field so a failing layout is
        // reported by field name, not just by id.
        target.item_xbtj_linear_header_name_time = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_header_name_time, "field 'item_xbtj_linear_header_name_time'"), R.id.item_xbtj_linear_header_name_time, "field 'item_xbtj_linear_header_name_time'");
        // Field and id names differ here; the description uses the field name, so errors mention
        // img_xb_avatar while the layout defines item_xbtj_circle_image_xb_avatar.
        target.img_xb_avatar = (AvatarCircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'"), R.id.item_xbtj_circle_image_xb_avatar, "field 'img_xb_avatar'");
        target.item_xbtj_tv_xb_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'"), R.id.item_xbtj_tv_xb_name, "field 'item_xbtj_tv_xb_name'");
        target.item_xbtj_tv_recommend_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'"), R.id.item_xbtj_tv_recommend_time, "field 'item_xbtj_tv_recommend_time'");
        // Title, web and rich-text views are all bound unconditionally, so every one of these ids
        // must exist in the layout passed as source, whether or not an item uses them.
        target.item_xbtj_linear_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_title, "field 'item_xbtj_linear_title'"), R.id.item_xbtj_linear_title, "field 'item_xbtj_linear_title'");
        target.item_xbtj_linear_web_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'"), R.id.item_xbtj_linear_web_base, "field 'item_xbtj_linear_web_base'");
        // The cast targets must match the view classes declared in the layout; a web view of
        // another class under this id would fail here at bind time rather than later.
        target.item_xbtj_web_main = (AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'"), R.id.item_xbtj_web_main, "field 'item_xbtj_web_main'");
        target.item_xbtj_richtv_content = (XcRichText) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'"), R.id.item_xbtj_richtv_content, "field 'item_xbtj_richtv_content'");
        target.item_xbtj_tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'"), R.id.item_xbtj_tv_content, "field 'item_xbtj_tv_content'");
        target.item_xbtj_linear_recommend_detail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_recommend_detail, "field 'item_xbtj_linear_recommend_detail'"), R.id.item_xbtj_linear_recommend_detail, "field 'item_xbtj_linear_recommend_detail'");
        target.item_xbtj_img_cover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'"), R.id.item_xbtj_img_cover, "field 'item_xbtj_img_cover'");
        // This container is cast to RelativeLayout, so the layout must declare a RelativeLayout,
        // or a subclass, under this id.
        target.item_xbtj_linear_recycler_goods_pic_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'"), R.id.item_xbtj_linear_recycler_goods_pic_base, "field 'item_xbtj_linear_recycler_goods_pic_base'");
        target.item_xbtj_recycler_goods_pic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'"), R.id.item_xbtj_recycler_goods_pic, "field 'item_xbtj_recycler_goods_pic'");
        // The goods block binds five fields in a row; adding a view to it means adding a matching
        // line here and a matching null in unbind.
        target.item_xbtj_linear_goods_detail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'"), R.id.item_xbtj_linear_goods_detail, "field 'item_xbtj_linear_goods_detail'");
        target.item_xbtj_tv_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'"), R.id.item_xbtj_tv_goods_name, "field 'item_xbtj_tv_goods_name'");
        target.item_xbtj_tv_sales_volume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'"), R.id.item_xbtj_tv_sales_volume, "field 'item_xbtj_tv_sales_volume'");
        target.item_xbtj_tv_goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'"), R.id.item_xbtj_tv_goods_price, "field 'item_xbtj_tv_goods_price'");
        target.item_xbtj_tv_goods_coupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'"), R.id.item_xbtj_tv_goods_coupon, "field 'item_xbtj_tv_goods_coupon'");
        // The video player is required like every other view here; bind has no optional lookups,
        // so none of the 22 ids may be absent.
        target.item_xbtj_video_player = (JCVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'"), R.id.item_xbtj_video_player, "field 'item_xbtj_video_player'");
        // The order of these assignments has no effect on the result, since each lookup is
        // independent of the others.
        target.item_xbtj_linear_praise = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_linear_praise, "field 'item_xbtj_linear_praise'"), R.id.item_xbtj_linear_praise, "field 'item_xbtj_linear_praise'");
        target.item_xbtj_img_praise = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'"), R.id.item_xbtj_img_praise, "field 'item_xbtj_img_praise'");
        target.item_xbtj_tv_praise_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'"), R.id.item_xbtj_tv_praise_num, "field 'item_xbtj_tv_praise_num'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, so the holder drops its view
     * references; after this the fields are null and must not be used until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.item_xbtj_linear_header_name_time = null;
        target.img_xb_avatar = null;
        target.item_xbtj_tv_xb_name = null;
        target.item_xbtj_tv_recommend_time = null;
        target.item_xbtj_linear_title = null;
        target.item_xbtj_linear_web_base = null;
        target.item_xbtj_web_main = null;
        target.item_xbtj_richtv_content = null;
        target.item_xbtj_tv_content = null;
        target.item_xbtj_linear_recommend_detail = null;
        target.item_xbtj_img_cover = null;
        target.item_xbtj_linear_recycler_goods_pic_base = null;
        target.item_xbtj_recycler_goods_pic = null;
        target.item_xbtj_linear_goods_detail = null;
        target.item_xbtj_tv_goods_name = null;
        target.item_xbtj_tv_sales_volume = null;
        target.item_xbtj_tv_goods_price = null;
        target.item_xbtj_tv_goods_coupon = null;
        target.item_xbtj_video_player = null;
        target.item_xbtj_linear_praise = null;
        target.item_xbtj_img_praise = null;
        target.item_xbtj_tv_praise_num = null;
    }
}
