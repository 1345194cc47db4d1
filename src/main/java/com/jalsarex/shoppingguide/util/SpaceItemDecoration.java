/*
 * Item decoration that picks spacing from a type code and the list's layout manager. Grid types on
 * a GridLayoutManager get column-aware side gaps and a bottom gap. Horizontal linear lists get a
 * leading gap on the first item and a trailing gap on each item. Everything else gets only a
 * bottom gap. The gap is given in dp and converted to pixels on each call.
 */
package com.jalsarex.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsarex.shoppingguide.util.base.ScreenUtil;

/**
 * 列表间距：双列网格（整行的头部/底部不加间距）或单行/单列列表
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These type codes matter only through isGrid; the list types and any other value take the
     * layout-manager branches.
     */
    public static final int TODAY_NEWS_GRID = 10001; // 今日上新（有头部）
    public static final int CATEGORY_GRID = 10003; // 分类商品（有头部）
    public static final int HOT_GOODS_LIST = 10005; // 热门商品（横向）
    public static final int GOODS_GRID = 10006; // 9.9、秒杀商品
    public static final int RECOMMEND_GRID = 10007; // 详情页推荐
    public static final int RUSH_BUY_LIST = 10010; // 疯抢列表
    public static final int XBTJ_PIC_LIST = 10011; // 小编推荐图片（横向）

    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    private boolean isGrid() {
        return type == TODAY_NEWS_GRID || type == CATEGORY_GRID || type == GOODS_GRID || type == RECOMMEND_GRID;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = ScreenUtil.dpToPx(view.getContext(), spaceDp);
        // In the grid branch, a view whose position is NO_POSITION gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (isGrid() && manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // Full-width items, such as a header or footer spanning every column, get no spacing.
            if (position == RecyclerView.NO_POSITION || lookup.getSpanSize(position) == spanCount) {
                return; // 头部、底部占满一行
            }
            int column = lookup.getSpanIndex(position, spanCount);
            // Outer columns get the full gap on their outer edge and half a gap on the inner one.
            // Example: 2 columns and a 20 px space give column 0 left 20 and right 10, and column
            // 1 left 10 and right 20. Neighbors therefore end up 20 px apart, the same as the
            // edges.
            outRect.left = column == 0 ? space : space / 2;
            outRect.right = column == spanCount - 1 ? space : space / 2;
            outRect.bottom = space;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Every item gets a right gap, and only position 0 gets a left one, so the edges and
            // the gaps between items are all one space wide.
            outRect.left = position == 0 ? space : 0;
            outRect.right = space;
        } else {
            // Covers vertical lists, and also grid types whose manager is neither a
            // GridLayoutManager nor horizontal.
            outRect.bottom = space;
        }
    }
}
