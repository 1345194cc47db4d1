/*
 * Row holder for a category goods list that shows one goods record: image, coupon value, a
 * new-item flag, title, price and sales count. ButterKnife fills the view fields in the
 * constructor, and bindData then writes every view for the given record, so the holder can be
 * reused for any row.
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

public class CategoryListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    private Context context;

    public CategoryListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * goodsNormalBean must be non-null. The image goes to PicLoader with the stored context, and
     * both money values go through PriceFormatter.
     */
    public void bindData(GoodsNormalBean goodsNormalBean) {
        PicLoader.load(context, goodsNormalBean.getImage(), item_normal_recycler_image_goods_pic);
        item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        // The flag layout shows only when is_new is 0; for example, 0 shows it and 1 hides it.
        // Setting both states clears whatever an earlier row left.
        if (goodsNormalBean.getIs_new() == 0) {
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        item_normal_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
    }
}
