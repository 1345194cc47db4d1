/*
 * Row type for the ad cache table ad_popularize_data, whose name DaoSupport derives from the
 * lowercased class name. Each non-static field becomes a same-named column, and DaoSupport writes
 * each value as text.
 */
package com.jalsarex.shoppingguide.model.db;

/**
 * 推广广告缓存表
 */
public class Ad_Popularize_Data {
    /**
     * title, open_type and ad_type have setters but no getters; DaoSupport reads fields by
     * reflection, so they are still stored and loaded.
     */
    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    private int img_height;
    private int open_type;
    /**
     * The column that AdPopularizeDaoImpl selects and deletes on.
     */
    private int ad_type;
    private int show_time;
    /**
     * Written as text by DaoSupport.insert and read back as a long with getLong.
     */
    private long server_time;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
