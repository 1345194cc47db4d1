/*
 * Parsed reply of getGoodsList: a status plus one page of goods, together with its paging numbers
 * and a header image.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 分页商品列表
 */
public class ResponseGoodsList {
    private int status;
    private GoodsListData data;

    public int getStatus() {
        return status;
    }

    public GoodsListData getData() {
        return data;
    }

    /**
     * 一页商品（total 为全部条数，image 为分类头图）
     */
    public static class GoodsListData {
        /**
         * The page count is total divided by page_size, rounded up; for example 45 items at 20 per
         * page make 3 pages, the last holding 5.
         */
        private int total;
        private int page;
        private int page_size;
        private String image;
        /**
         * Holds only the current page; callers that show several pages must add each page's list
         * to their own.
         */
        private List<GoodsNormalBean> list;

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public int getPage_size() {
            return page_size;
        }

        public String getImage() {
            return image;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
