/*
 * Reads App_Config rows and saves a new one through DaoSupport.
 */
package com.jalsarex.shoppingguide.dao;

import com.jalsarex.shoppingguide.dao.contract.ConfigDao;
import com.jalsarex.shoppingguide.model.db.App_Config;

import java.util.List;

public class ConfigDaoImpl implements ConfigDao {
    @Override
    public List<App_Config> query(String where, String orderBy) {
        return DaoSupport.query(App_Config.class, where, orderBy);
    }

    @Override
    public void save(App_Config config) {
        // A null where clause makes replace delete every config row before the insert, so only the
        // newest row remains.
        DaoSupport.replace(config, null);
    }
}
