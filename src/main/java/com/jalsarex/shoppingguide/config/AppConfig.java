/*
 * Process-wide static fields with no synchronization, reset whenever the process restarts.
 */
package com.jalsarex.shoppingguide.config;

/**
 * 运行期状态：版本更新结果（60004 取消，60005 成功）与服务器更新时间
 */
public class AppConfig {
    public static int updateState;
    public static long updateTime;
}
