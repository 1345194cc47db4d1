/*
 * Wires each view field of a DdqGoodsListVH to the view with the matching resource id inside the
 * given source, and clears those fields again on unbind. ButterKnife calls bind with a Finder that
 * searches the source object. Each field is looked up, then cast to its declared type before it is
 * assigned. unbind resets the same eleven fields to null.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

/**
 * Generic over T, so the same binder serves DdqGoodsListVH and any subclass, writing straight into
 * the holder's package-visible fields.
 */
public class DdqGoodsListVH$$ViewBinder<T extends DdqGoodsListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused as scratch: each lookup result only lives until its castView call on the next
        // line.
        View view;
        // findRequiredView fails with an exception quoting the description string if the id is
        // absent from the layout, so every listed view must exist in the item layout. castView
        // likewise fails when the found view is not of the field's type, for example an ImageView
        // id bound to a TextView field.
        view = finder.findRequiredView(source, R.id.item_recycler_image_goods_pic, "field 'item_recycler_image_goods_pic'");
        target.item_recycler_image_goods_pic = finder.castView(view, R.id.item_recycler_image_goods_pic, "field 'item_recycler_image_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_name, "field 'item_recycler_tv_goods_name'");
        target.item_recycler_tv_goods_name = finder.castView(view, R.id.item_recycler_tv_goods_name, "field 'item_recycler_tv_goods_name'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_price, "field 'item_recycler_tv_goods_price'");
        target.item_recycler_tv_goods_price = finder.castView(view, R.id.item_recycler_tv_goods_price, "field 'item_recycler_tv_goods_price'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_price_coupon, "field 'item_recycler_tv_goods_price_coupon'");
        target.item_recycler_tv_goods_price_coupon = finder.castView(view, R.id.item_recycler_tv_goods_price_coupon, "field 'item_recycler_tv_goods_price_coupon'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_volume, "field 'item_recycler_tv_goods_volume'");
        target.item_recycler_tv_goods_volume = finder.castView(view, R.id.item_recycler_tv_goods_volume, "field 'item_recycler_tv_goods_volume'");
        view = finder.findRequiredView(source, R.id.item_recycler_linea_goods_brand_bac, "field 'item_recycler_linea_goods_brand_bac'");
        target.item_recycler_linea_goods_brand_bac = finder.castView(view, R.id.item_recycler_linea_goods_brand_bac, "field 'item_recycler_linea_goods_brand_bac'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_brand, "field 'item_recycler_tv_goods_brand'");
        target.item_recycler_tv_goods_brand = finder.castView(view, R.id.item_recycler_tv_goods_brand, "field 'item_recycler_tv_goods_brand'");
        view = finder.findRequiredView(source, R.id.item_recycler_image_goods_brand, "field 'item_recycler_image_goods_brand'");
        target.item_recycler_image_goods_brand = finder.castView(view, R.id.item_recycler_image_goods_brand, "field 'item_recycler_image_goods_brand'");
        view = finder.findRequiredView(source, R.id.item_recycler_linear_goods_status, "field 'item_recycler_linear_goods_status'");
        target.item_recycler_linear_goods_status = finder.castView(view, R.id.item_recycler_linear_goods_status, "field 'item_recycler_linear_goods_status'");
        view = finder.findRequiredView(source, R.id.item_recycler_tv_goods_status, "field 'item_recycler_tv_goods_status'");
        target.item_recycler_tv_goods_status = finder.castView(view, R.id.item_recycler_tv_goods_status, "field 'item_recycler_tv_goods_status'");
        view = finder.findRequiredView(source, R.id.linear_goods_tag_list_bac, "field 'linear_goods_tag_list_bac'");
        target.linear_goods_tag_list_bac = finder.castView(view, R.id.linear_goods_tag_list_bac, "field 'linear_goods_tag_list_bac'");
    }

    /**
     * Undoes bind field by field, dropping the holder's references to the views; tagListView is
     * not touched because bind never assigns it.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_image_goods_pic = null;
        target.item_recycler_tv_goods_name = null;
        target.item_recycler_tv_goods_price = null;
        target.item_recycler_tv_goods_price_coupon = null;
        target.item_recycler_tv_goods_volume = null;
        target.item_recycler_linea_goods_brand_bac = null;
        target.item_recycler_tv_goods_brand = null;
        target.item_recycler_image_goods_brand = null;
        target.item_recycler_linear_goods_status = null;
        target.item_recycler_tv_goods_status = null;
        target.linear_goods_tag_list_bac = null;
    }
}
