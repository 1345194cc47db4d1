package com.bigkoo.convenientbanner.holder;

/**
 * 代替 ConvenientBanner 2.0 库（com.bigkoo.convenientbanner，此处无法获取）的 Holder 工厂：
 * 每一页调用一次 createHolder()，返回的对象须实现 Holder。
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
