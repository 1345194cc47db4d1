/*
 * Read-only banner with an image, an int type, a url, and the ci and cn strings also found on
 * GoodsNormalBean; type reads 0 when unset.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 今日上新-Banner
 */
public class TodayNewBannerBean {
    private String image;
    private int type;
    private String url;
    private String ci;
    private String cn;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }
}
