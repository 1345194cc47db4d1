/*
 * Read-only holder of a single banner URL string.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 疯抢-Banner
 */
public class RushBuyBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
