/*
 * Drives the home screen against the test server. It covers tab switching, the others-buy bubble
 * timed by the server's interval, the once-a-day welcome image, the cached pop-up ad with its show
 * count, and back-key handling. Tests reach the static viewPager directly. Prefs and the ad table
 * persist within a test, so later screens opened in the same test see what earlier ones wrote.
 */
package com.jalsarex.shoppingguide.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.cache.prefs.AppPrefs;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.AdPopularizeDaoImpl;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;
import com.jalsarex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * 首页。注意：IndexActivity.onDestroy 会结束进程，测试里从不销毁它
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Gives the prefs checks the same application context the activity uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static ActivityController<IndexActivity> open() {
        // setup() runs the activity up to visible, and the activity is never destroyed afterwards.
        return Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();
    }

    private static void waitFor(long millis) throws InterruptedException {
        // The condition is never true, so this always pumps the main looper for the full time.
        ServerRule.idleUntil(() -> false, millis);
    }

    // tab 切换；回到首页后按服务器给的间隔取“买了又买”，浮窗显示该商品，点开详情，切到“我的”时隐藏
    @Test
    public void tabsSwitchAndOthersBuyBubbleFollowsTheServer() throws Exception {
        ActivityController<IndexActivity> controller = open();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.index_radio2).performClick();
        // The second radio button selects page index 1.
        assertEquals(1, IndexActivity.viewPager.getCurrentItem());

        View bubble = activity.findViewById(R.id.layout_other_buy_base);
        ServerRule.idleUntil(() -> IntervalConfig.getIntervalTime(context) == 30, 5000);// 首次进入只取间隔
        assertFalse(bubble.isShown());
        // Pause and resume make the screen start its others-buy timer now that the interval is
        // known.
        controller.pause().resume();
        // Moves the looper clock by the 30-second interval from the server, so the first scheduled
        // fetch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        ServerRule.idleUntil(bubble::isShown, 5000);
        assertTrue(bubble.isShown());

        activity.findViewById(R.id.linear_other_buy_base).performClick();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intentBean");
        // The clicked bubble opens detail for the shown goods, and its image path ends in that
        // goods id.
        assertTrue(bean.getImage().endsWith("pic/goods/" + bean.getId() + ".png"));

        activity.findViewById(R.id.index_radio5).performClick();
        // The fifth radio button, "mine", maps to page index 2. The bubble must hide on that tab.
        assertEquals(2, IndexActivity.viewPager.getCurrentItem());
        assertFalse(bubble.isShown());
    }

    // 欢迎图一天最多一次：首次显示并可关闭，同一天再进不显示，过了一天再显示
    @Test
    public void welcomeShowsAtMostOnceADay() throws Exception {
        View welcome = open().get().findViewById(R.id.relative_index_welcome_base);
        View close = welcome.findViewById(R.id.linear_index_welcome_close);
        ServerRule.idleUntil(close::isShown, 5000);
        // The welcome time is stored in seconds, so it is compared with the current time divided
        // by 1000.
        long shownAt = AppPrefs.getWelcomeTime(context);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - shownAt) < 60);
        close.performClick();
        assertFalse(welcome.isShown());

        View again = open().get().findViewById(R.id.relative_index_welcome_base);
        // The second open waits 1.5 s, which is long enough for the image to appear if it were
        // going to.
        waitFor(1500);
        assertFalse(again.isShown());

        // Moving the saved time back 24 hours makes the stored day the previous one, so the next
        // open shows the image again.
        AppPrefs.saveWelcomeTime(context, shownAt - 24 * 3600);
        View nextDay = open().get().findViewById(R.id.linear_index_welcome_close);
        ServerRule.idleUntil(nextDay::isShown, 5000);
        assertTrue(nextDay.isShown());
    }

    // 开屏广告：缓存到广告表，显示展示次数最少的一条并计数，关闭按钮关掉；24 小时内不再显示，计数保留
    @Test
    public void popAdIsCachedClosedAndShownOncePerDay() throws Exception {
        IndexActivity activity = open().get();
        View ad = activity.findViewById(R.id.relative_index_ad_base);
        ServerRule.idleUntil(ad::isShown, 5000);
        // The two cached ads of type 90001 are ordered by id. Ad 11 was shown once, so its count
        // is 1, and the other ad is still at 0.
        List<Ad_Popularize_Data> cached = new AdPopularizeDaoImpl().queryByType(90001, "ad_id");
        assertEquals(2, cached.size());
        assertEquals(11, cached.get(0).getAd_id());
        assertEquals(1, cached.get(0).getShow_time());
        assertEquals(0, cached.get(1).getShow_time());
        activity.findViewById(R.id.linear_index_ad_close).performClick();
        assertFalse(ad.isShown());

        View again = open().get().findViewById(R.id.relative_index_ad_base);
        waitFor(1500);
        assertFalse(again.isShown());
        // Reopening within 24 hours neither shows an ad nor changes the stored count.
        assertEquals(1, new AdPopularizeDaoImpl().queryByType(90001, "ad_id").get(0).getShow_time());
    }

    // 返回键：其他 tab 回到首个 tab；首个 tab 上 2 秒内按两次退出；其他按键交给系统
    @Test
    public void backReturnsToFirstTabThenTwiceWithinTwoSecondsExits() throws Exception {
        IndexActivity activity = open().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.findViewById(R.id.index_radio5).performClick();
        // On a tab other than the first, back is consumed and returns to tab 0 without a toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, IndexActivity.viewPager.getCurrentItem());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The first back press on tab 0 only shows the toast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次就退出", ShadowToast.getTextOfLatestToast());
        // After more than 2 s, the next press counts as a new first press, so the activity does
        // not finish.
        waitFor(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        // A second press inside the 2 s window finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        // Keys other than back return false, so the system handles them.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
