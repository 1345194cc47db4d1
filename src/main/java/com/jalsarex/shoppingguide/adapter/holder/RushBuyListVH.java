/*
 * Shows one goods row of a rush-buy list. The constructor binds the row's view fields and keeps
 * the context used for image loading and colours, and bindGoods fills those views from a goods
 * bean. bindGoods compares the goods' start time with a server time passed in by the caller to
 * pick one of three status looks: not started, sold out or still available. It also toggles the
 * video marker and two tag markers from flags on the bean, setting each toggled view's visibility
 * in every branch so a recycled row does not keep the previous goods' look.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.RushBuyGoodsBean;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class RushBuyListVH extends RecyclerView.ViewHolder
{
	//GLOBAL
	private Context context;
	private Activity activity;
	//VIEW
	@Bind(R.id.item_img_rush_buy_goods_pic)
	ImageView item_img_rush_buy_goods_pic;
	@Bind(R.id.item_linear_rush_buy_video_tag)
	LinearLayout item_linear_rush_buy_video_tag;
	@Bind(R.id.item_linear_rush_buy_goods_tag1)
	LinearLayout item_linear_rush_buy_goods_tag1;
	@Bind(R.id.item_img_rush_buy_goods_tag1)
	ImageView item_img_rush_buy_goods_tag1;
	@Bind(R.id.item_tv_rush_buy_goods_name)
	TextView item_tv_rush_buy_goods_name;
	@Bind(R.id.item_tv_rush_buy_goods_intro)
	TextView item_tv_rush_buy_goods_intro;
	@Bind(R.id.item_tv_rush_buy_coupon_value)
	TextView item_tv_rush_buy_coupon_value;
	@Bind(R.id.item_linear_rush_buy_goods_tag2)
	LinearLayout item_linear_rush_buy_goods_tag2;
	@Bind(R.id.item_tv_rush_buy_goods_tag2)
	TextView item_tv_rush_buy_goods_tag2;
	@Bind(R.id.item_linear_rush_buy_goods_sold_volume)
	LinearLayout item_linear_rush_buy_goods_sold_volume;
	@Bind(R.id.item_tv_rush_buy_goods_sold_volume)
	TextView item_tv_rush_buy_goods_sold_volume;
	@Bind(R.id.item_tv_rush_buy_goods_price)
	TextView item_tv_rush_buy_goods_price;
	@Bind(R.id.item_linear_rush_buy_goods_status)
	LinearLayout item_linear_rush_buy_goods_status;
	@Bind(R.id.item_tv_rush_buy_goods_status)
	TextView item_tv_rush_buy_goods_status;
	@Bind(R.id.item_img_rush_buy_goods_status_ing)
	ImageView item_img_rush_buy_goods_status_ing;

	/**
	 * 列表Item
	 *
	 * @param itemView 布局
	 */
	public RushBuyListVH(View itemView, Context context, Activity activity)
	{
		super(itemView);
		// Fills the annotated fields before anything else uses them. bindGoods reads all of them
		// and would fail on a holder whose binding had not run.
		ButterKnife.bind(this, itemView);
		this.context = context;
		this.activity = activity;
	}

	/**
	 * 封装数据
	 *
	 * @param goodsBean 商品实体类
	 */
	public void bindGoods(RushBuyGoodsBean goodsBean, long server_time)
	{
		PicLoader.load(context, goodsBean.getImage(), item_img_rush_buy_goods_pic);
		// Only an is_video value of exactly 1 shows the video tag; any other value hides it.
		if (goodsBean.getIs_video() == 1)
		{
			item_linear_rush_buy_video_tag.setVisibility(View.VISIBLE);
		}
		else
		{
			item_linear_rush_buy_video_tag.setVisibility(View.GONE);
		}
		//商品标签
		if (goodsBean.getHuodong_type() == 2)
		{
			// Activity types 2 and 3 each show tag1 with their own drawable. Any other type hides
			// the container and leaves the previous image in place under it.
			item_linear_rush_buy_goods_tag1.setVisibility(View.VISIBLE);
			item_img_rush_buy_goods_tag1.setImageResource(R.drawable.shape_rush_buy_tag_jhs);
		}
		else if (goodsBean.getHuodong_type() == 3)
		{
			item_linear_rush_buy_goods_tag1.setVisibility(View.VISIBLE);
			item_img_rush_buy_goods_tag1.setImageResource(R.drawable.shape_rush_buy_tag_tqg);
		}
		else
		{
			item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
		}
		item_tv_rush_buy_goods_name.setText(goodsBean.getTitle());
		item_tv_rush_buy_goods_intro.setText(goodsBean.getNew_words());
		item_tv_rush_buy_coupon_value.setText(PriceFormatter.format(goodsBean.getCoupon_value()));
		//商品推荐
		if (goodsBean.getTag() == 1)
		{
			item_linear_rush_buy_goods_tag2.setVisibility(View.VISIBLE);
			item_tv_rush_buy_goods_tag2.setText("折上折");
		}
		else
		{
			item_linear_rush_buy_goods_tag2.setVisibility(View.GONE);
		}
		item_tv_rush_buy_goods_sold_volume.setText(goodsBean.getSell_num());
		item_tv_rush_buy_goods_price.setText(PriceFormatter.format(goodsBean.getPrice()));
		// The comparison is strict. With start_time 1000 and server_time 1000 the goods count as
		// started and go on to the stock check; only a start_time of 1001 or later shows the
		// not-started state.
		if (goodsBean.getStart_time() > server_time)
		{
			// INVISIBLE rather than GONE hides the count but keeps its space in the layout.
			item_linear_rush_buy_goods_sold_volume.setVisibility(View.INVISIBLE);
			item_linear_rush_buy_goods_status.setBackgroundColor(context.getResources()
					.getColor(R.color.color_rush_hour_not_start));
			item_tv_rush_buy_goods_status.setText("即将开始");
			item_tv_rush_buy_goods_status.setTextColor(context.getResources()
					.getColor(R.color.color_rush_hour_price));
			item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);
		}
		else
		{
			// Once the sale has started, a quan_num of zero or below marks the goods as sold out.
			// A positive value, such as 5, shows the grab-now state with the in-progress image.
			if (goodsBean.getQuan_num() <= 0)
			{
				item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);
				item_linear_rush_buy_goods_status.setBackgroundColor(context.getResources()
						.getColor(R.color.color_rush_hour_is_over));
				item_tv_rush_buy_goods_status.setText("已抢完");
				item_tv_rush_buy_goods_status.setTextColor(context.getResources()
						.getColor(R.color.color_white));
				item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);
			}
			else
			{
				item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);
				item_linear_rush_buy_goods_status.setBackgroundColor(context.getResources()
						.getColor(R.color.color_rush_hour_price));
				item_tv_rush_buy_goods_status.setText("马上抢");
				item_tv_rush_buy_goods_status.setTextColor(context.getResources()
						.getColor(R.color.color_white));
				item_img_rush_buy_goods_status_ing.setVisibility(View.VISIBLE);
			}
		}
	}
}
