/*
 * Formats times for display. It checks whether a start time in server seconds has been reached,
 * turns remaining seconds into a coarse countdown, turns a video position into mm:ss, and turns
 * epoch milliseconds into a local date and time string. The methods are independent and keep no
 * state.
 */
package com.jalsarex.shoppingguide.util.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示格式
 */
public class TimeFormatUtils {
    /**
     * 活动是否已开始（秒）
     */
    public static boolean hasStarted(long startTime, long serverTime) {
        // Both values must be in the same unit. Equality counts as started, so an activity
        // starting at 1000 has started when the server time is exactly 1000.
        return serverTime >= startTime;
    }

    /**
     * 剩余秒数，如 "1天2小时"、"3小时5分"、"12分钟"
     */
    public static String formatCountdown(long seconds) {
        // Only the two largest units are shown. For example, 123900 s gives 1 day, 37500 s left
        // gives 10 hours, and 1500 s gives 25 minutes, so the result is "1天10小时". Anything under
        // 60 s reads "0分钟".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        return minutes + "分钟";
    }

    /**
     * 视频位置（毫秒）显示为 mm:ss
     */
    public static String formatVideoTime(int millis) {
        // Partial seconds are truncated, so 125999 ms becomes 125 s, shown as "02:05". Minutes are
        // not capped at 59, so one hour shows as "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 浏览时间（毫秒）
     */
    public static String format(long millis) {
        // A new formatter is built on each call, so calls share no formatter state. It uses the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
