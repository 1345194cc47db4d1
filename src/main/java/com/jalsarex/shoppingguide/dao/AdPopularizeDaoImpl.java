/*
 * Reads and writes cached ad rows through DaoSupport, selecting and deleting them by ad_type.
 */
package com.jalsarex.shoppingguide.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.jalsarex.shoppingguide.dao.iface.AdPopularizeDao;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;

import org.litepal.tablemanager.Connector;

import java.util.List;

public class AdPopularizeDaoImpl implements AdPopularizeDao {
    @Override
    public List<Ad_Popularize_Data> queryByType(int adType, String orderBy) {
        // adType is an int, so the concatenated where clause holds only digits; orderBy goes into
        // the SQL unchanged and may be null.
        return DaoSupport.query(Ad_Popularize_Data.class, "ad_type=" + adType, orderBy);
    }

    @Override
    public void deleteByType(int adType) {
        DaoSupport.delete(Ad_Popularize_Data.class, "ad_type=" + adType);
    }

    @Override
    public void insertAll(List<Ad_Popularize_Data> list) {
        // One transaction wraps every insert, so a failure on any row rolls back the whole batch;
        // an empty list commits no rows.
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (Ad_Popularize_Data data : list) {
                DaoSupport.insert(data);
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, and rolls back
            // otherwise.
            db.endTransaction();
        }
    }

    @Override
    public void update(ContentValues values, String where) {
        // where is raw SQL with no bind arguments, and a null where updates every row.
        DaoSupport.update(Ad_Popularize_Data.class, values, where);
    }
}
