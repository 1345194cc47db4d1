/*
 * Stores an int under "update_checked" in the shared app_prefs file through an asynchronous
 * apply().
 */
package com.jalsarex.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 版本更新检查状态
 */
public class UpdatePrefs {
    public static void saveUpdateChecked(Context context, int checked) {
        AppPrefs.prefs(context).edit().putInt("update_checked", checked).apply();
    }
}
