/*
 * Header row of a RecyclerView list that shows DdqBannerBean items in a ConvenientBanner carousel.
 * The constructor finds the banner by id and keeps the activity and its application context.
 * bindBanners then hands the list to the banner, turning on looping and a centred dot indicator
 * only when there is more than one page.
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
import com.jalsarex.shoppingguide.model.DdqBannerBean;

import java.util.List;

public class DdqListHeaderVH extends RecyclerView.ViewHolder {
    public ConvenientBanner banner;
    private List<DdqBannerBean> banners;
    private Activity activity;
    private Context context;

    public DdqListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_ddq_header);
        this.activity = activity;
        this.context=this.activity.getApplicationContext();
    }

    /**
     * An empty list leaves the banner untouched, so it keeps whatever pages it already had, and a
     * null list fails on size(). With exactly one banner, looping is off and no indicator is set
     * here.
     */
    public void bindBanners( List<DdqBannerBean> banners) {
        this.banners = banners;
        if (this.banners.size() > 0) {
            if (this.banners.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            // The banner calls this creator to make a DdqBannerViewHolder for each page, and each
            // holder gets its own click listener.
            banner.setPages(new CBViewHolderCreator<DdqBannerViewHolder>(){
                @Override
                public DdqBannerViewHolder createHolder() {
                    DdqBannerViewHolder holder=new DdqBannerViewHolder();
                    holder.setClickListener(new DdqBannerViewHolder.DdqBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }

            }, this.banners);

        }
    }


}
