/*
 * Contract to query, clear and insert update-info rows using raw where and orderBy strings.
 */
package com.jalsarex.shoppingguide.dao.iface;

import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;

import java.util.List;

/**
 * 本地记住的版本更新信息（只保留一条）
 */
public interface UpdateInfoDao {
    List<Update_Info_Bean> query(String where, String orderBy);

    void deleteAll();

    void insert(Update_Info_Bean info);
}
