/*
 * Mutable menu entry with a name, a click URL and two int fields. It has setters so entries can be
 * built in code, and both ints start at 0.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 更多弹窗条目
 */
public class PopMoreBean {
    private String itemName;
    /**
     * An int rather than a boolean, so it holds whatever value callers assign.
     */
    private int isVisible;
    private int itemType;
    private String clickUrl;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
