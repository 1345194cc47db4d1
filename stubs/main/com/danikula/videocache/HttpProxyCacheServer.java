package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 代替 AndroidVideoCache 库（com.danikula:videocache，此处无法获取）的视频缓存：
 * getProxyUrl 在缓存目录里已有该地址的视频（文件名为地址的 MD5）时返回该文件的 file:// 地址；
 * 否则在后台把视频下载进缓存，本次先返回原地址。
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    private final Set<String> downloading = new HashSet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(final String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        final File file = new File(cacheDir, fileName(url));
        if (file.isFile()) {
            return Uri.fromFile(file).toString();
        }
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return url;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                } catch (Exception e) {
                    Log.w(TAG, "caching " + url + " failed", e);
                } finally {
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        });
        return url;
    }

    private void download(String url, File file) throws Exception {
        cacheDir.mkdirs();
        File part = new File(cacheDir, file.getName() + ".download");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IllegalStateException("cannot rename " + part);
            }
        } finally {
            conn.disconnect();
            part.delete();
        }
    }

    /** 地址的 MD5，保留原扩展名（如 .mp4） */
    private static String fileName(String url) {
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String path = Uri.parse(url).getPath();
        int dot = path != null ? path.lastIndexOf('.') : -1;
        if (dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            name.append(path.substring(dot));
        }
        return name.toString();
    }
}
