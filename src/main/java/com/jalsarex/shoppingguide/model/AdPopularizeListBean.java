/*
 * Read-only ad entry. Every field has a same-named, same-typed counterpart in Ad_Popularize_Data,
 * which adds ad_type, show_time and server_time.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 推广广告-条目
 */
public class AdPopularizeListBean {
    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    private int img_height;
    private int open_type;

    public int getAd_id() {
        return ad_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getOpen_type() {
        return open_type;
    }
}
