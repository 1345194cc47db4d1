/*
 * Contract for reading App_Config rows with raw where and orderBy SQL, and for saving one config.
 */
package com.jalsarex.shoppingguide.dao.contract;

import com.jalsarex.shoppingguide.model.db.App_Config;

import java.util.List;

/**
 * 应用配置（只保留最新一条）
 */
public interface ConfigDao {
    List<App_Config> query(String where, String orderBy);

    void save(App_Config config);
}
