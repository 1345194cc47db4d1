package com.jalsarex.shoppingguide.ui.activity.base;

/**
 * 首页基类：与 BaseActivity 相同的创建顺序和钩子（onPreInit / initViews / onPostInit）
 */
public abstract class BaseIndexActivity extends BaseActivity {
}
