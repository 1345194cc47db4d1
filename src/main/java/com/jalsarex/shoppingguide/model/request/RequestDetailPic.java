/*
 * Write-only holder for item_num_id, the key inside the data parameter of getDetailPics.
 */
package com.jalsarex.shoppingguide.model.request;

/**
 * 淘宝图文详情请求参数
 */
public class RequestDetailPic {
    private String item_num_id;

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
