/*
 * Parsed getGoodsDetail reply: a status code and one GoodsDetailBean, which Gson leaves null when
 * the server sends none.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.GoodsDetailBean;

/**
 * 商品详情
 */
public class ResponseGoodsDetail {
    private int status;
    private GoodsDetailBean data;

    public int getStatus() {
        return status;
    }

    public GoodsDetailBean getData() {
        return data;
    }
}
