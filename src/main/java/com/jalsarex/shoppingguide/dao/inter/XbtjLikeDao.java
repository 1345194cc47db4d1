package com.jalsarex.shoppingguide.dao.inter;

import com.jalsarex.shoppingguide.model.db.Xbtj_Like;

/**
 * 小编推荐点赞记录
 */
public interface XbtjLikeDao {
    /**
     * 按 rid 写入或更新
     */
    void saveLike(Xbtj_Like like);
}
