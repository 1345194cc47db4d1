/*
 * Parsed reply whose data is a plain goods list with no paging fields, returned by getHotGoods and
 * getRecommendGoods.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.GoodsNormalBean;
import java.util.List;

/**
 * 商品列表（推荐、热销）
 */
public class ResponseGoods {
    private int status;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
