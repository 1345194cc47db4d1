/*
 * Prepares query parameters for ApiService: encode URL-encodes single values as UTF-8, and
 * buildParams turns a mixed map into strings and adds the app's version code.
 */
package com.jalsarex.shoppingguide.network;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：值先经 encode 编码，buildParams 再补上应用版本号 version
 */
public class ApiParamUtils {

    /**
     * A null value becomes an empty string; for example home/get-buy becomes home%2Fget-buy, which
     * ApiService sends unchanged because its QueryMap is marked encoded.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so in practice this fallback
            // does not run.
            return value;
        }
    }

    public static Map<String, String> buildParams(Map<String, ?> params, Activity activity) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text null, and no encoding happens here,
            // so callers must encode values first.
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // A version the caller supplies is kept; otherwise the installed versionCode is added, or
        // 0 when the package lookup fails.
        if (!result.containsKey("version")) {
            result.put("version", String.valueOf(getVersionCode(activity)));
        }
        return result;
    }

    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
