/*
 * Serializable value object for one tab. CustomTabLayout reads its name and subtitle; startTime is
 * carried for other callers and is not read by the tab bar.
 */
package com.jalsarex.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * @desc : tab项：标题，副标题(如疯抢时间段的状态)，开始时间(疯抢场次，秒)
 */
public class TabIndicator implements Serializable {
    private String tabName;
    private String subtitle;
    private long startTime;

    /**
     * Named setTitle, but it fills the field returned by getTabName.
     */
    public void setTitle(String title) {
        this.tabName = title;
    }

    public String getTabName() {
        return tabName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
