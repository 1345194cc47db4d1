/*
 * Saves a viewed goods item as a Foot_Goods_Local row with at most one row per goods_id, and lists
 * or deletes those rows.
 */
package com.jalsarex.shoppingguide.dao;

import com.jalsarex.shoppingguide.dao.contract.GoodsBrowseRecorder;
import com.jalsarex.shoppingguide.model.GoodsDetailBean;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class GoodsBrowseRecorderImpl implements GoodsBrowseRecorder {
    @Override
    public void record(GoodsDetailBean goodsDetail, IntentGoodsDetailBean intentBean) {
        Foot_Goods_Local goods = new Foot_Goods_Local();
        // goods_id comes from the intent bean rather than from goodsDetail, and it is the key used
        // to replace an earlier row.
        goods.setGoods_id(intentBean.getId());
        goods.setPic(goodsDetail.getImage());
        goods.setTitle(goodsDetail.getTitle());
        goods.setPrice(goodsDetail.getPrice());
        goods.setCoupon_value(goodsDetail.getQuan_price());
        goods.setSell_num(goodsDetail.getSell_num());
        goods.setOverdue(goodsDetail.getOverdue());
        goods.setIs_video(goodsDetail.getIs_video());
        // Wall-clock milliseconds; queryAll sorts on this column, newest first.
        goods.setBrowsing_time(System.currentTimeMillis());
        // Deletes any row with this goods_id, then inserts, in one transaction, so viewing an item
        // again moves it to the top.
        DaoSupport.replace(goods, "goods_id=?", goods.getGoods_id());
    }

    @Override
    public List<Foot_Goods_Local> queryAll() {
        return DaoSupport.query(Foot_Goods_Local.class, null, "browsing_time desc");
    }

    @Override
    public void delete(String where) {
        // where is raw SQL, and null deletes every row.
        DaoSupport.delete(Foot_Goods_Local.class, where);
    }
}
