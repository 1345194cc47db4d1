/*
 * Holds one goods row of a single-column list and fills it from a GoodsNormalBean. The constructor
 * binds the view fields and keeps the context for image loading. bindData loads the picture and
 * writes the title, coupon, sales and price. It picks the title prefix and the flag visibility
 * from getIs_tmall. No sizing happens here, so the item layout decides the picture's size.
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
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder{

    /**
     * Passed to PicLoader in bindData; set in the constructor before any bind can happen.
     */
    private Context context;

    //商品图片
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    //优惠券面值
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    //新标记
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    //商品信息
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    //商品价格
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    //销量
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    public void bindData(GoodsNormalBean goodsNormalBean, int position) {

        PicLoader.load(context, goodsNormalBean.getImage(), item_snap_recycler_image_goods_pic);

        // When getIs_tmall returns 0, the flag row is shown and the title gets two full-width
        // spaces and a tab in front, indenting its first line. Any other value shows the plain
        // title and hides the flag.
        if (goodsNormalBean.getIs_tmall() == 0) {
            item_snap_recycler_tv_goods_name.setText("　　\t" + goodsNormalBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the text and the visibility, so a recycled row never keeps the
            // previous item's prefix or flag.
            item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }

        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));

        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());

        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));

    }

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = context;
    }
}
