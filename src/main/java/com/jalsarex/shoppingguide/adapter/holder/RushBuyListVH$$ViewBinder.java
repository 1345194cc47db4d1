/*
 * Looks up the fifteen views of one rush-buy goods row inside a source view, stores each in the
 * matching field of a RushBuyListVH, and clears them again. Each id goes through findRequiredView
 * and then castView, so a missing id or a view whose type differs from the field ends binding with
 * an error naming that field. These are the fields that RushBuyListVH.bindGoods later fills with
 * text, images, colours and visibility, so binding has to finish before bindGoods runs.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class RushBuyListVH$$ViewBinder<T extends RushBuyListVH>
		implements ButterKnife.ViewBinder<T>
{
	/**
	 * Called with the row's item view as source. The one local view is reused for each lookup, and
	 * fields are filled in order, so an error midway leaves only the fields before it set.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
		target.item_img_rush_buy_goods_pic = finder.castView(view, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
		// bindGoods shows or hides this video tag container according to the goods' video flag.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
		target.item_linear_rush_buy_video_tag = finder.castView(view, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
		// Tag1 is a container plus its image: bindGoods shows the container and swaps the image
		// only for activity types 2 and 3.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
		target.item_linear_rush_buy_goods_tag1 = finder.castView(view, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
		target.item_img_rush_buy_goods_tag1 = finder.castView(view, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
		target.item_tv_rush_buy_goods_name = finder.castView(view, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
		target.item_tv_rush_buy_goods_intro = finder.castView(view, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
		target.item_tv_rush_buy_coupon_value = finder.castView(view, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
		// Tag2 pairs a container with its text; bindGoods shows it only when the goods' tag equals
		// 1.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
		target.item_linear_rush_buy_goods_tag2 = finder.castView(view, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
		target.item_tv_rush_buy_goods_tag2 = finder.castView(view, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
		// The sold-volume container is bound separately from its text, so bindGoods can hide it
		// before a sale starts while still setting the number.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
		target.item_linear_rush_buy_goods_sold_volume = finder.castView(view, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
		target.item_tv_rush_buy_goods_sold_volume = finder.castView(view, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
		target.item_tv_rush_buy_goods_price = finder.castView(view, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
		// The status container, its text and the in-progress image are three separate fields
		// because bindGoods sets the container background, the text and its colour, and the image
		// visibility independently.
		view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
		target.item_linear_rush_buy_goods_status = finder.castView(view, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
		view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
		target.item_tv_rush_buy_goods_status = finder.castView(view, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
		view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");
		target.item_img_rush_buy_goods_status_ing = finder.castView(view, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");

	}

	/**
	 * Sets every field that bind assigned back to null, in the same order. Any field added to bind
	 * needs a matching line here.
	 */
	@Override
	public void unbind(T target)
	{
		target.item_img_rush_buy_goods_pic = null;
		target.item_linear_rush_buy_video_tag = null;
		target.item_linear_rush_buy_goods_tag1 = null;
		target.item_img_rush_buy_goods_tag1 = null;
		target.item_tv_rush_buy_goods_name = null;
		target.item_tv_rush_buy_goods_intro = null;
		target.item_tv_rush_buy_coupon_value = null;
		target.item_linear_rush_buy_goods_tag2 = null;
		target.item_tv_rush_buy_goods_tag2 = null;
		target.item_linear_rush_buy_goods_sold_volume = null;
		target.item_tv_rush_buy_goods_sold_volume = null;
		target.item_tv_rush_buy_goods_price = null;
		target.item_linear_rush_buy_goods_status = null;
		target.item_tv_rush_buy_goods_status = null;
		target.item_img_rush_buy_goods_status_ing = null;
	}
}
