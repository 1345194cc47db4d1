/*
 * Parsed ddq/time reply: the server time and the day's slot list, which RushBuyPresenter turns
 * into one tab and one goods page per slot.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.RushBuyTimeBean;
import java.util.List;

/**
 * 疯抢-今日场次
 */
public class ResponseRushBuyTime {
    private int status;
    private RushBuyTimeData data;

    public int getStatus() {
        return status;
    }

    public RushBuyTimeData getData() {
        return data;
    }

    /**
     * 场次数据
     */
    public static class RushBuyTimeData {
        private long server_time;
        /**
         * The list order becomes the tab order in RushBuyPresenter.
         */
        private List<RushBuyTimeBean> list;

        public long getServer_time() {
            return server_time;
        }

        public List<RushBuyTimeBean> getList() {
            return list;
        }
    }
}
