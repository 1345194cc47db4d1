package com.jalsarex.shoppingguide.presenter.fragment.contract;

/**
 * 个人中心
 */
public interface PersonalPresenter {
    /**
     * 显示时加载：logo、缓存大小、版本号、新版本提醒
     */
    void loadPersonalData();

    /**
     * 20005 浏览记录，20006 意见反馈，20007 联系客服，20008 关于我们
     */
    void openPersonalPage(int pageType);

    /**
     * 30001 购物车，30002 我的订单，30003 物流，30004 售后
     */
    void openTradePage(int pageType);

    /**
     * loadPersonalData is what shows the cache size.
     */
    void clearCache();

    void share();

    void checkUpdate();
}
