/*
 * Runs the app's home screen, which shows three fragments in a NoScrollViewPager switched by a
 * bottom radio group. initPresenter must create the WelcomePresenter before initViews runs,
 * because initViews calls it to handle the launch intent, load the welcome image and the ad, post
 * a visit and check for updates. The presenter reaches the screen's views through the getters
 * below, so those views must be found or bound first. Static click handlers and static view
 * references let tab switching happen from outside an instance. onResume schedules a one-shot
 * refresh of the others-buy notice and onPause cancels it.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.presenter.apresenter.WelcomePresenter;
import com.jalsarex.shoppingguide.presenter.apresenter.contract.IndexPresenter;
import com.jalsarex.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.jalsarex.shoppingguide.ui.activity.view.ImagePagerView;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.jalsarex.shoppingguide.ui.widget.CircleImageView;
import com.jalsarex.shoppingguide.ui.widget.NoScrollViewPager;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.jalsarex.shoppingguide.util.base.ToastUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexActivity extends BaseIndexActivity implements ImagePagerView {
    @Bind(R.id.index_radio_group)
    RadioGroup indexRadioGroup;
    @Bind(R.id.linear_index_tab_notification1)
    LinearLayout linearIndexTabNotification1;
    @Bind(R.id.linear_index_tab_notification2)
    LinearLayout linearIndexTabNotification2;
    @Bind(R.id.linear_index_tab_notification3)
    LinearLayout linearIndexTabNotification3;
    @Bind(R.id.linear_index_tab_notification4)
    LinearLayout linearIndexTabNotification4;
    @Bind(R.id.linear_index_tab_notification5)
    LinearLayout linearIndexTabNotification5;
    /**
     * Static so the static clickN handlers can switch pages. It is assigned in initViews and is
     * null before that.
     */
    public static NoScrollViewPager viewPager;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Time in milliseconds of the last back press on page 0 that showed the exit toast. onKeyDown
     * compares it with the current time for the two-second double-press exit.
     */
    private long lastBackPressTime;
    private static RadioButton radioTab1, radioTab2, radioTab5;
    private String[] tabNames;
    private boolean pagerReady = false;
    /**
     * Set in onCreate and used as the context for StatAgent events in the static click handlers.
     */
    private static Activity currentActivity;
    /**
     * Read from resources in initViews and applied to drawerLayout by every clickN handler.
     */
    private static int statusBarColor;
    /**
     * The order of fragments sets the page indices: 0 for the today fragment, 1 for the nine-nine
     * fragment and 2 for the personal fragment. The clickN handlers and onKeyDown depend on these
     * indices.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private static RelativeLayout drawerLayout;
    @Bind(R.id.image_index_ad_reminder)
    ImageView imageIndexAdReminder;
    @Bind(R.id.image_index_ad_close)
    ImageView imageIndexAdClose;
    @Bind(R.id.linear_index_ad_close)
    LinearLayout linearIndexAdClose;
    @Bind(R.id.relative_index_ad_base)
    RelativeLayout relativeIndexAdBase;
    @Bind(R.id.relative_index_welcome_base)
    RelativeLayout relative_index_welcome_base;
    @Bind(R.id.image_index_welcome_reminder)
    ImageView image_index_welcome_reminder;
    @Bind(R.id.linear_index_welcome_close)
    LinearLayout linear_index_welcome_close;
    @Bind(R.id.image_index_welcome_close)
    ImageView image_index_welcome_close;
    private IndexPresenter presenter;
    private static LinearLayout otherBuyBaseLayout, otherBuyLayout;
    private static CircleImageView otherBuyPic;
    private static TextView otherBuyRemindText;

    /**
     * Created with the thread's Looper when the activity is built, so AutoRefreshTask runs on the
     * main thread.
     */
    Handler handler = new Handler();
    private AutoRefreshTask autoRefreshTask = new AutoRefreshTask();

    /**
     * Switches to page 0 without a smooth scroll (false), logs the tab event and checks radio 1.
     * Checking the radio fires the radio group listener, which reports tab 0. onKeyDown also calls
     * this method to return from pages 1 and 2.
     */
    public static void click1(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(0, false);
        StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_jin_ri_shang_xin");
        radioTab1.setChecked(true);
    }

    /**
     * Switches to page 1 and logs the event. It does not check a radio button, so the radio group
     * listener is not triggered from here.
     */
    public static void click2(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(1, false);
        StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_jiu_kuai_jiu");
    }

    /**
     * Switches to page 2, the last page, without logging an event or checking a radio button.
     */
    public static void click3(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(2, false);
    }
    /**
     * Behaves the same as click3 and also targets page 2.
     */
    public static void click4(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(2, false);
    }

    /**
     * Switches to page 2 and logs the event. It then checks radio 5, and the listener reacts by
     * hiding the others-buy notice and reporting tab 2.
     */
    public static void click5(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(2, false);
        StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_wo_de");
        radioTab5.setChecked(true);
    }

    /**
     * Looks up the views first and stores them in the static fields, because the presenter and the
     * static handlers read them. It then builds the pager from tab names and fragments and starts
     * the presenter's loading steps. pagerReady becomes true only after the adapter is attached.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        statusBarColor = getResources().getColor(R.color.color_primary_statusbar);
        drawerLayout = (RelativeLayout) findViewById(R.id.drawer_layout);
        otherBuyBaseLayout = (LinearLayout) findViewById(R.id.layout_other_buy_base);
        otherBuyLayout = (LinearLayout) findViewById(R.id.linear_other_buy_base);
        otherBuyPic = (CircleImageView) findViewById(R.id.img_others_buy_goods_pic);
        otherBuyRemindText = (TextView) findViewById(R.id.tv_other_buy_remind);
        viewPager = (NoScrollViewPager) findViewById(R.id.index_view_pager);
        radioTab1 = (RadioButton) findViewById(R.id.index_radio1);
        radioTab2 = (RadioButton) findViewById(R.id.index_radio2);
        radioTab5 = (RadioButton) findViewById(R.id.index_radio5);

        presenter.handleIntent();

        tabNames = getResources().getStringArray(R.array.index_tab_name);
        fragments.add(IndexTodayNewsFragment.newInstance("今日上新"));
        fragments.add(IndexNineNineFragment.newInstance("9.9包邮"));
        fragments.add(IndexPersonalFragment.newInstance("我的"));

        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), IndexActivity.this);
        // Pairs the tab names from the string array with the fragments by position, so the order
        // of the array must match the fragments list.
        pagerAdapter.setData(Arrays.asList(tabNames), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 5 is more than the three pages, so every fragment stays alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(5);
        presenter.loadWelcomeImage();
        presenter.postUserVisit();
        pagerReady = true;

        presenter.loadPopularizeAd();
        presenter.checkAppUpdate();

        // Maps the checked radio id to a page index: 0, 1 or 2. Radio 2 has no case for index 2
        // because radio 5 stands for page 2. Every call to tabSelectListener is guarded because
        // the listener may be null.
        indexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.index_radio1:
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(0);
                        }
                        break;
                    case R.id.index_radio2:
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(1);
                        }
                        break;
                    case R.id.index_radio5:
                        otherBuyBaseLayout.setVisibility(View.GONE);// 点击个人页面时隐藏其他购买提示
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(2);
                        }
                        break;
                }
            }
        });
    }


    /**
     * The presenter receives this activity as its ImagePagerView and reads views only through the
     * getters below.
     */
    @Override
    public void initPresenter() {
        presenter = new WelcomePresenter(this);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void onPreInit() {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps a static reference to the current instance for the StatAgent calls in the static
     * handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
    }

    /**
     * Flushes pending stats events before ending the process, so they are not lost when the
     * process goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("Stat--END-onDestroy");
        StatAgent.flush();
        System.exit(0);// 退出程序
        android.os.Process.killProcess(android.os.Process.myPid());// 关闭进程
    }

    /**
     * For the back key, result is true, so the system does not also act on the key; any other key
     * takes super's answer. Each page first gets a chance to consume the key. On page 0, an
     * unconsumed key more than 2000 ms after the last toast shows the toast again; a key within
     * 2000 ms finishes the activity. For example, a press at t=10000 with the last press at 0
     * shows the toast, and a press at t=11500 gives a gap of 1500, so the activity finishes. On
     * pages 1 and 2, an unconsumed key returns to page 0 through click1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);// 返回键以外交给系统
        if (viewPager.getCurrentItem() == 0) {
            if (!IndexTodayNewsFragment.handleKeyDown(keyCode, event)) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtil.show("再按一次就退出");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (!IndexNineNineFragment.isNotBackKey(keyCode, event)) {
                click1(indexRadioGroup);// 跳到主界面
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (!IndexPersonalFragment.isNotBackKey(keyCode, event)) {
                click1(indexRadioGroup);// 跳到主界面
            }
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Cancels the pending auto refresh and the presenter's others-buy callbacks, so neither runs
     * while the screen is paused. Stats are flushed on each pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("indexAc--onPause");
        StatAgent.flush();
        handler.removeCallbacks(autoRefreshTask);
        presenter.removeOthersBuyCallbacks();
    }

    /**
     * The interval is in seconds and is multiplied by 1000 for postDelayed, so 30 gives 30000 ms.
     * Any queued task is removed before posting, so repeated resumes never leave two tasks
     * pending. When the interval is 0, the presenter refreshes the time limit directly instead of
     * posting a task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("indexAc--onResume");
        long intervalTime = IntervalConfig.getIntervalTime(getApplicationContext());
        LogUtil.debug("indexAc--intervalTime--" + intervalTime);

        if (intervalTime != 0) {
            if (presenter != null) {
                handler.removeCallbacks(autoRefreshTask);
                handler.postDelayed(autoRefreshTask, IntervalConfig.getIntervalTime(getApplicationContext()) * 1000);
            }
        } else {
            if (presenter != null) {
                presenter.refreshOthersBuyTimeLimit();
            }
        }
    }

    /**
     * Returns launchIntent, a field inherited from the base class and not set in this class.
     */
    @Override
    public Intent getLaunchIntent() {
        return launchIntent;
    }

    @Override
    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * These getters give the presenter the bound ad and welcome views. The skip button is the
     * close layout, not the close image, so a tap anywhere on the layout counts.
     */
    @Override
    public RelativeLayout getAdLayout() {
        return relativeIndexAdBase;
    }

    @Override
    public ImageView getAdImage() {
        return imageIndexAdReminder;
    }

    @Override
    public LinearLayout getAdCloseButton() {
        return linearIndexAdClose;
    }

    @Override
    public RelativeLayout getWelcomeLayout() {
        return relative_index_welcome_base;
    }

    @Override
    public ImageView getWelcomeImage() {
        return image_index_welcome_reminder;
    }

    @Override
    public LinearLayout getWelcomeSkipButton() {
        return linear_index_welcome_close;
    }

    /**
     * The others-buy getters return the static views found in initViews, so they are null until
     * initViews runs.
     */
    @Override
    public LinearLayout getOthersBuyLayout() {
        return otherBuyBaseLayout;
    }

    @Override
    public LinearLayout getOthersBuyButton() {
        return otherBuyLayout;
    }

    @Override
    public CircleImageView getOthersBuyImage() {
        return otherBuyPic;
    }

    private TabSelectListener tabSelectListener;

    /**
     * Receives the page index 0, 1 or 2 of the tab checked in the radio group.
     */
    public interface TabSelectListener {
        void onTabSelected(int currentChanged);
    }

    /**
     * An inner class so it can reach presenter. Each resume posts it once after the configured
     * delay, and onPause removes it.
     */
    class AutoRefreshTask implements Runnable {
        @Override
        public void run() {
            presenter.loadOthersBuy();
        }
    }
}
