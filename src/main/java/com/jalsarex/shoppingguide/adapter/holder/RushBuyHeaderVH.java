/*
 * Holds the header row of a rush-buy list, which shows a paging banner filled from a list of
 * banner beans. The constructor finds the banner and keeps the activity and its application
 * context. setBannerData sets looping and the page indicator according to list size, then hands
 * the list to the banner with a factory for page holders.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.RushBuyBannerBean;

import java.util.List;

public class RushBuyHeaderVH extends RecyclerView.ViewHolder
{
	//GLOBAL
	private List<RushBuyBannerBean> bannerList;
	private Activity activity;
	private Context context;
	//VIEW
	public ConvenientBanner banner;

	/**
	 * 列表Item
	 *
	 * @param itemView 布局
	 */
	public RushBuyHeaderVH(View itemView, Activity activity)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		banner = (ConvenientBanner) itemView.findViewById(R.id.item_rush_buy_header_banner);
		this.activity = activity;
		// Reads the context through the activity, so a null activity fails here with a
		// NullPointerException.
		context = this.activity.getApplicationContext();
	}

	//SET
	public void setBannerData(List<RushBuyBannerBean> bannerList)
	{
		this.bannerList = bannerList;
		// A null list throws here; an empty list leaves the banner as it was, with no pages set.
		if (this.bannerList.size() > 0)
		{
			// With two or more pages the banner loops and shows a centred dot indicator from the
			// normal and selected drawables. A single page turns looping off and sets no
			// indicator.
			if (this.bannerList.size() > 1)
			{
				banner.setCanLoop(true);
				banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
						.setPageIndicator(new int[]{
								R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected
						});
			}
			else
			{
				banner.setCanLoop(false);
			}
			banner.setPages(new CBViewHolderCreator()
			{
				@Override
				public Object createHolder()
				{
					return createPage();
				}

				public RushBuyBannerViewHolder createPage()
				{
					RushBuyBannerViewHolder holder = new RushBuyBannerViewHolder();
					holder.setClickListener(new RushBuyBannerViewHolder.RushBuyBannerClickListener()
					{

						@Override
						public void onItemClick(View view, int position)
						{
						}
					});
					return holder;
				}
			}, bannerList);
		}
	}

}
