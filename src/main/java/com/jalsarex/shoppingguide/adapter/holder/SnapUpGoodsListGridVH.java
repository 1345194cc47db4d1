/*
 * Holds one goods cell of a two-column grid and fills it from a GoodsNormalBean. The constructor
 * binds the view fields through the generated binder and computes a square image side from the
 * screen width once. bindData resizes the picture and writes the 1-based rank, coupon, title,
 * price and sales. It also switches the new and video rows on or off, and because every view is
 * rewritten there, a recycled holder shows only the latest item.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.util.base.ScreenUtil;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder{

    private Context context;

    /**
     * Side in pixels of the square product picture: half the screen width after subtracting a
     * horizontal margin converted from dp.
     */
    private int itemWidth;

    //List排名
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;
    //商品图片
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    //优惠券面值
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    //新标记
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    /**
     * Video tag row, shown only for goods whose getIs_video returns 1.
     */
    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;
    //商品信息
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    //商品价格
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    //销量
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    public SnapUpGoodsListGridVH(View itemView,Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = context;

        // Example: on a screen 1080 pixels wide the margin converts 0 dp to 0, giving (1080 - 0) /
        // 2 = 540; integer division drops the half pixel on odd widths.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dpToPx(context, 0.0)) / 2;

    }

    /**
     * Needs the constructor's context and itemWidth; the position parameter only feeds the rank
     * label.
     */
    public void bindData(GoodsNormalBean goodsNormalBean, int position) {

        // The cast assumes the picture's parent in the layout is a RelativeLayout; any other
        // parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        // Width and height both take itemWidth, so the picture is square and both columns line up.
        layoutParams.height=itemWidth;
        layoutParams.width=itemWidth;
        item_snap_recycler_image_goods_pic.setLayoutParams(layoutParams);

        // position is 0-based, so the first cell shows "1".
        item_snap_recycler_rank.setText((position + 1) + "");

        PicLoader.load(context, goodsNormalBean.getImage(), item_snap_recycler_image_goods_pic);

        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));

        // Both branches set visibility because a recycled holder would otherwise keep the previous
        // item's flag; only 0 shows the new row.
        if (goodsNormalBean.getIs_new() == 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }

        // Only exactly 1 shows the video tag; any other value hides it.
        if (goodsNormalBean.getIs_video() == 1) {
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());

        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));

        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());

    }
}
