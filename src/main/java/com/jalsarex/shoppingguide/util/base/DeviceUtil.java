/*
 * Lazily built singleton that holds a device identifier in imei. It uses ANDROID_ID when the
 * system provides one. Otherwise it uses a random UUID stored in the app preferences under
 * device_id, so later launches reuse it.
 */
package com.jalsarex.shoppingguide.util.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalsarex.shoppingguide.cache.prefs.AppPrefs;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID，取不到时用首次生成并保存的随机标识
 */
public class DeviceUtil {
    private static DeviceUtil instance;
    public String imei;

    private DeviceUtil(Activity activity) {
        imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(imei)) {
            SharedPreferences prefs = AppPrefs.prefs(activity);
            // The new UUID is used only when nothing is stored yet; writing back an existing value
            // changes nothing.
            imei = prefs.getString("device_id", UUID.randomUUID().toString());
            prefs.edit().putString("device_id", imei).apply();
        }
    }

    /**
     * The Activity is read only on the first call; later calls return the same instance whatever
     * is passed in.
     */
    public static synchronized DeviceUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new DeviceUtil(activity);
        }
        return instance;
    }
}
