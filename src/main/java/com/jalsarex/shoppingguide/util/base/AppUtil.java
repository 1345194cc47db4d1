/*
 * Reads this app's versionCode and versionName from the package manager, using the application
 * context from GuideApplication. It queries again on every call.
 */
package com.jalsarex.shoppingguide.util.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalsarex.shoppingguide.GuideApplication;

/**
 * 应用版本信息
 */
public class AppUtil {
    private static PackageInfo packageInfo() {
        Context context = GuideApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup miss is rethrown unchecked, so callers need no catch block.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }
}
