/*
 * Splits a tag string from the server into separate tags and pairs each one with the same tag icon
 * for display.
 */
package com.jalsarex.shoppingguide.util.format;

import android.text.TextUtils;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.model.GoodsTagNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品标签：服务器以逗号分隔的标签文字
 */
public class GoodsTagUtils {
    public static String[] splitTags(String tags) {
        // Splits on both the ASCII comma and the full-width comma; null or empty input gives an
        // empty array. String.split keeps empty pieces in the middle, so "a,,b" gives three
        // entries.
        return TextUtils.isEmpty(tags) ? new String[0] : tags.split("[,，]");
    }

    /**
     * 标签文字配上标签图标（goodsId 为所属商品）
     */
    public static List<GoodsTagNewBean> buildTagNewList(String tags, String goodsId) {
        List<GoodsTagNewBean> list = new ArrayList<>();
        for (String tag : splitTags(tags)) {
            GoodsTagNewBean bean = new GoodsTagNewBean();
            // Trims the spaces around each tag. goodsId is not stored on the beans.
            bean.setGoodsTagNewTv(tag.trim());
            bean.setGoodsTagNewImageId(R.drawable.icon_goods_tag_new);
            list.add(bean);
        }
        return list;
    }
}
