/*
 * Parsed home/get-buy reply; LauncherPresenterImpl stores data's time limit through IntervalConfig
 * whenever data is present.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.OthersBuy;

/**
 * 买了又买
 */
public class ResponseToolsOthersBuy {
    private int status;
    private OthersBuy data;

    public int getStatus() {
        return status;
    }

    public OthersBuy getData() {
        return data;
    }
}
