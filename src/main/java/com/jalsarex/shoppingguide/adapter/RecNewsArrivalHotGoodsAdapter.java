/*
 * Horizontal adapter for hot goods: each row shows the goods image through PicLoader, its title
 * and a price from PriceFormatter behind a yuan sign, and taps report the row's adapter position
 * to an optional listener.
 */
package com.jalsarex.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 新品速递-热销商品（横向）
 */
public class RecNewsArrivalHotGoodsAdapter extends RecyclerView.Adapter<RecNewsArrivalHotGoodsAdapter.HotGoodsVH> {
    private Context context;
    private List<GoodsNormalBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecNewsArrivalHotGoodsAdapter(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * Replaces the list reference and redraws everything; the list must not be null because
     * getItemCount reads its size.
     */
    public void updateData(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Adapter positions map one to one onto list indexes, since there are no header or footer
     * rows.
     */
    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public HotGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotGoodsVH(LayoutInflater.from(context).inflate(R.layout.item_today_hot_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final HotGoodsVH holder, int position) {
        GoodsNormalBean goods = getItem(position);
        PicLoader.load(context, goods.getImage(), holder.image);
        holder.title.setText(goods.getTitle());
        // The currency sign is prefixed here to the formatted price.
        holder.price.setText("¥" + PriceFormatter.format(goods.getPrice()));
        // A new click listener is set on every bind; the position is read at tap time so it stays
        // current if rows shift without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Holds the image, title and price views, looked up once per inflated row so binding does not
     * search the view tree again.
     */
    static class HotGoodsVH extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;

        HotGoodsVH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_today_hot_goods_image);
            title = (TextView) itemView.findViewById(R.id.item_today_hot_goods_title);
            price = (TextView) itemView.findViewById(R.id.item_today_hot_goods_price);
        }
    }
}
