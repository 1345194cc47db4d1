/*
 * Read-only goods item. Prices, coupon value and sales count stay strings as received; start_time
 * is a long and quan_num an int, and both read 0 when unset.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 咚咚抢-商品
 */
public class DdqGoodsBean {
    private String id;
    private String image;
    private String title;
    /**
     * A String, so any arithmetic on it needs parsing first, including on empty or non-numeric
     * text.
     */
    private String coupon_value;
    private String price;
    private String sell_num;
    private String pinpai_name;
    private String pinpai_image;
    private String sf_wenan;
    private long start_time;
    private int quan_num;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getPinpai_name() {
        return pinpai_name;
    }

    public String getPinpai_image() {
        return pinpai_image;
    }

    public String getSf_wenan() {
        return sf_wenan;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getQuan_num() {
        return quan_num;
    }
}
