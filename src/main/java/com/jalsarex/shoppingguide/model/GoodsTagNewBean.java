/*
 * Mutable pair of a tag text and an int image id. Unlike the read-only beans it has setters, so it
 * can be built in code.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 商品新标签
 */
public class GoodsTagNewBean {
    private String goodsTagNewTv;
    /**
     * Reads 0 until set.
     */
    private int goodsTagNewImageId;

    public String getGoodsTagNewTv() {
        return goodsTagNewTv;
    }

    public void setGoodsTagNewTv(String goodsTagNewTv) {
        this.goodsTagNewTv = goodsTagNewTv;
    }

    public int getGoodsTagNewImageId() {
        return goodsTagNewImageId;
    }

    public void setGoodsTagNewImageId(int goodsTagNewImageId) {
        this.goodsTagNewImageId = goodsTagNewImageId;
    }
}
