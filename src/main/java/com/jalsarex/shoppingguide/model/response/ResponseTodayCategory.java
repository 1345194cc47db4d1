/*
 * Parsed home/category reply: a status plus data that bundles the hot search text, one floating ad
 * and the category list.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.AdPopularizeListBean;
import com.jalsarex.shoppingguide.model.CategoryBean;
import java.util.List;

/**
 * 今日上新-分类、热搜词与浮动广告
 */
public class ResponseTodayCategory {
    private int status;
    private TodayCategoryData data;

    public int getStatus() {
        return status;
    }

    public TodayCategoryData getData() {
        return data;
    }

    /**
     * 分类数据
     */
    public static class TodayCategoryData {
        /**
         * hot_search is a single string, not a list; any splitting is left to the caller.
         */
        private String hot_search;
        /**
         * float_ad is a single AdPopularizeListBean, the same item type as the entries in
         * ResponseAdPopularize lists, and is null when absent.
         */
        private AdPopularizeListBean float_ad;
        private List<CategoryBean> list;

        public String getHot_search() {
            return hot_search;
        }

        public AdPopularizeListBean getFloat_ad() {
            return float_ad;
        }

        public List<CategoryBean> getList() {
            return list;
        }
    }
}
