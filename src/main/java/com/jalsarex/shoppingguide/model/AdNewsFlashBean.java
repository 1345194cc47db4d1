/*
 * Read-only holder for one news-flash entry. It has no setters or value constructor, so its fields
 * are filled only reflectively; otherwise the getters return null or 0.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 新品速递-更新快线条目
 */
public class AdNewsFlashBean {
    private String flash_title;
    private String flash_content;
    private int content_type;
    private String content;

    public String getFlash_title() {
        return flash_title;
    }

    public String getFlash_content() {
        return flash_content;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }
}
