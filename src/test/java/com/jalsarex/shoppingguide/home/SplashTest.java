/*
 * Drives the launcher screen against the test server. The configuration and the others-buy
 * interval are saved. The countdown advances only when the looper clock is moved, and it then
 * opens the home screen once. Skipping opens home at once, passes the launch extras through, and
 * leaves no second start behind.
 */
package com.jalsarex.shoppingguide.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.ConfigDaoImpl;
import com.jalsarex.shoppingguide.ui.activity.IndexActivity;
import com.jalsarex.shoppingguide.ui.activity.LauncherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<LauncherActivity> launch() {
        // A MAIN/LAUNCHER intent, the same as a start from the launcher icon.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    }

    private static String text(LauncherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // 启动页：保存应用配置和“买了又买”间隔，打出应用名，倒计时结束后打开首页并关闭自己
    @Test
    public void countdownOpensHomeWithConfigSaved() throws Exception {
        LauncherActivity activity = launch().get();
        // The saved configuration's app_server value is the server base plus "web/service".
        ServerRule.idleUntil(() -> new ConfigDaoImpl().query(null, null).size() > 0, 5000);
        assertEquals(server.url() + "web/service", new ConfigDaoImpl().query(null, null).get(0).getApp_server());
        ServerRule.idleUntil(() -> IntervalConfig.getIntervalTime(activity) > 0, 5000);
        assertEquals(30, IntervalConfig.getIntervalTime(activity));
        // The countdown still shows 3s after the network waits. The real sleeps in idleUntil do
        // not move the looper clock, only idleFor does.
        assertEquals("3s", text(activity, R.id.tv_launcher_display_second));

        // Two seconds of looper time take the countdown from 3s to 1s and finish typing the app
        // name, but nothing has been opened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("省钱导购", text(activity, R.id.htv_app_name));
        assertEquals("1s", text(activity, R.id.tv_launcher_display_second));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The last second ends the countdown: IndexActivity starts and the launcher finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // 跳过：立即打开首页，倒计时不再打开第二次；启动页收到的跳转参数带给首页
    @Test
    public void skipOpensHomeOnceWithLaunchExtras() {
        // No launcher category here. The from_type extra must be copied to the home intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("from_type", 3);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        activity.findViewById(R.id.linear_launcher_skip).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("from_type", 0));
        // Five seconds covers the whole countdown. No second start may follow the skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
