/*
 * Parsed reply of the news-flash request: a status code plus a data block holding an info block
 * and the list of news-flash entries.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.AdNewsFlashBean;
import com.jalsarex.shoppingguide.model.AdPopularizeInfoBean;
import java.util.List;

/**
 * 新品速递-更新快线
 */
public class ResponseAdNewsFlash {
    private int status;
    private AdNewsFlashDataBean data;

    public int getStatus() {
        return status;
    }

    public AdNewsFlashDataBean getData() {
        return data;
    }

    /**
     * 快线数据
     */
    public static class AdNewsFlashDataBean {
        /**
         * info uses AdPopularizeInfoBean, the same type ResponseAdPopularize uses, so both replies
         * share one info shape.
         */
        private AdPopularizeInfoBean info;
        private List<AdNewsFlashBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdNewsFlashBean> getList() {
            return list;
        }
    }
}
