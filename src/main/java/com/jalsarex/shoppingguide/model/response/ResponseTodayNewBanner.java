/*
 * Parsed home/banner reply whose data is the banner list itself, with no wrapper object or paging
 * fields around it.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.TodayNewBannerBean;
import java.util.List;

/**
 * 今日上新-Banner
 */
public class ResponseTodayNewBanner {
    private int status;
    private List<TodayNewBannerBean> data;

    public int getStatus() {
        return status;
    }

    public List<TodayNewBannerBean> getData() {
        return data;
    }
}
