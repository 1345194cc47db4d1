/*
 * Renders one banner page for a DdqBannerBean: createView inflates the item_banner_ddq layout and
 * keeps its image view, and UpdateUI, called afterwards for each position, loads the bean's URL
 * into that view and forwards taps with the position to the listener from setClickListener.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.DdqBannerBean;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class DdqBannerViewHolder implements Holder<DdqBannerBean> {
    private View rootView;
    private ImageView imageView;
    private DdqBannerClickListener clickListener;

    public interface DdqBannerClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, DdqBannerBean ddqBannerBean) {
        // The listener is replaced on every bind, so a reused page reports the position it was
        // last bound to; setClickListener must come before the first tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, ddqBannerBean.getUrl(), imageView);
    }

    public void setClickListener(DdqBannerClickListener listener) {
        clickListener = listener;
    }
}
