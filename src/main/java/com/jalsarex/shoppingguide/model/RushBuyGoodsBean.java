/*
 * Read-only sale item. It shares id, image, title, coupon_value, price, sell_num, start_time and
 * quan_num with DdqGoodsBean, and it has new_words, is_video, huodong_type and tag in place of
 * that class's brand fields.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 疯抢-商品
 */
public class RushBuyGoodsBean {
    private String id;
    private String image;
    private String title;
    private String new_words;
    /**
     * Money and sales values are strings and need parsing before any arithmetic.
     */
    private String coupon_value;
    private String price;
    private String sell_num;
    private int is_video;
    private int huodong_type;
    private int tag;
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

    public String getNew_words() {
        return new_words;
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

    public int getIs_video() {
        return is_video;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public int getTag() {
        return tag;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getQuan_num() {
        return quan_num;
    }
}
