/*
 * Runs the app update flow in two steps. checkUpdate sends the current version to the update
 * endpoint on an IO thread, then calls onSuccess, onCancel or onFailure back on the main thread.
 * startDownload is called afterwards with the update info. It streams the package into the app's
 * files directory on an IO thread and reports whole-percent progress to the download dialog. On
 * success it dismisses both dialogs and opens the system installer through a FileProvider URI. On
 * a download error it deletes the partial file and closes both dialogs.
 */
package com.jalsarex.shoppingguide.util.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;
import com.jalsarex.shoppingguide.model.response.ResponseAppUpdate;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.ui.widget.CustomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @desc : 版本更新：检查新版本，下载安装包
 */
public class UpdateUtil {

    /**
     * Callbacks arrive on the main thread. Overriding onFailure is the only way to tell a failed
     * request apart from no update being available.
     */
    public interface UpdateCallback {
        void onCancel();

        void onSuccess(ResponseAppUpdate responseAppUpdate);

        /**
         * 检查请求失败，默认同无新版本
         */
        default void onFailure() {
            onCancel();
        }
    }

    /**
     * 检查更新：服务器有更高版本时回调onSuccess，请求失败回调onFailure，否则回调onCancel
     *
     * @param type 检查来源(60002 启动时检查)
     */
    public static void checkUpdate(Activity activity, final int versionCode, String versionName,
            final UpdateCallback callback, int type) {
        // The route and version name go through ApiParamUtils.encode, while the numeric version
        // and type are added as they are. buildParams then turns the map into request parameters,
        // using the activity.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ApiParamUtils.encode("center/update"));
        params.put("version", versionCode);
        params.put("version_name", ApiParamUtils.encode(versionName));
        params.put("type", type);
        ApiClient.create("https://mapi.shopguide.example/")
                .checkUpdate(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppUpdate>() {
                    @Override
                    public void call(ResponseAppUpdate response) {
                        // Only a strictly higher server version counts; equal versions or missing
                        // data lead to onCancel. Example: installed 40 and server 41 give
                        // onSuccess, while server 40 gives onCancel.
                        if (response.getData() != null
                                && response.getData().getLatest_version_code() > versionCode) {
                            callback.onSuccess(response);
                        } else {
                            callback.onCancel();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("UpdateUtil", "检查更新失败：" + e);
                        // Any error from the request is logged and routed to onFailure instead of
                        // onCancel.
                        callback.onFailure();
                    }
                });
    }

    /**
     * 下载新版安装包到应用文件目录，显示下载进度，结束后关闭对话框并交给系统安装器
     */
    public static void startDownload(final Activity activity, final Update_Info_Bean info,
            final CustomDialog updateDialog, final CustomDialog downloadDialog) {
        // 版本名只取文件名部分，安装包留在应用文件目录里
        final File apk = new File(activity.getFilesDir(), new File("update-" + info.getLatest_version_name() + ".apk").getName());
        // The dialog is shown on the calling thread before the download is subscribed.
        downloadDialog.show();
        // The download is deferred: it starts when subscribed below, runs on an IO thread, and
        // emits percent values followed by completion or an error.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    download(info.getDownload_url(), apk, subscriber);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Removes the partial file, so no truncated package is left in the files
                    // directory.
                    apk.delete();
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer percent) {
                        // Runs on the main thread because of observeOn, so updating the dialog
                        // from here is allowed.
                        downloadDialog.updateMessage("正在下载... " + percent + "%");
                    }

                    @Override
                    public void onCompleted() {
                        // Both dialogs are closed before the installer starts; onError below
                        // closes them on failure too.
                        updateDialog.dismiss();
                        downloadDialog.dismiss();
                        ToastUtil.show("新版本已下载");
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // The authority must match a FileProvider declared as the package name
                        // plus .fileprovider, with paths covering the files directory; otherwise
                        // getUriForFile throws.
                        install.setDataAndType(FileProvider.getUriForFile(activity,
                                activity.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
                        // Grants the installer temporary read access to the content URI, since it
                        // cannot read the app's private file directly.
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(install);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("UpdateUtil", "下载失败：" + e);
                        updateDialog.dismiss();
                        downloadDialog.dismiss();
                        ToastUtil.show("下载失败，请稍后重试");
                    }
                });
    }

    private static void download(String url, File file, Subscriber<? super Integer> progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 becomes an IOException, which deletes the file and reaches
            // onError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength returns -1 when the length is unknown. total then stays
            // non-positive, and no progress is emitted.
            long total = connection.getContentLength();
            long done = 0;
            // Starts at -1 so that the first computed value, even 0, is sent.
            int percent = -1;
            byte[] buffer = new byte[8192];
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic keeps done * 100 from overflowing. Progress is emitted only
                    // when the whole percent changes. For example, a 50,000,000-byte file read in
                    // 8192-byte chunks sends about 100 updates instead of about 6,100.
                    if (total > 0 && done * 100 / total != percent) {
                        percent = (int) (done * 100 / total);
                        progress.onNext(percent);
                    }
                }
            } finally {
                // Closing out flushes the file. The outer finally then disconnects whether or not
                // the copy succeeded.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
