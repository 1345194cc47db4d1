package com.jalsarex.shoppingguide.model;

/**
 * 推广广告-展示规则
 */
public class AdPopularizeInfoBean {
    /**
     * Read-only ad display settings: a close button flag and delay, server time, content source,
     * image width and height, and a switch time. With no setters the fields are filled only
     * reflectively, and unset numbers read 0.
     */
    private int emptyList;
    private int close_btn;
    private int close_after;
    private long server_time;
    private int content_source;
    private int img_width;
    private int img_height;
    private int switch_time;

    public int getEmptyList() {
        return emptyList;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public int getClose_after() {
        return close_after;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getSwitch_time() {
        return switch_time;
    }
}
