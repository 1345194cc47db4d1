/*
 * Holds and fills one product row of a goods list in a RecyclerView. The constructor binds the
 * annotated views through ButterKnife and stores the context, activity and click listener.
 * bindData writes a DdqGoodsBean's picture, title, prices, sales and brand into those views and
 * builds a tag list adapter. It then picks a status display by comparing the bean's start time and
 * coupon count with the given current time. When the row is live and has at least four tags, a
 * Timer rotates the tag ListView every 1800 ms on the UI thread, and each later bindData cancels
 * the earlier timer.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.GoodsTagListAdapter;
import com.jalsarex.shoppingguide.adapter.RecDdqGoodsListAdapter;
import com.jalsarex.shoppingguide.model.DdqGoodsBean;
import com.jalsarex.shoppingguide.model.GoodsTagNewBean;
import com.jalsarex.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.format.GoodsTagUtils;
import com.jalsarex.shoppingguide.util.format.PriceFormatter;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DdqGoodsListVH extends RecyclerView.ViewHolder {


    @Bind(R.id.item_recycler_image_goods_pic)
    ImageView item_recycler_image_goods_pic;
    @Bind(R.id.item_recycler_tv_goods_name)
    TextView item_recycler_tv_goods_name;
    @Bind(R.id.item_recycler_tv_goods_price)
    TextView item_recycler_tv_goods_price;
    @Bind(R.id.item_recycler_tv_goods_price_coupon)
    TextView item_recycler_tv_goods_price_coupon;
    @Bind(R.id.item_recycler_tv_goods_volume)
    TextView item_recycler_tv_goods_volume;
    @Bind(R.id.item_recycler_linea_goods_brand_bac)
    LinearLayout item_recycler_linea_goods_brand_bac;
    @Bind(R.id.item_recycler_tv_goods_brand)
    TextView item_recycler_tv_goods_brand;
    @Bind(R.id.item_recycler_image_goods_brand)
    ImageView item_recycler_image_goods_brand;
    @Bind(R.id.item_recycler_linear_goods_status)
    LinearLayout item_recycler_linear_goods_status;
    @Bind(R.id.item_recycler_tv_goods_status)
    TextView item_recycler_tv_goods_status;

    @Bind(R.id.linear_goods_tag_list_bac)
    LinearLayout linear_goods_tag_list_bac;

    public ListView tagListView;

    /**
     * Static, so one array is shared by every instance; bindData assigns it and reads its length
     * within the same call.
     */
    static String[] tagTexts;
    List<String> tags = new ArrayList<>();
    private List<GoodsTagNewBean> tagBeans;
    private GoodsTagListAdapter tagAdapter;
    /**
     * Created fresh for each live binding with four or more tags; cancelled at the start of the
     * next bindData or when the activity is finishing.
     */
    private Timer scrollTimer;
    /**
     * Index into the tag adapter of the next tag to re-add; reset to 0 on every bind and advanced
     * by one per timer tick.
     */
    private int scrollPosition=0;
    private Context context;
    private Activity activity;

    RecDdqGoodsListAdapter.OnItemClickListener clickListener;

    /**
     * The activity is kept because the timer posts its work through runOnUiThread and checks
     * isFinishing; the context is used for image loading and the tag adapter.
     */
    public DdqGoodsListVH(View itemView, Context mContext,Activity mActivity,RecDdqGoodsListAdapter.OnItemClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context=mContext;
        activity=mActivity;
        this.clickListener=clickListener;
        tagListView=(ListView)itemView.findViewById(R.id.list_goods_tag);
    }

    /**
     * currentTime must be in the same unit as the bean's start time, since the two are compared
     * directly to decide whether the item has started.
     */
    public void bindData(DdqGoodsBean goodsBean, long currentTime) {
        // a recycled holder must not keep the timer or scroll position of its previous binding
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollPosition = 0;
        PicLoader.load(context, goodsBean.getImage(), item_recycler_image_goods_pic);
        item_recycler_tv_goods_name.setText(goodsBean.getTitle());
        item_recycler_tv_goods_price_coupon.setText(PriceFormatter.format(goodsBean.getCoupon_value()));
        item_recycler_tv_goods_price.setText(PriceFormatter.format(goodsBean.getPrice()));
        item_recycler_tv_goods_volume.setText(goodsBean.getSell_num());
        item_recycler_tv_goods_brand.setText(goodsBean.getPinpai_name());
        // A new listener is set on each bind; the position is read with getAdapterPosition at
        // click time, so it reflects where the row sits when tapped rather than when it was bound.
        linear_goods_tag_list_bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view,getAdapterPosition());
            }
        });
        // The tag count and the tag beans both come from the same sf_wenan text; tagTexts only
        // decides whether rotation starts, while tagBeans feed the ListView.
        tagTexts = GoodsTagUtils.splitTags(goodsBean.getSf_wenan());
        tagBeans = GoodsTagUtils.buildTagNewList(goodsBean.getSf_wenan(),goodsBean.getId());
        tagAdapter=new GoodsTagListAdapter(context,tagBeans);
        tagListView.setAdapter(tagAdapter);
        // TextUtils.isEmpty is true for both null and an empty string, so either case falls back
        // to the text brand background instead of the brand image.
        if (!TextUtils.isEmpty(goodsBean.getPinpai_image())) {
            item_recycler_image_goods_brand.setVisibility(View.VISIBLE);
            item_recycler_linea_goods_brand_bac.setVisibility(View.GONE);
            PicLoader.load(context, goodsBean.getPinpai_image(), item_recycler_image_goods_brand);
        } else {
            item_recycler_linea_goods_brand_bac.setVisibility(View.VISIBLE);
            item_recycler_image_goods_brand.setVisibility(View.GONE);
        }

        // The start-time check comes first, so an item that has not started shows the upcoming
        // status even if its coupon count is already 0. In that case the tag list is hidden and no
        // timer starts, since the old one was cancelled above.
        if (goodsBean.getStart_time() > currentTime) {//即将开始
            tagListView.setVisibility(View.GONE);
            item_recycler_linear_goods_status.setVisibility(View.VISIBLE);
            item_recycler_tv_goods_status.setText("即将开始");
        } else if (goodsBean.getQuan_num() <=0) {//已抢完
            tagListView.setVisibility(View.GONE);
            item_recycler_linear_goods_status.setVisibility(View.VISIBLE);
            item_recycler_tv_goods_status.setText("已抢完");
        } else {
            tagListView.setVisibility(View.VISIBLE);
            // Rows with fewer than four tags keep a static tag list; with four or more, the timer
            // fires at once (delay 0) and then repeats every 1800 ms.
            if(tagTexts.length>=4){
                if (tagListView.getVisibility()==View.VISIBLE){
                    // periodically rotates the tag list while it is shown
                    scrollTimer = new Timer();
                    scrollTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask.run executes on the Timer's background thread, so all view
                            // and adapter work is posted to the UI thread here.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.isFinishing()) { // the screen is closed: stop rotating
                                        scrollTimer.cancel();
                                        return;
                                    }
                                    // Ticks are skipped, not stopped, while the list is off screen
                                    // or the fragment's static resumedState is not 0; rotation
                                    // goes on at a later tick once both conditions hold again.
                                    if(tagListView.isShown()&&RushBuyGoodsListFragment.resumedState==0){
                                        LogUtil.log("list_goods_tag--Vi"+tagListView.getCount());
                                        LogUtil.log("list_goods_tag--fragmentStatus"+RushBuyGoodsListFragment.resumedState);
                                        // Passes the tag at scrollPosition back to the adapter
                                        // through addTagItem, then smooth-scrolls to the position
                                        // equal to the adapter's count. For example, with tags at
                                        // positions 0 to 3, the first tick re-adds the tag at 0
                                        // and the second tick the tag at 1.
                                        tagAdapter.addTagItem(tagAdapter.getTagItem(scrollPosition));
                                        tagListView.smoothScrollToPosition(tagAdapter.getCount());
                                        scrollPosition++;
                                        // Wraps to 0 once it reaches the ListView's item count, so
                                        // scrollPosition stays below that count for the next
                                        // getTagItem call.
                                        if(scrollPosition >=tagListView.getCount()){
                                            scrollPosition =0;
                                        }
                                    }

                                }
                            });
                        }
                    },0,1800);

                }
            }
            // Hides any status that an earlier binding of this recycled row left showing.
            item_recycler_linear_goods_status.setVisibility(View.GONE);
        }
    }


}
