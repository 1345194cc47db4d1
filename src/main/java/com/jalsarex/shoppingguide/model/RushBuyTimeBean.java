/*
 * Read-only sale session: a long start time, a display time string, an int status and its text.
 * Status reads 0 when unset, which matches a real status value.
 */
package com.jalsarex.shoppingguide.model;

/**
 * 疯抢-场次（status: 0 已开抢 1 抢购中 2 即将开始）
 */
public class RushBuyTimeBean {
    private long start_time;
    private String time;
    private int status;
    private String status_text;

    public long getStart_time() {
        return start_time;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
