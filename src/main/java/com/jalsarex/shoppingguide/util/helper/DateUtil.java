/*
 * Decides whether enough time has passed between two server times in seconds. One method compares
 * the elapsed seconds, scaled to milliseconds, with a millisecond interval. The other compares
 * local calendar days found by shifting each time by the default zone offset.
 */
package com.jalsarex.shoppingguide.util.helper;

import java.util.TimeZone;

/**
 * 服务器时间（秒）的间隔判断
 */
public class DateUtil {
    private static final long DAY_SECONDS = 24 * 60 * 60;

    /**
     * 从 last 到 now 是否已超过 intervalMillis
     */
    public static boolean isOverInterval(long last, long now, long intervalMillis) {
        // Seconds are scaled to milliseconds before the compare. For example, last=100, now=130
        // and an interval of 30000 ms gives true.
        return (now - last) * 1000 >= intervalMillis;
    }

    public static long hoursToMillis(long hours) {
        return hours * 60 * 60 * 1000;
    }

    /**
     * 按本地日期，从 last 到 now 是否已过了 days 天
     */
    public static boolean isDayPassed(long last, long now, long days) {
        return localDay(now) - localDay(last) >= days;
    }

    private static long localDay(long seconds) {
        // Adds the default zone's offset at that instant before dividing, so days are counted at
        // local midnight. At UTC+8, 23:00 and 01:00 local fall on different day indexes even
        // though they are only 2 hours apart.
        return (seconds + TimeZone.getDefault().getOffset(seconds * 1000) / 1000) / DAY_SECONDS;
    }
}
