package com.bigkoo.convenientbanner.listener;

/**
 * 代替 ConvenientBanner 2.0 库（com.bigkoo.convenientbanner，此处无法获取）的条目点击回调。
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
