/*
 * Header row of a category list that shows one optional image. The constructor binds
 * toCategoryDesc and takes the application context from the given activity. setImageUrl then
 * either loads the URL into the image or hides it.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder{

    private Activity activity;
    private Context context;

    /**
     * Last value passed to setImageUrl, stored even when it is null or empty.
     */
    private String imageUrl;

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity=activity;
        // The application context is what PicLoader receives, so image loads are not handed the
        // activity itself.
        this.context=this.activity.getApplicationContext();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Null and "" both hide the image; any other string, including whitespace, makes it
        // visible and goes to PicLoader.
        if (imageUrl!=null && !imageUrl.equals("")){
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.load(context, this.imageUrl, toCategoryDesc);
        }else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }
}
