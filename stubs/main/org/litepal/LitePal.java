package org.litepal;

import android.content.Context;

/**
 * 代替 LitePal 库（org.litepal，此处无法获取）的初始化入口：Application 启动时调用 initialize，
 * 之后 Connector 用这个 Context 读 assets/litepal.xml 并打开数据库。
 */
public class LitePal {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return appContext;
    }
}
