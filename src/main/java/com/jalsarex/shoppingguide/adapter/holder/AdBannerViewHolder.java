/*
 * Renders one page of an image banner from an ad record: the banner calls createView to inflate
 * the page and keep its image view, then UpdateUI per position to load the record's image URL into
 * it and route taps, with that position, to the listener given through setClickListener.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class AdBannerViewHolder implements Holder<Ad_Popularize_Data> {
    private View rootView;
    private ImageView imageView;
    private AdBannerClickListener clickListener;

    public interface AdBannerClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    /**
     * Needs createView to have run first, and a listener set before any tap, since both fields are
     * used here with no null check.
     */
    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data ad_popularize_data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, ad_popularize_data.getImg_url(), imageView);
    }

    public void setClickListener(AdBannerClickListener listener) {
        clickListener = listener;
    }
}
