/*
 * Saves a like so each rid has one row: rows with the same rid are deleted and the new row is
 * inserted in a single transaction.
 */
package com.jalsarex.shoppingguide.dao;

import com.jalsarex.shoppingguide.dao.inter.XbtjLikeDao;
import com.jalsarex.shoppingguide.model.db.Xbtj_Like;

public class XbtjLikeDaoImpl implements XbtjLikeDao {
    @Override
    public void saveLike(Xbtj_Like like) {
        DaoSupport.replace(like, "rid=" + like.getRid());
    }
}
