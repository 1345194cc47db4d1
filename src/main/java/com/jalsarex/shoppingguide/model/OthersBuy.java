/*
 * Read-only item with an id, an image and a long time_limit that reads 0 when unset.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 买了又买
 */
public class OthersBuy {
    private String id;
    private String image;
    private long time_limit;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getTime_limit() {
        return time_limit;
    }
}
