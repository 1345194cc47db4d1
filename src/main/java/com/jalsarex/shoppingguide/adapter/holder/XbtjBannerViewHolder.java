/*
 * Renders one banner page straight from an image URL string, so no bean type is involved.
 * createView inflates item_banner_xbtj and keeps img_banner_xbtj; UpdateUI then loads the URL into
 * it and reports taps with the page position.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class XbtjBannerViewHolder implements Holder<String> {
    private View rootView;
    private ImageView imageView;
    private XbtjBannerClickListener clickListener;

    public interface XbtjBannerClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String url) {
        // Capturing the final position parameter lets each bind report its own page index; the
        // listener must be set before the first tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, url, imageView);
    }

    public void setClickListener(XbtjBannerClickListener listener) {
        clickListener = listener;
    }
}
