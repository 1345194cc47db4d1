/*
 * Read-only goods list item. Money and sales values are strings, and is_new, is_video and is_tmall
 * are int flags that read 0 when unset.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 商品列表条目
 */
public class GoodsNormalBean {
    private String id;
    private String image;
    private String title;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * ci and cn also appear together on TodayNewBannerBean.
     */
    private String ci;
    private String cn;
    private int is_new;
    private int is_video;
    private int is_tmall;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_tmall() {
        return is_tmall;
    }
}
