package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/**
 * 代替厂商的统计 SDK（com.xckj.stat.sdk，此处无法获取）：不上报任何数据，只在日志里记下事件和页面。
 */
public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void start() {
        Log.d(TAG, "start");
    }

    public static void flush() {
        Log.d(TAG, "flush");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onCategoryEvent(Context context, String ci, String cn) {
        Log.d(TAG, "category " + ci + " " + cn);
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "page end");
    }
}
