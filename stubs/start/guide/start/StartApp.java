/*
 * Drives the app under Robolectric as the launcher and a user would: it opens the launch intent
 * and follows each started activity until the home screen appears. It then closes any popups and
 * the dialog, clicks three tabs, and prints each screen's visible texts and pictures.
 */
package guide.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;

import guide.server.GuideServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Stands in for the Android device's launcher (the host's part of starting the app): starts the server
 * stand-in, opens the app's LAUNCHER entry under Robolectric as the launcher does, follows the splash into
 * the home screen, presses its three bottom tabs, and prints what each screen shows (activity, visible
 * texts, shown pictures, dialogs). Run: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);// 首页关闭时会结束进程，所以不关闭它，直接退出
    }

    @Test
    public void run() throws Exception {
        GuideServer server = GuideServer.start(0);
        System.setProperty("guide.server", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(intent);
        while (activity.findViewById(R.id.index_radio_group) == null) {// 跟着页面跳转，直到首页
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                pass(100);
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException(activity.getClass().getSimpleName() + " 没有打开下一个页面");
            }
            System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " 已关闭" : " 转入后台")
                    + " -> " + next.getComponent().getClassName());
            activity = open(next);
        }
        for (int close : new int[]{R.id.linear_index_welcome_close, R.id.linear_index_ad_close}) {// 像用户一样关掉弹窗
            if (activity.findViewById(close).isShown()) {
                activity.findViewById(close).performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.custom_dialog_negative).performClick();
        }
        for (int tab : new int[]{R.id.index_radio1, R.id.index_radio2, R.id.index_radio5}) {
            activity.findViewById(tab).performClick();
            pass(2000);
            show(activity, "tab " + ((TextView) activity.findViewById(tab)).getText());
        }
        server.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        pass(1500);
        show(activity, "打开");
        return activity;
    }

    /** 让界面时间走过 millis 毫秒，其间接收服务器的回答 */
    private static void pass(long millis) throws InterruptedException {
        // Under Robolectric the main looper runs only when idled here, so each 100 ms step idles
        // it and then sleeps as long in real time to let server answers arrive; millis 250 gives
        // three steps, at t = 0, 100 and 200.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void show(Activity activity, String title) {
        System.out.println("== " + activity.getClass().getSimpleName() + " " + title);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- 对话框");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() > 0) {
            System.out.println("  [图片 " + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
