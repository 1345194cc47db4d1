/*
 * Drives the launch screen. initLauncher fires two independent requests: one stores the
 * home/get-buy time limit through IntervalConfig, and the other saves the center/config reply
 * through configDao and then shows its launch picture. A countdown on a Handler ticks once per
 * second from COUNTDOWN_SECONDS and opens IndexActivity when it reaches zero, and the skip button
 * takes the same openIndex path. openIndex cancels the pending tick and forwards the launch
 * intent's extras, so countdown and skip end in a single navigation. Neither network reply is
 * ordered against the countdown.
 */
package com.jalsarex.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.ConfigDaoImpl;
import com.jalsarex.shoppingguide.dao.contract.ConfigDao;
import com.jalsarex.shoppingguide.model.db.App_Config;
import com.jalsarex.shoppingguide.model.response.ResponseAppConfig;
import com.jalsarex.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.network.ApiParamUtils;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.LauncherPresenter;
import com.jalsarex.shoppingguide.ui.activity.IndexActivity;
import com.jalsarex.shoppingguide.ui.activity.view.TypewriterView;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.picload.PicLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LauncherPresenterImpl implements LauncherPresenter {
    /**
     * With 3, startCountdown shows 3s, the ticks show 2s and then 1s, and the third tick, about
     * three seconds after the start, opens the index.
     */
    private static final int COUNTDOWN_SECONDS = 3;//启动页停留秒数

    private TypewriterView view;
    private Activity activity;
    /**
     * Stores the config reply; loadGoodsImage later reads the launch picture back from it.
     */
    private ConfigDao configDao = new ConfigDaoImpl();
    /**
     * Created with the presenter, so ticks run on the looper of the thread that constructs it;
     * openIndex removes pending ticks from it.
     */
    private Handler handler = new Handler();
    /**
     * The remaining seconds, shared by startCountdown and countdownTask; the value only ever goes
     * down.
     */
    private int seconds = COUNTDOWN_SECONDS;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The value is decremented first because the label already shows the starting value,
            // so each tick shows the next lower one.
            seconds--;
            if (seconds > 0) {
                view.getDisplaySecondView().setText(seconds + "s");
                // Reposting this same Runnable keeps exactly one tick pending, and removeCallbacks
                // in openIndex can cancel it.
                handler.postDelayed(this, 1000);
            } else {
                // At zero no new tick is posted, so the chain ends here.
                openIndex();
            }
        }
    };

    public LauncherPresenterImpl(TypewriterView view) {
        this.view = view;
        // The Activity is taken once from the view and serves as context, as the source of request
        // parameters and for navigation.
        activity = view.getActivity();
    }

    /**
     * 加载应用配置（客服、分享、启动图），存入数据库供其他页面读取；“买了又买”的轮询间隔存入设置
     */
    @Override
    public void initLauncher() {
        // The get-buy and config requests are independent, and either can finish or fail first
        // without affecting the other.
        Map<String, Object> buyParams = new HashMap<>();
        // The route is encoded before buildParams because ApiService sends query values as already
        // encoded.
        buyParams.put("r", ApiParamUtils.encode("home/get-buy"));
        // ApiClient caches services by URL, so both requests here reuse one ApiService instance.
        ApiClient.create("https://mapi.shopguide.example/")
                .getOthersBuy(ApiParamUtils.buildParams(buyParams, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy response) {
                        // The time limit is saved whenever data is present, whatever the status
                        // value.
                        if (response.getData() != null) {
                            IntervalConfig.saveTimeLimit(activity, response.getData().getTime_limit());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A failure is only logged, and the countdown and navigation continue
                        // unchanged.
                        LogUtil.error("HTTP_ERROR", "买了又买间隔加载失败：" + e);
                    }
                });

        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtils.encode("center/config"));
        ApiClient.create("https://mapi.shopguide.example/")
                .getAppConfig(ApiParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppConfig>() {
                    @Override
                    public void call(ResponseAppConfig response) {
                        // The config is saved only for status 0 with data; otherwise nothing is
                        // stored and no picture is loaded.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // The save must come first because loadGoodsImage reads the picture
                            // back from configDao, not from this reply.
                            configDao.save(response.getData());
                            loadGoodsImage();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.error("HTTP_ERROR", "应用配置加载失败：" + e);
                    }
                });
    }

    /**
     * 显示已保存配置中的启动商品图
     */
    @Override
    public void loadGoodsImage() {
        // Uses the first config that configDao returns; an empty result shows nothing.
        List<App_Config> configs = configDao.query(null, "id");
        // The isFinishing check skips image loading once the launch screen is closing, for example
        // when the reply arrives after skip was pressed.
        if (configs.size() > 0 && configs.get(0).getApp_launch_pic() != null && !activity.isFinishing()) {
            PicLoader.load(activity, configs.get(0).getApp_launch_pic(), view.getGoodsImageView());
        }
    }

    @Override
    public void showAppName() {
        view.getAppNameView().setText(R.string.app_name);
    }

    @Override
    public void animateAppName() {
        // animateText receives the name as a String resolved from the resource, while showAppName
        // passes the resource id directly.
        view.getAppNameHtv().animateText(activity.getString(R.string.app_name));
    }

    @Override
    public void startCountdown() {
        // The starting value shows at once, and the first tick comes one second later.
        view.getDisplaySecondView().setText(seconds + "s");
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void initSkip() {
        view.getSkipView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip shares openIndex with the countdown, so pressing it also cancels the
                // pending tick.
                openIndex();
            }
        });
    }

    /**
     * 打开首页（带上启动页收到的跳转参数），关闭启动页
     */
    private void openIndex() {
        // Removing the tick first stops the countdown from calling openIndex again after skip.
        handler.removeCallbacks(countdownTask);
        // A closing activity must not start another screen, so a late tick or a second skip click
        // does nothing.
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, IndexActivity.class);
        // Extras from the launch intent are copied so that data sent to the launcher reaches
        // IndexActivity; without extras the index opens with none.
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivity(intent);
        // finish removes the launcher, so going back from the index does not return to it.
        activity.finish();
    }
}
