/*
 * Parsed reply shared by getAdPopularize and getAdBanner: a status plus data with an info block
 * and an ad list, so callers tell the two apart by the request they sent, not by the reply type.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.AdPopularizeInfoBean;
import com.jalsarex.shoppingguide.model.AdPopularizeListBean;
import java.util.List;

/**
 * 推广广告（开屏弹窗 recommend/pop、今日上新广告 recommend/banner）
 */
public class ResponseAdPopularize {
    private int status;
    private AdPopularizeDataBean data;

    public int getStatus() {
        return status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }

    /**
     * 广告数据
     */
    public static class AdPopularizeDataBean {
        private AdPopularizeInfoBean info;
        /**
         * Gson leaves a field null when the JSON omits it, so check list before iterating.
         */
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }
    }
}
