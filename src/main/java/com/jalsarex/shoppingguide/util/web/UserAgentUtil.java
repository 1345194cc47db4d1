/*
 * Builds the web User-Agent by appending " ShoppingGuide/" and the app version name to the system
 * value.
 */
package com.jalsarex.shoppingguide.util.web;

import com.jalsarex.shoppingguide.util.base.AppUtil;

/**
 * 网页 User-Agent：系统值后加上应用标识和版本
 */
public class UserAgentUtil {
    public static String buildUserAgent(String systemAgent) {
        return systemAgent + " ShoppingGuide/" + AppUtil.getVersionName();
    }
}
