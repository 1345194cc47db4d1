/*
 * Update information carried as the data of ResponseAppUpdate and filled from the server by Gson;
 * is_remember is the only field with a setter, so it alone can be changed on the client after
 * parsing.
 */
package com.jalsarex.shoppingguide.model.db;

/**
 * 版本更新信息表
 */
public class Update_Info_Bean {
    /**
     * An int, so it can be compared numerically, unlike the display text in latest_version_name.
     */
    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    private String download_url;
    private int is_force;
    private long time;
    private int cycle;
    private int is_remember;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_force() {
        return is_force;
    }

    public long getTime() {
        return time;
    }

    public int getCycle() {
        return cycle;
    }

    public int getIs_remember() {
        return is_remember;
    }

    public void setIs_remember(int is_remember) {
        this.is_remember = is_remember;
    }
}
