package com.jalsarex.shoppingguide.presenter.fragment.contract;

/**
 * @desc 类描述:九块九商品列表的Presenter
 */
public interface NineNineListPresenter {
    /**
     * 列表当前位置（页面可见或滚动停下时），更新悬浮按钮
     */
    void setCurrentPosition(int position);

    /**
     * 初始化列表：适配器、滚动监听、排序栏、重新加载
     */
    void initList();

    /**
     * 加载商品：70001 下拉刷新，70002 首次加载/重新加载，70003 加载下一页
     */
    void loadGoods(int loadType);
}
