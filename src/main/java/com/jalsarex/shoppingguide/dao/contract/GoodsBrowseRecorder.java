package com.jalsarex.shoppingguide.dao.contract;

import com.jalsarex.shoppingguide.model.GoodsDetailBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * 商品浏览记录
 */
public interface GoodsBrowseRecorder {
    /**
     * 记下（或刷新）一次浏览
     */
    void record(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentBean);

    /**
     * 全部记录，最近浏览的在前
     */
    List<Foot_Goods_Local> queryAll();

    /**
     * 删除记录，如 "overdue=0" 为已失效的，null 为全部
     */
    void delete(String where);
}
