/*
 * Parsed home/navigation reply whose data is the channel navigation list itself, with no wrapper
 * object around the entries.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.TodayNewNavigationBean;
import java.util.List;

/**
 * 今日上新-频道导航
 */
public class ResponseTodayNewNavigation {
    private int status;
    private List<TodayNewNavigationBean> data;

    public int getStatus() {
        return status;
    }

    public List<TodayNewNavigationBean> getData() {
        return data;
    }
}
