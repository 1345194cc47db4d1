/*
 * Parsed center/config reply; LauncherPresenterImpl saves data only when status is 0 and data is
 * not null.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.db.App_Config;

/**
 * 应用配置
 */
public class ResponseAppConfig {
    private int status;
    private App_Config data;

    public int getStatus() {
        return status;
    }

    public App_Config getData() {
        return data;
    }
}
