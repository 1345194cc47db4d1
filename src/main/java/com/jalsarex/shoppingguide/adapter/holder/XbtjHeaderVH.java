/*
 * Header row of a list that shows a ConvenientBanner of images. The constructor finds the banner
 * by id and keeps the application context. setImageUrls stores the list and, when it is not empty,
 * sets looping and indicators by the number of items. It then installs pages built from
 * XbtjBannerViewHolder.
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

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder{

    private Activity activity;
    private Context context;

    public ConvenientBanner banner;

    private List<String> imageUrls;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner= (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity=activity;
        this.context=this.activity.getApplicationContext();
    }

    /**
     * The list must not be null, since size() is called on it directly.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;

        // With an empty list nothing is configured, so a banner that already shows pages keeps
        // them.
        if (this.imageUrls.size() > 0) {

            // Looping and the centered dot indicator are only switched on for two or more images;
            // with exactly one, looping is turned off and no indicator is set.
            if (this.imageUrls.size() > 1) {
            /*开启轮播效果*/
                banner.setCanLoop(true);
                // The two drawables are the indicator's unselected and selected states, in that
                // order.
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }

            // The banner calls this creator for each page holder it needs; every holder gets an
            // empty click listener, so tapping a page triggers nothing.
            banner.setPages(new CBViewHolderCreator<XbtjBannerViewHolder>() {
                        @Override
                        public XbtjBannerViewHolder createHolder() {
                            XbtjBannerViewHolder xbtjBannerViewHolder = new XbtjBannerViewHolder();
                            xbtjBannerViewHolder.setClickListener(new XbtjBannerViewHolder.XbtjBannerClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                }
                            });
                            return xbtjBannerViewHolder;
                        }
                    }
                    , imageUrls);
        }
    }
}
