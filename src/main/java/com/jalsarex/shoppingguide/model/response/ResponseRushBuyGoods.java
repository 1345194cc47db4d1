/*
 * Parsed getRushBuyGoods reply for one time slot: a status plus data with the server time, paging
 * numbers, banner entries and the goods list.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.RushBuyBannerBean;
import com.jalsarex.shoppingguide.model.RushBuyGoodsBean;
import java.util.List;

/**
 * 疯抢-场次商品
 */
public class ResponseRushBuyGoods {
    private int status;
    private RushBuyGoodsData data;

    public int getStatus() {
        return status;
    }

    public RushBuyGoodsData getData() {
        return data;
    }

    /**
     * 场次商品数据
     */
    public static class RushBuyGoodsData {
        /**
         * server_time comes from the server, which lets time comparisons avoid the device clock;
         * this class does not fix its unit.
         */
        private long server_time;
        private int total;
        private int page;
        /**
         * banner and list are separate lists, and either is null when the JSON omits it.
         */
        private List<RushBuyBannerBean> banner;
        private List<RushBuyGoodsBean> list;

        public long getServer_time() {
            return server_time;
        }

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public List<RushBuyBannerBean> getBanner() {
            return banner;
        }

        public List<RushBuyGoodsBean> getList() {
            return list;
        }
    }
}
