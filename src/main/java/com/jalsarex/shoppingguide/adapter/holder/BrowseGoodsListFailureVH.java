/*
 * Row holder that fills one locally stored browse-history item into a row: image, title, coupon
 * and price text, sales count and formatted browse time, plus two flag views shown or hidden from
 * integer fields. ButterKnife fills the annotated fields in the constructor, so bind may only be
 * called after construction. bind keeps no state between items.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.format.TimeFormatUtils;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;
    @Bind(R.id.item_relative_name_price)
    LinearLayout item_relative_name_price;
    private Context context;

    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

    }

    /**
     * Every view is written on each call, so a reused holder shows nothing from its previous item.
     * goods must be non-null.
     */
    public void bind(Foot_Goods_Local goods) {
        PicLoader.load(context, goods.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(goods.getTitle());
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goods.getPrice()));
        item_recycler_goods_volume.setText(goods.getSell_num());
        item_recycler_browse_time.setText(TimeFormatUtils.format(goods.getBrowsing_time()));
        // An overdue value of 0 shows the failure status layout, and any other value (1, 2, ...)
        // hides it. Both branches set visibility so a reused row never keeps an old state.
        if (goods.getOverdue() == 0) {
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }
        // Only is_video equal to 1 shows the video tag; 0 or any other value hides it.
        if (goods.getIs_video()==1) {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }


}
