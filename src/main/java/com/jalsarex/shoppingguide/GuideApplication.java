/*
 * Application subclass that keeps the application context in a static field and initialises
 * LitePal when the process starts; it also lazily creates one HttpProxyCacheServer per application
 * and holds it on the Application instance.
 */
package com.jalsarex.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import org.litepal.LitePal;

public class GuideApplication extends Application {
    private static Context context;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so the static getContext() can return it; before onCreate runs the field is
        // still null.
        context = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 视频缓存服务，全应用一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        GuideApplication app = (GuideApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
