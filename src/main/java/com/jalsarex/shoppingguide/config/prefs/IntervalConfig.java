/*
 * Persists the interval in seconds under one key in app_prefs. A stored 0 and a missing key read
 * the same.
 */
package com.jalsarex.shoppingguide.config.prefs;

import android.content.Context;

import com.jalsarex.shoppingguide.cache.prefs.AppPrefs;

/**
 * “买了又买”轮询间隔（秒），0 表示尚未取得
 */
public class IntervalConfig {
    private static final String KEY = "others_buy_time_limit";

    public static void saveTimeLimit(Context context, long seconds) {
        AppPrefs.prefs(context).edit().putLong(KEY, seconds).apply();
    }

    public static long getIntervalTime(Context context) {
        return AppPrefs.prefs(context).getLong(KEY, 0);
    }

    public static long getIntervalSeconds(Context context) {
        // Returns the same value as getIntervalTime, reading the key with a default of 0.
        return getIntervalTime(context);
    }
}
