/*
 * Parsed getDetailPics reply: a status plus data whose images list holds the item description's
 * pictures as plain strings.
 */
package com.jalsarex.shoppingguide.model.response;

import java.util.List;

/**
 * 淘宝图文详情
 */
public class ResponseTaoGoodsDetail {
    private int status;
    private ItemDesc data;

    public int getStatus() {
        return status;
    }

    public ItemDesc getData() {
        return data;
    }

    /**
     * 图文详情图片
     */
    public static class ItemDesc {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
