/*
 * Holds the app configuration that ResponseAppConfig carries as its data and that
 * LauncherPresenterImpl saves through configDao; with only getters, values come from Gson filling
 * the private fields.
 */
package com.jalsarex.shoppingguide.model.db;

/**
 * 应用配置表
 */
public class App_Config {
    private String app_server;
    private String app_share_model;
    private String app_feedback;
    private String app_about;
    private String app_launch_pic;

    public String getApp_server() {
        return app_server;
    }

    public String getApp_share_model() {
        return app_share_model;
    }

    public String getApp_feedback() {
        return app_feedback;
    }

    public String getApp_about() {
        return app_about;
    }

    /**
     * May be null; loadGoodsImage checks for null before loading the picture.
     */
    public String getApp_launch_pic() {
        return app_launch_pic;
    }
}
