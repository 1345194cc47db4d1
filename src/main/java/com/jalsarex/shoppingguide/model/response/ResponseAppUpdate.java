/*
 * Parsed update-check reply whose data is an Update_Info_Bean; status decides whether data
 * describes a newer version.
 */
package com.jalsarex.shoppingguide.model.response;

import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;

/**
 * 版本更新（status 0 有新版本，1 已是最新）
 */
public class ResponseAppUpdate {
    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public Update_Info_Bean getData() {
        return data;
    }
}
