/*
 * Read-only holder of a single banner URL string.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 咚咚抢-Banner
 */
public class DdqBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
