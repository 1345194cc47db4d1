/*
 * Binds the eight annotated view fields of BrowseGoodsListVH to views in an inflated row and
 * releases them on unbind. bind is reached through ButterKnife.bind in the holder's constructor
 * and runs the lookups in field order. unbind nulls the same eight fields so the holder no longer
 * refers to the row's views.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class BrowseGoodsListVH$$ViewBinder<T extends BrowseGoodsListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The same local holds each found view just long enough for castView to check it and cast it
    // to the target field's type.
    View view;
    // A missing id makes findRequiredView throw, with the quoted field description in the message.
    // A layout that drops any of these ids therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
    target.item_recycler_goods_price_coupon = finder.castView(view, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    view = finder.findRequiredView(source, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
    target.item_recycler_browse_time = finder.castView(view, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
    view = finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    target.item_linear_status_failure = finder.castView(view, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    // The lookups end with the video tag. Unlike the failure holder's binder there is no
    // name-price container lookup, so a layout without that id still binds here.
    view = finder.findRequiredView(source, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
    target.item_browse_recycler_linear_video_tag = finder.castView(view, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so calling the holder's bind before rebinding throws
    // NullPointerException.
    target.item_recycler_goods_pic = null;
    target.item_recycler_goods_name = null;
    target.item_recycler_goods_price_coupon = null;
    target.item_recycler_goods_volume = null;
    target.item_recycler_goods_price1 = null;
    target.item_recycler_browse_time = null;
    target.item_linear_status_failure = null;
    target.item_browse_recycler_linear_video_tag = null;
  }
}
