/*
 * Read-only pair of a category id and display name, both strings, filled only reflectively.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 今日上新-商品分类
 */
public class CategoryBean {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
