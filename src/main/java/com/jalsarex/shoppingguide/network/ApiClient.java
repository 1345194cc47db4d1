/*
 * Builds and caches one Retrofit ApiService per base URL, wiring in the RxJava call adapter and
 * the Gson converter; when the guide.server system property is set and non-empty, it replaces
 * every requested base URL.
 */
package com.jalsarex.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端（Retrofit + RxJava + Gson）
 * 系统属性 guide.server（如 http://127.0.0.1:8090/）设置后，所有服务器地址都换成它；未设置时用代码里的地址
 */
public class ApiClient {
    private static final Map<String, ApiService> services = new HashMap<>();

    /**
     * synchronized guards the shared HashMap, so two threads cannot both build and store a service
     * for the same URL.
     */
    public static synchronized ApiService create(String baseUrl) {
        String server = System.getProperty("guide.server");
        String url = server == null || server.isEmpty() ? baseUrl : server;
        // Retrofit rejects a base URL whose path does not end in a slash, and normalizing here
        // also lets addresses with and without a trailing slash share one cache entry.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            // The cache is never cleared, so a service built for a URL is reused for the life of
            // the process.
            services.put(url, service);
        }
        return service;
    }
}
