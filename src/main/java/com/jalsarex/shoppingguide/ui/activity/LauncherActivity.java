/*
 * Shows the launch screen: it opens the LitePal database, binds the views and then lets
 * LauncherPresenterImpl run the goods image, the app name and its animation, a countdown and a
 * skip control. The presenter reads views only through the TypewriterView getters, so binding must
 * finish before the presenter steps touch the views. StatAgent is started before any other setup.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.apresenter.LauncherPresenterImpl;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.LauncherPresenter;
import com.jalsarex.shoppingguide.ui.activity.base.BaseActivity;
import com.jalsarex.shoppingguide.ui.activity.view.TypewriterView;
import com.hanks.htextview.HTextView;
import com.xckj.stat.sdk.agent.StatAgent;

import org.litepal.tablemanager.Connector;

public class LauncherActivity extends BaseActivity implements TypewriterView {
    @Bind(R.id.image_launcher_goods)
    ImageView imageLauncherGoods;
    @Bind(R.id.image_launcher_app_icon)
    ImageView imageLauncherAppIcon;
    @Bind(R.id.tv_launcher_app_name)
    TextView tvLauncherAppName;
    @Bind(R.id.tv_launcher_slog)
    TextView tvLauncherSlog;
    @Bind(R.id.tv_launcher_display_second)
    TextView tvLauncherDisplaySecond;
    @Bind(R.id.linear_launcher_skip)
    LinearLayout linearLauncherSkip;
    @Bind(R.id.htv_app_name)
    HTextView htvAppName;

    /**
     * Created in initPresenter and used by every step in initViews.
     */
    private LauncherPresenter presenter;
    private SQLiteDatabase database;

    /**
     * Connector.getDatabase opens the LitePal database, creating it on first use, so the handle
     * exists after onCreate.
     */
    private void initDatabase(){
        database = Connector.getDatabase();
        database.getVersion();
    }

    @Override
    protected void onPreInit() {

    }

    /**
     * The presenter steps run in this order: launcher setup, goods image, app name text, name
     * animation, countdown and finally skip handling.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter.initLauncher();
        presenter.loadGoodsImage();
        presenter.showAppName();
        presenter.animateAppName();
        presenter.startCountdown();
        presenter.initSkip();
    }

    @Override
    public void initPresenter() {
        presenter = new LauncherPresenterImpl(this);
    }

    @Override
    public ImageView getGoodsImageView() {
        return imageLauncherGoods;
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public TextView getAppNameView() {
        return tvLauncherAppName;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * StatAgent.start comes before super.onCreate, so the stats session is open during base setup.
     * ButterKnife.bind comes after super.onCreate because binding looks up views in the content
     * view, and these views must be set before the getters return them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatAgent.start();
        super.onCreate(savedInstanceState);
        initDatabase();// 初始化 数据库
        ButterKnife.bind(this);
    }

    /**
     * These getters expose the bound views to the presenter through the TypewriterView contract.
     */
    @Override
    public HTextView getAppNameHtv() {
        return htvAppName;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public TextView getDisplaySecondView() {
        return tvLauncherDisplaySecond;
    }

    @Override
    public LinearLayout getSkipView() {
        return linearLauncherSkip;
    }
}
