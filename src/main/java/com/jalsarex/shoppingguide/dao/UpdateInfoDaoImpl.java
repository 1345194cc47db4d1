/*
 * Reads, clears and inserts Update_Info_Bean rows through DaoSupport.
 */
package com.jalsarex.shoppingguide.dao;

import com.jalsarex.shoppingguide.dao.iface.UpdateInfoDao;
import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;

import java.util.List;

public class UpdateInfoDaoImpl implements UpdateInfoDao {
    @Override
    public List<Update_Info_Bean> query(String where, String orderBy) {
        return DaoSupport.query(Update_Info_Bean.class, where, orderBy);
    }

    @Override
    public void deleteAll() {
        // A null where clause deletes every row in the table.
        DaoSupport.delete(Update_Info_Bean.class, null);
    }

    @Override
    public void insert(Update_Info_Bean info) {
        // Throws if the row cannot be written.
        DaoSupport.insert(info);
    }
}
