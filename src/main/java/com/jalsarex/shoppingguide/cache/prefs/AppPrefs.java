/*
 * Static helpers over one private SharedPreferences file named "app_prefs". NoticePrefs,
 * UpdatePrefs and IntervalConfig write their own keys into the same file.
 */
package com.jalsarex.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;

/**
 * 应用本地设置
 */
public class AppPrefs {
    /**
     * Each helper asks the Context for the file again; writes here use apply(), which saves to
     * disk asynchronously.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void saveAdClosed(Context context, int closed) {
        prefs(context).edit().putInt("ad_closed", closed).apply();
    }

    // 欢迎图最近一次显示时的服务器时间（秒）
    public static long getWelcomeTime(Context context) {
        // Returns 0 when nothing has been saved yet.
        return prefs(context).getLong("welcome_time", 0);
    }

    public static void saveWelcomeTime(Context context, long serverTime) {
        prefs(context).edit().putLong("welcome_time", serverTime).apply();
    }

    public static void saveOthersBuyTimeLimit(Context context, long timeLimit) {
        // Delegates to IntervalConfig so the value lands under its key in the same file.
        IntervalConfig.saveTimeLimit(context, timeLimit);
    }
}
