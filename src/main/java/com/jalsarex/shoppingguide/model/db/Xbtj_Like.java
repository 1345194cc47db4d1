/*
 * Like record for one Xbtj note: rid identifies the note and is_like holds the like state as an
 * int.
 */
package com.jalsarex.shoppingguide.model.db;

/**
 * 小编推荐点赞记录表
 */
public class Xbtj_Like {
    private int rid;
    private int is_like;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
