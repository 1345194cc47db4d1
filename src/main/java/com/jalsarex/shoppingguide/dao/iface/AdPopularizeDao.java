/*
 * Contract for the ad cache keyed by ad_type. The queryByAdType and deleteByAdType defaults only
 * forward to queryByType and deleteByType, so implementations need just those.
 */
package com.jalsarex.shoppingguide.dao.iface;

import android.content.ContentValues;

import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

/**
 * 推广广告缓存（ad_type：90001 开屏，90003 今日上新）
 */
public interface AdPopularizeDao {
    List<Ad_Popularize_Data> queryByType(int adType, String orderBy);

    void deleteByType(int adType);

    void insertAll(List<Ad_Popularize_Data> list);

    /**
     * where is raw SQL passed straight through.
     */
    void update(ContentValues values, String where);

    default List<Ad_Popularize_Data> queryByAdType(int adType, String orderBy) {
        return queryByType(adType, orderBy);
    }

    default void deleteByAdType(int adType) {
        deleteByType(adType);
    }
}
