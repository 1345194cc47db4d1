/*
 * Read-only navigation entry. TodayNewNavigationAdapter reads only its name and image, while type,
 * url and title are carried alongside.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 今日上新-频道导航
 */
public class TodayNewNavigationBean {
    private int type;
    private String url;
    private String title;
    private String name;
    private String image;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
