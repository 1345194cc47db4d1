/*
 * Keeps a single closed notice id in the shared app_prefs file.
 */
package com.jalsarex.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * 用户关闭过的公告
 */
public class NoticePrefs {
    /**
     * 最近关闭的公告 id，没有时为 0
     */
    public static int readClosedNoticeId(Context context) {
        return AppPrefs.prefs(context).getInt("closed_notice_id", 0);
    }

    public static void saveClosedNoticeId(Context context, int noticeId) {
        // Saving a new id overwrites the old one, and apply() saves it asynchronously.
        AppPrefs.prefs(context).edit().putInt("closed_notice_id", noticeId).apply();
    }
}
