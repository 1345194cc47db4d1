package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 代替 ConvenientBanner 2.0 库（com.bigkoo.convenientbanner，此处无法获取）的页面 Holder：
 * createView 建出一页的 View，UpdateUI 把第 position 条数据填进去。
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
