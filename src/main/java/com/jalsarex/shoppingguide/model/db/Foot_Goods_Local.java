/*
 * Mutable record of one browsed goods item, with display values kept as strings and a browsing
 * time as a long; every field has a plain getter and setter, and nothing here validates or
 * converts values.
 */
package com.jalsarex.shoppingguide.model.db;

/**
 * 浏览记录表
 */
public class Foot_Goods_Local {
    private String goods_id;
    private String pic;
    private String title;
    private String price;
    /**
     * Price, coupon value and sale count are strings, so any arithmetic or sorting on them must
     * parse the text first.
     */
    private String coupon_value;
    private String sell_num;
    /**
     * overdue and is_video are int flags rather than booleans, and this class places no range on
     * them.
     */
    private int overdue;
    private int is_video;
    /**
     * The class does not fix the unit of browsing_time, so everything that writes and reads it
     * must agree on one.
     */
    private long browsing_time;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public long getBrowsing_time() {
        return browsing_time;
    }

    public void setBrowsing_time(long browsing_time) {
        this.browsing_time = browsing_time;
    }
}
