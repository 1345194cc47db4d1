/*
 * Drives the personal centre. It shows the app icon, version and cache size, and runs a silent
 * update check that toggles a new-version reminder. It also handles a user-started update check
 * with a download dialog, cache clearing, sharing, and web pages for feedback, service, about and
 * trade. Pages that need app config, and sharing, go through withConfig, which uses the locally
 * stored config row or fetches and stores one first. Cache size is computed by walking the
 * internal and external cache directories. clearCache deletes their contents on an io thread and
 * then recomputes the size on the main thread.
 */
package com.jalsarex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalsarex.shoppingguide.dao.ConfigDaoImpl;
import com.jalsarex.shoppingguide.dao.contract.ConfigDao;
import com.jalsarex.shoppingguide.model.db.App_Config;
import com.jalsarex.shoppingguide.model.db.Update_Info_Bean;
import com.jalsarex.shoppingguide.model.response.ResponseAppConfig;
import com.jalsarex.shoppingguide.model.response.ResponseAppUpdate;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.jalsarex.shoppingguide.ui.activity.BrowseGoodsListActivity;
import com.jalsarex.shoppingguide.ui.fragment.views.TopBarViews;
import com.jalsarex.shoppingguide.ui.widget.CustomDialog;
import com.jalsarex.shoppingguide.util.base.AppUtil;
import com.jalsarex.shoppingguide.util.base.ToastUtil;
import com.jalsarex.shoppingguide.util.base.UpdateUtil;
import com.jalsarex.shoppingguide.util.jump.WebJumpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalPresenterImpl implements PersonalPresenter {
    private static final int UPDATE_TYPE_PERSONAL = 60003;//个人中心检查更新
    private TopBarViews view;
    private Activity activity;
    /**
     * Local store for app config. withConfig reads its first row and saves fetched config into it.
     */
    private ConfigDao configDao = new ConfigDaoImpl();
    /**
     * Kept so that UpdateUtil.startDownload receives the update dialog that started the download.
     */
    private CustomDialog updateDialog;

    public PersonalPresenterImpl(TopBarViews view) {
        this.view = view;
        activity = view.getActivity();
    }

    @Override
    public void loadPersonalData() {
        view.getIconView().setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        showCacheSize();
        view.getVersionNameText().setText("v" + AppUtil.getVersionName());
        // Silent check: it only toggles the reminder texts and shows no toast or dialog.
        checkNewVersion(new UpdateUtil.UpdateCallback() {
            @Override
            public void onCancel() {
                showVersionRemind(View.GONE);
            }

            @Override
            public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                view.getVersionRemindText().setText("发现新版本 v" + responseAppUpdate.getData().getLatest_version_name());
                showVersionRemind(View.VISIBLE);
            }
        });
    }

    private void showVersionRemind(int visibility) {
        view.getVersionRemindText().setVisibility(visibility);
        view.getVersionNotificationText().setVisibility(visibility);
    }

    private void checkNewVersion(UpdateUtil.UpdateCallback callback) {
        UpdateUtil.checkUpdate(activity, AppUtil.getVersionCode(), AppUtil.getVersionName(), callback, UPDATE_TYPE_PERSONAL);
    }

    @Override
    public void openPersonalPage(final int pageType) {
        // 20005 opens the browse goods list directly, without needing config; other types wait for
        // config.
        if (pageType == 20005) {
            activity.startActivity(new Intent(activity, BrowseGoodsListActivity.class));
            return;
        }
        withConfig(new Action1<App_Config>() {
            @Override
            public void call(App_Config config) {
                // 20006 maps to the feedback URL, 20007 to the service URL, and any other type to
                // the about URL.
                String url = pageType == 20006 ? config.getApp_feedback()
                        : pageType == 20007 ? config.getApp_server() : config.getApp_about();
                WebJumpUtils.openUrl(activity, url, pageType);
            }
        });
    }

    @Override
    public void openTradePage(int pageType) {
        //淘宝手机版交易页面
        String url = "https://h5.m.taobao.com/mlapp/olist.html";
        // 30001 swaps in the cart page, and 30003 and 30004 add a tab filter to the order list.
        // Any other type, for example 30002, opens the plain order list.
        if (pageType == 30001) {
            url = "https://h5.m.taobao.com/mlapp/cart.html";
        } else if (pageType == 30003) {
            url += "?tabCode=waitConfirm";
        } else if (pageType == 30004) {
            url += "?tabCode=refund";
        }
        WebJumpUtils.openUrl(activity, url, pageType);
    }

    @Override
    public void clearCache() {
        // Disk cache clearing and file deletion run on an io thread, as Glide requires
        // clearDiskCache to run off the main thread.
        Observable.fromCallable(() -> {
            Glide.get(activity).clearDiskCache();
            deleteFiles(activity.getCacheDir());
            deleteFiles(activity.getExternalCacheDir());
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    // Glide's memory cache must be cleared on the main thread, so it happens here
                    // after the disk work.
                    Glide.get(activity).clearMemory();
                    // Recomputed after deletion, so the shown size reflects what is left.
                    showCacheSize();
                    ToastUtil.show("缓存已清除");
                }, e -> ToastUtil.show("清除缓存失败"));
    }

    @Override
    public void share() {
        withConfig(new Action1<App_Config>() {
            @Override
            public void call(App_Config config) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, config.getApp_share_model());
                activity.startActivity(Intent.createChooser(share, "分享"));
            }
        });
    }

    @Override
    public void checkUpdate() {
        // Unlike the silent check in loadPersonalData, every outcome here gives the user feedback.
        checkNewVersion(new UpdateUtil.UpdateCallback() {
            @Override
            public void onCancel() {
                ToastUtil.show("已是最新版本");
            }

            @Override
            public void onFailure() {
                ToastUtil.show("检查更新失败，请稍后重试");
            }

            @Override
            public void onSuccess(ResponseAppUpdate responseAppUpdate) {
                showUpdateDialog(responseAppUpdate.getData());
            }
        });
    }

    /**
     * 更新弹窗：更新则下载安装包，非强制更新可取消
     */
    private void showUpdateDialog(final Update_Info_Bean info) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        // is_force 1 makes the dialog non-cancelable and drops the cancel button; any other value
        // allows both.
        builder.setCancelable(info.getIs_force() != 1);
        builder.setTitle("发现新版本");
        builder.setMessage("最新版本：" + info.getLatest_version_name() + "\n" + info.getUpdate_description());
        if (info.getIs_force() != 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CustomDialog.Builder downloadBuilder = new CustomDialog.Builder(activity);
                downloadBuilder.setProgressMessage("正在下载...");
                CustomDialog downloadDialog = downloadBuilder.create();
                downloadDialog.setCanceledOnTouchOutside(false);
                // By the time this click runs, updateDialog already holds this dialog, because the
                // field is assigned before show.
                UpdateUtil.startDownload(activity, info, updateDialog, downloadDialog);
            }
        });
        updateDialog = builder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    /**
     * 应用配置：启动页已存的，没有时向服务器取并存下
     */
    private void withConfig(final Action1<App_Config> action) {
        // Any stored row wins; the network is only used when the table is empty.
        List<App_Config> configs = configDao.query("id=id", "id");
        if (configs.size() > 0) {
            action.call(configs.get(0));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("r", ApiParamUtils.encode("center/config"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getAppConfig(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        // Saved before the action runs, so later calls use the local copy. A bad
                        // status or null data shows a toast and skips the action.
                        configDao.save(response.getData());
                        action.call(response.getData());
                    } else {
                        ToastUtil.show("获取配置失败");
                    }
                }, e -> ToastUtil.show("网络异常，请稍后重试"));
    }

    private void showCacheSize() {
        long size = fileSize(activity.getCacheDir()) + fileSize(activity.getExternalCacheDir());
        // Formatter turns the byte count into a readable size, for example 1536 bytes as about 1.5
        // kB.
        view.getCacheSizeText().setText(Formatter.formatFileSize(activity, size));
    }

    private static long fileSize(File file) {
        // Null covers an unavailable external cache directory; both null and missing count as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Sums the files recursively; a directory's own entry adds nothing.
        for (File child : file.listFiles()) {
            size += fileSize(child);
        }
        return size;
    }

    /**
     * 删除目录下的文件，保留目录本身
     */
    private static void deleteFiles(File dir) {
        // Null or non-directory input does nothing, so a missing external cache is skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children are emptied first, because File.delete only removes empty directories.
            deleteFiles(child);
            child.delete();
        }
    }
}
