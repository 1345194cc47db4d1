/*
 * Serializable carrier of goods fields, so it can be put into an Intent or Bundle; every field has
 * a getter and setter. With no explicit serialVersionUID, the runtime derives one from the class
 * shape, so changing its fields stops older serialized copies from reading back.
 */
package com.jalsarex.shoppingguide.model;

import java.io.Serializable;

/**
 * 打开商品详情时传递的商品信息
 */
public class IntentGoodsDetailBean implements Serializable {
    /**
     * Becomes goods_id in the browse record written by GoodsBrowseRecorderImpl, where it is the
     * key that replaces an older record of the same item.
     */
    private String id;
    private String image;
    private String goodsName;
    private String price;
    /**
     * Like price and sell_num, a String that needs parsing before any arithmetic.
     */
    private String coupon_value;
    private String sell_num;
    /**
     * An int that reads 0 until setFromType is called.
     */
    private int fromType;
    private String fromTag;
    private String brandName;
    private String brandImage;
    /**
     * Stored as a single String, not as a GoodsTagNewBean.
     */
    private String goodsTagNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public String getGoodsTagNew() {
        return goodsTagNew;
    }

    public void setGoodsTagNew(String goodsTagNew) {
        this.goodsTagNew = goodsTagNew;
    }
}
