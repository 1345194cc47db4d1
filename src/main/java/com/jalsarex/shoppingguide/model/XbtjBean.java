/*
 * Holder for one recommended post. Only like_num and is_like have setters, so the like count and
 * state can be changed in place while the rest stays as received.
 */
package com.jalsarex.shoppingguide.model;

import java.util.List;

/**
 * 小编推荐-笔记
 */
public class XbtjBean {
    private int rid;
    private int type;
    private String head;
    private String nickname;
    /**
     * A String here, unlike the long start_time in the goods beans.
     */
    private String start_time;
    private String content;
    private String cover_pic;
    private String video_url;
    /**
     * Null, not empty, when never set.
     */
    private List<String> pic_list;
    private String goods_id;
    private String d_title;
    private String xiaoliang;
    private String yuanjia;
    private String quan_jine;
    /**
     * A long count; setLike_num stores whatever value it is given without checks.
     */
    private long like_num;
    /**
     * An int flag, not a boolean; setIs_like stores any value given.
     */
    private int is_like;

    public int getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getD_title() {
        return d_title;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public String getQuan_jine() {
        return quan_jine;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
