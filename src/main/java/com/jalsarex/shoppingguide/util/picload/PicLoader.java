/*
 * Loads images into views with Glide. It first turns protocol-relative addresses into http ones.
 * loadImage is an alias for load.
 */
package com.jalsarex.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class PicLoader {
    /**
     * 补全省略协议的图片地址（"//img..."）
     */
    public static String getImageUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }

    public static void load(Context context, String url, ImageView imageView) {
        // The image is center-cropped to fill the view and cross-faded in.
        Glide.with(context).load(getImageUrl(url)).centerCrop().crossFade().into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }
}
