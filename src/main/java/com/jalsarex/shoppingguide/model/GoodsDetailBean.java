/*
 * Read-only goods detail with no setters, so its values come only from reflective filling.
 * GoodsBrowseRecorderImpl copies image, title, price, quan_price, sell_num, overdue and is_video
 * from it into a browse record.
 */
package com.jalsarex.shoppingguide.model;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean {
    private String id;
    private String goods_id;
    private String image;
    private int is_video;
    private String video_url;
    private String title;
    private String details;
    private String price;
    /**
     * Saved as coupon_value in the browse record.
     */
    private String quan_price;
    private String sell_num;
    /**
     * Null, not empty, when never set.
     */
    private List<String> goods_tag;
    /**
     * Copied as-is into the browse record's overdue column.
     */
    private int overdue;
    private long start_time;
    private long server_time;
    private long activity_endtime;
    private int huodong_type;
    private String url;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public int getOverdue() {
        return overdue;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getActivity_endtime() {
        return activity_endtime;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getUrl() {
        return url;
    }
}
